// Stand-in for the Ezviz SDK's EZPlayDataConsumer: the live-stream consumer; no stream arrives, so nothing is decoded.
package com.videogo.openapi;

import com.hik.streamconvert.StreamConvertCB;

public class EZPlayDataConsumer extends EZDataConsumer {
    @Override
    public void setMPParameters(EZMPParameter parameters) {
        super.setMPParameters(parameters);
    }

    @Override
    public boolean startRecord(String recordFilePath, StreamConvertCB.OutputDataCB callback) {
        // Never records and never calls back; the SDK's consumer records the stream to this path.
        return false;
    }

    @Override
    public boolean stopRecord() {
        return true;
    }

    @Override
    public void onDataCallBack(int sessionHandle, int userData, int dataType, byte[] data, int len) {
    }

    @Override
    public void onMessageCallBack(int sessionHandle, int option, int messageType, int errorCode, int errorType, int param) {
    }

    @Override
    public void onDisplay(int port, byte[] buf, int size, int width, int height, int stamp, int type, int reserved) {
    }

    public void newDeviceStopPlay() {
        closePlayer();
    }

    public void stopPlayByStreamClient() {
        closePlayer();
    }
}
