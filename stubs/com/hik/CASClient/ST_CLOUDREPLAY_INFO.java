// Stand-in for Hikvision's ST_CLOUDREPLAY_INFO struct (a cloud replay request).
package com.hik.CASClient;

public class ST_CLOUDREPLAY_INFO {
    public int iFileType;
    public int iStreamType;
    public int iPlayType;
    public int iFrontType;
    public String szAuthorization;
    public String szFileID;
    public String szOffsetTime;
    public String szTicketToken;
    public String szBeginTime;
    public String szEndTime;
    public String szCamera;
    public String szClientSession;
}
