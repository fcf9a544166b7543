/*
 * Reads and writes the step_count table of the pedometer database, one StepCountBean per stored
 * day. getInstance binds the model to the current PedometerDatabase helper and rebuilds it when
 * the helper changes. save looks the day up first and then inserts or updates, and insert and
 * update both build their columns through values. Every read goes through query, which turns each
 * cursor row into a bean column by column.
 */
package com.lorvitec.king.mvp.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.lorvitec.king.bean.db.StepCountBean;

import defaultpackage.DateUtils2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Daily step rows (date, day of week, count, weight), one per day.
 */
public class StepCountModel {
    public static StepCountModel instance;

    /**
     * The model follows the helper: when PedometerDatabase.getInstance hands back a new helper for
     * a new application, the db check fails and a new model is made on it.
     */
    public static synchronized StepCountModel getInstance(Context context) {
        PedometerDatabase db = PedometerDatabase.getInstance(context);
        if (instance == null || instance.db != db) {
            instance = new StepCountModel(db);
        }
        return instance;
    }

    public final PedometerDatabase db;

    public StepCountModel(PedometerDatabase db) {
        this.db = db;
    }

    /** The row of the day starting at dayStartMillis, or null. */
    public StepCountBean queryByDate(long dayStartMillis) {
        // date is the primary key, so at most one row can match and get(0) is that row.
        List<StepCountBean> rows = query("date = ?", String.valueOf(dayStartMillis));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Inserts the row, or updates it if its day is already stored. */
    public void save(StepCountBean bean) {
        // Without this lookup, inserting a day that is already stored would conflict with the date
        // primary key instead of replacing the row.
        if (queryByDate(bean.getDate()) == null) {
            insert(bean);
        } else {
            update(bean);
        }
    }

    public void insert(StepCountBean bean) {
        db.getWritableDatabase().insert("step_count", null, values(bean));
    }

    public void update(StepCountBean bean) {
        db.getWritableDatabase().update("step_count", values(bean), "date = ?",
                new String[]{String.valueOf(bean.getDate())});
    }

    /** The rows of the Monday-to-Sunday week holding the given day, oldest first. */
    public List<StepCountBean> queryWeek(Date dayInWeek) {
        Calendar week = Calendar.getInstance();
        week.setTime(DateUtils2.getFirstDayOfWeek(dayInWeek, true));
        // Calendar.add on DAY_OF_MONTH moves by calendar days in local time. So the end bound is
        // the next Monday at the same local time even across a daylight-saving change, where
        // adding a fixed 7 × 24 hours would not be.
        long monday = week.getTimeInMillis();
        week.add(Calendar.DAY_OF_MONTH, 7);
        // The range is half-open: a Sunday row is included, and a row dated the following Monday
        // is not.
        return query("date >= ? AND date < ?", String.valueOf(monday), String.valueOf(week.getTimeInMillis()));
    }

    /** Every row, newest first. */
    public List<StepCountBean> queryAll() {
        return query(null);
    }

    public List<StepCountBean> query(String where, String... args) {
        List<StepCountBean> rows = new ArrayList<>();
        // Without a where clause the args are dropped and rows come newest first. Any filtered
        // query comes oldest first, which queryWeek relies on.
        boolean all = where == null;
        Cursor cursor = db.getReadableDatabase().query("step_count", null, where, all ? null : args,
                null, null, all ? "date DESC" : "date ASC");
        // The finally block closes the cursor even when a column lookup throws.
        try {
            while (cursor.moveToNext()) {
                StepCountBean bean = new StepCountBean();
                // getColumnIndexOrThrow throws IllegalArgumentException if the table lacks the
                // column.
                bean.setDate(cursor.getLong(cursor.getColumnIndexOrThrow("date")));
                bean.setDayOfWeek(cursor.getInt(cursor.getColumnIndexOrThrow("day_of_week")));
                bean.setCount(cursor.getInt(cursor.getColumnIndexOrThrow("count")));
                bean.setWeight(cursor.getFloat(cursor.getColumnIndexOrThrow("weight")));
                rows.add(bean);
            }
        } finally {
            cursor.close();
        }
        return rows;
    }

    public static ContentValues values(StepCountBean bean) {
        ContentValues values = new ContentValues();
        // date is written on update too, with the same value the where clause matched, so the key
        // does not change.
        values.put("date", bean.getDate());
        values.put("day_of_week", bean.getDayOfWeek());
        values.put("count", bean.getCount());
        values.put("weight", bean.getWeight());
        return values;
    }
}
