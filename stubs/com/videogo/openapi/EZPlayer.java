// Stand-in for the Ezviz/Hikvision SDK class EZPlayer (not served; no device or renderer).
package com.videogo.openapi;

public class EZPlayer {
}
