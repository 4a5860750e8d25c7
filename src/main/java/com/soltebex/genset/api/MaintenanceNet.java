/*
 * Sends maintenance and inspection requests and reports each outcome back through a
 * caller-supplied Handler or a local repository. Every method hands a callback to
 * HttpClient2.request, and the callback parses the JSON into a Result through GsonUtils. The
 * callback then does one of four things: refills a caller list and posts a bare code, posts the
 * parsed list as msg.obj, toasts the server message, or saves the items with
 * InspectionHasContentItemRepository. fetchInspectionItemsWithContent and
 * findInspectionItemValueById post nothing on a network error or an empty reply, so a caller must
 * not rely on a message arriving.
 */
package com.soltebex.genset.api;

import a8.soltebex.com.precommon.net.HttpClient2;
import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.api.InspectionHasContentItemRepository;
import com.soltebex.after_sale.bean.InspectionHasContentItem;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.genset.bean.Thistory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class MaintenanceNet {
    /**
     * Message what values. NO_DATA_CODE is 2, the same number that AlarmNet and GeneratorsetNet
     * use for FAILURE_CODE.
     */
    public static final int SUCCESS_CODE = 65537;
    public static final int FAILURE_CODE = 65538;
    public static final int NO_DATA_CODE = 2;
    public static final int INSPECTION_ITEM_MSG = 146;
    public static final int RESERVED_MSG = 145;
    private static String TAG = "MaintenanceNet";


    /**
     * The caller supplies the full URL. On success, arrayList, which the caller owns, is cleared
     * and refilled before SUCCESS_CODE is posted.
     */
    public static void loadThistory(String url, Map<String, String> params, Handler uiHandler, ArrayList<Thistory> arrayList) {
        HttpClient2.request(url, new HttpClient2.HttpCallback() {
            @Override
            public void onResponse(Object response) {
                handleResponse((String) response);
            }

            @Override
            public void onError(Request request, Exception e) {
                LogUtils.infoWithTag(TAG, "");
                uiHandler.sendEmptyMessage(FAILURE_CODE);
            }

            public void handleResponse(String response) {
                Result<List<Thistory>> result = GsonUtils.parseResultList(response, Thistory.class);
                // Only a null Data list means no data. An empty list still replaces the contents
                // and reports SUCCESS_CODE.
                if (result.Data == null) {
                    uiHandler.sendEmptyMessage(NO_DATA_CODE);
                } else {
                    arrayList.clear();
                    arrayList.addAll(result.Data);
                    uiHandler.sendEmptyMessage(SUCCESS_CODE);
                }
            }
        }, params);
    }

    public static void submitInspection(String inspectionResultItemId, Map<String, String> params, Handler uiHandler, Context context) {
        // Targets ApiUrls2.getApprovalSuccessUrl and sends the item id as a parameter under an
        // empty name.
        String url = UrlBuilder.build(ApiUrls2.getApprovalSuccessUrl(),
                new Param("", inspectionResultItemId));
        HttpClient2.request(url, new HttpClient2.HttpCallback() {
            @Override
            public void onResponse(Object response) {
                handleResponse((String) response);
            }

            @Override
            public void onError(Request request, Exception e) {
                LogUtils.infoWithTag(TAG, "");
                uiHandler.sendEmptyMessage(FAILURE_CODE);
            }

            public void handleResponse(String response) {
                Result<Object> result = GsonUtils.parseResult(response, Object.class);
                // Code 1 alone decides success; any other code posts FAILURE_CODE.
                if (result.Code == 1) {
                    uiHandler.sendEmptyMessage(SUCCESS_CODE);
                } else {
                    uiHandler.sendEmptyMessage(FAILURE_CODE);
                }
                // The server Message is toasted whether or not Code was 1.
                Toast.makeText(context, result.Message, Toast.LENGTH_SHORT).show();
            }
        }, params);
    }

    public static void confirmInspection(String inspectionResultItemId, Map<String, String> params, Handler uiHandler, Context context) {
        // Same request shape as submitInspection but against the approval-fail URL. Here a success
        // shows a local string, and only a failure shows the server message.
        String url = UrlBuilder.build(ApiUrls2.getApprovalFailUrl(),
                new Param("", inspectionResultItemId));
        HttpClient2.request(url, new HttpClient2.HttpCallback() {
            @Override
            public void onResponse(Object response) {
                handleResponse((String) response);
            }

            @Override
            public void onError(Request request, Exception e) {
                LogUtils.infoWithTag(TAG, "");
                uiHandler.sendEmptyMessage(FAILURE_CODE);
            }

            public void handleResponse(String response) {
                Result<Object> result = GsonUtils.parseResult(response, Object.class);
                if (result.Code == 1) {
                    uiHandler.sendEmptyMessage(SUCCESS_CODE);
                    Toast.makeText(context, R.string.submit_success, Toast.LENGTH_SHORT).show();
                } else {
                    uiHandler.sendEmptyMessage(FAILURE_CODE);
                    Toast.makeText(context, result.Message, Toast.LENGTH_SHORT).show();
                }
            }
        }, params);
    }


    public static void fetchInspectionItemsWithContent(Handler handler) {
        HttpClient2.request(UrlBuilder.build(ApiUrls2.getFindInspectionItemsContentsUrl()), new HttpClient2.HttpCallback() {
            @Override
            public void onResponse(Object json) {
                handleResponse((String) json);
            }

            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
            }

            public void handleResponse(String json) {
                Result<List<InspectionHasContentItem>> r = GsonUtils.parseResultList(json, InspectionHasContentItem.class);
                if (r == null || r.Data == null || r.Data.size() == 0) {
                    return;
                }
                // Posts the parsed items as msg.obj under INSPECTION_ITEM_MSG.
                Message msg = handler.obtainMessage(INSPECTION_ITEM_MSG, r.Data);
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Fetches the same item list as fetchInspectionItemsWithContent but stores it through
     * InspectionHasContentItemRepository.saveAll instead of posting a message. A network error is
     * only printed, and an empty reply stores nothing.
     */
    public static void cacheInspectionItems(final Context context) {
        HttpClient2.request(UrlBuilder.build(ApiUrls2.getFindInspectionItemsContentsUrl()), new HttpClient2.HttpCallback() {
            @Override
            public void onResponse(Object json) {
                handleResponse((String) json);
            }

            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
            }

            public void handleResponse(String json) {
                Result<List<InspectionHasContentItem>> r = GsonUtils.parseResultList(json, InspectionHasContentItem.class);
                if (r == null || r.Data == null || r.Data.size() == 0) {
                    return;
                }
                InspectionHasContentItemRepository.saveAll(r.Data);
            }
        });
    }

    /**
     * The caller picks msgId, so several lookups can share one handler and be told apart by what.
     * The item list travels in msg.obj.
     */
    public static void findInspectionItemValueById(String inspectionId, Handler handler, final int msgId) {
        LogUtils.infoWithTag(TAG, "id -findInspectionItemValueById-- " + inspectionId);
        HttpClient2.request(UrlBuilder.build(ApiUrls2.getFindInspectionCardItemDataUrl(), new Param("", inspectionId)), new HttpClient2.HttpCallback() {
            @Override
            public void onResponse(Object json) {
                handleResponse((String) json);
            }

            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
            }

            public void handleResponse(String json) {
                Result<List<InspectionHasContentItem>> r = GsonUtils.parseResultList(json, InspectionHasContentItem.class);
                if (r == null || r.Data == null || r.Data.size() == 0) {
                    return;
                }
                Message msg = handler.obtainMessage(msgId, r.Data);
                handler.sendMessage(msg);
            }
        });
    }
}
