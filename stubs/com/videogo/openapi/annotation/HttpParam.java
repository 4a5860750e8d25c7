// Stand-in for the Ezviz/Hikvision SDK class HttpParam (not served; no device or renderer).
package com.videogo.openapi.annotation;

public @interface HttpParam {
}
