/*
 * Runs four server checks keyed by a phone number; one also sends a code, and one sends a company
 * flag. All four are GET requests with their values in the query string, and they share one shape:
 * build the URL, log it, request on subscription, emit the body once, and parse it into a Result
 * whose data is also a Result. The class holds no state, so the calls can be made in any order.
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

import rx.Observable;
import rx.functions.Func1;

public class PhoneCheckRepository extends BaseRepository {
    private static final String TAG = "PhoneCheckRepository";

    /**
     * phone goes into Param unchanged, so any trimming or formatting has to happen before this
     * call.
     */
    public static Observable<Result<Result>> checkPhoneRegistered(String phone) {
        String url = UrlBuilder.build(ApiUrls2.getPhoneValidateCodeUrl(),
                new Param("phone", phone)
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
     * Sends phone and mCode as two query parameters under the keys phone and code.
     */
    public static Observable<Result<Result>> checkRegistCode(String phone, String mCode) {
        String url = UrlBuilder.build(ApiUrls2.getValidatePhoneCodeUrl(),
                new Param("phone", phone),
                new Param("code", mCode)
        );
        LogUtils.debugWithTag(TAG, "====getRegistChedkCode=====url====" + url);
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
     * isCompany + "" turns the flag into the text true or false before it becomes a parameter.
     */
    public static Observable<Result<Result>> checkRegistPhone(String phone, boolean isCompany) {
        String url = UrlBuilder.build(ApiUrls2.getFindPhoneUrl(),
                new Param("phone", phone),
                new Param("isCompany", isCompany + "")
        );
        LogUtils.debugWithTag(TAG, "====getRegistChedkPhone=====url====" + url);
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
     * Same request shape as checkPhoneRegistered, but it calls getPhoneValidateCodeWebUrl instead
     * of getPhoneValidateCodeUrl.
     */
    public static Observable<Result<Result>> checkPhoneBound(String phone) {
        String url = UrlBuilder.build(ApiUrls2.getPhoneValidateCodeWebUrl(),
                new Param("phone", phone)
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
