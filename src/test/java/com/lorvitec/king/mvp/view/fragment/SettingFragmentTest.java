/*
 * Robolectric tests for the settings tab of MainActivity, each run against a local backend server
 * that setUp starts and tearDown stops. openSettings builds a fresh MainActivity, taps the fourth
 * bottom-navigation item and drains the main looper before returning the fragment. It records
 * every controller it builds so tearDown can shut each one down. The nested Calendar provider is
 * registered under the calendar authority only by the reminder test, which then reads the inserted
 * event rows back from its static list.
 */
package com.lorvitec.king.mvp.view.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorvitec.king.mvp.view.activity.MainActivity;
import com.lorvitec.king.mvp.view.activity.SecurityPrivacyActivity;
import com.lorvitec.king.mvp.view.activity.UserPrivacyActivity;
import com.walking.king.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import backend.BackendServer;
import backend.LocalBackend;
import defaultpackage.AppPrefs;
import defaultpackage.DateUtils2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    private BackendServer server;
    /**
     * Every activity built by openSettings is added here so tearDown can shut it down; the
     * reminder test builds three.
     */
    private final List<ActivityController<MainActivity>> controllers = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();

    /** The device's calendar provider, with one calendar; keeps the rows it is given. */
    public static class Calendar extends ContentProvider {
        /**
         * Static so the test can read the rows without a handle on the provider instance; onCreate
         * clears it, so rows from an earlier registration do not carry over.
         */
        static final List<ContentValues> events = new ArrayList<>();

        @Override
        public boolean onCreate() {
            events.clear();
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query, whatever its URI, selection or order, answers a single row with _ID 5,
            // which is why the reminder test expects CALENDAR_ID 5 on the inserted event.
            MatrixCursor cursor = new MatrixCursor(new String[]{CalendarContract.Calendars._ID});
            cursor.addRow(new Object[]{5L});
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Only inserts whose path starts with /events are recorded; inserts under any other
            // path are accepted but not kept.
            if (uri.getPath().startsWith("/events")) {
                events.add(values);
            }
            // Every insert, recorded or not, returns the given URI with id 9 appended, so a caller
            // that parses the new row id gets a value.
            return ContentUris.withAppendedId(uri, 9);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        server = LocalBackend.start();
        // Set before any activity is built, so MainActivity starts as on a launch that is not the
        // first install.
        AppPrefs.setFirstInstall(false);
    }

    @After
    public void tearDown() {
        for (ActivityController<MainActivity> controller : controllers) {
            // Each controller goes through pause, stop and destroy in lifecycle order before the
            // server stops.
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    /** Starts the main window and opens the settings tab. */
    private SettingFragment openSettings() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controllers.add(controller);
        controller.get().onWindowFocusChanged(true);
        ((ViewGroup) controller.get().bottomNavigation.getChildAt(3)).getChildAt(0).performClick();
        // Draining the looper lets the fragment transaction started by the tab tap run before
        // settingFragment is read.
        idle();
        return controller.get().settingFragment;
    }

    private static void idle() {
        // Runs the tasks queued on the main looper that are due now; tasks posted with a later
        // delay stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String startedActivity() {
        // Takes the next unconsumed started intent off the application's queue; if nothing was
        // started it is null and this line throws.
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void settingsRowsOpenTheirPages() throws IOException {
        SettingFragment page = openSettings();
        // Before LocalBackend.signIn the logout row must be disabled; refreshLogoutState re-reads
        // the signed-in state without reopening the tab.
        assertFalse(page.logoutRow.isEnabled());
        LocalBackend.signIn();
        page.refreshLogoutState();
        assertTrue(page.logoutRow.isEnabled());
        page.logoutRow.performClick();
        idle();
        // The logout dialog is found by its fragment tag, and dismissing it and idling leaves the
        // page ready for the next row.
        DialogFragment logout = (DialogFragment) page.getFragmentManager().findFragmentByTag("outLoginDialogFragment");
        assertTrue(logout.isAdded());
        logout.dismiss();
        idle();

        page.aboutUsRow.performClick();
        idle();
        // About-us is shown as a fragment inside MainActivity rather than as a new activity, so a
        // back press must make the settings page visible again.
        assertTrue(((MainActivity) page.getActivity()).findVisibleFragment() instanceof AboutUsFragment);
        page.getActivity().onBackPressed();
        idle();
        assertTrue(page.isVisible());

        page.userPrivacyRow.performClick();
        assertEquals(UserPrivacyActivity.class.getName(), startedActivity());
        page.securityPrivacyRow.performClick();
        Intent privacy = shadowOf(app).getNextStartedActivity();
        // The started intent is replayed into a real SecurityPrivacyActivity to check its title
        // text and that its WebView loaded the bundled privacy.html asset.
        SecurityPrivacyActivity policy = Robolectric.buildActivity(SecurityPrivacyActivity.class, privacy).setup().get();
        assertEquals(app.getString(R.string.hz), ((TextView) policy.findViewById(R.id.a87)).getText().toString());
        assertEquals("file:///android_asset/privacy.html", shadowOf((WebView) policy.findViewById(R.id.a_p)).getLastLoadedUrl());

        // Cache: its size, then cleared through the dialog.
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "c.bin"))) {
            // 2048 zero bytes are written, so the size shown is 2048 / 1024 = 2.00KB.
            out.write(new byte[2048]);
        }
        page.refreshCacheSize();
        assertEquals("2.00KB", page.cacheSizeText.getText().toString());
        page.cacheRow.performClick();
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // After the positive dialog button clears the cache, the size reads 0B and a toast reports
        // the clearing.
        assertEquals("0B", page.cacheSizeText.getText().toString());
        assertEquals("清除完毕", ShadowToast.getTextOfLatestToast());

        LocalBackend.enableClicks();
        // After this tap the next started intent must be a chooser whose wrapped intent has the
        // mailto scheme.
        page.getView().findViewById(R.id.fz).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto", mail.getData().getScheme());
    }

    @Test
    public void updateRowAsksForStorageAndExplainsARefusal() {
        SettingFragment page = openSettings();
        page.updateRow.performClick();
        // The shadow records the permission request instead of showing a system prompt, so the
        // test can read its code and permissions.
        ShadowActivity.PermissionsRequest request = shadowOf(page.getActivity()).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // The refusal is fed back with the recorded request code so the fragment's permission
        // callback handles it.
        page.getActivity().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // The test waits until the latest toast is the refusal message rather than reading it at
        // once.
        LocalBackend.await(() -> "不添加读写权限，不能进行更新".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void checkInReminderGoesToTheCalendarAndHidesTheIconForSevenDays() {
        // The provider is registered and both calendar permissions are granted before the page
        // opens, so the reminder tap needs no permission prompt.
        Robolectric.setupContentProvider(Calendar.class, CalendarContract.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        SettingFragment page = openSettings();
        assertEquals(View.VISIBLE, page.checkInRemindIcon.getVisibility());
        page.checkInRemindIcon.performClick();
        idle();
        ContentValues event = Calendar.events.get(0);
        assertEquals(5L, (long) event.getAsLong(CalendarContract.Events.CALENDAR_ID));
        assertEquals("FREQ=DAILY", event.getAsString(CalendarContract.Events.RRULE));
        // The reminder date is saved as today in yyyy-MM-dd form.
        assertEquals(DateUtils2.format("yyyy-MM-dd"), AppPrefs.getSignRemindTime());
        assertEquals(View.GONE, page.checkInRemindIcon.getVisibility());
        assertEquals("签到提醒已开启！", ShadowToast.getTextOfLatestToast());

        // On a later start the icon stays hidden through day 7 and comes back on day 8.
        long day = 24L * 60 * 60 * 1000;
        // With one day as 86,400,000 ms, a date saved six days before today keeps the icon GONE,
        // and seven days before brings it back; each openSettings here builds a new MainActivity.
        AppPrefs.setSignRemindTime(DateUtils2.format(new Date(System.currentTimeMillis() - 6 * day), "yyyy-MM-dd"));
        assertEquals(View.GONE, openSettings().checkInRemindIcon.getVisibility());
        AppPrefs.setSignRemindTime(DateUtils2.format(new Date(System.currentTimeMillis() - 7 * day), "yyyy-MM-dd"));
        assertEquals(View.VISIBLE, openSettings().checkInRemindIcon.getVisibility());
    }
}
