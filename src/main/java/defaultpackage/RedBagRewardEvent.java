package defaultpackage;

/**
 * Posted when the day's last shake red bag has been closed.
 */
public class RedBagRewardEvent {
}
