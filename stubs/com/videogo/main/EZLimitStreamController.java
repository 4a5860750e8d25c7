// Stand-in for the Ezviz/Hikvision SDK class EZLimitStreamController (not served; no device or renderer).
package com.videogo.main;

public class EZLimitStreamController {
}
