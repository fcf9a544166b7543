package com.lorvitec.king.bean.response;

/**
 * Answer to the sign-in: the uuid of the user this device is.
 */
public class LoginResponse {

    private String userUuid;

    public String getUserUuid() {
        return userUuid;
    }
}
