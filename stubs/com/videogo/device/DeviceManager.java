// Stand-in for the Ezviz SDK DeviceManager: the devices the SDK has fetched, by device serial.
package com.videogo.device;

import com.videogo.exception.InnerException;

import java.util.HashMap;
import java.util.Map;

public class DeviceManager {
    private static final DeviceManager INSTANCE = new DeviceManager();
    private final Map<String, DeviceInfoEx> devices = new HashMap<String, DeviceInfoEx>();

    public static DeviceManager getInstance() {
        return INSTANCE;
    }

    /** Null when the device has not been fetched. */
    public synchronized DeviceInfoEx getDeviceInfoExById(String deviceId) throws InnerException {
        return devices.get(deviceId);
    }

    public synchronized void addDevice(DeviceInfoEx device) {
        devices.put(device.getDeviceID(), device);
    }
}
