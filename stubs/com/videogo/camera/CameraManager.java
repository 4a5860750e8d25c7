// Stand-in for the Ezviz/Hikvision SDK class CameraManager (not served; no device or renderer).
package com.videogo.camera;

public class CameraManager {
}
