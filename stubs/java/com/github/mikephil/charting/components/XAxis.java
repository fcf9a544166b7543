package com.github.mikephil.charting.components;

import defaultpackage.ChartAxis;

/** Stand-in for MPAndroidChart's XAxis (chart library not served); the stand-in draws no axis labels. */
public class XAxis extends ChartAxis {
    public enum XAxisPosition {
        /**
         * Only BOTTOM; the library has more positions.
         */
        BOTTOM
    }

    public void setPosition(XAxisPosition position) {
    }
}
