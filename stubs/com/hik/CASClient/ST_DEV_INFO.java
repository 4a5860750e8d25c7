// Stand-in for the Ezviz/Hikvision SDK class ST_DEV_INFO (not served; no device or renderer).
package com.hik.CASClient;

public class ST_DEV_INFO {
}
