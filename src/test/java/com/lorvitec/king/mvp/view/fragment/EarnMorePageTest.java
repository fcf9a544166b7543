/*
 * Robolectric tests start MainActivity from the launcher against a local backend, accept the
 * consent fragment, wait until the config with its debris settings is stored, then click the
 * second bottom navigation item to open the earn-more tab, an IdiomFragment holding child pages.
 * page finds the child of a given type that is currently visible. One test walks the debris page
 * through its task list, ten piece finds, a luck draw and the rule dialog; the other checks that
 * each tap on the game page throws one knife.
 */
package com.lorvitec.king.mvp.view.fragment;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvitec.king.mvp.view.activity.MainActivity;
import com.lorvitec.king.widget.FruitMachineGameView;
import com.walking.king.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;
import backend.LocalBackend;
import defaultpackage.AppPrefs;

import static backend.LocalBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EarnMorePageTest {

    /**
     * Started when each test instance is made, which JUnit does once per test method; tearDown
     * stops it after the activity is destroyed.
     */
    private final BackendServer server = LocalBackend.start();
    /**
     * Set only by openEarnMoreTab, so every test must call it before tearDown runs.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.stop();
    }

    /**
     * Starts the app from the launcher as a new user: agrees to the terms, waits for sign-in to
     * store the config and opens the earn-more tab.
     */
    private IdiomFragment openEarnMoreTab() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        UserAgreementPrivacyFragment consent = (UserAgreementPrivacyFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("userAgreementPrivacyFragment");
        // The box is ticked before the agreement is clicked; sign-in then stores the config
        // asynchronously, hence the poll on its debris settings.
        consent.mCbCheck.setChecked(true);
        consent.tvAgreement.performClick();
        await(() -> AppPrefs.getConfigResponse().getDebrisCfg() != null);
        ((ViewGroup) activity.bottomNavigation.getChildAt(1)).getChildAt(0).performClick();
        // Idling runs the pending tab switch so idiomFragment is set when read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.idiomFragment;
    }

    /**
     * Returns the child page of that type whose user-visible hint is set, the one the pager shows;
     * throws an AssertionError naming the type when there is none.
     */
    private static <T extends Fragment> T page(IdiomFragment idiom, Class<T> type) {
        for (Fragment fragment : idiom.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getUserVisibleHint()) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not showing");
    }

    @Test
    public void debrisPageFindsPiecesDrawsLuckAndShowsTheRules() {
        IdiomFragment idiom = openEarnMoreTab();
        // Opening the tab reads the stored config into the debris page too, one swipe away.
        DebrisCollectionFragment debris = (DebrisCollectionFragment) idiom.getChildFragmentManager().getFragments().get(0);
        await(() -> debris.taskAdapter.getItemCount() == 4);
        // Tab 0 makes the debris page visible; assertSame shows it is the same instance that
        // already loaded its four tasks.
        idiom.tabs[0].performClick();
        assertSame(debris, page(idiom, DebrisCollectionFragment.class));
        assertEquals(0, debris.taskAdapter.data.get(0).getStatus());
        assertEquals(1, debris.taskAdapter.data.get(1).getStatus());

        // Each tap finds a piece on the server; ten of them turn the button into a luck draw.
        TextView button = debris.getView().findViewById(R.id.a18);
        // Each tap is answered by the server asynchronously, so the loop waits for i/10 before the
        // next tap; progress is built per pass so the lambda captures a final value.
        for (int i = 1; i <= 10; i++) {
            button.performClick();
            String progress = i + "/10";
            await(() -> progress.equals(debris.mTvProgress.getText().toString()));
        }
        // After the tenth find the last toast reports one piece, the tenth slot is marked
        // collected and the button turns into the luck draw.
        assertEquals("找到 1 个碎片", ShadowToast.getTextOfLatestToast());
        assertTrue(debris.mLotteryView.debrisList.get(9).collected);
        assertEquals("走运", button.getText().toString());
        // The draw resets the progress to 0/10 and sets the won amount shown by the lottery view.
        button.performClick();
        await(() -> "0/10".equals(debris.mTvProgress.getText().toString()));
        assertEquals("+0.3元", debris.mLotteryView.amount);

        // mv opens the rule dialog, added to the debris page's child manager under the tag read
        // below.
        debris.getView().findViewById(R.id.mv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DebrisRuleDialogFragment rule = (DebrisRuleDialogFragment) debris.getChildFragmentManager()
                .findFragmentByTag("debrisRuleDialog");
        // The expected text follows whatever end date the stored config holds.
        String endDate = AppPrefs.getConfigResponse().getDebrisCfg().getEndDate();
        assertEquals("活动截止日期：" + endDate, ((TextView) rule.getView().findViewById(R.id.a2x)).getText().toString());
    }

    @Test
    public void gameStartsWithThePageAndEachTapThrowsAKnife() {
        FruitMachineGameFragment game = page(openEarnMoreTab(), FruitMachineGameFragment.class);
        FruitMachineGameView view = game.mFruitMachineGameView;
        // A fresh game starts with a full round of knives.
        assertEquals(FruitMachineGameView.KNIVES_PER_ROUND, view.knivesLeft);
        game.getView().findViewById(R.id.c_).performClick();
        // 300 ms on the main looper clock separate the two taps; afterwards two knives exist and
        // two fewer are left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        game.getView().findViewById(R.id.c_).performClick();
        assertEquals(2, view.knives.size());
        assertEquals(FruitMachineGameView.KNIVES_PER_ROUND - 2, view.knivesLeft);
    }
}
