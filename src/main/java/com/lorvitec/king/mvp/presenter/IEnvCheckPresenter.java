package com.lorvitec.king.mvp.presenter;

import android.content.Context;
import android.os.Build;

import com.face.base.framework.BasePresenter;

/**
 * Checks that the app runs on a real device; the main window closes on an emulator.
 */
public class IEnvCheckPresenter extends BasePresenter<Object> {

    public IEnvCheckPresenter(Context context) {
        super(context);
    }

    /**
     * false on an emulator (its build fingerprint, model or hardware gives it away).
     */
    public boolean checkEnvironment(Context context) {
        // Any single match counts as an emulator: prefix checks on the fingerprint, substring
        // checks on the model, exact matches on the hardware name ("goldfish" and "ranchu" are the
        // emulator boards).
        return !(Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.equals("goldfish")
                || Build.HARDWARE.equals("ranchu"));
    }
}
