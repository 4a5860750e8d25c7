// Stand-in for the Ezviz/Hikvision SDK class AudioEngineCallBack (not served; no device or renderer).
package com.hikvision.audio;

public class AudioEngineCallBack {
}
