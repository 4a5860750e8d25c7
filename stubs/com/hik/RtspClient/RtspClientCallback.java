// Stand-in for Hikvision's RtspClientCallback (native RTSP client callbacks; never called, no stream here).
package com.hik.RtspClient;

public interface RtspClientCallback {
    void onDataCallBack(int handle, int dataType, byte[] data, int len, int width, int height, int user);

    void onMessageCallBack(int handle, int message, int param1, int param2, int user);
}
