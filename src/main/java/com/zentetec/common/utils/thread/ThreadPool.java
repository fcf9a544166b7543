/*
 * Both overloads post to one static main-looper Handler, so tasks run later on the UI thread,
 * never inline, even with zero delay.
 */
package com.zentetec.common.utils.thread;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the UI thread.
 */
public class ThreadPool {

    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());

    public static void runUITask(Runnable task) {
        runUITask(task, 0L);
    }

    public static void runUITask(Runnable task, long delayMillis) {
        UI_HANDLER.postDelayed(task, delayMillis);
    }
}
