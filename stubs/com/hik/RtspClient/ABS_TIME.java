// Stand-in for the Ezviz/Hikvision SDK class ABS_TIME (not served; no device or renderer).
package com.hik.RtspClient;

public class ABS_TIME {
}
