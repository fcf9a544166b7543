package com.growingio.android.sdk.autoburry;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Toast;

/**
 * Plain stand-in for the GrowingIO analytics SDK's tracking hooks. Each hook is called after the
 * app has done the real work (shown the dialog, loaded the page, ...) and only records it, so here
 * they do nothing.
 */
public class VdsAgent {

    public static void onClick(Object listener, View view) {
    }

    public static void lambdaOnClick(View view) {
    }

    public static void onSetViewVisibility(View view, int visibility) {
    }

    public static void onBroadcastReceiver(BroadcastReceiver receiver, Context context, Intent intent) {
    }

    public static void showDialogFragment(DialogFragment dialog, FragmentManager manager, String tag) {
    }

    public static void onNewIntent(Object activity, Intent intent) {
    }

    public static void showToast(Toast toast) {
    }

    public static void loadUrl(View webView, String url) {
    }

    public static FragmentTransaction onFragmentTransactionAdd(FragmentTransaction transaction, int containerId,
                                                               Fragment fragment, FragmentTransaction result) {
        return result;
    }

    public static FragmentTransaction onFragmentShow(FragmentTransaction transaction, Fragment fragment,
                                                     FragmentTransaction result) {
        return result;
    }
}
