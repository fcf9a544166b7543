package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's Description (chart library not served). */
public class Description extends ComponentBase {
}
