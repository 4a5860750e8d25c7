/*
 * Work diary entries for projects are read and written over HTTP through the BaseRepository
 * helpers. Each public method builds a URL from ApiUrls2 and UrlBuilder and returns an Observable
 * whose OnSubscribe performs the blocking GET or POST. A map then parses the JSON with GsonUtils
 * into a Result of the expected type, and every method except getDiaryComments applies
 * RxSchedulers.applySchedulers(). Nothing is cached, so every subscription sends a fresh request.
 * Read methods take IDs or a parameter map, while the submit, update and upload methods post form
 * parameters and, where given, file lists.
 */
package com.soltebex.oa.repository;

import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.RxSchedulers;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.text.TextUtils;

import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.bean.IDWarp;
import com.soltebex.common.bean.base.PageData;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.net.base.BaseRepository;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.oa.bean.DiaryTime;
import com.soltebex.oa.bean.NotePComment;
import com.soltebex.oa.bean.NotePContent;

import java.io.File;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class DiaryRepository extends BaseRepository {
    private static final String TAG = "DiaryRepository";

    public static Observable<Result<NotePContent>> getDiaryById(int diaryId) {
        // The diary is selected by an Id query parameter; the URL is fixed when the method is
        // called, so resubscribing repeats the same request.
        final String url = UrlBuilder.build(ApiUrls2.getWorkDiaryForProjectUrl(),
                new Param("Id", diaryId));
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String jsonStr = getAsString(url);
                // The raw response is logged in full before it is parsed.
                LogUtils.debugWithTag(TAG, "=======jsonStr===" + jsonStr);
                subscriber.onNext(jsonStr);
            }
        }).map(new Func1<String, Result<NotePContent>>() {
            @Override
            public Result<NotePContent> call(String json) {
                return GsonUtils.parseResult(json, NotePContent.class);
            }
        }).compose(RxSchedulers.<Result<NotePContent>>applySchedulers());
    }

    /**
     * Data is parsed as a plain Object, so only Code and Message are typed. The result is
     * delivered via RxSchedulers.applySchedulers(), not ioToMain.
     */
    public static Observable<Result> submitDiary(final Map<String, String> params) {
        final String url = UrlBuilder.build(ApiUrls2.getAddWorkDiaryForProjectUrl());
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String s = postAsString(url, params);
                subscriber.onNext(s);
            }
        }).map(new Func1<String, Result>() {
            @Override
            public Result call(String s) {
                // Parsing with Object.class leaves Data untyped, which matches the raw Result
                // return type.
                return GsonUtils.parseResult(s, Object.class);
            }
        }).compose(RxSchedulers.<Result>applySchedulers());
    }

    public static Observable<Result<PageData<NotePComment>>> getDiaryComments(int page, int pageSize, int diaryId) {
        // The diary ID and the paging values all travel as query parameters; e.g. page 2, pageSize
        // 10 and diary 7 add OAWorkDiaryProjectId 7, page 2 and pageSize 10 to the URL.
        String pageUrl = UrlBuilder.build(ApiUrls2.findDiaryForProjectCommentsUrl(),
                new Param("OAWorkDiaryProjectId", diaryId),
                new Param("page", page),
                new Param("pageSize", pageSize));
        final String url = pageUrl;
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String jsonStr = getAsString(url);
                subscriber.onNext(jsonStr);
            }
        }).map(new Func1<String, Result<PageData<NotePComment>>>() {
            @Override
            public Result<PageData<NotePComment>> call(String s) {
                // parseResultPageList yields a PageData of comments; no scheduler transform
                // follows, so the request runs on whichever thread subscribes.
                return GsonUtils.parseResultPageList(s, NotePComment.class);
            }
        });

    }

    public static Observable<Result> updateDiary(final Map<String, String> params, int diaryId) {
        // The diary to edit is named by an id query parameter, while the new field values go in
        // the POST body.
        final String url = UrlBuilder.build(ApiUrls2.getEditWorkDiaryForProjectUrl(), new Param("id", diaryId));
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String s = postAsString(url, params);
                // An empty response completes the stream without emitting, so the parse step and
                // the subscriber's onNext are skipped and only onCompleted fires.
                if (TextUtils.isEmpty(s)) {
                    subscriber.onCompleted();
                } else {
                    subscriber.onNext(s);
                }
            }
        }).map(new Func1<String, Result>() {
            @Override
            public Result call(String s) {
                return GsonUtils.parseResult(s, Object.class);
            }
        }).compose(RxSchedulers.applySchedulers());
    }

    public static Observable<Result> updateDiaryWithFiles(final Map<String, String> params, int diaryId, final List<File> files) {
        final String url = UrlBuilder.build(ApiUrls2.getEditWorkDiaryForProjectUrl(), new Param("id", diaryId));
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // Same flow as updateDiary, but the parameters and files go out together in one
                // upload; an empty response again completes without emitting.
                String s = postFileAsString(params, url, files);
                if (TextUtils.isEmpty(s)) {
                    subscriber.onCompleted();
                } else {
                    subscriber.onNext(s);
                }
            }
        }).map(new Func1<String, Result>() {
            @Override
            public Result call(String s) {
                return GsonUtils.parseResult(s, Object.class);
            }
        }).compose(RxSchedulers.applySchedulers());
    }

    public static Observable<Result<List<DiaryTime>>> getDiaryTimes(final Map<String, String> params) {
        final String url = UrlBuilder.build(ApiUrls2.getWorkDiaryForProjectByDaysUrl());
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // The filter parameters are posted to the by-days URL, and the reply is parsed as
                // a list of DiaryTime entries.
                String jsonStr = postAsString(url, params);
                subscriber.onNext(jsonStr);
            }
        }).map(new Func1<String, Result<List<DiaryTime>>>() {
            @Override
            public Result<List<DiaryTime>> call(String json) {
                return GsonUtils.parseResultList(json, DiaryTime.class);
            }
        }).compose(RxSchedulers.<Result<List<DiaryTime>>>applySchedulers());
    }

    public static Observable<Result<List<NotePContent>>> getDiaries(final Map<String, String> params) {
        final String url = UrlBuilder.build(ApiUrls2.getWorkDiaryForProjectsUrl());
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // Same pattern as getDiaryTimes but against the diary-list URL, with each element
                // parsed as NotePContent.
                String jsonStr = postAsString(url, params);
                subscriber.onNext(jsonStr);
            }
        }).map(new Func1<String, Result<List<NotePContent>>>() {
            @Override
            public Result<List<NotePContent>> call(String json) {
                return GsonUtils.parseResultList(json, NotePContent.class);
            }
        }).compose(RxSchedulers.<Result<List<NotePContent>>>applySchedulers());
    }

    public static Observable<Result<IDWarp>> uploadDiaryFiles(final Map<String, String> param, final List<File> files) {
        // Uses the same add URL as submitDiary, but sends files with the parameters and parses the
        // reply as IDWarp rather than an untyped Result.
        final String url = UrlBuilder.build(ApiUrls2.getAddWorkDiaryForProjectUrl());
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String json = postFileAsString(url, param, files);
                subscriber.onNext(json);
            }
        }).map(new Func1<String, Result<IDWarp>>() {
            @Override
            public Result<IDWarp> call(String s) {
                return GsonUtils.parseResult(s, IDWarp.class);
            }
        }).compose(RxSchedulers.<Result<IDWarp>>applySchedulers());
    }
}
