package com.lorvitec.king.notification;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * The background service the main window starts on creation; it does no work of its own here.
 */
public class StepcounterPushService extends Service {

    public static void start(Context context) {
        context.startService(new Intent(context, StepcounterPushService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after killing it, with a null
        // intent.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null means no client can bind; the service is only started.
        return null;
    }
}
