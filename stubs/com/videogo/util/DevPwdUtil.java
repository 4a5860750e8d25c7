// Stand-in for the Ezviz SDK's DevPwdUtil: remembers a device's video password in memory.
package com.videogo.util;

import com.videogo.device.DeviceInfoEx;

public class DevPwdUtil {
    public static void savePwd(DeviceInfoEx deviceInfo, String password) {
        if (deviceInfo != null) {
            deviceInfo.setPassword(password);
        }
    }
}
