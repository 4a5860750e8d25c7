// Stand-in for the Ezviz SDK CameraMgtCtrl: fetches a camera's detail through EzvizAPI and keeps camera and device.
package com.videogo.cameramgt;

import com.videogo.camera.CameraInfoEx;
import com.videogo.camera.CameraManager;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.DeviceManager;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EzvizAPI;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;

/**
 * Fetches the camera, then its device, through EzvizAPI and stores both, replacing entries with
 * the same id; if either fetch throws, nothing is stored.
 */
public class CameraMgtCtrl {
    public static void getCameraDetail(String cameraId) throws BaseException {
        EZCameraInfo c = EzvizAPI.getInstance().getEZCameraInfo(cameraId);
        CameraInfoEx camera = new CameraInfoEx();
        camera.setCameraID(c.getCameraId());
        camera.setCameraName(c.getCameraName());
        camera.setDeviceID(c.getDeviceSerial());
        camera.setChannelNo(c.getChannelNo());
        camera.setIsShared(c.getShareStatus());
        camera.setOnline(c.getOnlineStatus() == 1);
        camera.setVideoLevel(c.getVideoLevel());
        EZDeviceInfo d = EzvizAPI.getInstance().getEZDeviceInfo(c.getDeviceSerial());
        DeviceInfoEx device = new DeviceInfoEx();
        device.setDeviceID(d.getDeviceSerial());
        device.setDeviceName(d.getDeviceName());
        device.setOnline(d.getIsOnline() == 1);
        device.setIsEncrypt(d.getIsEncrypt());
        device.setSupportPtz(d.isSupportPTZ() ? 1 : 0);
        device.setSupportPtzZoom(d.isSupportZoom() ? 1 : 0);
        device.setSupportTalk(d.isSupportTalk() ? 1 : 0);
        DeviceManager.getInstance().addDevice(device);
        CameraManager.getInstance().addAddedCamera(camera);
    }
}
