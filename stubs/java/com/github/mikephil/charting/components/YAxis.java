package com.github.mikephil.charting.components;

import defaultpackage.ChartAxis;

/** Stand-in for MPAndroidChart's YAxis (chart library not served). */
public class YAxis extends ChartAxis {
}
