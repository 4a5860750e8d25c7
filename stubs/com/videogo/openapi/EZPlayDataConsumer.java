// Stand-in for the Ezviz/Hikvision SDK class EZPlayDataConsumer (not served; no device or renderer).
package com.videogo.openapi;

public class EZPlayDataConsumer {
}
