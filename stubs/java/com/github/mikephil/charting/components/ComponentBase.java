package com.github.mikephil.charting.components;

import android.graphics.Typeface;

/**
 * Stand-in for MPAndroidChart's ComponentBase (the chart library is not served, and the app calls it
 * under obfuscated member names). Keeps what it is given; the chart stand-in draws nothing with it.
 */
public abstract class ComponentBase {
    public boolean enabled = true;
    public int textColor;
    public float textSize;
    public Typeface typeface;

    /** setEnabled */
    public void xf(boolean enabled) {
        this.enabled = enabled;
    }

    /** setTextColor */
    public void xf(int color) {
        this.textColor = color;
    }

    /** setTextSize */
    public void xf(float size) {
        this.textSize = size;
    }

    /** setTypeface */
    public void xf(Typeface typeface) {
        this.typeface = typeface;
    }
}
