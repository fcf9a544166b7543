package com.github.mikephil.charting.data;

/** Stand-in for MPAndroidChart's BarEntry (chart library not served): one bar at x with height y. */
public class BarEntry {
    public float x;
    public float y;

    public BarEntry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
