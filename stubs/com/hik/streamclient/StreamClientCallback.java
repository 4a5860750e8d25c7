// Stand-in for the Ezviz/Hikvision SDK class StreamClientCallback (not served; no device or renderer).
package com.hik.streamclient;

public interface StreamClientCallback {
}
