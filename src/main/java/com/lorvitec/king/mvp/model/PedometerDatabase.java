package com.lorvitec.king.mvp.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The pedometer window's database: one table per model, each row keyed by its day (local midnight
 * in milliseconds).
 */
public class PedometerDatabase extends SQLiteOpenHelper {
    /**
     * The file name and version are those SQLiteOpenHelper opens with; onCreate runs only when the
     * file does not yet exist.
     */
    public static final String NAME = "pedometer.db";
    public static final int VERSION = 1;

    public static PedometerDatabase instance;

    /** One helper per application (a new application, as in tests, gets a new one). */
    public static synchronized PedometerDatabase getInstance(Context context) {
        Context app = context.getApplicationContext();
        // The helper is compared with the application context by identity, so a different
        // application, as in a test, never reuses a helper bound to another one.
        if (instance == null || instance.context != app) {
            instance = new PedometerDatabase(app);
        }
        return instance;
    }

    public final Context context;

    public PedometerDatabase(Context context) {
        super(context, NAME, null, VERSION);
        this.context = context;
    }

    @Override public void onCreate(SQLiteDatabase db) {
        // date is the primary key, so a second row for the same day cannot be inserted;
        // StepCountModel.save updates an existing day instead.
        db.execSQL("CREATE TABLE step_count (date INTEGER PRIMARY KEY, day_of_week INTEGER, "
                + "count INTEGER, weight REAL)");
        db.execSQL("CREATE TABLE drinking_water (date INTEGER PRIMARY KEY, water_goal INTEGER, "
                + "cup_capacity INTEGER, today_water_intake INTEGER)");
        db.execSQL("CREATE TABLE healthy_diet (date INTEGER PRIMARY KEY, "
                + "nutritional_indicators INTEGER, foods TEXT)");
    }

    @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
