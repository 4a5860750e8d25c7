// Stand-in for the Ezviz/Hikvision SDK class TTSClientCallback (not served; no device or renderer).
package com.hik.TTSClient;

public interface TTSClientCallback {
}
