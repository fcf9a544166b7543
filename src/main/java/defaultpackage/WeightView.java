package defaultpackage;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * View of WeightPresenter: the week chart and the average-weight tip.
 */
public interface WeightView {
    /** Seven bars, Monday first, with one colour per bar. */
    void setChartData(List<BarEntry> entries, int[] colors);

    void showWeightTip(int aveWeight, String tip);
}
