package com.lorvitec.king.bean.db;

/**
 * One day's water row: the day (local midnight), the goal, the cup size and the amount drunk, in ml.
 */
public class DrinkingWaterRecordBean {
    /**
     * Rows are found by exact equality on this value, so it must be the day's start and nothing
     * later.
     */
    public long date;
    /**
     * Goal, cup size and intake are all in ml.
     */
    public int waterGoal;
    public int cupCapacity;
    public int todayWaterIntake;

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getWaterGoal() {
        return waterGoal;
    }

    public void setWaterGoal(int waterGoal) {
        this.waterGoal = waterGoal;
    }

    public int getCupCapacity() {
        return cupCapacity;
    }

    public void setCupCapacity(int cupCapacity) {
        this.cupCapacity = cupCapacity;
    }

    public int getTodayWaterIntake() {
        return todayWaterIntake;
    }

    public void setTodayWaterIntake(int todayWaterIntake) {
        this.todayWaterIntake = todayWaterIntake;
    }
}
