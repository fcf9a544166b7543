/*
 * Stores one row per day in healthy_diet, keyed by the day's start in millis, with the all-done
 * flag as an integer and the food list as Gson JSON. queryByDate turns a row back into a bean,
 * values() does the reverse for insert and update, and the Record-named methods delegate. One
 * instance is cached per PedometerDatabase.
 */
package com.lorvitec.king.mvp.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvitec.king.bean.db.FoodInformationBean;
import com.lorvitec.king.bean.db.HealthyDietBean;

import java.util.List;

/**
 * Daily diet rows (date, all-done flag, the food list as JSON), one per day. The record page calls
 * queryByDate/insert/update and the presenter getRecord/insertRecord: the same operations.
 */
public class HealthyDietModel {
    public static HealthyDietModel instance;

    public static synchronized HealthyDietModel getInstance(Context context) {
        PedometerDatabase db = PedometerDatabase.getInstance(context);
        // A different database object from PedometerDatabase.getInstance replaces the cached
        // model.
        if (instance == null || instance.db != db) {
            instance = new HealthyDietModel(db);
        }
        return instance;
    }

    public final PedometerDatabase db;
    /**
     * One Gson serves both directions, so the JSON values() writes is what queryByDate parses.
     */
    public final Gson gson = new Gson();

    public HealthyDietModel(PedometerDatabase db) {
        this.db = db;
    }

    /** The row of the day starting at dayStartMillis, or null. */
    public HealthyDietBean queryByDate(long dayStartMillis) {
        Cursor cursor = db.getReadableDatabase().query("healthy_diet", null, "date = ?",
                new String[]{String.valueOf(dayStartMillis)}, null, null, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            HealthyDietBean bean = new HealthyDietBean();
            bean.setDate(cursor.getLong(cursor.getColumnIndexOrThrow("date")));
            // Any nonzero integer reads as true; values() writes only 1 or 0.
            bean.setNutritionalIndicators(cursor.getInt(cursor.getColumnIndexOrThrow("nutritional_indicators")) != 0);
            // The TypeToken keeps the element type, so Gson builds FoodInformationBean items
            // rather than generic maps.
            List<FoodInformationBean> foods = gson.fromJson(cursor.getString(cursor.getColumnIndexOrThrow("foods")),
                    new TypeToken<List<FoodInformationBean>>() { }.getType());
            bean.setLowFatFruitsAndVegetables(foods);
            return bean;
        } finally {
            cursor.close();
        }
    }

    public HealthyDietBean getRecord(long dayStartMillis) {
        return queryByDate(dayStartMillis);
    }

    public boolean hasRecord(long dayStartMillis) {
        return queryByDate(dayStartMillis) != null;
    }

    /**
     * Does not look for an existing row for the day; hasRecord can decide between this and update.
     */
    public void insert(HealthyDietBean bean) {
        db.getWritableDatabase().insert("healthy_diet", null, values(bean));
    }

    public void insertRecord(HealthyDietBean bean) {
        insert(bean);
    }

    public void update(HealthyDietBean bean) {
        // Replaces the flag and the whole food JSON of the matching day; a date with no row
        // updates nothing.
        db.getWritableDatabase().update("healthy_diet", values(bean), "date = ?",
                new String[]{String.valueOf(bean.getDate())});
    }

    public ContentValues values(HealthyDietBean bean) {
        ContentValues values = new ContentValues();
        values.put("date", bean.getDate());
        values.put("nutritional_indicators", bean.getNutritionalIndicators() ? 1 : 0);
        values.put("foods", gson.toJson(bean.getLowFatFruitsAndVegetables()));
        return values;
    }
}
