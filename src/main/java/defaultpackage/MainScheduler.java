/*
 * Runs RxJava work on the Android main thread through one shared scheduler that posts each task to
 * the main looper.
 */
package defaultpackage;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Scheduler of the Android main thread.
 */
public class MainScheduler {

    private static final Scheduler SCHEDULER = Schedulers.from(new Executor() {
        @Override
        public void execute(Runnable command) {
            // Each task is queued with post, never run inline, even when execute is called from
            // the main thread.
            new Handler(Looper.getMainLooper()).post(command);
        }
    });

    public static Scheduler getScheduler() {
        return SCHEDULER;
    }
}
