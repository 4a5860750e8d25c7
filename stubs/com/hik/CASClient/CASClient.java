// Stand-in for Hikvision's native CAS client: no device is reached, so every call fails with NO_DEVICE.
package com.hik.CASClient;

import java.util.List;

public class CASClient {
    /** The error every call leaves: there is no device service behind this stand-in. */
    public static final int NO_DEVICE = 9999;

    public int createSession(CASClientCallback callback) {
        return -1;
    }

    public boolean destroySession(int sessionHandle) {
        return true;
    }

    public int getLastError() {
        return NO_DEVICE;
    }

    public boolean getDevOperationCodeEx(ST_SERVER_INFO server, String sessionId, String hardwareCode, String[] serials, int count, List<ST_DEV_INFO> result) {
        return false;
    }

    public boolean start(int sessionHandle, ST_STREAM_INFO streamInfo, int type) {
        return false;
    }

    public boolean stop(int sessionHandle) {
        return true;
    }

    public boolean playbackPause(int sessionHandle) {
        return false;
    }

    public boolean playbackResume(int sessionHandle) {
        return false;
    }

    public boolean playbackStop(int sessionHandle) {
        return true;
    }

    public boolean cloudReplayStart(int sessionHandle, ST_SERVER_INFO server, ST_CLOUDREPLAY_INFO info) {
        return false;
    }

    public int voiceTalkStartEx(int sessionHandle, ST_STREAM_INFO streamInfo, int a, int b) {
        return -1;
    }

    public boolean voiceTalkInputDataEx(int sessionHandle, byte[] data, int len, int cmdType) {
        return false;
    }

    public boolean voiceTalkStop(int sessionHandle) {
        return true;
    }

    public boolean playbackStart(int sessionHandle, ST_STREAM_INFO streamInfo, String startTime, String stopTime) {
        return false;
    }
}
