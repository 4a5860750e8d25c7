// Stand-in for Hikvision's StreamClientCallback (stream server callbacks; never called here).
package com.hik.streamclient;

public interface StreamClientCallback {
    void onFnGetSignalProccessResult(long handle, int error, int result);

    void onFnPopRecvData(long handle, int error, int requestSn, byte[] response, int subCmd);
}
