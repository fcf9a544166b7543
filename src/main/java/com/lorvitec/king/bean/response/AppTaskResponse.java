package com.lorvitec.king.bean.response;

/**
 * Answer to an app task claim: the coins the server granted for it.
 */
public class AppTaskResponse {

    /**
     * Stays 0 when the reply does not fill it.
     */
    private int obtainCoin;

    public int getObtainCoin() {
        return obtainCoin;
    }
}
