// Stand-in for Hikvision's CASClientCallback (native CAS client callbacks; never called, no device here).
package com.hik.CASClient;

public interface CASClientCallback {
    void onDataCallBack(int sessionHandle, int userData, int dataType, byte[] data, int len);

    void onMessageCallBack(int sessionHandle, int option, int messageType, int errorCode, int errorType, int param);

    void onP2PStatus(int sessionHandle, int status);
}
