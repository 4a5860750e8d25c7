/*
 * Issues the generator-set HTTP requests for live data, set details, the EZVIZ account, control
 * instructions, history data and statistics items. Most methods hand a callback to
 * HttpClient2.request. The callback parses the JSON with Gson into a Result and posts a Message to
 * the caller's Handler, with the parsed bean in msg.obj. The handler tells outcomes apart by the
 * what values declared here, or by raw literals. fetchAlarmHistoryValues instead returns an
 * Observable that does its GET only when subscribed.
 */
package com.soltebex.genset.api;

import a8.soltebex.com.precommon.net.HttpClient2;
import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.RxSchedulers;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.net.base.BaseNet;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.genset.bean.AlarmHistoryValueBean;
import com.soltebex.genset.bean.GeneratorData;
import com.soltebex.genset.bean.GensetInfo;
import com.soltebex.genset.bean.GensetThistoryData;
import com.soltebex.genset.bean.YSYbean;
import com.soltebex.myApplication;

import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

public class GeneratorsetNet extends BaseNet {
    /**
     * Message what values for the handlers passed in. GENERATOR_DATA_MSG is used by both
     * fetchGeneratorData and fetchGensetInfo, so a handler that starts both cannot tell their
     * replies apart by what alone.
     */
    public static final int YSY_SUCCESS_MSG = 8996112;
    public static final int YSY_ERROR_MSG = 550753;
    public static final int GENERATOR_DATA_MSG = 65553;
    public static final int NO_DATA_MSG = 65570;
    public static final int FAILURE_CODE = 2;
    public static final int THISTORY_SUCCESS_MSG = 141964560;
    public static final int THISTORY_NO_MORE_MSG = 622744;
    public static final int THISTORY_ERROR_MSG = 554627;
    public static final int THISTORY_PARSE_FAILED_MSG = 542244;
    private static String TAG = "GeneratorsetNet";

