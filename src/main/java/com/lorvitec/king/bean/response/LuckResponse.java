package com.lorvitec.king.bean.response;

/**
 * Answer to a luck draw: the amount won and the debris left.
 */
public class LuckResponse {

    private String amount;
    /**
     * The debris left after the draw.
     */
    private int count;

    public String getAmount() {
        return amount;
    }

    public int getCount() {
        return count;
    }
}
