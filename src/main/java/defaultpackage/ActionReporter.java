package defaultpackage;

/**
 * Reports numbered user actions (8: the withdrawal accounts were shown) to analytics.
 */
public class ActionReporter {

    private static final ActionReporter INSTANCE = new ActionReporter();

    public static ActionReporter getInstance() {
        return INSTANCE;
    }

    public void report(int action) {
        // The action number is sent as a string parameter named "action" under one event name.
        Analytics.track("userAction", "action", String.valueOf(action));
    }
}
