// Stand-in for the Ezviz/Hikvision SDK class AppManager (not served; no device or renderer).
package com.videogo.main;

public class AppManager {
}
