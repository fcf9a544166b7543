package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the CalendarView library (com.haibin.calendarview, not served): a plain month view.
 * Every day of the shown month is a cell to tap; the intercept listener is asked about each day
 * (blocked days are drawn grey and a tap on one goes to its intercept-click callback), and a tap on
 * any other day selects it and tells the select listener. No swiping between months.
 */
public class CalendarView extends LinearLayout {

    /**
     * onCalendarOutOfRange is never called here, as there is no date range; the library calls it
     * for days outside its set range.
     */
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /** onCalendarIntercept returns true to block the day. */
    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public OnCalendarSelectListener selectListener;
    public OnCalendarInterceptListener interceptListener;
    public final TextView title;
    public final LinearLayout grid;
    public int year;
    public int month;
    public Calendar selected;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.BLACK);
        addView(title);
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid);
        java.util.Calendar now = java.util.Calendar.getInstance();
        showMonth(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        this.interceptListener = listener;
    }

    /** Shows the day's month and selects the day (not a click). */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        // smoothScroll is ignored; the library animates the change of month when it is true.
        showMonth(year, month);
        select(new Calendar(year, month, day), false);
    }

    /** Shows this month and selects today (not a click). */
    public void scrollToCurrent(boolean smoothScroll) {
        java.util.Calendar now = java.util.Calendar.getInstance();
        scrollToCalendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH), smoothScroll);
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // the listener's answers may have changed since the month was built
        showMonth(year, month);
    }

    /** Rebuilds the grid for a month, asking the intercept listener about each day. */
    public void showMonth(int year, int month) {
        this.year = year;
        this.month = month;
        title.setText(year + "年" + month + "月");
        grid.removeAllViews();
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int blanks = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        for (int cell = 0; cell < blanks + days; cell++) {
            if (cell % 7 == 0) {
                row = new LinearLayout(getContext());
                grid.addView(row);
            }
            TextView view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setPadding(0, 12, 0, 12);
            row.addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            // Leading cells stay empty; by default the library fills them with the previous
            // month's days.
            if (cell < blanks) {
                continue;
            }
            final Calendar day = new Calendar(year, month, cell - blanks + 1);
            view.setText(String.valueOf(day.day));
            view.setTag(day);
            boolean blocked = interceptListener != null && interceptListener.onCalendarIntercept(day);
            boolean isSelected = selected != null && selected.year == year && selected.month == month
                    && selected.day == day.day;
            view.setTextColor(blocked ? Color.LTGRAY : isSelected ? Color.RED : Color.BLACK);
            view.setOnClickListener(new OnClickListener() {
                @Override public void onClick(View v) {
                    select(day, true);
                }
            });
        }
        while (row != null && row.getChildCount() < 7) {
            row.addView(new TextView(getContext()), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void select(Calendar day, boolean isClick) {
        if (interceptListener != null && interceptListener.onCalendarIntercept(day)) {
            interceptListener.onCalendarInterceptClick(day, isClick);
            return;
        }
        selected = day;
        showMonth(year, month);
        if (selectListener != null) {
            selectListener.onCalendarSelect(day, isClick);
        }
    }
}
