package defaultpackage;

/**
 * Posted when the user's level has changed, so the config for the new level is fetched.
 */
public class UserLevelChangeEvent {
}
