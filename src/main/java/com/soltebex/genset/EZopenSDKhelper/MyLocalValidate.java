/*
 * Swaps the SDK's serial-number check for a rule based only on length;
 * MyEZOpenSDK.reflectMyLocalValidate installs it into EzvizAPI.
 */
package com.soltebex.genset.EZopenSDKhelper;

import android.text.TextUtils;

import com.videogo.util.LocalValidate;
import com.videogo.util.LogUtil;

public class MyLocalValidate extends LocalValidate {

    @Override
    public int localValidatDeviceSerial(String deviceSerial) {
        if (TextUtils.isEmpty(deviceSerial)) {
            LogUtil.errorLog("LocalValidate", "localValidatSerialNo->camera serial no is null");
            return -410026;
        } else {
            if(deviceSerial.length() != 9) return -410030;
            for (int i = 0; i < deviceSerial.length(); i++) {
                deviceSerial.charAt(i);
            }
            return 0;
        }
    }

}
