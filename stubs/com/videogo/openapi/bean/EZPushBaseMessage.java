// Stand-in for the Ezviz/Hikvision SDK class EZPushBaseMessage (not served; no device or renderer).
package com.videogo.openapi.bean;

public class EZPushBaseMessage {
}
