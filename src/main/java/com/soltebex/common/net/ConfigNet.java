package com.soltebex.common.net;

import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.net.base.BaseNet;

import a8.soltebex.com.precommon.util.UrlBuilder;

/**
 * The start-up configuration: the current start advertisement (JSON, "" on failure).
 */
public class ConfigNet extends BaseNet {

    public static String fetchConfig() {
        return sendSyncGet(UrlBuilder.build(ApiUrls2.getLastAppStartAdUrl()));
    }
}
