// Stand-in for the Ezviz SDK CameraManager: the cameras the SDK has fetched, by camera id.
package com.videogo.camera;

import java.util.HashMap;
import java.util.Map;

public class CameraManager {
    private static final CameraManager INSTANCE = new CameraManager();
    private final Map<String, CameraInfoEx> cameras = new HashMap<String, CameraInfoEx>();

    public static CameraManager getInstance() {
        return INSTANCE;
    }

    public synchronized CameraInfoEx getAddedCameraById(String cameraId) {
        return cameras.get(cameraId);
    }

    public synchronized void addAddedCamera(CameraInfoEx camera) {
        cameras.put(camera.getCameraID(), camera);
    }
}
