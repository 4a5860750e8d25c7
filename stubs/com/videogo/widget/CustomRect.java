// Stand-in for the Ezviz/Hikvision SDK class CustomRect (not served; no device or renderer).
package com.videogo.widget;

public class CustomRect {
}
