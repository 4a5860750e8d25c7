// Stand-in for the Ezviz/Hikvision SDK class DeviceManager (not served; no device or renderer).
package com.videogo.device;

public class DeviceManager {
}
