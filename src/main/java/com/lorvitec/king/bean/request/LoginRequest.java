package com.lorvitec.king.bean.request;

/**
 * Body of the sign-in: the app and the device signing in.
 */
public class LoginRequest {

    private String appname;
    /**
     * No user uuid yet: the sign-in answer supplies it.
     */
    private String deviceId;

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
