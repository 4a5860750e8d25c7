/*
 * Loads paged work-diary entries from the server, either by plain GET or by POST with filter
 * parameters, and parses each reply into a Result holding a PageData of NotePContent. Both methods
 * put the page number and a fixed page size of 20 in the URL, defer the request until
 * subscription, emit the single reply body, and apply the shared RxSchedulers transformer.
 */
package com.soltebex.oa.repository;

import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.RxSchedulers;
import a8.soltebex.com.precommon.util.UrlBuilder;

import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.bean.base.PageData;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.net.base.BaseRepository;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.oa.bean.NotePContent;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class NotePRepository extends BaseRepository {

    public static String TAG = "NotePResposity";

    /**
     * The URL is built when this is called, but getAsString runs only when the Observable is
     * subscribed, and again for each new subscription.
     */
    public static Observable<Result<PageData<NotePContent>>> fetchNotePage(int page) {
        String url = UrlBuilder.build(ApiUrls2.getWorkDiaryForProjectOfPagesUrl(),
                new Param("page", page),
                new Param("pageSize", 20)

        );
        Observable o = Observable.create(
                new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        String jsonStr = getAsString(url);

                        // The body is emitted whatever it holds, with no empty check, unlike
                        // SignInRepository.
                        subscriber.onNext(jsonStr);
                    }
                });
        o = o.map(new Func1<String, Result<PageData<NotePContent>>>() {
            @Override
            public Result<PageData<NotePContent>> call(String jsonStr) {
                return GsonUtils.<NotePContent>parseResultPageList(jsonStr, NotePContent.class);

            }
        });
        return o.compose(RxSchedulers.applySchedulers());
    }


    /**
     * page and pageSize go in the URL while params are posted. The URL, the params and the reply
     * are all logged under TAG.
     */
    public static Observable<Result<PageData<NotePContent>>> postNotePage(int page,Map<String,String> params) {
        String url = UrlBuilder.build(ApiUrls2.getWorkDiaryForProjectsPostUrl(),
                new Param("page", page),
                new Param("pageSize",20)

        );
        LogUtils.debugWithTag(TAG,"===params==="+params+"====url====="+url);
        Observable o = Observable.create(
                new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        String jsonStr = postAsString(url,params);
                        LogUtils.debugWithTag(TAG,"===postAsString==="+jsonStr);

                        subscriber.onNext(jsonStr);
                    }
                });
        o = o.map(new Func1<String, Result<PageData<NotePContent>>>() {
            @Override
            public Result<PageData<NotePContent>> call(String jsonStr) {
               return GsonUtils.<NotePContent>parseResultPageList(jsonStr, NotePContent.class);

            }
        });
        return o.compose(RxSchedulers.applySchedulers());

    }

}
