package com.github.mikephil.charting.components;

import defaultpackage.ChartAxis;

/** Stand-in for MPAndroidChart's XAxis (chart library not served); keeps the label position. */
public class XAxis extends ChartAxis {
    public enum XAxisPosition {
        TOP, BOTTOM
    }

    public XAxisPosition position = XAxisPosition.TOP;

    /** setPosition */
    public void xf(XAxisPosition position) {
        this.position = position;
    }
}
