// Stand-in for the Ezviz/Hikvision SDK class StreamConvertCB (not served; no device or renderer).
package com.hik.streamconvert;

public class StreamConvertCB {
}
