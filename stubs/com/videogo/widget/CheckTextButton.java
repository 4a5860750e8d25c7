// Stand-in for the Ezviz/Hikvision SDK class CheckTextButton (not served; no device or renderer).
package com.videogo.widget;

public class CheckTextButton {
}
