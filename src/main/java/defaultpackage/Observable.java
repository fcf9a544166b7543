/*
 * Wraps an RxJava 2 Observable so callers use the app's own Function, Consumer and TaskDisposable
 * types instead of RxJava's. Each operator wraps the result of the matching RxJava operator in a
 * new wrapper and leaves the receiver unchanged, so calls chain: a source from just or
 * fromCallable, then subscribeOn, observeOn, delay or map, and last a subscribe that starts the
 * work and returns a handle for stopping it.
 */
package defaultpackage;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;

/**
 * The app's reactive stream, handing on to RxJava 2's Observable.
 */
public class Observable<T> {

    private final io.reactivex.Observable<T> source;

    private Observable(io.reactivex.Observable<T> source) {
        this.source = source;
    }

    public static <T> Observable<T> just(T item) {
        return new Observable<>(io.reactivex.Observable.just(item));
    }

    public static <T> Observable<T> fromCallable(Callable<? extends T> callable) {
        // The callable runs once for each subscription, on the thread subscribeOn chooses, so a
        // blocking callable should be moved off the main thread.
        return new Observable<T>(io.reactivex.Observable.<T>fromCallable(callable));
    }

    public Observable<T> subscribeOn(Scheduler scheduler) {
        return new Observable<>(source.subscribeOn(scheduler));
    }

    public Observable<T> observeOn(Scheduler scheduler) {
        return new Observable<>(source.observeOn(scheduler));
    }

    public Observable<T> delay(long time, TimeUnit unit) {
        return new Observable<>(source.delay(time, unit));
    }

    /**
     * The app's Function is adapted to RxJava's; an exception it throws ends the stream and
     * reaches the subscriber's error callback.
     */
    public <R> Observable<R> map(final Function<? super T, ? extends R> mapper) {
        return new Observable<R>(source.map(new io.reactivex.functions.Function<T, R>() {
            @Override
            public R apply(T t) throws Exception {
                return mapper.apply(t);
            }
        }));
    }

    /**
     * With no error consumer, an error in the stream goes to RxJava's global error handler instead
     * of to the caller.
     */
    public TaskDisposable subscribe(final Consumer<? super T> onNext) {
        return new TaskDisposable(source.subscribe(new io.reactivex.functions.Consumer<T>() {
            @Override
            public void accept(T t) throws Exception {
                onNext.accept(t);
            }
        }));
    }

    public TaskDisposable subscribe(final Consumer<? super T> onNext, final Consumer<? super Throwable> onError) {
        return new TaskDisposable(source.subscribe(new io.reactivex.functions.Consumer<T>() {
            @Override
            public void accept(T t) throws Exception {
                onNext.accept(t);
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onError.accept(throwable);
            }
        }));
    }
}
