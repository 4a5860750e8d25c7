/*
 * Holds only string constants for ad-related entries; the class itself reads and stores nothing.
 */
package com.soltebex.common.keys;

public class AdKeys {
    //广告本地图片
    public final static String AD_LOCAL = "ad_local";
    //广告网络图片
    public final static String AD_NET_URL = "ad_net_url";
    //广告id
    public final static String AD_ID = "ad_id";
    public final static String AD_FILE = "ad_file";
    //广告网页
    public final static String AD_WEB = "ad_web";
}
