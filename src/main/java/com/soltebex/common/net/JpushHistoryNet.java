/*
 * Fetches one page of the user's push history for a date range and merges it into a list the
 * caller owns, then reports the outcome to the caller's Handler by message code. The caller keeps
 * the paging state in SearchMode, and its page number decides whether the list is reset first. The
 * list is changed just before the message is sent, so the message marks when its content is ready
 * to show.
 */
package com.soltebex.common.net;

import android.os.Handler;

import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.bean.JpushThistoryBean;
import com.soltebex.common.bean.SearchMode;
import com.soltebex.common.bean.base.PageData;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.net.base.BaseNet;
import com.soltebex.common.utils.GsonUtils;

import java.util.List;

import a8.soltebex.com.precommon.net.HttpClient2;
import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.UrlBuilder;
import okhttp3.Request;

/**
 * The history of the pushes the user received, page by page.
 */
public class JpushHistoryNet extends BaseNet {
    public static final int MSG_LOADED = 325;
    public static final int MSG_NO_MORE = 598;
    public static final int MSG_FAILED = 2132;

    /**
     * Loads one page into historyList (page 1 replaces its content) and then sends MSG_LOADED,
     * MSG_NO_MORE when the page is empty, or MSG_FAILED.
     */
    public static void loadJpushHistory(final SearchMode mode, final Handler handler, final List<JpushThistoryBean> historyList) {
        String url = UrlBuilder.build(ApiUrls2.getPushHistoryDataUrl(),
                new Param("page", mode.getPage()),
                new Param("pageSize", mode.getPageSize()),
                new Param("startTime", mode.getStartDate()),
                new Param("endTime", mode.getEndDate()));
        HttpClient2.get(url, new HttpClient2.HttpCallback<String>() {
            @Override
            public void onResponse(String response) {
                Result<PageData<JpushThistoryBean>> result = GsonUtils.parseResultPageList(response, JpushThistoryBean.class);
                // A reply that fails to parse, has a Code other than 1 or has no page becomes
                // MSG_FAILED and leaves historyList untouched.
                if (result == null || result.Code != 1 || result.Data == null) {
                    handler.sendEmptyMessage(MSG_FAILED);
                    return;
                }
                // Clearing only for page 1 lets later pages append. For example, page 1 with 20
                // items and then page 2 with 5 leaves 25 entries.
                if (mode.getPage() == 1) {
                    historyList.clear();
                }
                // After page 1 this leaves the list empty. For a later page it marks the end of
                // the history, and the entries already loaded stay in place.
                if (result.Data.Data == null || result.Data.Data.isEmpty()) {
                    handler.sendEmptyMessage(MSG_NO_MORE);
                    return;
                }
                historyList.addAll(result.Data.Data);
                handler.sendEmptyMessage(MSG_LOADED);
            }

            @Override
            public void onError(Request request, Exception e) {
                handler.sendEmptyMessage(MSG_FAILED);
            }
        });
    }
}
