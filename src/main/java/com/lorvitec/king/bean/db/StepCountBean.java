package com.lorvitec.king.bean.db;

/**
 * One day's row: the day (local midnight), its day of week (Calendar scale, 1 = Sunday), the step
 * count and the weight. countCompare and weightCompare are not stored: the diary fills them with
 * the change from the day before.
 */
public class StepCountBean {
    public long date;
    /**
     * Calendar scale: 1 is Sunday and 7 is Saturday.
     */
    public int dayOfWeek;
    public int count;
    public float weight;
    /**
     * Today minus the day before. For example, 5000 steps then 6200 gives 1200; a drop gives a
     * negative number.
     */
    public int countCompare;
    /**
     * Same rule for weight: 60.5 then 60.0 gives -0.5.
     */
    public float weightCompare;

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public int getCountCompare() {
        return countCompare;
    }

    public void setCountCompare(int countCompare) {
        this.countCompare = countCompare;
    }

    public float getWeightCompare() {
        return weightCompare;
    }

    public void setWeightCompare(float weightCompare) {
        this.weightCompare = weightCompare;
    }
}
