// Stand-in for the Ezviz/Hikvision SDK class EZStorageStatus (not served; no device or renderer).
package com.videogo.openapi.bean;

public class EZStorageStatus {
}
