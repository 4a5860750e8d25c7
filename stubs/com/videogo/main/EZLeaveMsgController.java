// Stand-in for the Ezviz/Hikvision SDK class EZLeaveMsgController (not served; no device or renderer).
package com.videogo.main;

public class EZLeaveMsgController {
}
