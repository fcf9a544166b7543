/*
 * Runs the pedometer window the way a new user meets it: step counting, water goals, healthy-food
 * ticks, the diary with its calendar, and the weight chart. launch registers a step-counter sensor
 * and binds TodayStepService's binder to its component name before the activity starts, so the
 * activity's bind connects to a real service. walk and keyboard feed sensor readings and
 * window-size changes. page, tick, saveDay, rowOf and tapDay drive the views and the database
 * directly. The helpers are public static, and each one advances the main looper clock after
 * acting so posted and delayed work has run before any assert.
 */
package com.lorvitec.king.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.github.mikephil.charting.data.BarEntry;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lorvitec.king.bean.db.StepCountBean;
import com.lorvitec.king.dialog.NutrientIntakeIndexDialog;
import com.lorvitec.king.mvp.model.HealthyDietModel;
import com.lorvitec.king.mvp.model.StepCountModel;
import com.lorvitec.king.mvp.view.fragment.DiaryFragment;
import com.lorvitec.king.mvp.view.fragment.PunchFragment;
import com.lorvitec.king.mvp.view.fragment.WeightFragment;
import com.today.step.lib.TodayStepService;
import com.walking.king.R;

import defaultpackage.AppPrefs;
import defaultpackage.ChartDataSet;
import defaultpackage.DateUtils2;
import defaultpackage.WeekDayUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/** The pedometer window's jobs, each run from the launcher entry as a new user would. */
@RunWith(RobolectricTestRunner.class)
public class PedometerKingSoftwareActivityTest {

