package defaultpackage;

import android.app.Application;

/**
 * Plain stand-in for the analytics service's set-up: there is no service here to set up.
 */
public class AnalyticsManager {

    public static void init(Application application) {
        // Only logs the package name; the application must not be null.
        AppLog.d("Analytics", "init " + application.getPackageName());
    }
}
