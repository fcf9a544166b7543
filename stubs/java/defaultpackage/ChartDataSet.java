package defaultpackage;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's BaseDataSet, imported under this name (chart library not served).
 * setColors takes one colour per entry.
 */
public abstract class ChartDataSet<T> {
    public List<T> entries;
    public String label;
    public int[] colors = new int[0];
    public boolean drawValues = true;

    public ChartDataSet(List<T> entries, String label) {
        this.entries = entries == null ? new ArrayList<T>() : entries;
        this.label = label;
    }

    public List<T> getEntries() {
        return entries;
    }

    public int[] getColors() {
        return colors;
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public void setColors(int... colors) {
        // Keeps the array itself; BaseDataSet copies it.
        this.colors = colors;
    }
}
