/*
 * Robolectric tests for AppEventBus delivery. A Subscriber records each event and the thread it
 * ran on; only its EventSubscribe-annotated onEvent may receive anything, and only events that fit
 * CharSequence. A background thread posts to show that MAIN mode holds delivery on the main looper
 * until it is drained. tearDown unregisters the subscriber because the bus from getDefault is
 * shared across tests.
 */
package defaultpackage;

import android.os.Looper;

import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppEventBusTest {

    public static class Subscriber {
        final List<Object> received = new ArrayList<>();
        final List<Thread> threads = new ArrayList<>();

        @EventSubscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(CharSequence event) {
            received.add(event);
            threads.add(Thread.currentThread());
        }

        public void notAnnotated(CharSequence event) {
            // Same parameter type but no annotation; if it were called, this marker would land in
            // received and the size checks would fail.
            received.add("wrong method");
        }
    }

    private final Subscriber subscriber = new Subscriber();

    @After
    public void tearDown() {
        AppEventBus.getDefault().unregister(subscriber);
    }

    @Test
    public void deliversToAnnotatedMethodsWhoseTypeFits() {
        AppEventBus.getDefault().register(subscriber);
        AppEventBus.getDefault().post("walk");
        // An Integer does not fit CharSequence, so only walk is delivered and the size is 1.
        AppEventBus.getDefault().post(42);

        assertEquals(1, subscriber.received.size());
        assertEquals("walk", subscriber.received.get(0));
    }

    @Test
    public void mainModeRunsOnTheMainThreadWhenPostedElsewhere() throws Exception {
        AppEventBus.getDefault().register(subscriber);
        Thread poster = new Thread(new Runnable() {
            @Override
            public void run() {
                AppEventBus.getDefault().post("from io");
            }
        });
        poster.start();
        poster.join();
        // Right after join nothing has arrived yet: the MAIN-mode delivery waits on the main
        // looper until idle runs it.
        assertTrue(subscriber.received.isEmpty());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, subscriber.received.size());
        assertEquals(Looper.getMainLooper().getThread(), subscriber.threads.get(0));
    }

    @Test
    public void unregisteredSubscriberGetsNothing() throws Exception {
        // Posted before register, so it must never reach the subscriber.
        AppEventBus.getDefault().post("before");
        AppEventBus.getDefault().register(subscriber);
        AppEventBus.getDefault().unregister(subscriber);
        AppEventBus.getDefault().post("after");

        // Unregistered while a main-thread delivery is still queued.
        AppEventBus.getDefault().register(subscriber);
        Thread poster = new Thread(new Runnable() {
            @Override
            public void run() {
                AppEventBus.getDefault().post("queued");
            }
        });
        poster.start();
        poster.join();
        // Unregistered after the post has queued its main-thread delivery but before the looper
        // runs it; the queued delivery must be dropped, so received stays empty.
        AppEventBus.getDefault().unregister(subscriber);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(subscriber.received.isEmpty());
    }
}
