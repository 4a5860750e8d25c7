// Stand-in for the Ezviz SDK's EZMPParameter: what a media player is created for (type, camera, stream limits).
package com.videogo.openapi;

public class EZMPParameter {
    /** 0 live preview, 1 playback, 2 RTSP demo preview. */
    public int mPlayType;
    public String mCameraId;
    public String mDeviceSerial;
    public String mRtspUrl;
    public int mStreamType;
    public boolean mStreamLimitSwitch;
    public int mStreamLimitTime;
    public EZMediaCommunicator mEZCommunicator;
}
