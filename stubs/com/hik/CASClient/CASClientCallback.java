// Stand-in for the Ezviz/Hikvision SDK class CASClientCallback (not served; no device or renderer).
package com.hik.CASClient;

public interface CASClientCallback {
}
