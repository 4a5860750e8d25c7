// Stand-in for Hikvision's ST_SERVER_INFO struct (CAS server address).
package com.hik.CASClient;

public class ST_SERVER_INFO {
    public String szServerIP;
    public int nServerPort;
}
