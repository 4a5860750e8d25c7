// Stand-in for the Ezviz SDK bean EZDeviceUpgradeStatus: only the type (no device upgrade is served).
package com.videogo.openapi.bean.resp;

public class EZDeviceUpgradeStatus {
}
