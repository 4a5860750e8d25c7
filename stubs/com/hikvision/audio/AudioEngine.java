// Stand-in for Hikvision's native audio engine (talk codec): it has no native library, so it doesn't open.
package com.hikvision.audio;

public class AudioEngine {
    public static final int NOT_AVAILABLE = -1;

    public AudioEngine(int type) {
    }

    public int open() {
        return NOT_AVAILABLE;
    }

    public int close() {
        return 0;
    }

    public int setAudioParam(AudioCodecParam param, int type) {
        return NOT_AVAILABLE;
    }

    public int setAudioCallBack(Object callback, int type) {
        return NOT_AVAILABLE;
    }

    public int startRecord() {
        return NOT_AVAILABLE;
    }

    public int stopRecord() {
        return 0;
    }

    public int startPlay() {
        return NOT_AVAILABLE;
    }

    public int stopPlay() {
        return 0;
    }

    public int inputData(byte[] data, int len) {
        return NOT_AVAILABLE;
    }
}
