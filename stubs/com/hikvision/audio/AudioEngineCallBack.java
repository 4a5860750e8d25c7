// Stand-in for Hikvision's AudioEngineCallBack: the talk audio callbacks (never called, no audio engine here).
package com.hikvision.audio;

public class AudioEngineCallBack {
    public interface CaptureDataCallBack {
        void onCaptureDataCallBack(byte[] data, int size);
    }

    public interface RecordDataCallBack {
        void onRecordDataCallBack(byte[] data, int size);
    }

    public interface ErrorInfoCallBack {
        void onErrorInfo(String type, String error);
    }
}
