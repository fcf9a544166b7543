package defaultpackage;

import java.util.Calendar;
import java.util.Date;

/**
 * Day-of-week helper.
 */
public class WeekDayUtils {

    /** The day of week of a date on Calendar's scale: 1 = Sunday ... 7 = Saturday. */
    public static int getDayOfWeek(Date date) {
        // Uses the default time zone, so one instant can fall on different weekdays in different
        // zones.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }
}
