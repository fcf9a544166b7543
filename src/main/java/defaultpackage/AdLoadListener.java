package defaultpackage;

/**
 * Told when an ad has loaded.
 */
public interface AdLoadListener {

    /**
     * Only the source type is reported.
     */
    void onAdLoad(String sourceType);
}
