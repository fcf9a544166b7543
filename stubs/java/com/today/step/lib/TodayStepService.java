package com.today.step.lib;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;

import defaultpackage.StepServiceInterface;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stand-in for TodayStepCounter's TodayStepService (the library is not served). Counts today's
 * steps from the step-counter sensor, whose value is the total since boot: the first reading of a
 * day is that day's base. Base, day and count are kept in preferences so a restart of the service
 * or of the device goes on counting. Binding returns a StepServiceInterface.Stub.
 */
public class TodayStepService extends Service implements SensorEventListener {
    public SharedPreferences prefs;
    public int todaySteps;

    @Override public void onCreate() {
        super.onCreate();
        prefs = getSharedPreferences("today_step", Context.MODE_PRIVATE);
        if (today().equals(prefs.getString("day", ""))) {
            todaySteps = prefs.getInt("steps", 0);
        }
        SensorManager manager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = manager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (sensor != null) {
            manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override public IBinder onBind(Intent intent) {
        return new StepServiceInterface.Stub() {
            @Override public int getCurrentStep() {
                // a count from before midnight is not today's, even before the first step of the day
                return today().equals(prefs.getString("day", "")) ? todaySteps : 0;
            }
        };
    }

    @Override public void onSensorChanged(SensorEvent event) {
        int total = (int) event.values[0];
        String day = today();
        int base = prefs.getInt("base", -1);
        if (!day.equals(prefs.getString("day", ""))) {
            todaySteps = 0;
            base = total;
        } else if (total < base) {
            // the counter restarted with the device: go on from today's count
            base = total - todaySteps;
        }
        todaySteps = total - base;
        prefs.edit().putString("day", day).putInt("base", base).putInt("steps", todaySteps).apply();
    }

    @Override public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override public void onDestroy() {
        ((SensorManager) getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
        super.onDestroy();
    }

    public static String today() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }
}
