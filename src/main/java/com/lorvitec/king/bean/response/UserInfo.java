package com.lorvitec.king.bean.response;

/**
 * The signed-in user as the server describes it; kept in the app's cache as JSON.
 */
public class UserInfo {

    private String userUuid;

    public String getUserUuid() {
        return userUuid;
    }
}
