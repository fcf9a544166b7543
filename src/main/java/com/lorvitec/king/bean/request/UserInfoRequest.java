/*
 * Says whose info to fetch by app name and user uuid; both fields stay null until set.
 */
package com.lorvitec.king.bean.request;

/**
 * Body of the user info query.
 */
public class UserInfoRequest {

    private String appname;
    private String userUuid;

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
