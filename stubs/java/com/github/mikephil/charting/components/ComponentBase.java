package com.github.mikephil.charting.components;

import android.graphics.Typeface;

/**
 * Stand-in for MPAndroidChart's ComponentBase (the chart library is not served). The chart
 * stand-in draws no labels, legend or description, so these settings are taken and ignored.
 */
public abstract class ComponentBase {
    /**
     * Ignored; the library hides a disabled component.
     */
    public void setEnabled(boolean enabled) {
    }

    public void setTextColor(int color) {
    }

    public void setTextSize(float size) {
    }

    public void setTypeface(Typeface typeface) {
    }
}
