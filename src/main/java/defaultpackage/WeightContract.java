package defaultpackage;

/**
 * What the weight page asks of its presenter.
 */
public interface WeightContract {
    String[] getWeekLabels();

    int getSavedTarget();

    void saveTodayWeight(float weight);

    float getTodayWeight();

    void refreshChart();

    void saveUserWeight(float weight);
}
