// Stand-in for Hikvision's CLN_REALSTREAM_INFO_S struct (a live stream request).
package com.hik.streamclient;

public class CLN_REALSTREAM_INFO_S {
    public int channelNumber;
    public int streamType;
    public int clnIspType;
    public int clnType;
    public String serial;
    public int businessType;
    public String streamSvrAddr;
    public int streamSrvPort;
    public String token;
}
