package defaultpackage;

import android.view.ViewGroup;

/**
 * What an {@link AdHelper} asks of the screen that shows its ad.
 */
public interface AdCallback {

    /**
     * Margins of the ad view inside its container.
     */
    int[] getAdMargins();

    ViewGroup getAdContainerView();

    /**
     * AdHelper always passes false for both, since its ad is the callback's placeholder layout.
     */
    void onAdShow(boolean isRealAd, boolean isColdView);

    void onAdClose();

    /**
     * Layout the ad is shown in.
     */
    int getAdLayoutId();

    void onAdClick();
}
