/*
 * Robolectric tests drive the red bag windows (sign-in, shake, answer-question and idiom) against
 * a local backend that is started, signed in and given clicks before each test. Every window is
 * opened through start, which records its controller so tearDown can take each one down before the
 * server stops. open clicks the bag's open button and polls until a result fragment with a view
 * exists. The tests check the amount and reason shown, the stored sign count, where closing leads,
 * reward events on the shared event bus and what the back key does.
 */
package com.lorvitec.king.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.TextView;

import com.lorvitec.king.mvp.view.fragment.GetMoneyErrorDialog;
import com.lorvitec.king.mvp.view.fragment.RedBagResultFragment;
import com.lorvitec.king.mvp.view.fragment.RetailStyleOneFragment;
import com.walking.king.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.LocalBackend;
import defaultpackage.AppEventBus;
import defaultpackage.AppPrefs;
import defaultpackage.EventSubscribe;
import defaultpackage.RedBagManager;
import defaultpackage.RedBagRewardEvent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static backend.LocalBackend.await;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RedBagActivityTest {

    /**
     * Started fresh in setUp and stopped in tearDown, only after every window is destroyed.
     */
    private BackendServer server;

    /** Counts the shake reward events. */
    public static class Rewards {
        /**
         * Raised once for each event the bus delivers; public so the test can read it after the
         * windows close.
         */
        public int count;

        @EventSubscribe
        public void on(RedBagRewardEvent event) {
            count++;
        }
    }

    @Before
    public void setUp() {
        // The server starts first, then sign-in and clicks are enabled, so every test begins as a
        // signed-in user.
        server = LocalBackend.start();
        LocalBackend.signIn();
        LocalBackend.enableClicks();
    }

    @After
    public void tearDown() {
        // Windows are destroyed before the server stops so none of them is still live when the
        // backend goes away.
        destroyAll();
        server.stop();
    }

    /** Destroyed windows leave the event bus, which outlives each test. */
    private void destroyAll() {
        // Each controller goes through pause, stop and destroy in lifecycle order; clearing the
        // list lets the shake test call this between plays without destroying a window twice.
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
        started.clear();
    }

    /**
     * Controllers of every window opened through start in the current test, kept in opening order.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs create, start, resume and visible, so the returned activity is already
        // showing with its fragments attached.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    /**
     * Returns the first result fragment whose view exists, or null; a fragment that is added but
     * has no view yet is skipped, so callers keep polling until its texts can be read.
     */
    private static RedBagResultFragment result(BaseRedBagActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof RedBagResultFragment && f.getView() != null) {
                return (RedBagResultFragment) f;
            }
        }
        return null;
    }

    /**
     * Throws if the fragment has no view or the id is not a TextView in it.
     */
    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /** Opens the red bag with its button and waits for the result page. */
    private static RedBagResultFragment open(BaseRedBagActivity activity) {
        // currentFragment must be the bag page that holds the red_bag_open button.
        activity.currentFragment.getView().findViewById(R.id.red_bag_open).performClick();
        // The result comes back from the backend asynchronously, so this polls first; result is
        // called again afterwards because the lambda's value is not kept.
        await(() -> result(activity) != null);
        return result(activity);
    }

    @Test
    public void signInShowsServerAmountAndClosesToWithdrawalUntilWithdrawn() {
        SingInRedBagActivity activity = start(SingInRedBagActivity.class, null);
        RedBagResultFragment result = open(activity);
        // "70" is the amount the local backend hands out for a sign-in bag.
        assertEquals("70", text(result, R.id.red_bag_amount));
        assertEquals("红包奖励", text(result, R.id.red_bag_reason));
        assertEquals(1, AppPrefs.getSignCount());

        // Before any withdrawal, closing the result finishes the window and starts the withdrawal
        // page.
        result.getView().findViewById(R.id.red_bag_close).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(AccountWithdrawalActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A second sign-in red bag the same day counts no second day; one on a later day does.
        open(start(SingInRedBagActivity.class, null));
        assertEquals(1, AppPrefs.getSignCount());
        // Moving the stored sign time back to a past date makes the next open count as a new day,
        // so the count goes from 1 to 2.
        AppPrefs.setSignTime("2020-01-01");
        open(start(SingInRedBagActivity.class, null));
        assertEquals(2, AppPrefs.getSignCount());

        // Once a withdrawal is marked, a close request finishes the window and starts no other
        // activity.
        AppPrefs.markWithdrawCash();
        activity = start(SingInRedBagActivity.class, null);
        activity.onCloseRequested(0);
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * The red_packet_click flag decides whether closing posts a reward event; type is always
     * "redEnvelope" here.
     */
    private ShakeRedBagActivity shake(boolean redPacketClick) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShakeRedBagActivity.class)
                .putExtra("type", "redEnvelope").putExtra("red_packet_click", redPacketClick);
        return start(ShakeRedBagActivity.class, intent);
    }

    @Test
    public void shakeShowsCashResultAndPostsRewardOnlyAfterTheDaysSecondPlay() {
        Rewards rewards = new Rewards();
        // The bus outlives each test, so the counter is registered here and unregistered at the
        // end.
        AppEventBus.getDefault().register(rewards);
        // Two plays on one day: the play count follows the play number, and only the second close
        // raises the reward count from 0 to 1.
        for (int play = 1; play <= 2; play++) {
            ShakeRedBagActivity activity = shake(false);
            // The red bag is asked for on load; opening shows the cash result dialog.
            await(() -> activity.currentFragment instanceof com.lorvitec.king.mvp.view.fragment.ShakeRedBagFragment
                    && ((com.lorvitec.king.mvp.view.fragment.ShakeRedBagFragment) activity.currentFragment).response != null);
            // m6 opens the bag; idling the main looper lets the cash result dialog show.
            activity.findViewById(R.id.m6).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(ShadowDialog.getLatestDialog() instanceof GetMoneyErrorDialog);
            assertEquals(play, RedBagManager.getInstance().getPlayCount());
            // kh closes the dialog, which in turn finishes the window.
            ShadowDialog.getLatestDialog().findViewById(R.id.kh).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(activity.isFinishing());
            assertEquals(play == 2 ? 1 : 0, rewards.count);
            // Destroying between plays takes the first window off the bus before the second opens.
            destroyAll();
        }
        // Opened from a red-packet click: no reward event, even with none left.
        shake(true).onCloseRequested(0);
        assertEquals(1, rewards.count);
        AppEventBus.getDefault().unregister(rewards);
    }

    private BaseRedBagActivity answer(int type) {
        // The int type extra picks the page: 0 opens by itself after a countdown, 1 shows the
        // doubling retail page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnswerQuestionRedBagActivity.class).putExtra("type", type);
        return start(AnswerQuestionRedBagActivity.class, intent);
    }

    @Test
    public void answerTypeZeroOpensByItselfTypeOneDoublesAndBackFollowsCanFinish() {
        BaseRedBagActivity auto = answer(0);
        // One second into the countdown the label reads 2 seconds left; three more seconds pass
        // its end and the bag opens by itself, showing 30.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2 秒后自动打开", text(auto.currentFragment, R.id.red_bag_countdown));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        await(() -> result(auto) != null);
        assertEquals("30", text(result(auto), R.id.red_bag_amount));

        BaseRedBagActivity retail = answer(1);
        assertTrue(retail.currentFragment instanceof RetailStyleOneFragment);
        RedBagResultFragment result = open(retail);
        // Type 1 doubles the amount: 60 against 30 for type 0, with the double red bag reason.
        assertEquals("60", text(result, R.id.red_bag_amount));
        assertEquals("双倍红包", text(result, R.id.red_bag_reason));

        // The back key is reported handled by both windows, but only the answer window finishes;
        // the idiom window stays open.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(retail.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue(retail.isFinishing());
        Activity idiom = start(IdiomRedBagActivity.class, null);
        assertTrue(idiom.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertFalse(idiom.isFinishing());
    }
}
