// Stand-in for the Ezviz SDK PlayTimeInfo: time stamps of the steps of starting a stream (for its cost log).
package com.videogo.common;

public class PlayTimeInfo {
    private long playStartTime;
    private long requestTime;
    private long typeTime;
    private long headerTime;
    private long bodyTime;
    private long decodeTime;
    private long totalTime;
    private long describeTime;
    private long setupTime;
    private long playTime;

    public void setPlayStartTime() {
        playStartTime = System.currentTimeMillis();
    }

    public void setRequestTime() {
        requestTime = System.currentTimeMillis();
    }

    public void setTypeTime() {
        typeTime = System.currentTimeMillis();
    }

    public void setHeaderTime() {
        headerTime = System.currentTimeMillis();
    }

    public void setBodyTime() {
        bodyTime = System.currentTimeMillis();
    }

    public void setDecodeTime() {
        decodeTime = System.currentTimeMillis();
    }

    /** The time from the play start to now. */
    public void setTotalTime() {
        totalTime = System.currentTimeMillis() - playStartTime;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setDescribeTime(long ms) {
        describeTime = ms;
    }

    public void setSetupTime(long ms) {
        setupTime = ms;
    }

    public void setPlayTime(long ms) {
        playTime = ms;
    }
}
