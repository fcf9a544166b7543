package defaultpackage;

/**
 * The app's cache has been cleared.
 */
public class CacheClearedEvent {
}
