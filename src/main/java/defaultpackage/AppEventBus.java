/*
 * Keeps a list of registered objects; on post it scans each one's public methods by reflection for
 * one-parameter @EventSubscribe methods whose parameter type accepts the event, and calls them.
 * Methods are looked up again on every post, with nothing cached. Delivery only tells MAIN apart
 * from every other mode: a MAIN method reached off the main thread is queued to the main Looper,
 * and everything else runs inline. An exception from a subscriber reaches the poster, or the main
 * thread for a queued call.
 */
package defaultpackage;

import android.os.Handler;
import android.os.Looper;

import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's event bus. Registered objects get each posted event in their {@link EventSubscribe}
 * methods whose parameter type fits the event; ThreadMode.MAIN methods run on the main thread,
 * the others on the posting thread.
 */
public class AppEventBus {

    private static final AppEventBus DEFAULT = new AppEventBus();

    /**
     * Copy-on-write lets post iterate a snapshot, so a subscriber may register or unregister from
     * inside a delivery without a ConcurrentModificationException; the running post does not see
     * that change.
     */
    private final List<Object> subscribers = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static AppEventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        // The check uses equals, so registering the same object twice still gives one call per
        // matching method per event.
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public boolean isRegistered(Object subscriber) {
        return subscribers.contains(subscriber);
    }

    public void post(Object event) {
        for (Object subscriber : subscribers) {
            for (Method method : subscriberMethods(subscriber.getClass())) {
                // isInstance also accepts subclasses: a method taking Object gets every event. A
                // null event matches nothing and is dropped.
                if (method.getParameterTypes()[0].isInstance(event)) {
                    deliver(subscriber, method, event);
                }
            }
        }
    }

    private List<Method> subscriberMethods(Class<?> type) {
        List<Method> methods = new ArrayList<>();
        // getMethods returns only public methods, inherited ones included, so an annotated private
        // or package-private method is never called.
        for (Method method : type.getMethods()) {
            if (method.isAnnotationPresent(EventSubscribe.class) && method.getParameterTypes().length == 1) {
                methods.add(method);
            }
        }
        return methods;
    }

    private void deliver(final Object subscriber, final Method method, final Object event) {
        ThreadMode mode = method.getAnnotation(EventSubscribe.class).threadMode();
        // A MAIN method posted from the main thread itself runs at once, before post returns.
        if (mode == ThreadMode.MAIN && Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // A subscriber unregistered before the main thread got here gets nothing.
                    if (isRegistered(subscriber)) {
                        invoke(subscriber, method, event);
                    }
                }
            });
        } else {
            invoke(subscriber, method, event);
        }
    }

    private void invoke(Object subscriber, Method method, Object event) {
        try {
            method.invoke(subscriber, event);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        }
    }
}
