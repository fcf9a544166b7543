package com.lorvitec.king.bean.response;

/**
 * Answer to a red bag opening: the amount won and why.
 */
public class RedBagResponse {

    private String amount;
    private String reason;

    public String getAmount() {
        return amount;
    }

    public String getReason() {
        return reason;
    }
}
