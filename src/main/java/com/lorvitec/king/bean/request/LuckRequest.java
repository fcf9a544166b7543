/*
 * Holds just the app name and user uuid; both fields are null until set.
 */
package com.lorvitec.king.bean.request;

/**
 * Body of the debris luck draw.
 */
public class LuckRequest {

    private String appname;
    private String userUuid;

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
