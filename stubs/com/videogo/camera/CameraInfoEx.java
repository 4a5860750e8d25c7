// Stand-in for the Ezviz/Hikvision SDK class CameraInfoEx (not served; no device or renderer).
package com.videogo.camera;

public class CameraInfoEx {
}
