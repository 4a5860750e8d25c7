// Stand-in for the Ezviz/Hikvision SDK class TTSClient (not served; no device or renderer).
package com.hik.TTSClient;

public class TTSClient {
}
