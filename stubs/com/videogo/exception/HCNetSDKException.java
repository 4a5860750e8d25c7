// Stand-in for the Ezviz SDK's HCNetSDKException: a BaseException with the error code of one SDK layer.
package com.videogo.exception;

public class HCNetSDKException extends BaseException {
    public HCNetSDKException(String message) {
        super(message);
    }

    public HCNetSDKException(String message, int errorCode) {
        super(message, errorCode);
    }

    public HCNetSDKException(String message, int errorCode, int retryCount) {
        super(message, errorCode, retryCount);
    }
}
