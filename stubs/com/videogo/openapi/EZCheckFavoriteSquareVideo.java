// Stand-in for the Ezviz/Hikvision SDK class EZCheckFavoriteSquareVideo (not served; no device or renderer).
package com.videogo.openapi;

public class EZCheckFavoriteSquareVideo {
}
