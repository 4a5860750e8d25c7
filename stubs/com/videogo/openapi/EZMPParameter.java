// Stand-in for the Ezviz/Hikvision SDK class EZMPParameter (not served; no device or renderer).
package com.videogo.openapi;

public class EZMPParameter {
}
