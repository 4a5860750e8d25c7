// Stand-in for the Ezviz/Hikvision SDK class StreamConvert (not served; no device or renderer).
package com.hik.streamconvert;

public class StreamConvert {
}
