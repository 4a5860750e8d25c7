// Stand-in for Hikvision's native talk (TTS) client: no talk server is reached; starting a talk fails.
package com.hik.TTSClient;

public class TTSClient {
    public static final int NO_SERVER = 9999;

    public int createTalk(TTSClientCallback callback) {
        return -1;
    }

    public int startTalkEx(int handle, String url) {
        return NO_SERVER;
    }

    public boolean inputAudioDataEx(int handle, byte[] data, int len, int cmdType) {
        return false;
    }

    public boolean stopTalk(int handle) {
        return true;
    }

    public boolean destroyTalk(int handle) {
        return true;
    }
}
