// Stand-in for the Ezviz/Hikvision SDK class CustomTouchListener (not served; no device or renderer).
package com.videogo.widget;

public abstract class CustomTouchListener {
}
