// Stand-in for the Ezviz SDK's PlaySDKException: a BaseException with the error code of one SDK layer.
package com.videogo.exception;

public class PlaySDKException extends BaseException {
    public PlaySDKException(String message) {
        super(message);
    }

    public PlaySDKException(String message, int errorCode) {
        super(message, errorCode);
    }

    public PlaySDKException(String message, int errorCode, int retryCount) {
        super(message, errorCode, retryCount);
    }
}
