package defaultpackage;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.LimitLine;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's AxisBase, which the app imports under this name with obfuscated
 * setters (chart library not served). Keeps what it is given. The int and float overloads differ
 * in meaning (colour vs. size or range), as in the library.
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

    /** removeAllLimitLines */
    public void clearLimitLines() {
        limitLines.clear();
    }

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }

    /** setDrawGridLines */
    public void QW(boolean enabled) {
        this.drawGridLines = enabled;
    }

    /** setAxisLineColor */
    public void QW(int color) {
        this.axisLineColor = color;
    }

    /** setAxisMinimum */
    public void QW(float min) {
        this.axisMinimum = min;
    }

    /** setAxisMaximum */
    public void SF(float max) {
        this.axisMaximum = max;
    }

    /** setDrawAxisLine */
    public void SF(boolean enabled) {
        this.drawAxisLine = enabled;
    }

    /** setGranularity */
    public void tr(float granularity) {
        this.granularity = granularity;
    }

    /** setGridColor */
    public void QJ(int color) {
        this.gridColor = color;
    }

    /** setLabelCount */
    public void xf(int count, boolean force) {
        this.labelCount = count;
        this.forceLabels = force;
    }

    /** setValueFormatter */
    public void xf(AxisLabelFormatter formatter) {
        this.valueFormatter = formatter;
    }
}
