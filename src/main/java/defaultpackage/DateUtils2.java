package defaultpackage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers on the device's local time zone.
 */
public class DateUtils2 {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * Now, in the given pattern.
     */
    public static String format(String pattern) {
        return format(new Date(), pattern);
    }

    public static String format(Date date, String pattern) {
        // A new SimpleDateFormat on each call, since one instance is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static Date parse(String text, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
    }

    /**
     * Today, cut to what the pattern keeps (local midnight for a day pattern).
     */
    public static Date getToday(String pattern) {
        return formatToDate(System.currentTimeMillis(), pattern);
    }

    /**
     * The time cut to what the pattern keeps: formatted, then parsed back.
     */
    public static Date formatToDate(long millis, String pattern) {
        try {
            // Example: 15:42 with "yyyy-MM-dd" gives that day's 00:00 local time. A pattern
            // without a year gives a date in 1970.
            return parse(format(new Date(millis), pattern), pattern);
        } catch (ParseException e) {
            // Thrown for a pattern that cannot parse its own output.
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Local midnight of the first day of the date's week: Monday when mondayFirst, else Sunday.
     */
    public static Date getFirstDayOfWeek(Date date, boolean mondayFirst) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        int firstDay = mondayFirst ? Calendar.MONDAY : Calendar.SUNDAY;
        // The +7 keeps the result from 0 to 6. Example with Monday first: Wednesday gives
        // (4-2+7)%7 = 2 days back; Sunday gives (1-2+7)%7 = 6.
        int back = (calendar.get(Calendar.DAY_OF_WEEK) - firstDay + 7) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -back);
        return calendar.getTime();
    }

    /**
     * Whole local days from the first date to the second (negative when the second is earlier).
     */
    public static int daysBetween(Date from, Date to) {
        Calendar start = Calendar.getInstance();
        start.setTime(from);
        Calendar end = Calendar.getInstance();
        end.setTime(to);
        // Adding each date's own zone and DST offset turns UTC millis into local day numbers, so a
        // DST change between the dates does not shift the count.
        long startDay = (start.getTimeInMillis() + start.get(Calendar.ZONE_OFFSET) + start.get(Calendar.DST_OFFSET)) / DAY_MILLIS;
        long endDay = (end.getTimeInMillis() + end.get(Calendar.ZONE_OFFSET) + end.get(Calendar.DST_OFFSET)) / DAY_MILLIS;
        return (int) (endDay - startDay);
    }
}
