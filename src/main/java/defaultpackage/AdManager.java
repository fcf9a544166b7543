package defaultpackage;

/**
 * Preloads ads by id. No ad network here: there is nothing to preload.
 */
public class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /**
     * Any id is accepted and nothing happens.
     */
    public void loadAd(int adId) {
    }
}
