package defaultpackage;

/**
 * A window that colours its own status bar (in initStatusBar).
 */
public interface StatusBarHost {
}
