// Stand-in for the Ezviz/Hikvision SDK class ST_FINDFILE_V17 (not served; no device or renderer).
package com.hik.CASClient;

public class ST_FINDFILE_V17 {
}
