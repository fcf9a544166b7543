package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's LimitLine (chart library not served): a value line across the chart. */
public class LimitLine {
    public float limit;
    public float lineWidth = 2f;
    public int lineColor;

    /**
     * The label is dropped; the library draws it.
     */
    public LimitLine(float limit, String label) {
        this.limit = limit;
    }

    public void setLineWidth(float width) {
        this.lineWidth = width;
    }

    public void setLineColor(int color) {
        this.lineColor = color;
    }

    public float getLimit() {
        return limit;
    }
}
