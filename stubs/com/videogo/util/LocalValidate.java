// Stand-in for the Ezviz SDK's LocalValidate: checks a device serial before a device call (9 digits).
package com.videogo.util;

import android.text.TextUtils;

public class LocalValidate {
    /** 0 when valid; -410026 for an empty serial, -410030 for one that is not 9 digits. */
    public int localValidatDeviceSerial(String deviceSerial) {
        if (TextUtils.isEmpty(deviceSerial)) {
            return -410026;
        }
        return deviceSerial.matches("\\d{9}") ? 0 : -410030;
    }
}
