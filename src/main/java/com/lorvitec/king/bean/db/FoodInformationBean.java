package com.lorvitec.king.bean.db;

/**
 * One of the eight foods of the diet list: its index (sign), name and whether it is done today.
 */
public class FoodInformationBean {
    /**
     * These field names are the keys of the JSON stored in the diet row. Renaming one makes older
     * rows lose that value.
     */
    public boolean foodStatus;
    public int foodSign;
    public String foodInformation;

    public boolean isFoodStatus() {
        return foodStatus;
    }

    public void setFoodStatus(boolean foodStatus) {
        this.foodStatus = foodStatus;
    }

    public void setFoodSign(int foodSign) {
        this.foodSign = foodSign;
    }

    public String getFoodInformation() {
        return foodInformation;
    }

    public void setFoodInformation(String foodInformation) {
        this.foodInformation = foodInformation;
    }

    /**
     * Used only to show the item as text; has no part in storage.
     */
    @Override public String toString() {
        return "FoodInformationBean{foodStatus=" + foodStatus + ", foodSign=" + foodSign
                + ", foodInformation='" + foodInformation + "'}";
    }
}
