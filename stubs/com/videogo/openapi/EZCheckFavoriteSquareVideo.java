// Stand-in for the Ezviz SDK bean EZCheckFavoriteSquareVideo: only the type (no video square is served).
package com.videogo.openapi;

public class EZCheckFavoriteSquareVideo {
}
