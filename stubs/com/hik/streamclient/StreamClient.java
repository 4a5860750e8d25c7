// Stand-in for the Ezviz/Hikvision SDK class StreamClient (not served; no device or renderer).
package com.hik.streamclient;

public class StreamClient {
}
