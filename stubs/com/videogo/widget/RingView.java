// Stand-in for the Ezviz/Hikvision SDK class RingView (not served; no device or renderer).
package com.videogo.widget;

public class RingView {
}
