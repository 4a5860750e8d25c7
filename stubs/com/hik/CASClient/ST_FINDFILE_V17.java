// Stand-in for Hikvision's ST_FINDFILE_V17 struct (a device record file's times).
package com.hik.CASClient;

public class ST_FINDFILE_V17 {
    public String szStartTime;
    public String szStopTime;
}
