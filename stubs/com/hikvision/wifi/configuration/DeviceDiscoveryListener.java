// Stand-in for Hikvision's DeviceDiscoveryListener (Wi-Fi set-up of a device; no device is found here).
package com.hikvision.wifi.configuration;

public interface DeviceDiscoveryListener {
}
