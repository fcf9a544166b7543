package defaultpackage;

/**
 * Posted when the server no longer knows the signed-in user: the app must sign in again.
 */
public class LoginRequiredEvent {
}
