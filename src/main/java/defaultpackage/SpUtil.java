/*
 * Typed get and put helpers over one private SharedPreferences file. The file is looked up from
 * the application context on every call, so nothing is cached here, and AppConfig's context must
 * be set before first use.
 */
package defaultpackage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * The app's SharedPreferences store.
 */
public class SpUtil {

    private static final String NAME = "sp_walking_king";

    private static final SpUtil INSTANCE = new SpUtil();

    public static SpUtil getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AppConfig.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public void put(String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so a get right after
        // it already sees the new value, but a disk write failure is never reported.
        prefs().edit().putBoolean(key, value).apply();
    }

    public void put(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public void put(String key, Set<String> value) {
        prefs().edit().putStringSet(key, value).apply();
    }

    /**
     * A missing key reads as false.
     */
    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    /**
     * A missing key reads as null, so callers must check before using the string.
     */
    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        return prefs().getStringSet(key, defaultValue);
    }
}
