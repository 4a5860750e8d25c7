/*
 * Generator-set lists and repair cards are loaded through HttpClient2, either asynchronously with
 * results handed back through an Android Handler, or synchronously as a raw response string. Each
 * async method builds a URL and passes an anonymous HttpCallback. On success its parse method
 * decodes the JSON with Gson, fills a caller-owned list and/or an index-keyed map, and sends a
 * message whose what is one of the codes declared here, sometimes with a total count or the parsed
 * object in obj. A failed request or an unusable body sends the matching error code instead. The
 * caller owns the collections and must read them only after its Handler receives the success
 * message.
 */
package com.soltebex.genset.api;

import a8.soltebex.com.precommon.net.HttpClient2;
import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.bean.RepairCard;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.bean.base.ResultIml;
import com.soltebex.common.net.base.BaseNet;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.genset.bean.Generatorset;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class GensetNet extends BaseNet {

    /**
     * Sent when a list load or repair-card load parses successfully.
     */
    public static final int WHAT_SUCCESS = 0x10001;

    /**
     * Sent on network failure or when the parsed body lacks the required data levels.
     */
    public static final int WHAT_ERROR = 0x10002;

    public static final int FLAG_DEFAULT = 2;
    /**
     * These page codes are sent only by loadPageIntoMap, so a Handler can tell map-only loads
     * apart from list loads.
     */
    public static final int WHAT_PAGE_SUCCESS = 0x10003;
    public static final int WHAT_PAGE_ERROR = 0x10004;
    /**
     * Used as the log tag and also prefixed onto logged messages.
     */
    private static String TAG = "GeneratorsetlistNet";

    /**
     * Requests the caller's url with params; on success it appends every returned set to
     * generatorsets and sends WHAT_SUCCESS with TotalItemCount in obj.
     */
    public static void loadGensetList(String url, Map<String, String> params,
                                      final Handler handler, final Context context,
                                      final List<Generatorset> generatorsets) {
        HttpClient2.request(url, new HttpClient2.HttpCallback() {
            @Override
            public void onResponse(Object response) {
                parseGensetList((String) response);
            }
            @Override
            public void onError(Request call, Exception e) {
                // The error code is sent before logging, so the Handler is notified even if
                // e.getMessage() is null.
                ThrowableExtension.printStackTrace(e);
                handler.sendEmptyMessage(WHAT_ERROR);
                LogUtils.infoWithTag(TAG, TAG + e.getMessage());
            }

            public void parseGensetList(String response) {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the full generic type, so Gson builds
                // Generatorset elements rather than plain maps.
                Type type = new TypeToken<ResultIml<List<Generatorset>>>() {
                }.getType();
                LogUtils.debugWithTag(TAG, "===============response======" + response);
                ResultIml<List<Generatorset>> result = gson.fromJson(response, type);
                // All three levels must be non-null: the outer result, its page object, and the
                // page's list; if any is missing, including a body that Gson parses to null,
                // WHAT_ERROR is sent.
                if (result != null && result.Data != null && result.Data.Data != null) {
                    // An empty page still counts as success: the toast is shown, nothing is
                    // appended, and WHAT_SUCCESS is sent with the total.
                    if (result.Data.Data.size() == 0) {
                        Toast.makeText(context, R.string.have_no_more_data, Toast.LENGTH_SHORT).show();
                    }
                    generatorsets.addAll(result.Data.Data);
                    Message message = handler.obtainMessage(WHAT_SUCCESS);
                    message.obj = result.Data.TotalItemCount;
                    handler.sendMessage(message);
                } else {
                    handler.sendEmptyMessage(WHAT_ERROR);
                }
            }
        }, params);
    }

    /**
     * Requests one page, with page and pagesize in the query and filters in params, and stores the
     * results in both the list and the position-keyed map.
     */
    public static void loadGensetPage(final int page, final int pagesize, Map<String, String> params,
                                      final Handler handler, final Context context,
                                      final List<Generatorset> generatorsets, final HashMap<Integer, Generatorset> generatorsetMap) {
        String findGeneratorSetsUrl = ApiUrls2.getFindGeneratorSetsUrl();
        String url = UrlBuilder.build(findGeneratorSetsUrl, new Param("page", String.valueOf(page)), new Param("pagesize", String.valueOf(pagesize)));
        HttpClient2.request(url, new HttpClient2.HttpCallback() {
            @Override
            public void onResponse(Object response) {
                parseGensetPage((String) response);
            }
            @Override
            public void onError(Request call, Exception e) {
                ThrowableExtension.printStackTrace(e);
                handler.sendEmptyMessage(WHAT_ERROR);
                LogUtils.infoWithTag(TAG, TAG + e.getMessage());
            }

            public void parseGensetPage(String response) {
                Gson gson = new Gson();
                Type type = new TypeToken<ResultIml<List<Generatorset>>>() {
                }.getType();
                ResultIml<List<Generatorset>> result = gson.fromJson(response, type);
                if (result != null && result.Data != null && result.Data.Data != null) {
                    if (result.Data.Data.size() == 0) {
                        Toast.makeText(context, R.string.have_no_more_data, Toast.LENGTH_SHORT).show();
                    }
                    // Treats page as 1-based: page 3 with pagesize 20 gives startIndex 40, so the
                    // items are keyed 40 to 59, and a repeated load overwrites the same keys.
                    int startIndex = (page - 1) * pagesize;
                    List<Generatorset> data = result.Data.Data;
                    for (int i = 0; i < data.size(); i++) {
                        generatorsetMap.put(startIndex + i, data.get(i));
                    }
                    // The list is appended in arrival order, while the map is keyed by absolute
                    // position, so the two can differ if pages arrive out of order.
                    generatorsets.addAll(result.Data.Data);
                    Message message = handler.obtainMessage(WHAT_SUCCESS);
                    message.obj = result.Data.TotalItemCount;
                    handler.sendMessage(message);
                } else {
                    handler.sendEmptyMessage(WHAT_ERROR);
                }
            }
        }, params);
    }

    /**
     * Blocking variant that returns the raw page body, or an empty string on IOException; params
     * must be non-null because its size is read.
     */
    public static String requestPageSync(int page, int pagesize, Map<String, String> params) {
        String findGeneratorSetsUrl = ApiUrls2.getFindGeneratorSetsUrl();
        String url = UrlBuilder.build(findGeneratorSetsUrl, new Param("page", String.valueOf(page)), new Param("pagesize", String.valueOf(pagesize)));
        try {
            LogUtils.debugWithTag(TAG, "===============url======" + url+"========params==="+params);
            // An empty map selects the Param[] overload, so no extra parameters are sent.
            return params.size() == 0 ? HttpClient2.request(url, new Param[0]) : HttpClient2.request(url, params);
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
            return "";
        }
    }

    /**
     * Loads a page with no filter parameters into the map only, and signals with the page codes
     * and no obj.
     */
    public static void loadPageIntoMap(final int page, final int pagesize,
                                      final Handler handler, final Context context, final HashMap<Integer,Generatorset> generatorsetMap) {
        String findGeneratorSetsUrl = ApiUrls2.getFindGeneratorSetsUrl();
        String url = UrlBuilder.build(findGeneratorSetsUrl, new Param("page", String.valueOf(page)),
                new Param("pagesize", String.valueOf(pagesize)));
        HttpClient2.request(url, new HttpClient2.HttpCallback() {
            @Override
            public void onResponse(Object response) {
                parsePageIntoMap((String) response);
            }
            @Override
            public void onError(Request call, Exception e) {
                ThrowableExtension.printStackTrace(e);
                handler.sendEmptyMessage(WHAT_PAGE_ERROR);
            }
            public void parsePageIntoMap(String response) {
                Gson gson = new Gson();
                Type type = new TypeToken<ResultIml<List<Generatorset>>>() {
                }.getType();
                ResultIml<List<Generatorset>> result = gson.fromJson(response, type);
                if (result != null && result.Data != null && result.Data.Data != null) {
                    if (result.Data.Data.size() == 0) {
                        Toast.makeText(context, R.string.have_no_more_data, Toast.LENGTH_SHORT).show();
                    }
                    // Same 1-based key arithmetic as loadGensetPage; page 1 with pagesize 10 gives
                    // keys 0 to 9.
                    int startIndex = (page - 1) * pagesize;
                    List<Generatorset> data = result.Data.Data;
                    for (int i = 0; i < data.size(); i++) {
                        generatorsetMap.put(startIndex + i, data.get(i));
                    }
                    // No count is attached; the Handler must read the map to see what arrived.
                    handler.sendEmptyMessage(WHAT_PAGE_SUCCESS);
                } else {
                    handler.sendEmptyMessage(WHAT_PAGE_ERROR);
                }
            }
        }, new Param[0]);


    }

    /**
     * Loads a list whose response Data is the list itself, not a page object, so no total count is
     * available and WHAT_SUCCESS carries no obj.
     */
    public static void loadResultList(String url,Map<String, String> params,final Handler handler, final Context context,
                                     final List<Generatorset> generatorsets) {
        HttpClient2.request(url, new HttpClient2.HttpCallback() {
            @Override
            public void onResponse(Object response) {
                parseResultList((String) response);
            }

            @Override
            public void onError(Request call, Exception e) {
                ThrowableExtension.printStackTrace(e);
                handler.sendEmptyMessage(WHAT_ERROR);
                LogUtils.infoWithTag(TAG, TAG + e.getMessage());
            }

            public void parseResultList(String response) {
                LogUtils.infoWithTag(TAG, TAG + response);
                LogUtils.infoWithTag("res", "RESULT============================" + response);
                // String.valueOf prints "null" rather than failing when params is null.
                LogUtils.infoWithTag("res", "params============h================" + String.valueOf(params));
                Gson gson = new Gson();
                Type type = new TypeToken<Result<List<Generatorset>>>() {
                }.getType();
                Result<List<Generatorset>> result = gson.fromJson(response, type);
                // Only two levels are checked here, because this shape has no page wrapper.
                if (result!= null && result.Data != null ) {
                    if (result.Data.size() == 0) {
                        Toast.makeText(context, R.string.have_no_more_data, Toast.LENGTH_SHORT).show();
                    }
                    generatorsets.addAll(result.Data);
                    handler.sendEmptyMessage(WHAT_SUCCESS);
                } else {
                    handler.sendEmptyMessage(WHAT_ERROR);
                }
            }
        }, params);
    }


    /**
     * Loads one inspection report by id and sends the parsed RepairCard in obj with WHAT_SUCCESS.
     */
    public static void loadRepairCard(String id, final Handler handler, Context context) {
        String s = ApiUrls2.getFindInspectionReportContentUrl();
        String url = UrlBuilder.build(s, new Param("id", id));
        HttpClient2.request(url, new HttpClient2.HttpCallback() {
            @Override
            public void onResponse(Object response) {
                parseRepairCard((String) response);
            }
            @Override
            public void onError(Request call, Exception e) {
                ThrowableExtension.printStackTrace(e);
                handler.sendEmptyMessage(WHAT_ERROR);
                LogUtils.infoWithTag(TAG, TAG + e.getMessage());
            }

            public void parseRepairCard(String response) {
                LogUtils.infoWithTag(TAG, TAG + response);
                Gson gson = new Gson();
                Type type = new TypeToken<Result<RepairCard>>() {
                }.getType();
                Result<RepairCard> result = gson.fromJson(response, type);
                if (result!= null && result.Data != null) {
                    // Logs the replacement parts before dispatch; it calls a getter on Data, which
                    // was null-checked just above.
                    LogUtils.infoWithTag(TAG, "spareParts--->" + result.Data.getMInspectionCardReplacementParts());
                    Message message = handler.obtainMessage(WHAT_SUCCESS);
                    message.obj = result.Data;
                    handler.sendMessage(message);
                } else {
                    handler.sendEmptyMessage(WHAT_ERROR);
                }
            }
        }, new Param[0]);

    }
    /**
     * Calls HttpClient2.get with the given params and returns the body, or null on IOException, so
     * callers must null-check it, unlike with requestPageSync.
     */
    public static String postSync(String url, Map<String, String> params) {
        try {
            String response = HttpClient2.get(url, params);
            return response;
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
            return null;
        }
    }

    /**
     * Fetches the status-count endpoint with no parameters; it returns null on IOException.
     */
    public static String fetchSync() {
        String url = UrlBuilder.build(ApiUrls2.findGenSetStatusCountUrl());
        try {
            String result = HttpClient2.get(url);
            return result;
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
            return null;
        }
    }
}
