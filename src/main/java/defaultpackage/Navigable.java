package defaultpackage;

/**
 * A window that an ad loader reports to: loaded, failed, shown.
 */
public interface Navigable {

    void onAdLoad(String placementId);

    default void onAdError(String error) {
    }

    default void onAdShown(String placementId) {
    }
}
