/*
 * Drives the main activity through Robolectric against a local backend that each test starts and
 * stops. Each test covers one area: tab switching and guide bubbles, back-key handling and the
 * exit ad, deep links, update dialogs, event-bus handling, emulator detection and first-run
 * consent. launch builds the activity from a launcher intent, records its controller for teardown
 * and idles the main looper. The other helpers press back, tap tabs or read the visible fragment,
 * and each one idles afterwards so the asserts see the settled state. Event posts are checked both
 * on the activity's own views and through an Events subscriber registered on the app event bus.
 */
package com.lorvitec.king.mvp.view.activity;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.components.NetworkChangeReceiver;
import com.lorvitec.king.bean.PlayGuideStrategyBeanManager;
import com.lorvitec.king.bean.event.CloseAppEvent;
import com.lorvitec.king.bean.event.OtherDeviceLoginEvent;
import com.lorvitec.king.bean.response.BubbleInfoBean;
import com.lorvitec.king.mvp.view.fragment.ScrapCardListFragment;
import com.lorvitec.king.mvp.view.fragment.TurntableFragment;
import com.lorvitec.king.mvp.view.fragment.UserAgreementPrivacyFragment;
import com.lorvitec.king.update.CheckUpdateResultEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.LocalBackend;
import defaultpackage.AppEventBus;
import defaultpackage.AppPrefs;
import defaultpackage.BubbleClickEvent;
import defaultpackage.DateChangedEvent;
import defaultpackage.DateUtils2;
import defaultpackage.EventSubscribe;
import defaultpackage.ExitAppEvent;
import defaultpackage.DensityUtils;
import defaultpackage.GuideBubbleEvent;
import defaultpackage.MoreStepEvent;
import defaultpackage.PlayRecommendEvent;
import defaultpackage.ShowIdiomTabEvent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * A new backend is started in setUp for every test and stopped in tearDown.
     */
    private BackendServer server;
    /**
     * Every controller the test creates, so tearDown can close each activity that is still alive,
     * including one opened by a second launch.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();

    /** Collects the events the main window sends out. */
    public static class Events {
        /**
         * Events in the order they arrived. The tests read index 0 as the first event received
         * after registering.
         */
        public final List<Object> got = new ArrayList<>();

        @EventSubscribe
        public void on(BubbleClickEvent event) {
            got.add(event);
        }

        @EventSubscribe
        public void on(DateChangedEvent event) {
            got.add(event);
        }
    }

    @Before
    public void setUp() {
        server = LocalBackend.start();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : controllers) {
            // A controller whose activity is already destroyed is skipped, so destroy is not run
            // on it a second time.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        server.stop();
        // networkAvailable is static and survives between tests, so it is set back to true after
        // eventsDriveTheMainWindow sets it to false.
        NetworkChangeReceiver.networkAvailable = true;
    }

    /** Starts the main window as the launcher does; a returning user has agreed already. */
    private MainActivity launch(boolean returningUser, Intent extras) {
        // With firstInstall still true, the consent dialog appears on launch. Only a returning
        // user skips it, as the last test shows.
        if (returningUser) {
            AppPrefs.setFirstInstall(false);
        }
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, MainActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // setup runs create, start and resume. The controller is recorded before anything can
        // fail, so tearDown still closes it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        controllers.add(controller);
        controller.get().onWindowFocusChanged(true);
        idle();
        return controller.get();
    }

    private static void idle() {
        // Runs every main-looper task that is already due, without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void back(MainActivity activity) {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    private static void tapTab(MainActivity activity, int index) {
        ((ViewGroup) activity.bottomNavigation.getChildAt(index)).getChildAt(0).performClick();
        idle();
    }

    private static Fragment top(MainActivity activity) {
        return activity.findVisibleFragment();
    }

    @Test
    public void tabsSwitchPagesAndTheGuidesLeadToTheEarnMoreTab() {
        MainActivity activity = launch(true, null);
        assertEquals(0, activity.viewPager.getCurrentItem());
        // The pager returns false for a touch-down, so a swipe does not change pages. Only the tab
        // taps do.
        assertFalse(activity.viewPager.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0)));
        tapTab(activity, 3);
        assertEquals(3, activity.viewPager.getCurrentItem());
        View redDot = ((ViewGroup) activity.bottomNavigation.getChildAt(1)).getChildAt(1);
        assertEquals(View.VISIBLE, redDot.getVisibility());
        tapTab(activity, 1);
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(View.GONE, redDot.getVisibility());
        // Opening tab 1 stores today's date as the open time, and it is after this that the red
        // dot is expected to be gone.
        assertEquals(DateUtils2.format("yyyy-MM-dd"), AppPrefs.getOpenDzzTime());

        // A bubble with coins: tapping it sends the bubble click and hides the guide.
        Events events = new Events();
        AppEventBus.getDefault().register(events);
        // A bubble with id 7 and text "30". The test expects the id back in the BubbleClickEvent.
        BubbleInfoBean bubble = new BubbleInfoBean(7, 2, "30");
        AppEventBus.getDefault().post(new GuideBubbleEvent(bubble));
        assertEquals(View.VISIBLE, activity.guideMaskLayout.getVisibility());
        assertEquals("30", activity.bubbleText.getText().toString());
        activity.bubbleView.performClick();
        BubbleClickEvent click = (BubbleClickEvent) events.got.get(0);
        assertEquals(7, click.bubbleId);
        assertEquals(View.GONE, activity.guideMaskLayout.getVisibility());

        // The "?" bubble leads to the bobbing money button, which opens the earn-more tab.
        tapTab(activity, 0);
        // A null bubble is the "?" bubble. Tapping it shows the walk guide and starts the money
        // button's bobbing animation.
        AppEventBus.getDefault().post(new GuideBubbleEvent(null));
        activity.bubbleView.performClick();
        assertEquals(View.VISIBLE, activity.walkGuideLayout.getVisibility());
        assertTrue(activity.moneyAnimator.isRunning());
        // Moves the clock 100 ms so the animator has actually run before the button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        activity.moneyButton.performClick();
        assertEquals(View.GONE, activity.walkGuideLayout.getVisibility());
        assertFalse(activity.moneyAnimator.isRunning());
        assertEquals(1, activity.viewPager.getCurrentItem());

        // Shown again once the button has its place on screen, it still bobs from that place.
        AppEventBus.getDefault().post(new GuideBubbleEvent(null));
        activity.bubbleView.performClick();
        idle();
        // After the button has been laid out once, a second bobbing run must start from its
        // laid-out place, so its offset stays within 10 dp.
        assertTrue(activity.moneyButton.getTranslationY() <= DensityUtils.dp2px(10));
        AppEventBus.getDefault().unregister(events);
    }

    @Test
    public void backHidesTheGuidesThenLeavesOnASecondPressWithinTwoSeconds() {
        MainActivity activity = launch(true, null);
        AppEventBus.getDefault().post(new GuideBubbleEvent(null));
        // While a guide is showing, the first back press only hides it. No exit toast is shown.
        back(activity);
        assertEquals(View.GONE, activity.guideMaskLayout.getVisibility());
        assertNull(ShadowToast.getLatestToast());

        // A turntable on top goes back itself.
        AppEventBus.getDefault().post(new PlayRecommendEvent(1));
        idle();
        assertTrue(top(activity) instanceof TurntableFragment);
        back(activity);
        assertSame(activity.walkPageFragment, top(activity));
        assertNull(ShadowToast.getLatestToast());

        back(activity);
        assertEquals("再按一次退出计步王者软件", ShadowToast.getTextOfLatestToast());
        // Moves the recorded press 2.1 s into the past, outside the two-second window. The next
        // press therefore counts as a first press again and starts nothing.
        activity.lastBackPressTime -= 2100;
        back(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // This press comes within two seconds of the one before, so it starts ExitAppAdActivity.
        // The main window stays open until the ad reports back.
        back(activity);
        Intent exit = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExitAppAdActivity.class.getName(), exit.getComponent().getClassName());
        assertFalse(activity.isFinishing());

        // The exit ad ends and its ExitAppEvent closes the main window.
        ActivityController<ExitAppAdActivity> ad = Robolectric.buildActivity(ExitAppAdActivity.class, exit).setup();
        controllers.add(ad);
        idle();
        assertTrue(ad.get().isFinishing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deepLinksOpenTheTurntableAndTheCardListOverTheCurrentPage() {
        Intent extras = new Intent().putExtra("gotoWheel", true);
        MainActivity activity = launch(true, extras);
        assertTrue(top(activity) instanceof TurntableFragment);
        // The gotoWheel extra is removed from the intent once it has been handled.
        assertFalse(activity.getIntent().hasExtra("gotoWheel"));
        assertEquals(PlayGuideStrategyBeanManager.SceneBType.WHEEL, PlayGuideStrategyBeanManager.sceneType);

        activity.onNewIntent(new Intent().putExtra("gotoCard", true));
        // The new intent is followed by a pause and a resume, as when the system delivers it to a
        // running activity. Only after that is the card list expected on top.
        activity.onPause();
        activity.onResume();
        idle();
        assertTrue(top(activity) instanceof ScrapCardListFragment);
        assertEquals(PlayGuideStrategyBeanManager.SceneBType.CARD, PlayGuideStrategyBeanManager.sceneType);

        // Popping to the root sets backStackPopped, and the turntable is what is left on top.
        activity.popBackStackToRoot();
        assertTrue(PlayGuideStrategyBeanManager.getInstance().backStackPopped);
        assertTrue(top(activity) instanceof TurntableFragment);

        // A cold start with gotoCard, before the pager has added its pages.
        activity = launch(true, new Intent().putExtra("gotoCard", true));
        assertTrue(top(activity) instanceof ScrapCardListFragment);
    }

    @Test
    public void updateResultShowsTheDialogForAManualAForcedOrTheFirstAutomaticCheck() {
        MainActivity activity = launch(true, null);
        // With needShowUpdate false, an event whose second and third flags are both false shows no
        // dialog. Setting the third or the second flag shows it.
        AppPrefs.setNeedShowUpdate(false);
        AppEventBus.getDefault().post(new CheckUpdateResultEvent(true, false, false));
        idle();
        assertNull(activity.updateDialog);
        AppEventBus.getDefault().post(new CheckUpdateResultEvent(true, false, true));
        idle();
        assertTrue(activity.updateDialog.isVisible());
        activity.updateDialog.dismiss();
        idle();
        AppEventBus.getDefault().post(new CheckUpdateResultEvent(true, true, false));
        idle();
        assertTrue(activity.updateDialog.isVisible());
        activity.updateDialog.dismiss();
        idle();

        // An automatic check shows it once.
        AppPrefs.setNeedShowUpdate(true);
        AppEventBus.getDefault().post(new CheckUpdateResultEvent(true, false, false));
        idle();
        assertTrue(activity.updateDialog.isVisible());
        assertFalse(AppPrefs.isNeedShowUpdate());
        activity.updateDialog.dismiss();
        idle();
        AppEventBus.getDefault().post(new CheckUpdateResultEvent(true, false, false));
        idle();
        assertFalse(activity.updateDialog.isVisible());

        // With the first flag false, only the up-to-date toast is shown. No idle is needed because
        // the toast is raised at once.
        AppEventBus.getDefault().post(new CheckUpdateResultEvent(false, true, false));
        assertEquals("版本已经更新到最新", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eventsDriveTheMainWindow() {
        MainActivity activity = launch(true, null);
        AppEventBus.getDefault().post(new OtherDeviceLoginEvent());
        idle();
        DialogFragment dialog = activity.otherDeviceLoginDialog;
        assertTrue(dialog.isVisible());
        assertFalse(dialog.isCancelable());
        // A second post while the dialog exists keeps the same instance instead of stacking
        // another one.
        AppEventBus.getDefault().post(new OtherDeviceLoginEvent());
        assertSame(dialog, activity.otherDeviceLoginDialog);
        dialog.dismiss();
        idle();

        ExitAppEvent toSettings = new ExitAppEvent();
        // tabIndex 3 selects the fourth page.
        toSettings.tabIndex = 3;
        AppEventBus.getDefault().post(toSettings);
        assertEquals(3, activity.viewPager.getCurrentItem());
        AppEventBus.getDefault().post(new ShowIdiomTabEvent(0, true));
        assertEquals(1, activity.viewPager.getCurrentItem());
        AppEventBus.getDefault().post(new ShowIdiomTabEvent(2, false));
        assertEquals(0, activity.viewPager.getCurrentItem());
        AppEventBus.getDefault().post(new PlayRecommendEvent(3));
        idle();
        assertTrue(top(activity) instanceof ScrapCardListFragment);
        // PlayRecommendEvent(2) needs 300 ms of clock time before the idiom page on tab 1 comes to
        // the top.
        AppEventBus.getDefault().post(new PlayRecommendEvent(2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertSame(activity.idiomFragment, top(activity));

        assertTrue(AppPrefs.isNewFlashEnabled());
        AppEventBus.getDefault().post(new MoreStepEvent(true));
        assertFalse(AppPrefs.isNewFlashEnabled());

        // The date change reaches the app 2 s after the broadcast.
        Events events = new Events();
        AppEventBus.getDefault().register(events);
        // The broadcast is forwarded as a DateChangedEvent 2000 ms later. Nothing has arrived at
        // 1990 ms, and the event is there after 10 ms more.
        app.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1990));
        assertTrue(events.got.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertTrue(events.got.get(0) instanceof DateChangedEvent);
        AppEventBus.getDefault().unregister(events);

        // With no active network, the connectivity broadcast makes the receiver set its static
        // flag to false.
        shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertFalse(NetworkChangeReceiver.networkAvailable);

        // homeWatcherReceiver is static. It is set while the activity is resumed and cleared in
        // onPause.
        assertNotNull(MainActivity.homeWatcherReceiver);
        activity.onPause();
        assertNull(MainActivity.homeWatcherReceiver);
        activity.onResume();

        AppEventBus.getDefault().post(new CloseAppEvent());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmulatorClosesTheMainWindow() {
        assertFalse(launch(true, null).isFinishing());
        // With an emulator-style build fingerprint, a fresh launch finishes the main window.
        // Before the change, the same launch does not.
        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:11");
        assertTrue(launch(true, null).isFinishing());
    }

    private static UserAgreementPrivacyFragment consent(MainActivity activity) {
        return (UserAgreementPrivacyFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("userAgreementPrivacyFragment");
    }

    @Test
    public void aNewUserMustTickTheBoxToAgreeAndDisagreeingClosesTheApp() {
        // A new user who taps disagree closes the app. firstInstall stays true, so the next launch
        // shows consent again.
        MainActivity first = launch(false, null);
        consent(first).tvDisAgreement.performClick();
        idle();
        assertTrue(first.isFinishing());

        MainActivity activity = launch(false, null);
        UserAgreementPrivacyFragment consent = consent(activity);
        assertTrue(consent.isVisible());
        assertFalse(consent.isCancelable());
        consent.tvUserAgreement.performClick();
        idle();
        // The two links open UserPrivacyActivity and SecurityPrivacyActivity, started through the
        // application.
        assertEquals(UserPrivacyActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        consent.tvPrivacy.performClick();
        idle();
        assertEquals(SecurityPrivacyActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Agreeing without the box ticked leaves the dialog showing and firstInstall true. Only a
        // ticked box lets agree dismiss it and clear the flag.
        consent.tvAgreement.performClick();
        idle();
        assertTrue(consent.isVisible());
        assertTrue(AppPrefs.isFirstInstall());
        consent.mCbCheck.setChecked(true);
        consent.tvAgreement.performClick();
        idle();
        assertFalse(consent.isAdded());
        assertFalse(AppPrefs.isFirstInstall());
        // After agreeing, a later first-user launch finds no consent fragment.
        assertNull(consent(launch(false, null)));
    }
}
