// Stand-in for the iFlytek ad SDK's update module (not served): what HttpTransfer reports a download to; a non-zero return from onStart/onData stops it.
package com.iflytek.voiceads.update.http;

public interface OnHttpTransListener {
    int onStart(long contentLength, String contentType, String url, String etag, String contentDisposition,
                String contentLocation);

    int onData(byte[] buffer, int length);

    String getLastError();

    void onCancel();

    void onFinish();

    void onError(int status, String message);
}