    /**
     * The class lock covers building the URL and the HttpClient2.request call, not callback
     * invocations that happen after request returns.
     */
    public static synchronized void fetchGeneratorData(int generatorSetId, final Handler uiHandler, Context context) {
        String url = UrlBuilder.build(ApiUrls2.getFindGeneratorSetNowDataUrl(), new Param("generatorSetId", String.valueOf(generatorSetId)));
        HttpClient2.request(url, new HttpClient2.HttpCallback() {
            @Override
            public void onResponse(Object response) {
                handleResponse((String) response);
            }

            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
                // A network error sends the bare literal 200 rather than NO_DATA_MSG, so the
                // handler must recognise that value too.
                uiHandler.sendEmptyMessage(200);
            }

            public void handleResponse(String response) {
                LogUtils.infoWithTag(TAG, "=======url===" + url + "=======response====" + response);
                Gson gson = new Gson();
                Result<GeneratorData> result = gson.fromJson(response, new TypeToken<Result<GeneratorData>>() {
                }.getType());
                // Gson returns null for an empty body, so an empty reply and a reply without Data
                // both end as NO_DATA_MSG.
                if (result == null || result.Data == null) {
                    uiHandler.sendEmptyMessage(NO_DATA_MSG);
                    return;
                }
                Message msg;
                if(result.Data != null){
                    msg = uiHandler.obtainMessage(GENERATOR_DATA_MSG, result.Data);
                }else {
                    msg = uiHandler.obtainMessage(FAILURE_CODE, result.Data);
                }
                uiHandler.sendMessage(msg);
            }
        });
    }

    public static void fetchGensetInfo(final String generatorSetId, final Handler uiHandler, Context context) {
        HttpClient2.request(
                UrlBuilder.build(ApiUrls2.getFindGeneratorSetUrl(), new Param("generatorSetId", String.valueOf(generatorSetId))),
                new HttpClient2.HttpCallback() {
                    @Override
                    public void onResponse(Object response) {
                        handleResponse((String) response);
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        e.printStackTrace();
                        // Unlike fetchGeneratorData, a network error here sends NO_DATA_MSG, so
                        // the handler sees errors and empty replies alike.
                        uiHandler.sendEmptyMessage(NO_DATA_MSG);
                    }

                    public void handleResponse(String response) {
                        LogUtils.infoWithTag(TAG, "getGensetInfo  " + response);
                        Gson gson = new Gson();
                        Result<GensetInfo> result = gson.fromJson(response, new TypeToken<Result<GensetInfo>>() {
                        }.getType());
                        if (result == null || result.Data == null) {
                            uiHandler.sendEmptyMessage(NO_DATA_MSG);
                            return;
                        }
                        if (result.Data != null) {
                            Message msg = uiHandler.obtainMessage(GENERATOR_DATA_MSG, result.Data);
                            uiHandler.sendMessage(msg);
                        }

                    }
                });
    }

    public static void fetchYsyAccount(int eq_type, final Handler uiHandler) {
        HttpClient2.request(UrlBuilder.build(ApiUrls2.getFindYsAccountUrl(), new Param("", String.valueOf(eq_type))), new HttpClient2.HttpCallback() {
            @Override
            public void onResponse(Object response) {
                handleResponse((String) response);
            }

            @Override
            public void onError(Request request, Exception e) {
                // Network errors send YSY_ERROR_MSG.
                uiHandler.sendEmptyMessage(YSY_ERROR_MSG);
            }

            public void handleResponse(String response) {
                LogUtils.infoWithTag(TAG, TAG + response);
                Gson gson = new Gson();
                Result<YSYbean> result = gson.fromJson(response, new TypeToken<Result<YSYbean>>() {
                }.getType());
                String tag = TAG;
                String msg = "";
                // Success needs Code 1 and a non-null YSYbean. Any other reply only writes a log
                // line and sends no message, so the handler hears nothing in that case.
                if (result != null && result.Code == 1 && result.Data != null) {
                    Message obtainMessage = uiHandler.obtainMessage(YSY_SUCCESS_MSG, result.Data);
                    uiHandler.sendMessage(obtainMessage);
                } else {
                    tag = TAG;
                    msg =  "没有账号不需要注册";
                }
                LogUtils.infoWithTag(tag, msg);
            }
        });
    }

    public static void sendInstruction(Handler uiHandler, int generatorSetId, int key) {
        // Same as sendInstructionWithResult with withResult set to false.
        sendInstructionWithResult(uiHandler, generatorSetId, key, false);
    }

    public static void sendInstructionWithResult(final Handler uiHandler, int generatorSetId, int key, final boolean withResult) {
        HttpClient2.request(
                UrlBuilder.build(ApiUrls2.getControlGeneratorSetUrl(),
                        new Param("generatorSetId", String.valueOf(generatorSetId)),
                        new Param("key", String.valueOf(key))),
                new HttpClient2.HttpCallback() {
                    @Override
                    public void onResponse(Object response) {
                        handleResponse((String) response);
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        e.printStackTrace();
                        uiHandler.sendEmptyMessage(36);
                    }

                    public void handleResponse(String response) {
                        try {
                            // optInt yields 0 when Code is absent, which falls to the failure
                            // path. Only Code 1 counts as success.
                            int Code = new JSONObject(response).optInt("Code");
                            if (Code == 1) {
                                Message msg = new Message();
                                // Success uses what 18, with withResult boxed as a Boolean in obj
                                // so the handler receives the caller's flag back. Every failure,
                                // whether a network error, a non-1 Code or a non-JSON body, uses
                                // 36.
                                msg.what = 18;
                                msg.obj = withResult;
                                uiHandler.sendMessage(msg);
                                // The toast uses the application context, so it does not depend on
                                // any Activity being alive.
                                Toast.makeText(myApplication.getInstance(), R.string.instruct_succeed, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            uiHandler.sendEmptyMessage(36);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            uiHandler.sendEmptyMessage(36);
                        }
                    }
                });
    }


    /**
     * params is sent with the request and is also logged together with the URL and the reply.
     */
    public static void fetchGensetThistory(final int generatorSetId, final Map<String, String> params, final Handler uiHandler) {
        String url = UrlBuilder.build(ApiUrls2.getFindGeneratorSetHistoryDataUrl(),
                new Param("generatorSetId", generatorSetId));
        HttpClient2.request(url, new HttpClient2.HttpCallback() {
            @Override
            public void onResponse(Object response) {
                handleResponse((String) response);
            }

            @Override
            public void onError(Request request, Exception e) {
                // Network errors send THISTORY_ERROR_MSG, which is distinct from the empty-history
                // and parse-failure codes.
                uiHandler.sendEmptyMessage(THISTORY_ERROR_MSG);
            }

            public void handleResponse(String response) {
                try {
                    LogUtils.infoWithTag(TAG, "==========url=========" + url + "======params==========" + params + "=======response=======" + response);
                    Gson gson = new Gson();
                    Result<GensetThistoryData> result = gson
                            .fromJson(
                                    response,
                                    new TypeToken<Result<GensetThistoryData>>() {
                                    }.getType());
                    // A reply with no Data, or with a null or empty Datas list, is treated as the
                    // end of history and gets THISTORY_NO_MORE_MSG plus a toast rather than an
                    // error.
                    if (result == null || result.Data == null || result.Data.getDatas() == null || result.Data.getDatas().size() == 0) {
                        uiHandler.sendEmptyMessage(THISTORY_NO_MORE_MSG);
                        Toast.makeText(myApplication.getInstance(), R.string.have_no_more_data, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Message msg = uiHandler.obtainMessage(THISTORY_SUCCESS_MSG, result.Data);
                    uiHandler.sendMessage(msg);
                } catch (NumberFormatException e) {
                    uiHandler.sendEmptyMessage(THISTORY_PARSE_FAILED_MSG);
                    Toast.makeText(myApplication.getInstance(), R.string.analyfailed, Toast.LENGTH_SHORT).show();
                }
            }
        }, params);
    }

    public static Observable<Result<List<AlarmHistoryValueBean>>> fetchAlarmHistoryValues() {
        // The URL is built and logged at call time, while the GET and the parsing run only when
        // the observable is subscribed.
        String url = UrlBuilder.build(ApiUrls2.getGeneratorSetStatisticsItemsUrl());
        LogUtils.infoWithTag(TAG, "=======url=========" + url);
        return Observable.<String>create(subscriber -> {
            String asString = getAsString(url);
            LogUtils.infoWithTag(TAG, "========asString=========" + asString);
            subscriber.onNext(asString);
        })
                .map(json -> GsonUtils.parseResultList(json, AlarmHistoryValueBean.class))
                .compose(RxSchedulers.computationToMain());
    }
}
