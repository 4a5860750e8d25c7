// Stand-in for the Ezviz SDK bean EZSDKConfiguration: plain fields, no SDK logic.
package com.videogo.openapi.bean;

public class EZSDKConfiguration {
    private String pushAddr;

    public String getPushAddr() {
        return pushAddr;
    }
}
