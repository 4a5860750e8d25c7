// Stand-in for the Ezviz SDK's CustomRect: a rectangle of the picture (for zooming the display region).
package com.videogo.widget;

import org.MediaPlayer.PlayM4.Player;

public class CustomRect {
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public CustomRect(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** Keeps the display rectangle inside the picture's. */
    public static void judgeRect(Player.MPRect picture, Player.MPRect display) {
        display.left = Math.max(picture.left, display.left);
        display.top = Math.max(picture.top, display.top);
        display.right = Math.min(picture.right, display.right);
        display.bottom = Math.min(picture.bottom, display.bottom);
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getWidth() {
        return right - left;
    }

    public int getHeight() {
        return bottom - top;
    }
}
