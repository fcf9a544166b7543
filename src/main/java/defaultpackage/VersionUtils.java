/*
 * Reads the installed app's version name; if the package manager cannot find the app's own
 * package, an empty string comes back.
 */
package defaultpackage;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's version name, sent with a withdrawal.
 */
public class VersionUtils {

    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
