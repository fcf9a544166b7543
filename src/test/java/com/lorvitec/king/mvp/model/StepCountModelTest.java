/*
 * Checks how step rows are keyed by day and grouped into weeks, with the default time zone set to
 * Europe/Berlin so that the dates fall across the spring clock change. The setup saves the
 * previous default zone and the teardown puts it back, because TimeZone.setDefault changes the
 * whole JVM and later tests would otherwise run in Berlin time. One test turns times on 29 March,
 * the day clocks jump forward, into day keys. The other saves nine daily rows and reads one
 * Monday-to-Sunday week back.
 */
package com.lorvitec.king.mvp.model;

import static org.junit.Assert.assertEquals;

import com.lorvitec.king.bean.db.StepCountBean;
import com.lorvitec.king.mvp.view.fragment.PunchFragment;

import defaultpackage.DateUtils2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

/** Rows are keyed by local midnight and a week runs Monday to Sunday, here across a DST change. */
@RunWith(RobolectricTestRunner.class)
public class StepCountModelTest {
    /**
     * The default zone in force before each test, kept so that restore can reinstate it.
     */
    public TimeZone zone;

    @Before public void berlin() {
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
    }

    @After public void restore() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void dayKeysAreLocalMidnight() throws Exception {
        // The expected key is local midnight at the start of 29 March, the 23-hour day on which
        // Berlin clocks jump from 02:00 to 03:00.
        long midnight = new GregorianCalendar(2026, Calendar.MARCH, 29).getTimeInMillis();
        // 00:30 in Berlin is still the day before in UTC
        GregorianCalendar justAfter = new GregorianCalendar(2026, Calendar.MARCH, 29, 0, 30);
        assertEquals(midnight, new PunchFragment().toDayStart(justAfter.getTime()).getTime());
        // Adding 22 hours of elapsed time to 00:30 crosses the lost hour and gives 23:30 local on
        // the same day, so formatting as a date and parsing it back must still give that day's
        // midnight.
        assertEquals(midnight, DateUtils2.formatToDate(justAfter.getTimeInMillis() + 22 * 3600000L, "yyyy-MM-dd").getTime());
    }

    @Test
    public void aWeekRunsFromMondayToSunday() {
        StepCountModel model = StepCountModel.getInstance(RuntimeEnvironment.getApplication());
        // Saves rows for 22 to 30 March, each with its day number as its step count, so every row
        // can be recognised by its count.
        for (int day = 22; day <= 30; day++) {
            StepCountBean bean = new StepCountBean();
            bean.setDate(new GregorianCalendar(2026, Calendar.MARCH, day).getTimeInMillis());
            bean.setCount(day);
            model.save(bean);
        }
        // 25 March 2026 is a Wednesday. Its week runs from Monday the 23rd to Sunday the 29th, so
        // the counts expected are 23 to 29, and the 22nd and 30th are left out.
        List<StepCountBean> week = model.queryWeek(new GregorianCalendar(2026, Calendar.MARCH, 25, 15, 0).getTime());
        assertEquals(7, week.size());
        assertEquals(23, week.get(0).getCount());
        assertEquals(29, week.get(6).getCount());
        assertEquals(9, model.queryAll().size());
        // queryAll returns all nine rows, and the first one has count 30, so the newest day comes
        // first.
        assertEquals(30, model.queryAll().get(0).getCount());
    }
}
