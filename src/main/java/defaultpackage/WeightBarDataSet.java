package defaultpackage;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * The weight chart's bar data set.
 */
public class WeightBarDataSet extends ChartDataSet<BarEntry> {
    public WeightBarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }
}
