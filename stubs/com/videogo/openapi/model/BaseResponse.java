// Stand-in for the Ezviz/Hikvision SDK class BaseResponse (not served; no device or renderer).
package com.videogo.openapi.model;

public class BaseResponse {
}
