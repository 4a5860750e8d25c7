// Stand-in for the Ezviz SDK EZPlayerConfiguration: the device/camera record the SDK keeps, plain fields.
package com.videogo.realplay;

public class EZPlayerConfiguration {
    private boolean streamLimitSwitch;
    private int streamLimitTime;
    private int streamType;

    public boolean getStreamLimitSwitch() {
        return streamLimitSwitch;
    }

    public void setStreamLimitSwitch(boolean streamLimitSwitch) {
        this.streamLimitSwitch = streamLimitSwitch;
    }

    public int getStreamLimitTime() {
        return streamLimitTime;
    }

    public void setStreamLimitTime(int streamLimitTime) {
        this.streamLimitTime = streamLimitTime;
    }

    public int getStreamType() {
        return streamType;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }
}
