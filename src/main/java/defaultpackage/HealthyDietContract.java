package defaultpackage;

/**
 * What the record page asks of the diet presenter.
 */
public interface HealthyDietContract {
    /** Loads (or first creates) today's diet record and shows it. */
    void scheduleRefresh();
}
