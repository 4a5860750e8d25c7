// Stand-in for the Ezviz/Hikvision SDK class CameraMgtCtrl (not served; no device or renderer).
package com.videogo.cameramgt;

public class CameraMgtCtrl {
}
