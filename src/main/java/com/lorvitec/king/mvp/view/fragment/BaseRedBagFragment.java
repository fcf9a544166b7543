package com.lorvitec.king.mvp.view.fragment;

import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.face.base.framework.BaseMvpFragment;
import com.face.base.framework.BasePresenter;
import com.lorvitec.king.bean.response.RedBagResponse;
import com.lorvitec.king.mvp.presenter.RedBagPresenter;
import com.walking.king.R;

import defaultpackage.AdCallback;
import defaultpackage.AdHelper;
import defaultpackage.Analytics;
import defaultpackage.AppEventBus;
import defaultpackage.DensityUtils;
import defaultpackage.RedBagAdEvent;
import defaultpackage.RedBagManager;
import defaultpackage.RedBagView;

import java.util.List;

/**
 * A closed red bag: tapping the open button (or the countdown, when it opens by itself) asks the
 * server for it and posts the answer as a {@link RedBagAdEvent}, which the red-bag window turns
 * into the ad and the result page. Its ad slot shows under it.
 */
public abstract class BaseRedBagFragment extends BaseMvpFragment implements RedBagView, AdCallback {

    /**
     * Seconds before a red bag that opens by itself opens.
     */
    public static final int AUTO_OPEN_SECONDS = 3;

    public RedBagPresenter redBagPresenter;
    public View openButton;
    /**
     * Kept once loaded, so a later open posts it without asking the server again.
     */
    public RedBagResponse response;
    /**
     * True from the first open until a failure, so a tap and the countdown cannot open the red bag
     * twice.
     */
    public boolean opening;
    public CountDownTimer countDownTimer;
    public AdHelper adHelper;

    public TextView tvCountdown;

    /**
     * Name the page's events are reported under.
     */
    public abstract String getEventTag();

    /**
     * The closed red bag the other red-bag pages share: its open button, countdown and ad slot.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_red_bag;
    }

    @Override
    public void initView(View rootView) {
        tvCountdown = rootView.findViewById(R.id.red_bag_countdown);
        View open = rootView.findViewById(R.id.red_bag_open);
        open.setOnClickListener(this);
        setOpenButton(open);
    }

    @Override
    public void onClick(View v) {
        openRedBag();
    }

    public boolean isAutoOpen() {
        return false;
    }

    public boolean isDoubleReward() {
        return false;
    }

    /**
     * The opened red bag has gone from the screen.
     */
    public void onRedBagClosed() {
    }

    public String getAdTag() {
        return getEventTag();
    }

    public ViewGroup getAdContainer() {
        return rootView.findViewById(R.id.red_bag_ad);
    }

    @Override
    public long getRedBagType() {
        // Sent by RedBagPresenter as the red bag id; subclasses override it for their own type.
        return 0;
    }

    public void onCountdownTick(long secondsUntilFinished) {
        // The layout must hold R.id.red_bag_countdown; tvCountdown is found in initView.
        tvCountdown.setText(getString(R.string.red_bag_countdown, secondsUntilFinished));
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
        // The presenter exists from here on; openRedBag calls it without a null check.
        presenters.add(redBagPresenter = new RedBagPresenter(getContext()));
    }

    /**
     * The view that opens the red bag; the base turns it off while opening.
     */
    public void setOpenButton(View button) {
        openButton = button;
    }

    @Override
    public void loadData() {
        super.loadData();
        Analytics.onEvent(getEventTag(), new String[]{"action", "show"});
        // The ad is loaded only when the layout has a container for it.
        if (getAdContainer() != null) {
            adHelper = new AdHelper(getActivity(), 120, getRedBagType(), getAdTag(), null, null, "pageBottom", getEventTag());
            adHelper.setAdCallback(this);
            // The ad is as wide as the screen.
            int width = DensityUtils.getScreenWidthDp();
            adHelper.loadAd(getActivity(), width, width - 8);
        }
        if (isAutoOpen()) {
            // Runs 3000 ms and ticks about once per second.
            countDownTimer = new CountDownTimer(AUTO_OPEN_SECONDS * 1000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Rounds up so the display reads 3, 2, 1: 2990 ms gives (2990 + 999) / 1000 =
                    // 3, and 1995 ms gives 2.
                    onCountdownTick((millisUntilFinished + 999L) / 1000L);
                }

                @Override
                public void onFinish() {
                    // CountDownTimer has no tick at zero, so the 0 is shown here before opening.
                    onCountdownTick(0);
                    openRedBag();
                }
            }.start();
        }
    }

    /**
     * Opens the red bag once: with the server's answer when it has come, else it is asked for and
     * the red bag opens when it comes.
     */
    public void openRedBag() {
        if (opening) {
            return;
        }
        opening = true;
        // A tap before the countdown ends stops it, so onFinish does not try to open again.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (openButton != null) {
            // Turned back on only by onRedBagFailed.
            openButton.setEnabled(false);
        }
        Analytics.onEvent(getEventTag(), new String[]{"action", "open"});
        if (response != null) {
            postOpened();
        } else if (!redBagPresenter.isRequesting()) {
            // One try only, with no retry and no extra callback; a failure re-enables the button.
            redBagPresenter.requestRedBag(getActivity(), 1, isDoubleReward(), null);
        }
    }

    @Override
    public void onRedBagLoaded(RedBagResponse response) {
        this.response = response;
        // An answer that comes before the user opens is only kept; opening then posts it at once.
        if (opening) {
            postOpened();
        }
    }

    @Override
    public void onRedBagFailed(String message) {
        // Resets the guard so the user can tap again; the countdown is not restarted.
        opening = false;
        if (openButton != null) {
            openButton.setEnabled(true);
        }
        // Falls back to the default text when the presenter passes a null message.
        showToast(message == null ? getString(R.string.red_bag_failed) : message);
    }

    public void postOpened() {
        // Only the shake red bag counts a play.
        if (this instanceof ShakeRedBagFragment) {
            RedBagManager.getInstance().addPlay();
        }
        // Both callers reach here only after response has been set.
        AppEventBus.getDefault().post(new RedBagAdEvent(false, response.getAmount(), response.getReason()));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Being hidden while opening means the opened red bag has left the screen.
        if (hidden && opening) {
            onRedBagClosed();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelled so onFinish cannot call openRedBag after the views are gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (adHelper != null) {
            adHelper.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public int[] getAdMargins() {
        // Left, top, right and bottom margins, all zero: the ad fills its container.
        return new int[]{0, 0, 0, 0};
    }

    @Override
    public ViewGroup getAdContainerView() {
        return getAdContainer();
    }

    @Override
    public void onAdShow(boolean isRealAd, boolean isColdView) {
    }

    @Override
    public void onAdClose() {
    }

    @Override
    public int getAdLayoutId() {
        return R.layout.az;
    }

    @Override
    public void onAdClick() {
        // Reported under the ad tag, which defaults to the event tag.
        Analytics.onEvent(getAdTag(), new String[]{"action", "adClick"});
    }
}
