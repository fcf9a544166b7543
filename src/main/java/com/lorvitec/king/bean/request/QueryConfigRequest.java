package com.lorvitec.king.bean.request;

/**
 * Body of the config query: the app and the user the config is for.
 */
public class QueryConfigRequest {

    private String appname;
    private String userUuid;

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
