// Stand-in for the Ezviz/Hikvision SDK class AudioEngine (not served; no device or renderer).
package com.hikvision.audio;

public class AudioEngine {
}
