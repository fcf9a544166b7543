package defaultpackage;

/**
 * Tells the main window to close (finishApp) or to switch to tabIndex (-1 keeps the current tab).
 */
public class ExitAppEvent {

    public boolean finishApp;
    public boolean fromRetail;
    public int tabIndex = -1;

    /**
     * Same as assigning finishApp; fromRetail and tabIndex are left as they are.
     */
    public void setExit(boolean exit) {
        finishApp = exit;
    }
}
