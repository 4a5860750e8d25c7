/*
 * Receives stream data through two client callback interfaces and feeds it into a PlayM4 player
 * port for decoding and display. A header-type chunk (type 1) closes any open port and opens a new
 * one from that header. A body-type chunk (type 2) is passed to inputData on the current port. The
 * port, the surface and the display flag are state shared between the callbacks and the public
 * setters: setPlaySurface attaches the surface to a port that is already open, and the display
 * callback posts the first frame size and later aspect-ratio changes to the Handler given to
 * setHandler.
 */
package com.videogo.openapi;

import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.hik.CASClient.CASClientCallback;
import com.hik.RtspClient.RtspClientCallback;
import com.videogo.common.PlayTimeInfo;
import com.videogo.main.AppManager;
import com.videogo.util.LogUtil;

import org.MediaPlayer.PlayM4.Player;
import org.MediaPlayer.PlayM4.PlayerCallBack;

public class EZPlaybackDataConsumer implements CASClientCallback, RtspClientCallback {
    private static final String TAG = "EZPlaybackDataConsumer";
    
    /**
     * -1 means no port is open. openPlayer only acts while it is -1, and processStreamData drops
     * data while it is -1.
     */
    private int                             mPlayPort = -1; // play channel
    
    /**
     * Buffer size passed to openStream: 2 * 1024 * 1024 = 2,097,152 bytes.
     */
    private static final int PLAYBUF_SIZE = 2 * 1024 * 1024; 
    /**
     * Holds the caller's array from the last type-1 callback; no copy is made here.
     */
    private byte[]                          mHikHeader = null;
    private int                             mHeaderLen = 0;
    /**
     * Running byte total from both data callbacks. Header and unknown-type chunks count too, and
     * nothing here resets it.
     */
    private long                            mStreamFlow = 0;
    
    private Player                          mPlaySDK = null;
    
    private Handler							mHandler = null;
    private SurfaceHolder					mPlaySurface = null;
    /**
     * False until the first frame is displayed after each closePlayer. It picks between the
     * first-frame branch and the ratio-change branch of the display callback.
     */
    private boolean							mbDisplay = false; 
    
    private byte[]                          mSecretKey = null;
    
    private PlayTimeInfo                    mPlayTimeInfo = null;
    
    /**
     * Last height/width ratio reported through message 207. It starts at 0 and is not reset by
     * closePlayer.
     */
    private float                           mRatio = 0;
    
    /**
     * A null Player is only logged here; later methods check mPlaySDK before each use.
     */
    public EZPlaybackDataConsumer(){
        mPlaySDK = AppManager.getInstance().getPlaySDKInstance();
        if(mPlaySDK == null){
            LogUtil.errorLog(TAG, "initialize() Player handle is null!");
        }
        mPlayTimeInfo = new PlayTimeInfo();
    }
    
    /**
     * With an open port the surface is attached at once. Otherwise it is only stored, and
     * openPlayer hands it to play when the next header arrives.
     */
    public void setPlaySurface(SurfaceHolder surface){
        if(mPlayPort != -1 && mPlaySDK != null){	
            mPlaySDK.setVideoWindow(mPlayPort, 0, surface);
        } 
        
        mPlaySurface = surface;
    }
    
    public SurfaceHolder getPlaySurface(){
        return mPlaySurface;
    }
    
    @Override
    public void onDataCallBack(int iSessionHandle, int iDataBuffSize, 
            int iDevOperationCodede, byte[] byDataBuff, int iDateSize) {
        LogUtil.debugLog(TAG, "onDataCallBack sessionhandle:"+iSessionHandle + ", datatype:"
                + iDevOperationCodede + ", len:" + iDateSize);
        // The port is closed first because openPlayer returns false without acting while a port is
        // still open.
        if(1 == iDevOperationCodede){//获取头信息
            LogUtil.debugLog(TAG, "data head" );
            closePlayer();
            
            mHikHeader = byDataBuff;
            mHeaderLen = iDateSize;
            openPlayer(mHikHeader, mHeaderLen);
            
        }else if(2 == iDevOperationCodede){//获取体信息
            processStreamData(byDataBuff, iDateSize);
        }
        
        // Every data type is counted here, including types other than 1 and 2.
        mStreamFlow += iDateSize;
    }

    @Override
    public void onDataCallBack(int i, int dataType,
            byte[] data, int dataSize, int channel, int returnCode,int status) {
        LogUtil.debugLog(TAG, "onDataCallBack handle:"+i+", dataType:"
                + dataType + ", len:" + dataSize);
        
        mStreamFlow += dataSize;
    }

    @Override
    public void onMessageCallBack(int iSessionHandle, int iOption, int param1,
            int param2, int param3) {
        LogUtil.debugLog(TAG, "onMessageCallBack->opt:"+iOption+"|param1:"+param1+"|param2:"+param2+"|param3:"+param3);
    }

    @Override
    public void onMessageCallBack(int i, int iOption, int iLenth, int param1,
            int param2, int param3) {
    }

    @Override
    public void onP2PStatus(int session, int state) {
        
    }
    
