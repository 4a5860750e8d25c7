/*
 * Runs the add-work-diary-for-project request synchronously and returns the reply as text, so the
 * calling thread waits for the reply.
 */
package com.soltebex.oa.net;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import a8.soltebex.com.precommon.net.HttpClient2;
import a8.soltebex.com.precommon.util.UrlBuilder;

import com.soltebex.common.api.ApiUrls2;

import java.io.IOException;
import java.util.Map;

public class DiaryApiV2 {
    private static final String TAG = "NoteNetV2";

    public static String addWorkDiaryForProject(Map<String, String> params) {
        String url = UrlBuilder.build(ApiUrls2.getAddWorkDiaryForProjectUrl());

        try {
            return HttpClient2.get(url, params);
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
            // An IOException yields an empty string, which callers cannot tell apart from an empty
            // reply.
            return "";
        }
    }

}
