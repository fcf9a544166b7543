/*
 * Stores one row per day in the drinking_water table, keyed by the day's start in millis:
 * queryByDate reads a row into a bean, insert and update write all four columns through values(),
 * and the Record-named methods just delegate. One instance is cached per PedometerDatabase, and
 * insert never checks for an existing row, so hasRecord is what chooses between insert and update.
 */
package com.lorvitec.king.mvp.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.lorvitec.king.bean.db.DrinkingWaterRecordBean;

/**
 * Daily water rows (date, goal, cup, intake), one per day. The record page calls
 * queryByDate/insert/update and the presenter getRecord/insertRecord/updateRecord: the same
 * operations.
 */
public class DrinkingWaterRecordModel {
    public static DrinkingWaterRecordModel instance;

    public static synchronized DrinkingWaterRecordModel getInstance(Context context) {
        PedometerDatabase db = PedometerDatabase.getInstance(context);
        // Rebuilt when PedometerDatabase.getInstance returns a different object, so the cached
        // model follows the current database.
        if (instance == null || instance.db != db) {
            instance = new DrinkingWaterRecordModel(db);
        }
        return instance;
    }

    public final PedometerDatabase db;

    public DrinkingWaterRecordModel(PedometerDatabase db) {
        this.db = db;
    }

    /** The row of the day starting at dayStartMillis, or null. */
    public DrinkingWaterRecordBean queryByDate(long dayStartMillis) {
        // Matches date exactly, so the caller must pass the same midnight value it stored; a time
        // later in the day, such as 09:00 of a stored day, finds no row and returns null.
        Cursor cursor = db.getReadableDatabase().query("drinking_water", null, "date = ?",
                new String[]{String.valueOf(dayStartMillis)}, null, null, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            DrinkingWaterRecordBean bean = new DrinkingWaterRecordBean();
            bean.setDate(cursor.getLong(cursor.getColumnIndexOrThrow("date")));
            bean.setWaterGoal(cursor.getInt(cursor.getColumnIndexOrThrow("water_goal")));
            bean.setCupCapacity(cursor.getInt(cursor.getColumnIndexOrThrow("cup_capacity")));
            bean.setTodayWaterIntake(cursor.getInt(cursor.getColumnIndexOrThrow("today_water_intake")));
            return bean;
        } finally {
            // In finally so the cursor is released on every path, including the null return and a
            // missing column throwing.
            cursor.close();
        }
    }

    public DrinkingWaterRecordBean getRecord(long dayStartMillis) {
        return queryByDate(dayStartMillis);
    }

    public boolean hasRecord(long dayStartMillis) {
        // Reads a full row just to test whether the day exists.
        return queryByDate(dayStartMillis) != null;
    }

    public void insert(DrinkingWaterRecordBean bean) {
        db.getWritableDatabase().insert("drinking_water", null, values(bean));
    }

    public void insertRecord(DrinkingWaterRecordBean bean) {
        insert(bean);
    }

    public void update(DrinkingWaterRecordBean bean) {
        // The row is found by date, so bean.date must be set; nothing changes when that day has no
        // row yet.
        db.getWritableDatabase().update("drinking_water", values(bean), "date = ?",
                new String[]{String.valueOf(bean.getDate())});
    }

    public void updateRecord(DrinkingWaterRecordBean bean) {
        update(bean);
    }

    public static ContentValues values(DrinkingWaterRecordBean bean) {
        ContentValues values = new ContentValues();
        values.put("date", bean.getDate());
        values.put("water_goal", bean.getWaterGoal());
        values.put("cup_capacity", bean.getCupCapacity());
        values.put("today_water_intake", bean.getTodayWaterIntake());
        return values;
    }
}
