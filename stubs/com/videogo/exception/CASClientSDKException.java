// Stand-in for the Ezviz SDK's CASClientSDKException: a BaseException with the error code of one SDK layer.
package com.videogo.exception;

public class CASClientSDKException extends BaseException {
    public CASClientSDKException(String message) {
        super(message);
    }

    public CASClientSDKException(String message, int errorCode) {
        super(message, errorCode);
    }

    public CASClientSDKException(String message, int errorCode, int retryCount) {
        super(message, errorCode, retryCount);
    }
}
