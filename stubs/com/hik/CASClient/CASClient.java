// Stand-in for the Ezviz/Hikvision SDK class CASClient (not served; no device or renderer).
package com.hik.CASClient;

public class CASClient {
}
