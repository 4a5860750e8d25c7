// Stand-in for the Ezviz/Hikvision SDK class RestfulUtils (not served; no device or renderer).
package com.videogo.openapi;

public class RestfulUtils {
}
