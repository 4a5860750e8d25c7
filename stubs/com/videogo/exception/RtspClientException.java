// Stand-in for the Ezviz SDK's RtspClientException: a BaseException with the error code of one SDK layer.
package com.videogo.exception;

public class RtspClientException extends BaseException {
    public RtspClientException(String message) {
        super(message);
    }

    public RtspClientException(String message, int errorCode) {
        super(message, errorCode);
    }

    public RtspClientException(String message, int errorCode, int retryCount) {
        super(message, errorCode, retryCount);
    }
}
