// Stand-in for the Ezviz SDK bean EZAccessToken: plain fields, no SDK logic.
package com.videogo.openapi.bean;

public class EZAccessToken {
    private String accessToken;
    private long expire;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
