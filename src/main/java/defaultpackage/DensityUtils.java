package defaultpackage;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen size and dp conversions on the device's display metrics.
 */
public class DensityUtils {

    public static int dp2px(float dp) {
        // Adding 0.5 rounds to the nearest pixel for positive dp. Example: 10 dp at density 2.75
        // gives 27.5 + 0.5, so 28. These are the system's metrics, not the app's resources.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidthDp() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Truncated to a whole dp.
        return (int) (metrics.widthPixels / metrics.density);
    }
}
