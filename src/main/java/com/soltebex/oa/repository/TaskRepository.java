/*
 * Tasks are fetched and changed through GET requests, one request per public method. Each method
 * logs the built URL when it is called and returns an Observable that sends the request on
 * subscription, logs the raw JSON, parses it with GsonUtils and applies
 * RxSchedulers.applySchedulers().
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
import com.soltebex.oa.bean.Taskbean;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class TaskRepository extends BaseRepository {
    private static final String TAG = "TaskRepository";

    /**
     * Sends a GET by task ID. Every response, even an empty one, is emitted and parsed, and
     * delivered through RxSchedulers.applySchedulers().
     */
    public static Observable<Result<Taskbean>> getTaskById(int taskId) {
        final String url = UrlBuilder.build(ApiUrls2.getFindTaskUrl(),
                new Param("id", taskId));
        // The URL is logged when the method is called, which may be well before any subscriber
        // triggers the request.
        LogUtils.debugWithTag(TAG, "======url====" + url);

        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String jsonStr = getAsString(url);
                LogUtils.debugWithTag(TAG, "======jsonStr==========" + jsonStr);
                subscriber.onNext(jsonStr);
            }
        })
                .map(new Func1<String, Result<Taskbean>>() {
                    @Override
                    public Result<Taskbean> call(String json) {
                        return GsonUtils.parseResult(json, Taskbean.class);
                    }
                })
                .compose(RxSchedulers.<Result<Taskbean>>applySchedulers());

    }

    public static Observable<Result<Result>> acceptTask(int taskId) {
        // Accepting a task is also a GET; the task ID travels as a taskId query parameter.
        final String url = UrlBuilder.build(ApiUrls2.getAcceptTaskUrl(), new Param("taskId", taskId));
        LogUtils.debugWithTag(TAG, "======url====" + url);

        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String jsonStr = getAsString(url);
                LogUtils.debugWithTag(TAG, "======jsonStr==========" + jsonStr);
                subscriber.onNext(jsonStr);
            }
        })
                .map(new Func1<String, Result<Result>>() {
                    @Override
                    public Result<Result> call(String json) {
                        // The Data field is parsed as another Result, so the caller gets a nested
                        // Result whose inner Code and Message come from the response's Data
                        // object.
                        return GsonUtils.parseResult(json, Result.class);
                    }
                })
                .compose(RxSchedulers.<Result<Result>>applySchedulers());
    }

    public static Observable<Result<Result>> updateTaskProgress(int taskId, int progress) {
        // Both values are query parameters; e.g. taskId 12 and progress 50 add taskId 12 and
        // progress 50 to the edit-progress URL. No range is checked here, so any int progress is
        // sent as given.
        final String url = UrlBuilder.build(ApiUrls2.getEditProgressUrl(), new Param("taskId", taskId), new Param("progress", progress));
        LogUtils.debugWithTag(TAG, "======url====" + url);

        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String jsonStr = getAsString(url);
                LogUtils.debugWithTag(TAG, "======jsonStr==========" + jsonStr);
                // The response is emitted even when empty, which leaves its handling to
                // GsonUtils.parseResult.
                subscriber.onNext(jsonStr);
            }
        })
                .map(new Func1<String, Result<Result>>() {
                    @Override
                    public Result<Result> call(String json) {
                        return GsonUtils.parseResult(json, Result.class);
                    }
                })
                .compose(RxSchedulers.<Result<Result>>applySchedulers());
    }


}
