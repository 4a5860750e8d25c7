// Stand-in for Hikvision's native RTSP client: no stream can be opened, so engines are never created.
package com.hik.RtspClient;

public class RtspClient {
    public static final int NO_STREAM = 9999;

    public int createRtspClientEngine(RtspClientCallback callback, int type) {
        return -1;
    }

    public int getLastError() {
        return NO_STREAM;
    }

    public boolean startRtspProc(int engine, String url) {
        return false;
    }

    public boolean stopRtspProc(int engine) {
        return true;
    }

    public boolean releaseRtspClientEngineer(int engine) {
        return true;
    }

    public String getRedirectUrl(int engine) {
        return null;
    }

    /** Leaves the times untouched: no request was made. */
    public boolean getTimes(int engine, long[] times) {
        return false;
    }

    public boolean pause(int engine) {
        return false;
    }

    public boolean resume(int engine) {
        return false;
    }

    public boolean playbackByTime(int engine, String url, String user, String password, ABS_TIME start, ABS_TIME stop) {
        return false;
    }
}
