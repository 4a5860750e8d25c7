// Stand-in for the Ezviz/Hikvision SDK class EzvizPushSDK (not served; no device or renderer).
package com.ezviz.push.sdk;

public class EzvizPushSDK {
}
