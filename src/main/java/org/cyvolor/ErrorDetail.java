package org.cyvolor;

/**
 * The error code and message that an ApiException carries.
 */
public class ErrorDetail {
    final int code;
    final String message;

    public ErrorDetail(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
