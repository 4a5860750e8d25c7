// Stand-in for the Ezviz/Hikvision SDK class EZProbeDeviceInfo (not served; no device or renderer).
package com.videogo.openapi.bean;

public class EZProbeDeviceInfo {
}
