/*
 * Checks the diary calendar's intercept rule: once a day two days back is recorded through the
 * pedometer activity's helpers, that day and today can be picked, while yesterday and tomorrow are
 * intercepted.
 */
package com.lorvitec.king.mvp.view.fragment;

import static com.lorvitec.king.mvp.view.activity.PedometerKingSoftwareActivityTest.launch;
import static com.lorvitec.king.mvp.view.activity.PedometerKingSoftwareActivityTest.page;
import static com.lorvitec.king.mvp.view.activity.PedometerKingSoftwareActivityTest.saveDay;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.haibin.calendarview.Calendar;
import com.lorvitec.king.mvp.view.activity.PedometerKingSoftwareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The diary calendar lets only recorded days and today be picked. */
@RunWith(RobolectricTestRunner.class)
public class DiaryFragmentTest {

    /**
     * Builds the calendar library's date for today minus days, e.g. -1 gives tomorrow; the month
     * gets +1 because java.util.Calendar counts months from zero.
     */
    public static Calendar daysAgo(int days) {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DAY_OF_MONTH, -days);
        return new Calendar(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH) + 1,
                day.get(java.util.Calendar.DAY_OF_MONTH));
    }

    @Test
    public void onlyRecordedDaysAndTodayAreNotIntercepted() {
        PedometerKingSoftwareActivity activity = launch();
        // Records two days back, so it is the only past day with data and yesterday has none.
        saveDay(activity, 2, 500, 0f);
        page(activity, 0);
        DiaryFragment diary = page(activity, 1);
        assertFalse(diary.onCalendarIntercept(daysAgo(2)));
        assertFalse(diary.onCalendarIntercept(daysAgo(0)));
        assertTrue(diary.onCalendarIntercept(daysAgo(1)));
        assertTrue(diary.onCalendarIntercept(daysAgo(-1)));
    }
}
