package com.face.base.framework;

/**
 * The server's reply envelope: a code ("0" for success), a message for the user, and the data.
 */
public class BaseResponse<T> {

    /**
     * A string: success is the text "0", not a number.
     */
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
