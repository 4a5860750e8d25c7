// Stand-in for Hikvision's PlayM4 decoder/renderer: no renderer is rebuilt, so no port opens and nothing is drawn.
package org.MediaPlayer.PlayM4;

import android.view.SurfaceHolder;

public class Player {
    /** The error every call leaves: there is no decoder behind this stand-in. */
    public static final int NO_DECODER = 9999;

    public static class MPInteger {
        public int value;
    }

    public static class MPRect {
        public int left;
        public int top;
        public int right;
        public int bottom;
    }

    public static class MPSystemTime {
        public int year;
        public int month;
        public int day;
        public int hour;
        public int min;
        public int sec;
        public int ms;
    }

    /** -1: no port free. */
    public int getPort() {
        // Always -1 in this stub, so no port ever opens; the PlayM4 library returns a free port
        // number and -1 only when none is left.
        return -1;
    }

    public boolean freePort(int port) {
        return true;
    }

    public int getLastError(int port) {
        // Fixed regardless of port, unlike PlayM4, which reports that port's last error.
        return NO_DECODER;
    }

    public boolean setStreamOpenMode(int port, int mode) {
        return false;
    }

    public boolean openStream(int port, byte[] header, int len, int bufSize) {
        return false;
    }

    public boolean closeStream(int port) {
        return true;
    }

    public boolean setSecretKey(int port, int type, byte[] key, int bits) {
        return false;
    }

    public boolean setDisplayCB(int port, PlayerCallBack.PlayerDisplayCB callback) {
        return false;
    }

    public boolean play(int port, SurfaceHolder holder) {
        return false;
    }

    public boolean pause(int port, int pause) {
        return false;
    }

    public boolean inputData(int port, byte[] data, int len) {
        return false;
    }

    public int getSourceBufferRemain(int port) {
        return 0;
    }

    public boolean setVideoWindow(int port, int region, SurfaceHolder holder) {
        return false;
    }

    public boolean setDisplayRegion(int port, int region, MPRect rect, SurfaceHolder holder, int enable) {
        return false;
    }

    public boolean playSound(int port) {
        return false;
    }

    public boolean stopSound() {
        return true;
    }

    public boolean getPictureSize(int port, MPInteger width, MPInteger height) {
        return false;
    }

    public boolean getJPEG(int port, byte[] buf, int bufSize, MPInteger jpegSize) {
        return false;
    }

    public boolean getSystemTime(int port, MPSystemTime time) {
        return false;
    }
}
