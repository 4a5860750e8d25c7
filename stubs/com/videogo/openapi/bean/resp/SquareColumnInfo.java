// Stand-in for the Ezviz SDK bean SquareColumnInfo: plain fields, no SDK logic.
package com.videogo.openapi.bean.resp;

public class SquareColumnInfo {
    private String channelCode;
    private String channelLevel;
    private String channelName;

    public String getChannelCode() {
        return channelCode;
    }

    public String getChannelLevel() {
        return channelLevel;
    }

    public void setChannelLevel(String channelLevel) {
        this.channelLevel = channelLevel;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}
