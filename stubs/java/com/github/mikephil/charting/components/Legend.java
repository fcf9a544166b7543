package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's Legend (chart library not served). */
public class Legend extends ComponentBase {
}
