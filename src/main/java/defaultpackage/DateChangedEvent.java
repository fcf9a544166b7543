package defaultpackage;

/**
 * The calendar day has changed (posted by MainActivity 2 s after the system's date-change broadcast).
 */
public class DateChangedEvent {
}
