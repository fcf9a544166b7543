package com.gyf.immersionbar;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.WindowManager;

/**
 * Plain stand-in for the ImmersionBar status-bar library, which is not served for the support
 * library. Status-bar colouring is the device's; hiding the status bar sets the window's
 * full-screen flag, the rest keeps the calls working.
 */
public class ImmersionBar {

    private final Activity activity;
    private boolean hideStatusBar;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    public ImmersionBar statusBarView(int viewId) {
        return this;
    }

    /**
     * Does nothing; the library turns the status-bar icons dark.
     */
    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont, float alpha) {
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        return this;
    }

    public ImmersionBar hideBar(BarHide barHide) {
        hideStatusBar = barHide == BarHide.FLAG_HIDE_STATUS_BAR;
        return this;
    }

    public void init() {
        if (hideStatusBar && activity != null) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
