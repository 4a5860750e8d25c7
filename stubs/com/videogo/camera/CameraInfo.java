// Stand-in for the Ezviz/Hikvision SDK class CameraInfo (not served; no device or renderer).
package com.videogo.camera;

public class CameraInfo {
}
