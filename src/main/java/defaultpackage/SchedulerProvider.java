/*
 * One shared place to get schedulers: io and computation come from RxJava's thread pools, and ui
 * comes from MainScheduler's main-thread scheduler.
 */
package defaultpackage;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Gives the schedulers the app's streams run on.
 */
public class SchedulerProvider {

    private static final SchedulerProvider INSTANCE = new SchedulerProvider();

    public static SchedulerProvider get() {
        return INSTANCE;
    }

    public Scheduler io() {
        return Schedulers.io();
    }

    public Scheduler computation() {
        return Schedulers.computation();
    }

    public Scheduler ui() {
        return MainScheduler.getScheduler();
    }
}
