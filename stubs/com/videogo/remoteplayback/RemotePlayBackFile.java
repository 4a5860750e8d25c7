// Stand-in for the Ezviz SDK RemotePlayBackFile: one file queued for playback (times, cloud or device file).
package com.videogo.remoteplayback;

import java.util.Calendar;

public class RemotePlayBackFile {
    private Calendar startTime;
    private Calendar stopTime;
    private int index;
    private CloudFileEx cloudFile;
    private RemoteFileInfo remoteFileInfo;

    public Calendar getStartTime() {
        return startTime;
    }

    public void setStartTime(Calendar startTime) {
        this.startTime = startTime;
    }

    public Calendar getStopTime() {
        return stopTime;
    }

    public void setStopTime(Calendar stopTime) {
        this.stopTime = stopTime;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public CloudFileEx getCloudFile() {
        return cloudFile;
    }

    public void setCloudFile(CloudFileEx cloudFile) {
        this.cloudFile = cloudFile;
    }

    public RemoteFileInfo getRemoteFileInfo() {
        return remoteFileInfo;
    }

    public void setRemoteFileInfo(RemoteFileInfo remoteFileInfo) {
        this.remoteFileInfo = remoteFileInfo;
    }
}
