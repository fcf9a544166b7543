package defaultpackage;

/** Stand-in for MPAndroidChart's IAxisValueFormatter, imported under this name (chart library not served). */
public interface AxisLabelFormatter {
    /**
     * Unlike IAxisValueFormatter, gets no axis argument.
     */
    String format(float value);
}
