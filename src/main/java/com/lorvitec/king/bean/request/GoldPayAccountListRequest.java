package com.lorvitec.king.bean.request;

/**
 * Body of the payout account list query.
 */
public class GoldPayAccountListRequest {

    /**
     * Both are set only by the constructor; there are no setters.
     */
    private final String appname;
    private final String userUuid;

    public GoldPayAccountListRequest(String appname, String userUuid) {
        this.appname = appname;
        this.userUuid = userUuid;
    }
}