    /**
     * The body time is stamped before the checks, so even null, empty or dropped chunks update it.
     */
    private void processStreamData(byte[] data, int iDataSize) {
        mPlayTimeInfo.setBodyTime();
        if (null == data || 0 == iDataSize) {
            LogUtil.errorLog(TAG, "processStreamData() Stream data error");
            return;
        }
        
        if (mPlayPort == -1) {
            LogUtil.errorLog(TAG, "mPlayPort == -1 error mPlayPort: " + mPlayPort);
            return;
        }
        
        if (mPlaySDK != null) {
            LogUtil.infoLog(TAG, "processStreamData iDataSize: " + iDataSize);
            // A rejected chunk is not retried or queued. The thread sleeps 10 ms and the chunk is
            // lost. The logged code is 320000 plus the player's last error.
            if(!mPlaySDK.inputData(mPlayPort, data, iDataSize)){//流数据送给sdk
                LogUtil.debugLog(TAG, "processStreamData inputData error:"
                        +(320000 + mPlaySDK.getLastError(mPlayPort)));
                
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        } else {
            LogUtil.errorLog(TAG, "error mPlaySDK == null");
            return;
        }
    }
    
    /**
     * Opens a port in this order: get port, set open mode 1, open the stream with the header, set
     * the display callback, play. On any failure the port is freed and reset to -1. A failed
     * display callback or play also closes the stream that was opened.
     */
    private boolean openPlayer(byte[] hikHeadData, int headLen){
        
        LogUtil.errorLog(TAG, "...............................openPlayer");
        
        // A port is already open, so nothing is changed and false is returned.
        if (-1 != mPlayPort) {
            LogUtil.errorLog(TAG, "...............................mPlayPort is -1");
            return false;
        }
        if(null == mPlaySDK){
            LogUtil.errorLog(TAG, "...............................mPlaySDK is null");
            return false;
        }
        
        mPlayPort = mPlaySDK.getPort();
        if (-1 == mPlayPort) {
            LogUtil.errorLog(TAG, "............................... mPlaySDK.getPort() fail");
            return false;
        }
        LogUtil.infoLog(TAG, "openPlayer port:"+mPlayPort);
        
        if(!mPlaySDK.setStreamOpenMode(mPlayPort, 1)){
            mPlaySDK.freePort(mPlayPort);
            mPlayPort = -1;
            return false;
        }
        
        if (!mPlaySDK.openStream(mPlayPort, hikHeadData, headLen, PLAYBUF_SIZE)) {
            mPlaySDK.freePort(mPlayPort);
            mPlayPort = -1;
            return false;
        }
        
        if(!mPlaySDK.setDisplayCB(mPlayPort, mPlayerDisplayCB)){
            mPlaySDK.closeStream(mPlayPort);
            mPlaySDK.freePort(mPlayPort);
            mPlayPort = -1;
            return false;
        }
        
        if(!mPlaySDK.play(mPlayPort, mPlaySurface)){
            mPlaySDK.closeStream(mPlayPort);
            mPlaySDK.freePort(mPlayPort);
            mPlayPort = -1;
            return false;
        }

        return true;
    }
    
    /**
     * State is reset even when mPlaySDK is null. Clearing mbDisplay makes the next opened stream
     * report its first frame again.
     */
    private void closePlayer(){
        LogUtil.debugLog(TAG, "...............................closePlayer");
        if (mPlayPort != -1 && mPlaySDK != null) {
            mPlaySDK.closeStream(mPlayPort);
            mPlaySDK.freePort(mPlayPort);
        }
        mbDisplay = false;
        mPlayPort = -1;
        mSecretKey = null;
    }
    
    /**
     * Messages are silently dropped while no Handler has been set.
     */
    private void sendMessage(int what, int arg1, int arg2) {
        if (mHandler == null) {
            return;
        }
        Message msg = mHandler.obtainMessage();
        msg.what = what;
        msg.arg1 = arg1;
        msg.arg2 = arg2;
        mHandler.sendMessage(msg);
    }
    
    public void setHandler(Handler handler) {
    	mHandler = handler;
    }
    
    /**
     * The first frame after an open stamps decode and total time and posts 205 with width and
     * height. Later frames compute height/width, for example 720/1280 = 0.5625, and post 207 only
     * when this differs from mRatio by more than 1e-7. The first frame does not set mRatio, so
     * when mRatio is still 0, the second frame of a 1280x720 stream posts 207.
     */
    private PlayerCallBack.PlayerDisplayCB mPlayerDisplayCB = new PlayerCallBack.PlayerDisplayCB() {
        @Override
        public void onDisplay(int pGicPort, byte[] pBuf, int pBufSize, int pWidth, int pHeight, int pStamp, int pType, int pReserved) {
            if( mbDisplay == false )
            {
                mPlayTimeInfo.setDecodeTime();
                mPlayTimeInfo.setTotalTime();
                sendMessage(205, pWidth, pHeight);
                mbDisplay = true;
            }
            else
            {
            	float ratio = pHeight/(float)pWidth;
            	if(Math.abs(ratio - mRatio)>0.0000001 ){
            		mRatio = ratio;
            		sendMessage(207, pWidth, pHeight);
            	}
            	
            }
        }
    };
    
}
