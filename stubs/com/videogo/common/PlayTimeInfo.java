// Stand-in for the Ezviz/Hikvision SDK class PlayTimeInfo (not served; no device or renderer).
package com.videogo.common;

public class PlayTimeInfo {
}
