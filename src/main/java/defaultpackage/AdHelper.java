package defaultpackage;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.walking.king.R;

/**
 * Loads one ad into the container its {@link AdCallback} gives. No ad network here: the ad is the
 * callback's placeholder layout, shown at once; tapping it is the ad click and its close view
 * closes it.
 */
public class AdHelper {

    public long adId;
    public String adTag;
    public AdCallback adCallback;
    public View adView;

    /**
     * The size, listener, extra, position and page describe the ad to the network; only the id
     * and tag are kept, for the log.
     */
    public AdHelper(Activity activity, int adSize, long adId, String adTag, Object listener, Object extra,
                    String position, String page) {
        this.adId = adId;
        this.adTag = adTag;
    }

    public void setAdCallback(AdCallback callback) {
        this.adCallback = callback;
    }

    public void loadAd(Activity activity, int widthDp, int heightDp) {
        AppLog.d("AdHelper", "loadAd " + adTag + " " + adId + " " + widthDp + "x" + heightDp);
        // Kept in a final local so the click listeners still work after release() or destroy()
        // clears adCallback.
        final AdCallback callback = adCallback;
        // Without a callback or a container, nothing is inflated and onAdShow is not called.
        if (callback == null || callback.getAdContainerView() == null) {
            return;
        }
        ViewGroup container = callback.getAdContainerView();
        // The container supplies the layout params, but the view is not attached here; it is added
        // below.
        adView = LayoutInflater.from(activity).inflate(callback.getAdLayoutId(), container, false);
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onAdClick();
            }
        });
        // The ad layout must contain ad_close, or this line throws.
        adView.findViewById(R.id.ad_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
                callback.onAdClose();
            }
        });
        // Clearing the container first keeps only this ad in it.
        container.removeAllViews();
        container.addView(adView);
        callback.onAdShow(false, false);
    }

    /**
     * Takes the ad off the screen.
     */
    public void cancel() {
        // A second call finds adView null and does nothing.
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
    }

    public void release() {
        // Unlike destroy, this leaves the ad on screen.
        adCallback = null;
    }

    public void destroy() {
        cancel();
        adCallback = null;
    }
}
