/*
 * One shared holder of the last Activity passed to update. The WeakReference does not keep that
 * Activity alive, so once the Activity is collected the reference reads as null.
 */
package defaultpackage;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Remembers the window the user last acted in.
 */
public class AppStatusManager {

    private static final AppStatusManager INSTANCE = new AppStatusManager();

    private WeakReference<Activity> current;

    public static AppStatusManager getInstance() {
        return INSTANCE;
    }

    public void update(Activity activity) {
        current = new WeakReference<>(activity);
    }
}
