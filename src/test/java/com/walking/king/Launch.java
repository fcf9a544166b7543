package com.walking.king;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.today.step.lib.TodayStepService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.net.URI;
import java.time.Duration;
import java.util.Properties;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way Android's launcher does, under Robolectric, and prints what the first
 * screen shows, with the server stand-in beside it. Not part of the test run:
 * `mvn test -Dtest=Launch -Dlauncher=MainActivity` (or PedometerKingSoftwareActivity, or the name
 * of another screen in the manifest).
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        String wanted = System.getProperty("launcher", "MainActivity");
        Application context = RuntimeEnvironment.getApplication();
        // The device: a step-counter sensor, and the system binding the app's step service.
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // The sensor and the service binding exist before any screen is built, as on a device.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        TodayStepService service = Robolectric.buildService(TodayStepService.class).create().get();
        shadowOf(context).setComponentNameAndServiceForBindService(
                new ComponentName(context, TodayStepService.class), service.onBind(null));
        // Only the app's own launcher entries are considered.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        Intent intent = null;
        for (ResolveInfo entry : context.getPackageManager().queryIntentActivities(main, 0)) {
            // The "." keeps a longer name from matching: with wanted MainActivity,
            // "x.XMainActivity" is skipped. The last match wins.
            if (entry.activityInfo.name.endsWith("." + wanted)) {
                intent = new Intent(main).setClassName(context, entry.activityInfo.name);
            }
        }
        // A screen with no launcher entry is started by its name, as `am start -n` does.
        for (ActivityInfo info : context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            // Tried only when no launcher entry matched.
            if (intent == null && info.name.endsWith("." + wanted)) {
                intent = new Intent().setClassName(context, info.name);
            }
        }
        if (intent == null) {
            throw new AssertionError("no screen " + wanted + " in the manifest");
        }
        // The server stand-in runs beside the app, on the port of the app's base_url setting.
        Properties settings = new Properties();
        settings.load(context.getAssets().open("backend.properties"));
        // URI.getPort gives -1 when base_url names no port, and binding then fails.
        BackendServer server = BackendServer.start(URI.create(settings.getProperty("base_url")).getPort());
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // Started as a new task, as a launcher start would be.
            Activity activity = Robolectric.buildActivity(type, intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup().get();
            // Replies come on io threads: keep the main thread running for three seconds.
            for (int i = 0; i < 30; i++) {
                // 30 × 100 ms = 3 s. The sleep lets io threads answer in real time, and idleFor
                // runs what they posted to the main looper.
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            System.out.println("== " + type.getName());
            print(activity.getWindow().getDecorView(), "");
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // getShownDialogs also lists dialogs already dismissed.
                if (dialog.isShowing()) {
                    System.out.println("== dialog over it");
                    print(dialog.getWindow().getDecorView(), "");
                }
            }
        } finally {
            server.stop();
        }
    }

    private static void print(View view, String indent) {
        // Views that are not VISIBLE are skipped with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (view.getId() != View.NO_ID) {
            // Ids with no resource entry print as numbers.
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                id = " #" + view.getId();
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
