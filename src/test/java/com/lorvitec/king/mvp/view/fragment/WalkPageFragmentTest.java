/*
 * Robolectric tests for the walk and answer pages of MainActivity, run against a local backend
 * with a signed-in user and a saved sign count of 3. setUp builds one activity and drains the main
 * looper before any test reads a page. tap clicks a view, drains the looper and returns the next
 * intent the activity started, and assertOpens compares that intent's target class name.
 */
package com.lorvitec.king.mvp.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lorvitec.king.mvp.view.activity.AccountWithdrawalActivity;
import com.lorvitec.king.mvp.view.activity.AnswerQuestionRedBagActivity;
import com.lorvitec.king.mvp.view.activity.IdiomRedBagActivity;
import com.lorvitec.king.mvp.view.activity.MainActivity;
import com.lorvitec.king.mvp.view.activity.ShakeRedBagActivity;
import com.lorvitec.king.mvp.view.activity.SingInRedBagActivity;
import com.walking.king.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;
import backend.LocalBackend;
import defaultpackage.AppPrefs;

import static backend.LocalBackend.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WalkPageFragmentTest {

    private BackendServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        server = LocalBackend.start();
        LocalBackend.signIn();
        LocalBackend.enableClicks();
        // The 3 saved here is the count the walk page's sign-count label must show.
        AppPrefs.setSignCount(3);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy(); // leaves the event bus, which outlives the test
        server.stop();
    }

    /** Taps the view and gives the window the tap started. */
    private Intent tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Read from this activity's shadow, so an intent is only seen if the activity itself
        // started it; with nothing started the result is null and assertOpens throws.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Class<? extends Activity> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void walkPageOpensRedBagsAndWithdrawalShowsSignCountAndRunsTasks() {
        WalkPageFragment page = MainActivity.getWalkPageFragment(activity);
        assertEquals("已签到 3 天", page.tvSignCount.getText().toString());
        assertOpens(SingInRedBagActivity.class, tap(page.rlRedbagView1));
        Intent shake = tap(page.rlRedbagView2);
        assertOpens(ShakeRedBagActivity.class, shake);
        // The shake intent must also carry the string extra type set to redEnvelope.
        assertEquals("redEnvelope", shake.getStringExtra("type"));
        assertOpens(IdiomRedBagActivity.class, tap(page.rlRedbagView3));
        assertOpens(AnswerQuestionRedBagActivity.class, tap(page.rlRedbagView4));
        assertOpens(AccountWithdrawalActivity.class, tap(page.mLlGetMoneyTip));

        // The install task: the server's coins show on the fly-coin view.
        page.recyclerTask.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The task reward arrives through the backend, so the test waits for the fly-coin view to
        // show before reading the value; +40 is the coin count the backend granted for the task at
        // adapter position 2.
        await(() -> page.rlFlyCoin.getVisibility() == View.VISIBLE);
        assertEquals("+40", page.tvCoinDialogValue.getText().toString());
    }

    @Test
    public void answerPageOpensBothAnswerRedBagTypes() {
        View page = MainActivity.getAnswerQuestionFragment(activity).getView();
        // Type 0 and type 1 each have their own view id, and the type must arrive as the intent's
        // int extra; the default of -1 would fail the check.
        for (int type = 0; type <= 1; type++) {
            Intent intent = tap(page.findViewById(type == 0 ? R.id.answer_type_0 : R.id.answer_type_1));
            assertOpens(AnswerQuestionRedBagActivity.class, intent);
            assertEquals(type, intent.getIntExtra("type", -1));
        }
    }
}
