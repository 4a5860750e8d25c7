// Stand-in for the Ezviz/Hikvision SDK class EzvizAPI (not served; no device or renderer).
package com.videogo.openapi;

public class EzvizAPI {
}
