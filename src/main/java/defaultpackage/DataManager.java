package defaultpackage;

/**
 * refresh() drops the user and config AppPrefs holds in memory, so both are read from the cache
 * again.
 */
public class DataManager {

    private static final DataManager INSTANCE = new DataManager();

    public static DataManager getInstance() {
        return INSTANCE;
    }

    public void refresh() {
        // Only the in-memory copies are dropped; the stored cache is left as it is.
        AppPrefs.userInfo = null;
        AppPrefs.configResponse = null;
    }
}
