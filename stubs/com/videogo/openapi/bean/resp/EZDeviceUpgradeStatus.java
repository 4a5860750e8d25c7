// Stand-in for the Ezviz/Hikvision SDK class EZDeviceUpgradeStatus (not served; no device or renderer).
package com.videogo.openapi.bean.resp;

public class EZDeviceUpgradeStatus {
}
