package defaultpackage;

import android.app.Activity;

/**
 * Shows the ad that comes before a red bag's result. No ad network here: no ad is shown and the
 * after-ad task runs at once.
 */
public class RedBagAdManager {

    /**
     * One shared instance: params set for one red bag stay until the next setParams.
     */
    private static final RedBagAdManager INSTANCE = new RedBagAdManager();

    public long redBagId;
    public String amount;
    public String reason;

    public static RedBagAdManager getInstance() {
        return INSTANCE;
    }

    /**
     * The red bag the next ad is for.
     */
    public RedBagAdManager setParams(long redBagId, String amount, String reason) {
        this.redBagId = redBagId;
        this.amount = amount;
        this.reason = reason;
        // Returns this so show can be chained onto it.
        return this;
    }

    public void show(Activity activity, int adType, boolean fullScreen, PriorityRunnable afterAd) {
        AppLog.d("RedBagAdManager", "show " + redBagId + " " + amount + " type " + adType);
        if (afterAd != null) {
            // Runs on the caller's thread before show returns; a null task is skipped.
            afterAd.run();
        }
    }
}
