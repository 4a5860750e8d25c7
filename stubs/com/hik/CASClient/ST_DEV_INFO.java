// Stand-in for Hikvision's ST_DEV_INFO struct (a device's operation code and stream key).
package com.hik.CASClient;

public class ST_DEV_INFO {
    public String szOperationCode;
    public String szKey;
    public int enEncryptType;
}
