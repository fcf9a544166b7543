package defaultpackage;

/**
 * X-axis labels of the week chart: the label at the bar's index.
 */
public class WeekLabelFormatter implements AxisLabelFormatter {
    public final String[] labels;

    public WeekLabelFormatter(String[] labels) {
        this.labels = labels;
    }

    @Override public String format(float value) {
        // The value is truncated to an int, so 2.7 gives labels[2]; it must lie within
        // 0..labels.length-1.
        return labels[(int) value];
    }
}
