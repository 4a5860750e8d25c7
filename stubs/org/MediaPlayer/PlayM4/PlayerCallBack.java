// Stand-in for Hikvision's PlayM4 PlayerCallBack: the decoded-frame display callback (never called here).
package org.MediaPlayer.PlayM4;

public class PlayerCallBack {
    public interface PlayerDisplayCB {
        void onDisplay(int port, byte[] buf, int size, int width, int height, int stamp, int type, int reserved);
    }
}
