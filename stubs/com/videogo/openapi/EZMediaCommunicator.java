// Stand-in for the Ezviz SDK's EZMediaCommunicator: the camera and device a media player works on, with the video password.
package com.videogo.openapi;

import com.videogo.camera.CameraInfoEx;
import com.videogo.device.DeviceInfoEx;

public class EZMediaCommunicator {
    private final CameraInfoEx cameraInfoEx;
    private final DeviceInfoEx deviceInfoEx;

    public EZMediaCommunicator(CameraInfoEx cameraInfoEx, DeviceInfoEx deviceInfoEx) {
        this.cameraInfoEx = cameraInfoEx;
        this.deviceInfoEx = deviceInfoEx;
    }

    public CameraInfoEx getCameraInfoEx() {
        return cameraInfoEx;
    }

    public DeviceInfoEx getDeviceInfoEx() {
        return deviceInfoEx;
    }

    public String getCameraID() {
        return cameraInfoEx == null ? null : cameraInfoEx.getCameraID();
    }

    public int getIsEncrypt() {
        return deviceInfoEx == null ? 0 : deviceInfoEx.getIsEncrypt();
    }

    public String getPassword() {
        return deviceInfoEx == null ? null : deviceInfoEx.getPassword();
    }
}
