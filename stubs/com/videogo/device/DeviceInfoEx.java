// Stand-in for the Ezviz/Hikvision SDK class DeviceInfoEx (not served; no device or renderer).
package com.videogo.device;

public class DeviceInfoEx {
}
