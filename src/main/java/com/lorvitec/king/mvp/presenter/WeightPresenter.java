/*
 * Backs a weekly weight chart by reading and writing one StepCountBean record per day through
 * StepCountModel, keyed by today's date, and turning the current week's records into seven bars
 * for the view. saveTodayWeight inserts or updates today's record and then calls refreshChart, so
 * the chart and the weekly tip follow each successful save. refreshChart also averages last week's
 * weighed days to build a comparison tip, and getBarColors shades the bars by how far each day
 * lies before today. The target weight is kept apart from the records, in AppPrefs, through
 * saveUserWeight and getSavedTarget.
 */
package com.lorvitec.king.mvp.presenter;

import android.content.Context;
import android.graphics.Color;

import com.face.base.framework.BasePresenter;
import com.github.mikephil.charting.data.BarEntry;
import com.lorvitec.king.bean.db.StepCountBean;
import com.lorvitec.king.mvp.model.StepCountModel;

import defaultpackage.WeightView;
import defaultpackage.WeekDayUtils;
import defaultpackage.WeightContract;
import defaultpackage.AppLog;
import defaultpackage.DateUtils2;
import defaultpackage.AppPrefs;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WeightPresenter extends BasePresenter<WeightView> implements WeightContract
{

   public WeightPresenter(final Context context) {
      super(context);
   }

   @Override
   public String[] getWeekLabels() {
      final String[] days = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
      final int index = WeekDayUtils.getDayOfWeek(new Date(System.currentTimeMillis()));
      // Calendar-style day (1 = Sunday) to a Monday-first index
      final int position = (index == 1 ? days.length - 1 : index - 2);
      // Worked example: on a Wednesday the helper gives 4, so position is 2 and the third label
      // becomes today's label; on a Sunday it gives 1 and the last label is replaced. The range
      // check stops an unexpected value from throwing.
      if (days.length > position && position >= 0) {
         days[position] = "今天";
      }

      return days;
   }

   @Override
   public int getSavedTarget() {
      // The stored target is a float and the cast truncates it, so a target of 65.7 is returned as
      // 65.
      final int weight = (int) AppPrefs.getTargetWeightValue();
      return weight;
   }

   @Override
   public void saveTodayWeight(final float weight) {
      try {
         final Date today = DateUtils2.getToday("yyyy-MM-dd");
         // Today's record is found by the time of the date DateUtils2 returns; the same value
         // becomes the date of a new record and the key getTodayWeight uses, so later lookups on
         // the same day find it.
         StepCountBean stepBean = StepCountModel.getInstance(getContext()).queryByDate(today.getTime());
         final boolean isNeedInsert = (stepBean == null);
         // A new record starts with zero steps and today's weekday, in the same Calendar-style
         // numbering that refreshChart turns into a bar index.
         if (stepBean == null) {
            stepBean = new StepCountBean();
            stepBean.setCount(0);
            stepBean.setDate(today.getTime());
            stepBean.setDayOfWeek(WeekDayUtils.getDayOfWeek(new Date(System.currentTimeMillis())));
         }

         stepBean.setWeight(weight);
         AppLog.d("STEP_QUERY", "---- updateTodayWeight update:" + weight);
         // The flag was taken before a bean was created, so a second save on the same day updates
         // the record the lookup found instead of inserting another.
         if (isNeedInsert) {
            StepCountModel.getInstance(getContext()).insert(stepBean);
         }
         else {
            StepCountModel.getInstance(getContext()).update(stepBean);
         }

         // Refreshing after the write lets the chart and tip include the new weight; an exception
         // earlier in the block skips the refresh and is only printed.
         refreshChart();
      }
      catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public float getTodayWeight() {
      float weight = 0.0f;
      try {
         final Date today = DateUtils2.getToday("yyyy-MM-dd");
         final StepCountBean stepBean = StepCountModel.getInstance(getContext()).queryByDate(today.getTime());
         // Returns 0 both when today has no record and when the lookup throws, so 0 means no
         // weight is known for today.
         weight = (stepBean == null) ? 0.0f : stepBean.getWeight();
      }
      catch (Exception e2) {}

      return weight;
   }

   @Override
   public void refreshChart() {
      try {
         final Date today = DateUtils2.getToday("yyyy-MM-dd");
         final List<StepCountBean> weekBeans = StepCountModel.getInstance(getContext()).queryWeek(today);
         final List<BarEntry> entries = new ArrayList<>();
         final List<Integer> dayOfWeeks = new ArrayList<>();
         int count = 0;
         double allWeight = 0.0;
         if (weekBeans != null) {
            if (!weekBeans.isEmpty()) {
               // Each record becomes one bar at its Monday-first index (Sunday 1 gives 6, Monday 2
               // gives 0), and the index is noted so missing days can be filled below. Only days
               // with a positive weight enter the sum and count, so a day with steps but no weight
               // does not pull the average down.
               for (final StepCountBean bean : weekBeans) {
                  int dayOfWeek = 0;
                  if (1 == bean.getDayOfWeek()) {
                     dayOfWeek = 6;
                  }
                  else {
                     dayOfWeek = bean.getDayOfWeek() - 2;
                  }
                  entries.add(new BarEntry(dayOfWeek, bean.getWeight()));
                  dayOfWeeks.add(dayOfWeek);
                  if (bean.getWeight() > 0.0f) {
                     allWeight += bean.getWeight();
                     ++count;
                  }
               }
            }
         }

         // Pads the week to seven bars, with zero height for days that have no record; entries and
         // dayOfWeeks grow together, so position i in both lists describes the same bar.
         for (int j = 0; j < 7; ++j) {
            if (!dayOfWeeks.contains(j)) {
               entries.add(new BarEntry(j, 0.0f));
               dayOfWeeks.add(j);
            }
         }

         // The average covers weighed days only: weights of 70 and 72 over two weighed days give
         // 71.0.
         final double aveWeight = allWeight / count;
         AppLog.d("STEP_QUERY", "===size:" + weekBeans.size() + "===aveWeight:" + aveWeight);
         // getBarColors colours by list position, which lines up with entries because both lists
         // were filled in the same order.
         getView().setChartData(entries, this.getBarColors(dayOfWeeks));
         // Steps back three days (259200000 ms) from this week's first day, landing on a date in
         // the week before, which is then queried as last week's records.
         final long time = DateUtils2.getFirstDayOfWeek(today, true).getTime() - 259200000L;
         final Date lastWeekDate = DateUtils2.formatToDate(time, "yyyyMMdd");
         final List<StepCountBean> lastWeekBeans = StepCountModel.getInstance(getContext()).queryWeek(lastWeekDate);
         int lastWeekWeighedDays = 0;
         double lastAveWeight = 0.0;
         if (lastWeekBeans != null) {
            if (!lastWeekBeans.isEmpty()) {
               for (final StepCountBean lastWeekBean : lastWeekBeans) {
                  if (lastWeekBean.getWeight() > 0.0f) {
                     lastAveWeight += lastWeekBean.getWeight();
                     ++lastWeekWeighedDays;
                  }
               }
            }
         }
         // A positive sum means at least one weighed day was counted, so the divisor below is not
         // zero.
         if (lastAveWeight > 0.0) {
            lastAveWeight /= lastWeekWeighedDays;
            final int curAve = (int)aveWeight;
            // The difference is truncated toward zero: 71.8 against 70.5 gives 1 and a tip saying
            // this week is heavier by 1kg, while a gap of -0.9 gives 0 and falls through to the
            // tip without a message.
            final int weightDiff = (int)(aveWeight - lastAveWeight);
            AppLog.d("STEP_QUERY", "===lastAveWeight:" + lastAveWeight + "===count:" + weightDiff);
            if (weightDiff != 0) {
               final StringBuilder sb = new StringBuilder();
               sb.append("您本周的平均体重相对于上周");
               sb.append((weightDiff > 0) ? "重" : "轻");
               sb.append("了");
               sb.append(Math.abs(weightDiff));
               sb.append("kg");
               getView().showWeightTip(curAve, sb.toString());
               return;
            }
         }
         // Reached when last week has no weights or the truncated difference is 0; the view gets
         // only the truncated average and an empty message.
         getView().showWeightTip((int)aveWeight, "");
      }
      catch (Exception ex) {}
   }

   /**
    * Returns one colour per list position, not per weekday value. Every colour shares the same RGB
    * and differs only in alpha by how far the bar's day lies before today: FF for today, 99 for
    * yesterday, 66 for two days ago and 33 for any other day, including days after today. On a
    * Wednesday (curDay 2) days 2, 1 and 0 get FF, 99 and 66, and days 3 to 6 get 33; on a Monday
    * nothing matches curDay - 1 or curDay - 2. The seven slots fit the padded list from
    * refreshChart.
    */
   public final int[] getBarColors(final List<Integer> days) {
      final int[] colors = new int[7];
      final int today = WeekDayUtils.getDayOfWeek(new Date(System.currentTimeMillis()));
      final int curDay = (today == 1) ? 6 : (today - 2);
      for (int i = 0; i < days.size(); ++i) {
         final int day = days.get(i);
         String color = "";
         if (curDay == day) {
            color = String.format("#%s37DCAE", "FF");
         }
         else if (curDay - 1 == day) {
            color = String.format("#%s37DCAE", "99");
         }
         else if (curDay - 2 == day) {
            color = String.format("#%s37DCAE", "66");
         }
         else {
            color = String.format("#%s37DCAE", "33");
         }

         // Color.parseColor reads the eight-digit form as alpha followed by red, green and blue.
         colors[i] = Color.parseColor(color);
      }

      return colors;
   }

   @Override
   public void saveUserWeight(final float weight) {
      // Only stores the target; neither the chart nor the tip is refreshed here.
      AppPrefs.setTargetWeightValue(weight);
   }
}
