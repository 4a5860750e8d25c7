// Stand-in for the Ezviz/Hikvision SDK class EZPlayerConfiguration (not served; no device or renderer).
package com.videogo.realplay;

public class EZPlayerConfiguration {
}
