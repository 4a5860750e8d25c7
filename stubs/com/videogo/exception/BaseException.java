// Stand-in for the Ezviz SDK's BaseException: a checked exception carrying the SDK error code and retry count.
package com.videogo.exception;

public class BaseException extends Exception {
    private int errorCode;
    private int retryCount;

    public BaseException(String message) {
        super(message);
    }

    public BaseException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public BaseException(String message, int errorCode, int retryCount) {
        this(message, errorCode);
        this.retryCount = retryCount;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getRetryCount() {
        return retryCount;
    }
}
