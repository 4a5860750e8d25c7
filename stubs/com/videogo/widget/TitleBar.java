// Stand-in for the Ezviz/Hikvision SDK class TitleBar (not served; no device or renderer).
package com.videogo.widget;

public class TitleBar {
}
