/*
 * Static wrappers around the approval and service-application endpoints, in three calling styles.
 * getApprovalSheetOa and dropApprovalSheet call HttpClient2.get directly and return the raw
 * response text. The findApprovalSheets overloads and findServiceApplications return Observables
 * that do the POST only when subscribed, parse the JSON into a Result and apply
 * RxSchedulers.applySchedulers. addApprovalProcessSheet and completeProcessSheet return at once
 * and report the outcome later as MSG_ codes sent to the caller's Handler, treating a JSON Code of
 * 1 as success.
 */
package com.soltebex.oa.net;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import a8.soltebex.com.precommon.net.HttpClient2;
import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.RxSchedulers;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.os.Handler;
import android.os.Message;

import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.bean.base.PageData;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.net.base.BaseNet;
import com.soltebex.common.net.base.BaseRepository;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.oa.bean.approval.ApprovalData;
import com.soltebex.order_service.bean.RepairOrders;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

/**
 * 审批接口
 */
public class ApprovalApi extends BaseNet {
    private static String TAG = "ApprovalNet";

    /**
     * 获取单个审批表
     */
    public static String getApprovalSheetOa(String approvalId) {
        // The approval id travels as the id query parameter. On an IOException the method logs and
        // returns the empty string, so callers must treat an empty result as a failed read.
        String url = UrlBuilder.build(ApiUrls2.getFindApprovalSheetOaUrl(), new Param("id", approvalId));
        String response = "";
        try {
            response = HttpClient2.get(url);
        } catch (IOException e) {
            LogUtils.infoWithTag(TAG, "getApproval: \u8bfb\u53d6\u6570\u636e\u5931\u8d25");
            ThrowableExtension.printStackTrace(e);
        }
        return response;
    }


