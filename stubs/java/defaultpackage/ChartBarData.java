package defaultpackage;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for MPAndroidChart's BarData, imported under this name (chart library not served). */
public class ChartBarData {
    public List<ChartDataSet<?>> dataSets;
    public float barWidth = 0.85f;
    public boolean highlightEnabled = true;

    public ChartBarData(List<? extends ChartDataSet<?>> dataSets) {
        this.dataSets = new ArrayList<>(dataSets);
    }

    public List<ChartDataSet<?>> getDataSets() {
        return dataSets;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    /**
     * Keeps only this flag; MPAndroidChart sets it on every data set instead.
     */
    public void setHighlightEnabled(boolean enabled) {
        this.highlightEnabled = enabled;
    }
}
