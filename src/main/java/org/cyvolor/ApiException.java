/*
 * Checked exception that carries an ErrorDetail; every constructor funnels into the (detail,
 * inner) form, which also takes the exception message from the detail.
 */
package org.cyvolor;

public class ApiException extends Exception {
    ErrorDetail detail;

    public ApiException(int errorCode, String exceptionMessage) {
        this(new ErrorDetail(errorCode, exceptionMessage));
    }

    public ApiException(int errorCode, String exceptionMessage, Exception inner) {
        this(new ErrorDetail(errorCode, exceptionMessage), inner);
    }

    public ApiException(ErrorDetail detail) {
        this(detail, null);
    }

    public ApiException(ErrorDetail detail, Exception inner) {
        // detail is dereferenced here, so a null ErrorDetail throws before the field is stored.
        super(detail.getMessage(), inner);
        this.detail = detail;
    }

    public ErrorDetail getDetail() {
        return this.detail;
    }
}
