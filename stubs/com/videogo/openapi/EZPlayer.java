// Stand-in for the Ezviz SDK's EZPlayer: no stream is decoded or drawn. Starting checks the camera with the
// backend replacement (token, online state) and reports the steps and the result through the handler messages.
package com.videogo.openapi;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;

import com.google.gson.JsonArray;
import com.hik.streamconvert.StreamConvertCB;
import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.widget.CustomRect;

public class EZPlayer {
    /** Handler messages: camera found, play started (with steps 125-127 before), play failed (arg1 code). */
    public static final int MSG_GET_CAMERA_INFO_SUCCESS = 100;
    public static final int MSG_REALPLAY_PLAY_SUCCESS = 102;
    public static final int MSG_REALPLAY_PLAY_FAIL = 103;
    public static final int MSG_REALPLAY_RECORD_SUCCESS = 107;
    public static final int MSG_REALPLAY_RECORD_FAIL = 108;
    public static final int MSG_REALPLAY_CONNECTION_START = 125;
    public static final int MSG_REALPLAY_CONNECTION_SUCCESS = 126;
    public static final int MSG_REALPLAY_PLAY_START = 127;
    /** Error codes reported with MSG_REALPLAY_PLAY_FAIL / MSG_REALPLAY_RECORD_FAIL. */
    public static final int ERROR_DEVICE_OFFLINE = 20007;
    public static final int ERROR_NOT_PLAYING = 400002;

    private final EzvizAPI api;
    private final String cameraId;
    private final String deviceSerial;
    private final int cameraNo;
    private final String url;
    private Handler handler;
    private SurfaceHolder surfaceHolder;
    /** Bumped by every start and stop, so a start still checking the camera after a stop reports nothing. */
    private int session;
    private volatile boolean playing;
    private boolean recording;

    EZPlayer(EzvizAPI api, String cameraId, String deviceSerial, int cameraNo, String url) {
        this.api = api;
        this.cameraId = cameraId;
        this.deviceSerial = deviceSerial;
        this.cameraNo = cameraNo;
        this.url = url;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setSurfaceHold(SurfaceHolder holder) {
        surfaceHolder = holder;
    }

    public boolean startRealPlay() {
        final int mine;
        synchronized (this) {
            mine = ++session;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                checkAndPlay(mine);
            }
        }, "EZPlayer").start();
        return true;
    }

    private void checkAndPlay(int mine) {
        if (url == null) {
            try {
                EZCameraInfo camera = camera();
                send(mine, MSG_GET_CAMERA_INFO_SUCCESS, 0, null);
                if (camera.getOnlineStatus() != 1) {
                    send(mine, MSG_REALPLAY_PLAY_FAIL, ERROR_DEVICE_OFFLINE, null);
                    return;
                }
            } catch (BaseException e) {
                send(mine, MSG_REALPLAY_PLAY_FAIL, e.getErrorCode(), null);
                return;
            }
        }
        send(mine, MSG_REALPLAY_CONNECTION_START, 0, null);
        send(mine, MSG_REALPLAY_CONNECTION_SUCCESS, 0, null);
        send(mine, MSG_REALPLAY_PLAY_START, 0, null);
        synchronized (this) {
            if (mine == session) {
                playing = true;
            }
        }
        send(mine, MSG_REALPLAY_PLAY_SUCCESS, 0, null);
    }

    private EZCameraInfo camera() throws BaseException {
        if (cameraId != null) {
            return api.getEZCameraInfo(cameraId);
        }
        for (EZCameraInfo c : api.getCameraListNewApi(0, Integer.MAX_VALUE)) {
            if (deviceSerial.equals(c.getDeviceSerial()) && c.getChannelNo() == cameraNo) {
                return c;
            }
        }
        throw new BaseException("camera " + deviceSerial + "/" + cameraNo + " not found", 20002);
    }

    private void send(int mine, int what, int arg1, Object obj) {
        Handler h = handler;
        synchronized (this) {
            if (mine != session || h == null) {
                return;
            }
        }
        h.sendMessage(Message.obtain(h, what, arg1, 0, obj));
    }

    public boolean stopRealPlay() {
        synchronized (this) {
            session++;
            playing = false;
        }
        recording = false;
        return true;
    }

    void release() {
        stopRealPlay();
        handler = null;
        surfaceHolder = null;
    }

    /** There is no audio output: the sound switch only answers that it was taken. */
    public boolean openSound() {
        return true;
    }

    public boolean closeSound() {
        return true;
    }

    /** The platform keeps the camera's new level; the stream (not drawn) follows it. */
    public boolean setVideoLevel(EZConstants.EZVideoLevel level) throws BaseException {
        if (cameraId == null) {
            throw new BaseException("no camera to set the video level of", ERROR_NOT_PLAYING);
        }
        api.setDeviceVideoLevel(cameraId, deviceSerial, cameraNo, level.getVideoLevel());
        return true;
    }

    /** A frame of the current picture while playing (a blank frame: nothing is decoded), else null. */
    public Bitmap capturePicture() {
        if (!playing) {
            return null;
        }
        Bitmap frame = Bitmap.createBitmap(640, 360, Bitmap.Config.RGB_565);
        frame.eraseColor(Color.BLACK);
        return frame;
    }

    /** While playing, reports the start (107, or 108 with ERROR_NOT_PLAYING); no stream data reaches the callback. */
    public boolean startLocalRecord(StreamConvertCB.OutputDataCB callback) {
        Handler h = handler;
        if (!playing) {
            if (h != null) {
                h.sendMessage(Message.obtain(h, MSG_REALPLAY_RECORD_FAIL, ERROR_NOT_PLAYING, 0));
            }
            return false;
        }
        recording = true;
        if (h != null) {
            h.sendMessage(Message.obtain(h, MSG_REALPLAY_RECORD_SUCCESS, null));
        }
        return true;
    }

    public boolean stopLocalRecord() {
        boolean was = recording;
        recording = false;
        return was;
    }

    /** Pressed (true) or released (false) talk button: no device takes the voice, so nothing is sent. */
    public void setVoiceTalkStatus(boolean pressed) {
    }

    /** The zoom region is a renderer setting; there is no renderer, so it is only checked. */
    public boolean setDisplayRegion(boolean enable, CustomRect original, CustomRect current) throws BaseException {
        if (!playing) {
            throw new BaseException("not playing", ERROR_NOT_PLAYING);
        }
        return true;
    }
}
