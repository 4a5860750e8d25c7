/*
 * Fetches the text at the customer QR-code URL with a plain GET and returns it, or returns an
 * empty string when HttpClient2.get throws an IOException.
 */
package com.soltebex.common.net;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.soltebex.common.api.ApiUrls2;

import a8.soltebex.com.precommon.net.HttpClient2;

import java.io.IOException;

public class UtilityNet{

    public static String getServerInfo() {
        try {
            return HttpClient2.get(ApiUrls2.getCustomerQrCodeUrl());
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
            return "";
        }
    }
}
