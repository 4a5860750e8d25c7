// Stand-in for the Ezviz SDK bean RemoteFileInfo: plain fields, no SDK logic.
package com.videogo.remoteplayback;

public class RemoteFileInfo {
    private java.util.Calendar startTime;
    private java.util.Calendar stopTime;

    public java.util.Calendar getStartTime() {
        return startTime;
    }

    public void setStartTime(java.util.Calendar startTime) {
        this.startTime = startTime;
    }

    public java.util.Calendar getStopTime() {
        return stopTime;
    }

    public void setStopTime(java.util.Calendar stopTime) {
        this.stopTime = stopTime;
    }

}
