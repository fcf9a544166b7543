package com.lorvitec.king.bean.response;

/**
 * A coin bubble on the walk page: its id, its type, the coins it holds and where it sits.
 */
public class BubbleInfoBean {

    private int bubbleId;
    private int bubbleTypeId;
    private String coin;
    /**
     * Not set by the constructor; it is 0 until setPosition.
     */
    private int position;

    public BubbleInfoBean(int bubbleId, int bubbleTypeId, String coin) {
        this.bubbleId = bubbleId;
        this.bubbleTypeId = bubbleTypeId;
        this.coin = coin;
    }

    public int getBubbleId() {
        return bubbleId;
    }

    public int getBubbleTypeId() {
        return bubbleTypeId;
    }

    public String getCoin() {
        return coin;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
