package defaultpackage;

import android.widget.Toast;

/**
 * Short toasts from anywhere, on the application context.
 */
public class ToastUtils {

    /**
     * Call from the main thread, because a Toast needs a Looper thread.
     */
    public static void show(String msg) {
        Toast.makeText(AppConfig.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
