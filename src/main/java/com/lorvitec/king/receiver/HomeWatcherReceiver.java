package com.lorvitec.king.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import defaultpackage.AppLog;

/**
 * Notes when the user presses the home key (the system closes its dialogs with reason "homekey").
 */
public class HomeWatcherReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The same action is broadcast for other reasons too, so both checks are needed to log
        // only the home key.
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())
                && "homekey".equals(intent.getStringExtra("reason"))) {
            AppLog.d("HomeWatcherReceiver", "home key pressed");
        }
    }
}