    /**
     * 加载审批表
     *
     * @param page       第几页
     * @param pageSize   一页几行
     */
    public static Observable<Result<ApprovalData>> findApprovalSheets(String statusMode, String beMode, String page, String pageSize) {
        // Filter values go in the POST body while paging goes in the query string; String.valueOf
        // turns a null mode into the text null rather than leaving the key out.
        Map<String, String> params = new HashMap<>();
        params.put("StatusMode", String.valueOf(statusMode));
        params.put("BelongMode", String.valueOf(beMode));

        String url = UrlBuilder.build(ApiUrls2.getFindApprovalSheetsV3Url(),
                new Param("page", String.valueOf(page)),
                new Param("pageSize", String.valueOf(pageSize)));

        //异步加载网络数据
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            // Runs only once something subscribes, on whatever scheduler applySchedulers picks,
            // and emits the raw JSON string for map to parse.
            String json = BaseRepository.postAsString(url, params);
            //发射事件
            subscriber.onNext(json);
        }).map((String json) -> parseApprovalData(json))
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Parses the reply into Result<ApprovalData> through GsonUtils.parseResult; both
     * findApprovalSheets overloads share it.
     */
    private static Result<ApprovalData> parseApprovalData(String json) {
        return GsonUtils.parseResult(json, ApprovalData.class);
    }


    /**
     * 加载审批表
     */
    public static Observable<Result<ApprovalData>> findApprovalSheets(Map<String, String> params, String page, String pageSize) {
        // Same request as the other overload, except the caller builds the whole POST body, so any
        // StatusMode or BelongMode filters are the caller's to include.
        String url = UrlBuilder.build(ApiUrls2.getFindApprovalSheetsV3Url(),
                new Param("page", String.valueOf(page)),
                new Param("pageSize", String.valueOf(pageSize)));

        //异步加载网络数据
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            String json = BaseRepository.postAsString(url, params);
            //发射事件
            subscriber.onNext(json);
        }).map((String json) -> parseApprovalData(json))
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * 同意、拒绝 审批
     */
    public static void addApprovalProcessSheet(Map<String, String> sheet, final Handler handler) {
        // The URL has no query parameters; the sheet map is handed to HttpClient2.request as the
        // request's parameters.
        String url = UrlBuilder.build(ApiUrls2.getAddApprovalProcessSheetUrl());
        HttpClient2.HttpCallback callback = new HttpClient2.HttpCallback() {
            @Override
            public void onResponse(Object response) {
                handleResponse((String) response);
            }

            @Override
            public void onError(Request request, Exception e) {
                handler.sendEmptyMessage(MSG_ADD_PROCESS_FAILED);
            }

            public void handleResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    // optInt yields 0 when Code is missing or not numeric, so such replies count
                    // as failure; only a Code of 1 posts MSG_ADD_PROCESS_SUCCESS.
                    if (json.optInt("Code") == 1) {
                        handler.sendEmptyMessage(MSG_ADD_PROCESS_SUCCESS);
                    } else
                        handler.sendEmptyMessage(MSG_ADD_PROCESS_FAILED);
                } catch (JSONException e) {
                    ThrowableExtension.printStackTrace(e);
                    handler.sendEmptyMessage(MSG_ADD_PROCESS_FAILED);
                }
            }
        };
        HttpClient2.request(url, callback, sheet);
    }

    /**
     * 完成审批
     */
    public static void completeProcessSheet(int approvalSheetId, final Handler handler) {
        // The sheet id is sent as the id query parameter of a GET.
        String url = UrlBuilder.build(ApiUrls2.getCompleteProcessSheetUrl(), new Param("id", approvalSheetId));
        HttpClient2.HttpCallback callback = new HttpClient2.HttpCallback() {
            @Override
            public void onResponse(Object response) {
                handleResponse((String) response);
            }

            @Override
            public void onError(Request request, Exception e) {
                handler.sendEmptyMessage(MSG_COMPLETE_FAILED);
            }


            public void handleResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.optInt("Code") == 1) {
                        handler.sendEmptyMessage(MSG_COMPLETE_SUCCESS);
                    } else {
                        // On a server-side failure the Message text, or an empty string if it is
                        // absent, rides in msg.obj. Network errors and unparsable replies send
                        // MSG_COMPLETE_FAILED with no object, so the handler must allow a null
                        // obj.
                        String error = json.optString("Message");
                        Message msg = handler.obtainMessage(MSG_COMPLETE_FAILED, error);
                        handler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    ThrowableExtension.printStackTrace(e);
                    handler.sendEmptyMessage(MSG_COMPLETE_FAILED);
                }

            }
        };
        HttpClient2.get(url, callback);
    }


    /**
     * what codes posted to the caller's Handler by addApprovalProcessSheet and
     * completeProcessSheet; a handler that also receives other messages needs these values to stay
     * distinct from its own.
     */
    public static final int MSG_ADD_PROCESS_SUCCESS = 53;
    public static final int MSG_ADD_PROCESS_FAILED = 56;
    public static final int MSG_COMPLETE_SUCCESS = 57;
    public static final int MSG_COMPLETE_FAILED = 128;
    public static final int MSG_WHAT_17 = 17;
    public static final int MSG_WHAT_18 = 18;
    public static final int MSG_WHAT_2 = 2;

    /**
     * 作废审批
     */
    public static String dropApprovalSheet(String id) {
        // Here the id goes under approvalSheetId, not id; as in getApprovalSheetOa, an IOException
        // yields the empty string.
        String url = UrlBuilder.build(ApiUrls2.getDropApprovalSheetUrl(), new Param("approvalSheetId", id));
        String response = "";
        try {
            response = HttpClient2.get(url);
        } catch (IOException e) {
            LogUtils.infoWithTag(TAG, "dropApprovalSheet: \u8bfb\u53d6\u6570\u636e\u5931\u8d25");
            ThrowableExtension.printStackTrace(e);
        }
        return response;
    }


    /**
     * @param page   当前页
     * @param params 参数map
     */
    public static Observable<Result<PageData<RepairOrders>>> findServiceApplications(int page, Map<String, String> params) {

        // Page size is fixed at 20, so every call asks for 20 rows whatever the caller's params
        // hold; the filters travel in params as the POST body.
        String url = UrlBuilder.build(ApiUrls2.getFindServiceApplicationsUrl(),
                new Param("page", page),
                new Param("pageSize", 20));
        LogUtils.debugWithTag(TAG,"===params==="+params+"===="+"url====="+url);
        return Observable.create((Observable.OnSubscribe<String>) subsciber -> {
            String json = BaseRepository.postAsString(url, params);
            LogUtils.debugWithTag(TAG,"===postAsString==="+json);
            // The raw body is logged before it is emitted, then parseResultPageList turns it into
            // a Result holding a PageData of RepairOrders.
            subsciber.onNext(json);
        }).map((String json) -> GsonUtils.parseResultPageList(json, RepairOrders.class))
                .compose(RxSchedulers.applySchedulers());
    }


}
