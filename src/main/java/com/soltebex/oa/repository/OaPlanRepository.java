/*
 * Fetches, deletes and converts monthly plan entries through the server. Each method builds its
 * URL from ApiUrls2, logs it under TAG, wraps the request in an Observable that runs on
 * subscription and emits the raw body once, then maps that body through GsonUtils.parseResult into
 * a typed Result. The list fetch posts a start and an end time; the other three send the plan id
 * as a GET query parameter. The list and detail calls both parse into OaPlanListBean, while delete
 * and convert parse into a nested Result.
 */
package com.soltebex.oa.repository;

import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.RxSchedulers;
import a8.soltebex.com.precommon.util.UrlBuilder;

import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.net.base.BaseRepository;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.oa.bean.OaPlanListBean;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class OaPlanRepository extends BaseRepository {
    private static final String TAG = "OaPlanRepository";

    /**
     * starttime and endtime are stored under the keys StartTime and EndTime exactly as given; no
     * format is checked here.
     */
    public static Observable<Result<OaPlanListBean>> fetchOaPlanList(String starttime, String endtime) {
        String url = UrlBuilder.build(ApiUrls2.getMonthPlanUrl());
        Map<String, String > monthParams = new HashMap<>();
        monthParams.put("StartTime",starttime);
        monthParams.put("EndTime",endtime);
        LogUtils.debugWithTag(TAG, "======url====" + url+"======monthParams"+monthParams);
        Observable o = Observable.create(
                (Observable.OnSubscribe<String>) subscriber -> {
                    // Here the parameter map comes before the URL, the reverse of the postAsString
                    // call in NotePRepository.
                    String jsonStr = postAsString(monthParams,url);
                    LogUtils.debugWithTag(TAG, "======jsonStr==========" + jsonStr);
                    subscriber.onNext(jsonStr);
                });
        o = o.map(
                (Func1<String, Result<OaPlanListBean>>) jsonStr -> GsonUtils.parseResult(jsonStr, OaPlanListBean.class)
        );
        return o.compose(RxSchedulers.applySchedulers());
    }


    /**
     * The reply's data is itself parsed with Result.class, which is why the return type is
     * Result<Result>.
     */
    public static Observable<Result<Result>> deleteOaPlan(int id) {
        String url = UrlBuilder.build(ApiUrls2.deletePlanUrl(),
                new Param("id", id)
        );
        LogUtils.debugWithTag(TAG, "======url====" + url);
        Observable o = Observable.create(
                (Observable.OnSubscribe<String>) subscriber -> {
                    String jsonStr = getAsString(url);
                    LogUtils.debugWithTag(TAG, "======jsonStr==========" + jsonStr);
                    subscriber.onNext(jsonStr);
                });
        o = o.map(
                (Func1<String, Result<Result>>) jsonStr -> GsonUtils.parseResult(jsonStr, Result.class)
        );
        return o.compose(RxSchedulers.applySchedulers());
    }

    /**
     * Uses the same OaPlanListBean type as fetchOaPlanList, so one bean type serves both the list
     * and the detail reply.
     */
    public static Observable<Result<OaPlanListBean>> fetchOaPlanDetail(int id) {
        String url = UrlBuilder.build(ApiUrls2.getPlanDetailUrl(),
                new Param("id", id)
        );
        LogUtils.debugWithTag(TAG, "======url===="+ url);
        Observable o = Observable.create(
                (Observable.OnSubscribe<String>) subscriber -> {
                    String jsonStr = getAsString(url);
                    LogUtils.debugWithTag(TAG, "======jsonStr==========" + jsonStr);
                    subscriber.onNext(jsonStr);
                });
        o = o.map(
                (Func1<String, Result<OaPlanListBean>>) jsonStr -> GsonUtils.parseResult(jsonStr, OaPlanListBean.class)
        );
        return o.compose(RxSchedulers.applySchedulers());
    }

    /**
     * GET with the id as a query parameter. The response is parsed the same way as deleteOaPlan.
     */
    public static Observable<Result<Result>> convertPlanToTask(int id) {
        String url = UrlBuilder.build(ApiUrls2.transformTaskUrl(),
                new Param("id", id)
        );
        LogUtils.debugWithTag(TAG, "======url====" + url);
        Observable o = Observable.create(
                (Observable.OnSubscribe<String>) subscriber -> {
                    String jsonStr = getAsString(url);
                    LogUtils.debugWithTag(TAG, "======jsonStr==========" + jsonStr);
                    subscriber.onNext(jsonStr);
                });
        o = o.map(
                (Func1<String, Result<Result>>) jsonStr -> GsonUtils.parseResult(jsonStr, Result.class)
        );
        return o.compose(RxSchedulers.applySchedulers());
    }
}
