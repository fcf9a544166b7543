package com.github.mikephil.charting.components;

import android.graphics.Typeface;

/**
 * Stand-in for MPAndroidChart's ComponentBase (the chart library is not served, and the app calls it
 * under obfuscated member names). The chart stand-in draws no labels, legend or description, so these
 * settings are taken and ignored.
 */
public abstract class ComponentBase {
    /** setEnabled */
    public void xf(boolean enabled) {
    }

    /** setTextColor */
    public void xf(int color) {
    }

    /** setTextSize */
    public void xf(float size) {
    }

    /** setTypeface */
    public void xf(Typeface typeface) {
    }
}
