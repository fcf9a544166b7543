package defaultpackage;

/**
 * A window that an ad loader reports to: loaded, failed, shown.
 */
public interface AdLoaderView {

    void onAdLoad(String placementId);

    /**
     * These defaults do nothing, so implementers need only onAdLoad.
     */
    default void onAdError(String error) {
    }

    default void onAdShown(String placementId) {
    }
}
