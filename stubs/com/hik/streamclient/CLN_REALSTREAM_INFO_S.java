// Stand-in for the Ezviz/Hikvision SDK class CLN_REALSTREAM_INFO_S (not served; no device or renderer).
package com.hik.streamclient;

public class CLN_REALSTREAM_INFO_S {
}
