// Stand-in for the Baidu map SDK (not served): navigation needs the Baidu Map app, which the host lacks, so each call throws BaiduMapAppNotSupportNaviException.
package com.baidu.mapapi.navi;

import android.content.Context;

public class BaiduMapNavigation {
    private BaiduMapNavigation() {
    }

    public static void setSupportWebNavi(boolean support) {
    }

    public static void openBaiduMapNavi(NaviParaOption option, Context context) {
        throw new BaiduMapAppNotSupportNaviException("no Baidu Map app");
    }

    public static void openBaiduMapWalkNavi(NaviParaOption option, Context context) {
        throw new BaiduMapAppNotSupportNaviException("no Baidu Map app");
    }
}
