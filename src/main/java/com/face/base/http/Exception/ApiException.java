package com.face.base.http.Exception;

/**
 * A failed server call. Code "1001": the reply was not valid JSON; "1002": the server could not be
 * reached; any other code is the server's own, with its message as the display message.
 */
public class ApiException extends RuntimeException {

    public static final String JSON_ERROR = "1001";
    public static final String NETWORK_ERROR = "1002";

    private final String code;
    private final String displayMessage;

    public ApiException(String code, String displayMessage, Throwable cause) {
        // The message joins code and text, e.g. "1002" and "x" give "1002 x"; a null text gives
        // "1002 null".
        super(code + " " + displayMessage, cause);
        this.code = code;
        this.displayMessage = displayMessage;
    }

    public String getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }
}
