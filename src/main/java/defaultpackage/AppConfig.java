package defaultpackage;

import android.app.ActivityThread;
import android.content.Context;

/**
 * The app's identity for the server: its application context and its name.
 */
public class AppConfig {

    public static Context getContext() {
        // Hidden platform call that reaches the Application without any Context being passed in.
        return ActivityThread.currentApplication();
    }

    /**
     * The name the server knows this app by: its package name.
     */
    public static String getAppName() {
        return getContext().getPackageName();
    }
}
