package defaultpackage;

import java.util.Arrays;

/**
 * Plain stand-in for the analytics service: events are written to the log.
 */
public class Analytics {

    public static void onEvent(String event) {
        AppLog.d("Analytics", event);
    }

    public static void onEvent(String event, String[] params) {
        AppLog.d("Analytics", event + " " + Arrays.toString(params));
    }

    /**
     * The varargs become the params array; calling with no params logs "[]".
     */
    public static void track(String event, String... params) {
        onEvent(event, params);
    }
}
