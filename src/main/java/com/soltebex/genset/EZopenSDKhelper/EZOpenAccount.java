package com.soltebex.genset.EZopenSDKhelper;

/**
 * An Ezviz app key with the access token fetched for it. Two accounts are equal when their app
 * keys are, so a list holds one account per key.
 */
public class EZOpenAccount {
    private String appkey;
    private String accessToken;

    public EZOpenAccount(String appkey) {
        this.appkey = appkey;
    }

    public EZOpenAccount(String appkey, String accessToken) {
        this.appkey = appkey;
        this.accessToken = accessToken;
    }

    public String getAppkey() {
        return appkey;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EZOpenAccount && appkey != null && appkey.equals(((EZOpenAccount) o).appkey);
    }

    @Override
    public int hashCode() {
        return appkey == null ? 0 : appkey.hashCode();
    }
}