    public static void idle(long millis) {
        // Moves the main looper clock forward and runs every task that comes due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the window with the step service bound, as the system would. */
    public static PedometerKingSoftwareActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // Without a step-counter sensor, the service would have no sensor to listen to, and the
        // walk events would reach no one.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        TodayStepService service = Robolectric.buildService(TodayStepService.class).create().get();
        // Once the binder is registered for this component, a bindService from the activity
        // connects to the service created above.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TodayStepService.class),
                service.onBind(null));
        PedometerKingSoftwareActivity activity = Robolectric.buildActivity(PedometerKingSoftwareActivity.class).setup().get();
        idle(100);
        return activity;
    }

    public static void walk(float stepsSinceBoot) {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // A step counter reports a running total since boot, so each call passes the new total,
        // not a difference.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)).setValues(new float[]{stepsSinceBoot}).build());
    }

    /** The soft keyboard opening or closing: the window's visible frame shrinks or grows back. */
    public static void keyboard(android.app.Activity activity, boolean shown) {
        View decor = activity.getWindow().getDecorView();
        // Sets the display height to half the decor height, which stands for the keyboard opening.
        // The full height stands for it closing. The global-layout dispatch makes listeners
        // measure again.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(shown ? decor.getHeight() / 2 : decor.getHeight());
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
        idle(100);
    }

    /** Types into a field and sends it, which closes the keyboard. */
    public static void type(android.app.Activity activity, EditText field, String text) {
        field.requestFocus();
        keyboard(activity, true);
        field.setText(text);
        // The field gets the send action while the keyboard is still shown, and the keyboard is
        // closed afterwards.
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
        keyboard(activity, false);
    }

    public static <T extends Fragment> T page(PedometerKingSoftwareActivity activity, int index) {
        // Indexes 0, 1 and 2 are the record, diary and weight tabs. The page returned is the first
        // fragment whose user-visible hint is set, cast unchecked to the caller's type.
        activity.findViewById(new int[]{R.id.pedometer_tab_record, R.id.pedometer_tab_diary, R.id.pedometer_tab_weight}[index]).performClick();
        idle(100);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment != null && fragment.getUserVisibleHint()) {
                return (T) fragment;
            }
        }
        throw new AssertionError("no page " + index);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void stepsAreCountedShownAndSavedToTodaysRow() {
        PedometerKingSoftwareActivity activity = launch();
        walk(8000);
        // The first reading only sets the baseline, so 9000 after 8000 shows 1000 steps. The two
        // values that follow are derived from those 1000 steps.
        walk(9000);
        idle(5000);
        assertEquals("1000", text(activity.getWindow().getDecorView(), R.id.a79));
        assertEquals("0.65", text(activity.getWindow().getDecorView(), R.id.a4s));
        assertEquals("20.00", text(activity.getWindow().getDecorView(), R.id.a4f));
        walk(9500);
        idle(5000);
        long today = DateUtils2.getToday("yyyyMMdd").getTime();
        StepCountBean row = StepCountModel.getInstance(activity).queryByDate(today);
        // 9500 − 8000 = 1500 steps, all saved to the single row keyed by today's midnight.
        assertEquals(1500, row.getCount());
        assertEquals(1, StepCountModel.getInstance(activity).queryAll().size());
    }

    @Test
    public void waterGoalAndCupsAreStoredAndReloaded() {
        PedometerKingSoftwareActivity activity = launch();
        PunchFragment punch = page(activity, 0);
        // The goal starts at 1200. After 1500 is entered, two drinks of the cup capacity of 100
        // give 200.
        assertEquals("1200", punch.mWaterGoal.getText().toString());
        type(activity, punch.mWaterGoal, "1500");
        punch.mDrinkWater.performClick();
        punch.mDrinkWater.performClick();
        idle(100);
        assertEquals("200", punch.mTodayWaterIntake.getText().toString());
        assertEquals(1500, AppPrefs.getWaterGoal());

        // A second launch reads back the goal, the cup size and today's intake, which shows that
        // all three were stored.
        PunchFragment reloaded = page(launch(), 0);
        assertEquals("1500", reloaded.mWaterGoal.getText().toString());
        assertEquals("100", reloaded.mCupCapacity.getText().toString());
        assertEquals("200", reloaded.mTodayWaterIntake.getText().toString());
    }

    @Test
    public void allEightFoodsDoneShowTheDialogOnce() {
        PedometerKingSoftwareActivity activity = launch();
        PunchFragment punch = page(activity, 0);
        // Ticks all eight food positions, then waits 600 ms for the delayed handling. Exactly one
        // dialog is expected, and today's diet row is marked as meeting the indicators.
        tick(punch, 0, 1, 2, 3, 4, 5, 6, 7);
        assertEquals(1, dialogs(activity));
        long today = DateUtils2.getToday("yyyyMMdd").getTime();
        assertTrue(HealthyDietModel.getInstance(activity).queryByDate(today).getNutritionalIndicators());
    }

    public static void tick(PunchFragment punch, int... foods) {
        for (int food : foods) {
            punch.mRecyclerView.findViewHolderForAdapterPosition(food).itemView.performClick();
        }
        idle(600);
    }

    public static int dialogs(PedometerKingSoftwareActivity activity) {
        int count = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Counts NutrientIntakeIndexDialog instances among the added fragments, so a second
            // dialog would make the count 2.
            count += fragment instanceof NutrientIntakeIndexDialog ? 1 : 0;
        }
        return count;
    }

    @Test
    public void diaryListsDaysNewestFirstAndTheCalendarJumpsToOne() {
        PedometerKingSoftwareActivity activity = launch();
        DiaryFragment diary = page(activity, 1);
        assertEquals(View.VISIBLE, diary.lleEmpty.getVisibility());
        long today = DateUtils2.getToday("yyyyMMdd").getTime();
        for (int daysAgo = 60; daysAgo < 80; daysAgo++) {
            // Rows from 60 to 79 days ago, with steps of 1000 + daysAgo and weight of 80 −
            // daysAgo/10. For example, 60 days ago has 1060 steps and weight 74.
            saveDay(activity, daysAgo, 1000 + daysAgo, 80 - daysAgo / 10f);
        }
        saveDay(activity, 0, 3000, 60f);
        // Switching away and back makes the diary load the newly saved rows.
        page(activity, 0);
        diary = page(activity, 1);
        assertEquals(View.GONE, diary.lleEmpty.getVisibility());
        List<StepCountBean> rows = diary.recordAdapter.data;
        assertEquals(today, rows.get(0).getDate());
        // Today's 3000 steps compared with the next older row, 1060, gives 1940, shown as
        // "+1940步". The row from 60 days ago, at 1060, minus the 1061 from 61 days ago gives −1.
        // The weight compare is 60 − 74 = −14.
        assertEquals(3000 - 1060, rows.get(0).getCountCompare());
        assertEquals(-1, rows.get(1).getCountCompare());
        assertEquals(60f - 74f, rows.get(0).getWeightCompare(), 0.001f);
        View first = diary.rvDiaryRecord.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("+1940步", text(first, R.id.diary_step_compare));

        diary.rvDiaryRecord.smoothScrollToPosition(rows.size() - 1);
        // Three seconds of clock time let the smooth scroll finish before the header is compared
        // with the first visible row's month.
        idle(3000);
        LinearLayoutManager layout = (LinearLayoutManager) diary.rvDiaryRecord.getLayoutManager();
        Date shown = new Date(rows.get(layout.findFirstVisibleItemPosition()).getDate());
        assertEquals(DateUtils2.format(shown, "yyyy年MM月"), diary.tvYearMonth.getText().toString());

        diary.getView().findViewById(R.id.k7).performClick();
        idle(100);
        assertTrue(diary.popWindow.popupWindow.isShowing());
        CalendarView calendar = diary.calendarView;
        // calendar.month is taken as one-based, so 1 is subtracted for GregorianCalendar.
        java.util.Calendar month = new GregorianCalendar(calendar.year, calendar.month - 1, 1);
        int blocked = 0, targetDay = 0, target = Integer.MAX_VALUE;
        for (int d = 1; d <= month.getActualMaximum(java.util.Calendar.DAY_OF_MONTH); d++) {
            long key = new GregorianCalendar(calendar.year, calendar.month - 1, d).getTimeInMillis();
            int row = rowOf(rows, key);
            // blocked ends as the last day of the shown month that has no row and is not today.
            // target ends as the lowest list index among that month's days, which is the newest
            // day with a row because the list is newest first.
            blocked = row < 0 && key != today ? d : blocked;
            if (row >= 0 && row < target) {
                target = row;
                targetDay = d;
            }
        }
        // Tapping a day without a row leaves the popup open. Tapping a day with a row closes it
        // and scrolls that row into view.
        tapDay(calendar, blocked);
        assertTrue(diary.popWindow.popupWindow.isShowing());
        tapDay(calendar, targetDay);
        assertFalse(diary.popWindow.popupWindow.isShowing());
        assertTrue(layout.findFirstVisibleItemPosition() <= target && target <= layout.findLastVisibleItemPosition());

        // Clicking a41 returns the pager to the first page.
        diary.getView().findViewById(R.id.a41).performClick();
        assertEquals(0, activity.viewPager.getCurrentItem());
    }

    public static void saveDay(Context context, int daysAgo, int steps, float weight) {
        java.util.Calendar day = java.util.Calendar.getInstance();
        // Steps back whole calendar days from today's midnight, so the key stays at local midnight
        // even across a clock change.
        day.setTime(DateUtils2.getToday("yyyyMMdd"));
        day.add(java.util.Calendar.DAY_OF_MONTH, -daysAgo);
        StepCountBean bean = new StepCountBean();
        bean.setDate(day.getTimeInMillis());
        bean.setDayOfWeek(day.get(java.util.Calendar.DAY_OF_WEEK));
        bean.setCount(steps);
        bean.setWeight(weight);
        StepCountModel.getInstance(context).save(bean);
    }

    public static int rowOf(List<StepCountBean> rows, long day) {
        // Finds the row for a day by linear search of the dates, or returns −1 when no row has
        // that key.
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getDate() == day) {
                return i;
            }
        }
        return -1;
    }

    public static void tapDay(CalendarView calendar, int day) {
        for (int r = 0; r < calendar.grid.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) calendar.grid.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                Object tag = row.getChildAt(c).getTag();
                // Each calendar cell is tagged with its day. The first cell in the grid whose day
                // number matches is clicked. If none matches, an AssertionError is thrown.
                if (tag instanceof Calendar && ((Calendar) tag).day == day) {
                    row.getChildAt(c).performClick();
                    idle(100);
                    return;
                }
            }
        }
        throw new AssertionError("no day " + day);
    }

    @Test
    public void weightAndTargetFillTheWeekChart() {
        PedometerKingSoftwareActivity activity = launch();
        // Gives today's place in a Monday-first week as 0 to 6. A day-of-week value of 2 gives
        // (2+5)%7 = 0, and a value of 1 gives 6.
        int todayIndex = (WeekDayUtils.getDayOfWeek(new Date()) + 5) % 7;
        // One day before this week's first day, which is the last day of the previous week, gets a
        // weight of 70, so last week's data is that single 70.
        saveDay(activity, todayIndex + 1, 0, 70f);
        WeightFragment weight = page(activity, 2);
        weight.mEtTodayWeight.requestFocus();
        // Each field gets a lone "." before the full value is typed.
        weight.mEtTodayWeight.setText(".");
        weight.mEtTodayWeight.setText("65.5");
        weight.mEtTargetWeight.requestFocus();
        weight.mEtTargetWeight.setText(".");
        weight.mEtTargetWeight.setText("60");
        // The keyboard opens and then closes. The asserts below expect both values to be stored
        // after that.
        keyboard(activity, true);
        keyboard(activity, false);

        long today = DateUtils2.getToday("yyyyMMdd").getTime();
        assertEquals(65.5f, StepCountModel.getInstance(activity).queryByDate(today).getWeight(), 0.001f);
        assertEquals(60f, AppPrefs.getTargetWeightValue(), 0f);
        ChartDataSet<?> bars = weight.mChartView.getData().getDataSets().get(0);
        assertEquals(7, bars.getEntries().size());
        for (int i = 0; i < 7; i++) {
            BarEntry bar = (BarEntry) bars.getEntries().get(i);
            int back = todayIndex - (int) bar.getX();
            // The alpha depends on how many days before today a bar falls. For example, back = 1
            // gives 0x99, so the colour is 0x9937DCAE. Days later in the week than today have a
            // negative back and get 0x33.
            int alpha = back == 0 ? 0xFF : back == 1 ? 0x99 : back == 2 ? 0x66 : 0x33;
            assertEquals(alpha << 24 | 0x37DCAE, bars.getColors()[i]);
            // Only today's bar carries the 65.5 entered. All the others, including days that are
            // still to come, are 0.
            assertEquals(back == 0 ? 65.5f : 0f, bar.getY(), 0.001f);
        }
        assertEquals(60f, weight.mChartView.getAxisLeft().getLimitLines().get(0).getLimit(), 0f);
        // Last week's 70 against this week's 65.5 is a difference of 4.5, and the expected text
        // reads 4kg.
        assertEquals("您本周的平均体重相对于上周轻了4kg", weight.mTvWeekAveToast.getText().toString());
    }
}
