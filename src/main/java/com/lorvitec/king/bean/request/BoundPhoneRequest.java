package com.lorvitec.king.bean.request;

/**
 * Body of the phone binding: the number and the code sent to it.
 */
public class BoundPhoneRequest {

    private String appname;
    private String userUuid;
    /**
     * Strings, so a leading zero or plus sign in the number is kept.
     */
    private String phone;
    /**
     * The code sent to this phone.
     */
    private String code;

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
