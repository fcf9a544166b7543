/*
 * addCalendarEvent looks up an existing calendar and, failing that, creates one under a local
 * account. It then inserts a daily repeating event and a reminder row tied to the event's id. Each
 * helper signals failure with -1 or a null Uri, which becomes false, and any RuntimeException from
 * the provider is logged and also gives false. Nothing checks for an earlier event, so calling it
 * twice adds two events.
 */
package defaultpackage;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

/**
 * Writes a daily reminder event through the system calendar provider, into the first calendar
 * found or, when there is none, into a local calendar of the app's own.
 */
public class CalendarReminderUtils {

    /**
     * The same text is used for the calendar's name, account, display name and owner, which is
     * what ties a created calendar to this app.
     */
    private static final String ACCOUNT_NAME = "walking-king";

    /**
     * Adds an event repeating daily from startMillis, with an alarm at its start; false when the
     * provider refuses it (no permission, no provider).
     */
    public static boolean addCalendarEvent(Context context, String title, String description, long startMillis, long endMillis) {
        try {
            ContentResolver resolver = context.getContentResolver();
            // findCalendar takes whichever row the provider lists first, which may belong to any
            // account on the device.
            long calendarId = findCalendar(resolver);
            if (calendarId < 0) {
                calendarId = addLocalCalendar(resolver);
            }
            if (calendarId < 0) {
                return false;
            }
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DESCRIPTION, description);
            event.put(CalendarContract.Events.DTSTART, startMillis);
            // A repeating event carries a duration instead of an end time.
            event.put(CalendarContract.Events.DURATION, "P" + Math.max(0, (endMillis - startMillis) / 1000) + "S");
            // With no COUNT or UNTIL, the event repeats every day without end.
            event.put(CalendarContract.Events.RRULE, "FREQ=DAILY");
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            // The provider requires a time zone on every inserted event; the device's current zone
            // is used.
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
            if (eventUri == null) {
                return false;
            }
            ContentValues reminder = new ContentValues();
            // parseId reads the numeric id at the end of the Uri the event insert returned.
            reminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(eventUri));
            // Zero minutes puts the alert at the event's start time.
            reminder.put(CalendarContract.Reminders.MINUTES, 0);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            // If only this insert fails, the event stays in the calendar but the method still
            // returns false.
            return resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder) != null;
        } catch (RuntimeException e) {
            // SecurityException without the calendar permissions, or a provider failure.
            AppLog.e("CalendarReminderUtils", "addCalendarEvent: " + e);
            return false;
        }
    }

    private static long findCalendar(ContentResolver resolver) {
        Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null);
        if (cursor == null) {
            return -1;
        }
        try {
            // Only the first row is read; an empty result gives -1, and the finally block closes
            // the cursor on both paths.
            return cursor.moveToFirst() ? cursor.getLong(0) : -1;
        } finally {
            cursor.close();
        }
    }

    private static long addLocalCalendar(ContentResolver resolver) {
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        // A local calendar can only be created by a sync adapter.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        // A refused insert yields -1, which makes addCalendarEvent return false.
        Uri calendar = resolver.insert(uri, values);
        return calendar == null ? -1 : ContentUris.parseId(calendar);
    }
}
