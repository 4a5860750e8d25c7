// Stand-in for the Ezviz/Hikvision SDK class EZMediaCommunicator (not served; no device or renderer).
package com.videogo.openapi;

public class EZMediaCommunicator {
}
