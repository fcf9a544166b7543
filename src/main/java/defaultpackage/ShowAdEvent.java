package defaultpackage;

/**
 * Posted when the red-bag result has been seen and the window may close (after its closing ad).
 */
public class ShowAdEvent {
}
