package com.components;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Keeps networkAvailable current from the connectivity broadcasts, so a failed call can tell a
 * lost local network from a server that does not answer.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    /**
     * Starts true, so calls made before the first broadcast count as online.
     */
    public static boolean networkAvailable = true;

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline.
        networkAvailable = info != null && info.isConnected();
    }
}
