// Stand-in for Hikvision's TTSClientCallback (talk server callbacks; never called, no talk server here).
package com.hik.TTSClient;

public interface TTSClientCallback {
    void onDataCallBack(byte[] data, int len);

    void onMessageCallBack(int errorCode);
}
