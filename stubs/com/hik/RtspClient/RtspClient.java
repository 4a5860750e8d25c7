// Stand-in for the Ezviz/Hikvision SDK class RtspClient (not served; no device or renderer).
package com.hik.RtspClient;

public class RtspClient {
}
