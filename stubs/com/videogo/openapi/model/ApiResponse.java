// Stand-in for the Ezviz/Hikvision SDK class ApiResponse (not served; no device or renderer).
package com.videogo.openapi.model;

public class ApiResponse {
}
