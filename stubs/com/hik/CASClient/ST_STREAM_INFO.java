// Stand-in for Hikvision's ST_STREAM_INFO struct (what a CAS stream request carries).
package com.hik.CASClient;

public class ST_STREAM_INFO {
    public String szDevSerial;
    public String szStunIP;
    public int iStunPort;
}
