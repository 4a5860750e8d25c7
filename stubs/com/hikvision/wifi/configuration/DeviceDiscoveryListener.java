// Stand-in for the Ezviz/Hikvision SDK class DeviceDiscoveryListener (not served; no device or renderer).
package com.hikvision.wifi.configuration;

public interface DeviceDiscoveryListener {
}
