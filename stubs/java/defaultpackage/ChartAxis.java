package defaultpackage;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.LimitLine;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's AxisBase, which the app imports under this name (chart library
 * not served). Keeps what it is given.
 */
public abstract class ChartAxis extends ComponentBase {
    public List<LimitLine> limitLines = new ArrayList<>();
    public boolean drawGridLines = true;
    public boolean drawAxisLine = true;
    public int axisLineColor;
    public int gridColor;
    public int labelCount = 6;
    public boolean forceLabels;
    public float granularity = 1f;
    public float axisMinimum = Float.NaN;
    public float axisMaximum = Float.NaN;
    public AxisLabelFormatter valueFormatter;

    public void clearLimitLines() {
        limitLines.clear();
    }

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public void setAxisLineColor(int color) {
        this.axisLineColor = color;
    }

    /**
     * Only stores it; MPAndroidChart also flags a custom minimum and recomputes the axis range.
     */
    public void setAxisMinimum(float min) {
        this.axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        this.axisMaximum = max;
    }

    public void setDrawAxisLine(boolean enabled) {
        this.drawAxisLine = enabled;
    }

    /**
     * MPAndroidChart also enables granularity here.
     */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setGridColor(int color) {
        this.gridColor = color;
    }

    /**
     * Stores the count unclamped; MPAndroidChart limits it to 2 through 25.
     */
    public void setLabelCount(int count, boolean force) {
        this.labelCount = count;
        this.forceLabels = force;
    }

    public void setValueFormatter(AxisLabelFormatter formatter) {
        this.valueFormatter = formatter;
    }
}
