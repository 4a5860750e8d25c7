// Stand-in for the Ezviz SDK's TTSClientSDKException: a BaseException with the error code of one SDK layer.
package com.videogo.exception;

public class TTSClientSDKException extends BaseException {
    public TTSClientSDKException(String message) {
        super(message);
    }

    public TTSClientSDKException(String message, int errorCode) {
        super(message, errorCode);
    }

    public TTSClientSDKException(String message, int errorCode, int retryCount) {
        super(message, errorCode, retryCount);
    }
}
