/*
 * Synchronous fetches for several OA endpoints. Each builds a URL, calls HttpClient2.get, which
 * returns the reply directly, and hands back the raw text for the caller to parse. An IOException
 * is printed and turned into an empty string, so callers must treat "" as either a failed or an
 * empty reply.
 */
package com.soltebex.oa.net;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import a8.soltebex.com.precommon.net.HttpClient2;
import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.UrlBuilder;

import com.soltebex.common.api.ApiUrls2;

import java.io.IOException;
import java.util.Map;

public class OaDataSource {
    public static String fetchSignInMonthNo(){
        String url = UrlBuilder.build(ApiUrls2.getSignInMonthNoUrl());
        try {
            return HttpClient2.get(url);
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
            return "";
        }
    }

    /**
     * The page index goes into the URL, while params travels as the request's extra parameters.
     */
    public static String fetchSignInsForCopy(int pageIndex, Map<String, String> params) {
        String url = UrlBuilder.build(ApiUrls2.findSignInsForCopyUrl(),
                new Param("page", pageIndex));
        try {
            return HttpClient2.get(url, params);
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
            return "";
        }
    }

    public static String fetchOaList(){
        String url = UrlBuilder.build(ApiUrls2.getOaListUrl());
        try {
            return HttpClient2.get(url);
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
            return "";
        }
    }

    public static String fetchOaAnnouncementList(int pageIndex){
        String url = UrlBuilder.build(ApiUrls2.getOaAnnouncementListUrl(),
                new Param("page", pageIndex));
        try {
            // The page is already in the URL, so an empty Param array is passed for extra
            // parameters.
            return HttpClient2.get(url, new Param[0]);
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
            return "";
        }
    }

    public static String fetchLastOaSlogan() {
        String url = UrlBuilder.build(ApiUrls2.getLastOaSloganUrl());
        try {
            return HttpClient2.get(url);
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
            return "";
        }
    }
}
