/*
 * Carries the phone number the code goes to, plus the app name and user uuid; every field is null
 * until set.
 */
package com.lorvitec.king.bean.request;

/**
 * Body of the SMS verification code request.
 */
public class SendMessageRequest {

    private String appname;
    private String userUuid;
    private String phone;

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
