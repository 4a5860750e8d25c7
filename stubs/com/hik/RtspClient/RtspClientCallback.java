// Stand-in for the Ezviz/Hikvision SDK class RtspClientCallback (not served; no device or renderer).
package com.hik.RtspClient;

public interface RtspClientCallback {
}
