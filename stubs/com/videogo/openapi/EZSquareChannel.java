// Stand-in for the Ezviz SDK bean EZSquareChannel: plain fields, no SDK logic.
package com.videogo.openapi;

public class EZSquareChannel {
    private int channelId;
    private int channelLevel;
    private String channelName;

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public int getChannelLevel() {
        return channelLevel;
    }

    public void setChannelLevel(int channelLevel) {
        this.channelLevel = channelLevel;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}
