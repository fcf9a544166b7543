/*
 * Tests the record page, page 0 of the pedometer activity, through helpers shared from
 * PedometerKingSoftwareActivityTest: water goal inputs are checked, the day's intake is capped,
 * and the diet counts as done only with all eight foods ticked.
 */
package com.lorvitec.king.mvp.view.fragment;

import static com.lorvitec.king.mvp.view.activity.PedometerKingSoftwareActivityTest.dialogs;
import static com.lorvitec.king.mvp.view.activity.PedometerKingSoftwareActivityTest.idle;
import static com.lorvitec.king.mvp.view.activity.PedometerKingSoftwareActivityTest.launch;
import static com.lorvitec.king.mvp.view.activity.PedometerKingSoftwareActivityTest.page;
import static com.lorvitec.king.mvp.view.activity.PedometerKingSoftwareActivityTest.tick;
import static com.lorvitec.king.mvp.view.activity.PedometerKingSoftwareActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.lorvitec.king.mvp.model.HealthyDietModel;
import com.lorvitec.king.mvp.view.activity.PedometerKingSoftwareActivity;

import defaultpackage.AppPrefs;
import defaultpackage.DateUtils2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The record page's rules: the water inputs, the cup cap and the eight-of-eight diet goal. */
@RunWith(RobolectricTestRunner.class)
public class PunchFragmentTest {

    @Test
    public void emptyZeroLeadingZeroAndNonNumberInputsAreRejected() {
        PedometerKingSoftwareActivity activity = launch();
        PunchFragment punch = page(activity, 0);
        // Each bad value (empty, zero, a leading zero, a non-digit) shows exactly one toast and
        // leaves the goal at its 1200 default; counting toasts before and after keeps earlier
        // toasts from mattering.
        for (String bad : new String[]{"", "0", "05", "12a"}) {
            int toasts = ShadowToast.shownToastCount();
            type(activity, punch.mWaterGoal, bad);
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            assertEquals("输入数值有误,请重新输入", ShadowToast.getTextOfLatestToast());
            assertEquals("1200", punch.mWaterGoal.getText().toString());
        }
        // "0250" has a leading zero, so the capacity stays at 100, and after all refused inputs
        // the stored goal is still 1200.
        type(activity, punch.mCupCapacity, "0250");
        assertEquals("100", punch.mCupCapacity.getText().toString());
        assertEquals(1200, AppPrefs.getWaterGoal());
    }

    @Test
    public void noCupIsAddedPastTheCap() {
        PedometerKingSoftwareActivity activity = launch();
        PunchFragment punch = page(activity, 0);
        // A 999999 capacity makes the first cup reach the cap alone; the second is refused with a
        // toast and the intake stays 999999. Each idle(100) lets a click's work run.
        type(activity, punch.mCupCapacity, "999999");
        punch.mDrinkWater.performClick();
        idle(100);
        punch.mDrinkWater.performClick();
        idle(100);
        assertEquals("已超出上限,请适量饮水", ShadowToast.getTextOfLatestToast());
        assertEquals("999999", punch.mTodayWaterIntake.getText().toString());
    }

    @Test
    public void theDietIsDoneOnlyWhenAllEightFoodsAre() {
        PedometerKingSoftwareActivity activity = launch();
        PunchFragment punch = page(activity, 0);
        // The diet record is keyed by today's date cut to day precision through the yyyyMMdd
        // pattern.
        long today = DateUtils2.getToday("yyyyMMdd").getTime();
        // Seven of the eight foods ticked: no dialog shows and the nutrition flag stays false;
        // ticking the eighth brings up one dialog.
        tick(punch, 0, 1, 2, 3, 4, 5, 6);
        assertEquals(0, dialogs(activity));
        assertFalse(HealthyDietModel.getInstance(activity).queryByDate(today).getNutritionalIndicators());
        tick(punch, 7);
        assertEquals(1, dialogs(activity));
        // Ticking food 3 a second time leaves the nutrition flag false.
        tick(punch, 3);
        assertFalse(HealthyDietModel.getInstance(activity).queryByDate(today).getNutritionalIndicators());
        assertEquals(8, HealthyDietModel.getInstance(activity).queryByDate(today).getLowFatFruitsAndVegetables().size());
    }
}
