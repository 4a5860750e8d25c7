// Stand-in for the Ezviz/Hikvision SDK class AudioCodecParam (not served; no device or renderer).
package com.hikvision.audio;

public class AudioCodecParam {
}
