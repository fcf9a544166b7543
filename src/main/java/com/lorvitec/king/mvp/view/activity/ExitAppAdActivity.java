/*
 * Shows an exit ad, then finishes and posts an ExitAppEvent with exit set to true on AppEventBus.
 * The same finish-and-post runs from the ad's runnable, from an immediate fallback when showAd
 * returns false, and from the eight-second timer's onFinish, each first checking isDestroyed.
 * onDestroy cancels the timer, and onBackPressed is empty, so the back key cannot leave the
 * screen.
 */
package com.lorvitec.king.mvp.view.activity;

import android.os.CountDownTimer;

import com.components.BaseMvpActivity;
import com.face.base.framework.BasePresenter;
import com.walking.king.R;

import defaultpackage.AppEventBus;
import defaultpackage.ExitAdLoader;
import defaultpackage.ExitAppEvent;
import defaultpackage.AdLoaderView;
import defaultpackage.PriorityRunnable;

import java.util.List;

public class ExitAppAdActivity extends BaseMvpActivity implements AdLoaderView {

    /**
     * Created and registered in createPresenters, so it must exist before initViews calls showAd.
     */
    public ExitAdLoader exitAdLoader;
    public CountDownTimer exitTimer;
    /**
     * Read through isAdClosed by the timer; when true, the timer's onFinish does nothing.
     */
    public boolean adClosed;

    @Override
    public void onAdLoad(String placementId) {

    }

    @Override
    public void onAdError(String error) {

    }

    @Override
    public void onAdShown(String placementId) {

    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {
        exitAdLoader = new ExitAdLoader(this, 4294967296L, "adScene", "statisticEntrance");
        presenters.add(exitAdLoader);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a9;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps onFinish from running for a destroyed screen; clearing the field
        // means the cancel happens only once.
        if (exitTimer != null) {
            exitTimer.cancel();
            exitTimer = null;
        }
    }

    @Override
    public void initViews() {
        boolean shown = exitAdLoader.showAd(this, new PriorityRunnable(1) {
            @Override
            public void run() {
                if (!isDestroyed()) {
                    finish();
                    AppEventBus eventBus = AppEventBus.getDefault();
                    ExitAppEvent event = new ExitAppEvent();
                    event.setExit(true);
                    eventBus.post(event);
                }
            }
        });

        // When no ad is shown the screen closes right away; the timer below is still started, and
        // onDestroy cancels it.
        if (!shown && !isDestroyed()) {
            finish();
            AppEventBus eventBus = AppEventBus.getDefault();
            ExitAppEvent event = new ExitAppEvent();
            event.setExit(true);
            eventBus.post(event);
        }

        // The timer ends the window after 8 seconds if the ad's close callback has not come.
        exitTimer = new CountDownTimer(8 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                if (!ExitAppAdActivity.this.isDestroyed() && !isAdClosed(ExitAppAdActivity.this)) {
                    finish();
                    AppEventBus eventBus = AppEventBus.getDefault();
                    ExitAppEvent event = new ExitAppEvent();
                    event.setExit(true);
                    eventBus.post(event);
                }
            }
        }.start();
    }

    /**
     * Left empty so the back button does nothing while the ad is on screen.
     */
    @Override
    public void onBackPressed() {
    }

    public static boolean isAdClosed(ExitAppAdActivity exitAppAdActivity) {
        return exitAppAdActivity.adClosed;
    }
}
