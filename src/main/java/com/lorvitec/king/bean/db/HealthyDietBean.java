/*
 * Plain holder for a diet row; HealthyDietModel stores the food list as JSON and the flag as 1 or
 * 0.
 */
package com.lorvitec.king.bean.db;

import java.util.List;

/**
 * One day's diet row: the day (local midnight), whether all eight foods are done, and the foods.
 */
public class HealthyDietBean {
    public long date;
    /**
     * Not computed from the food list here; whoever saves the row sets it.
     */
    public boolean nutritionalIndicators;
    /**
     * Stored as one JSON column, so it is written and read back whole.
     */
    public List<FoodInformationBean> lowFatFruitsAndVegetables;

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public boolean getNutritionalIndicators() {
        return nutritionalIndicators;
    }

    public void setNutritionalIndicators(boolean nutritionalIndicators) {
        this.nutritionalIndicators = nutritionalIndicators;
    }

    public List<FoodInformationBean> getLowFatFruitsAndVegetables() {
        return lowFatFruitsAndVegetables;
    }

    public void setLowFatFruitsAndVegetables(List<FoodInformationBean> lowFatFruitsAndVegetables) {
        this.lowFatFruitsAndVegetables = lowFatFruitsAndVegetables;
    }
}
