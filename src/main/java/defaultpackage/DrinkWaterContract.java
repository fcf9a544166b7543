package defaultpackage;

/**
 * What the record page asks of the water presenter.
 */
public interface DrinkWaterContract {
    /** Loads (or first creates) today's water record and shows it. */
    void scheduleRefresh();
}
