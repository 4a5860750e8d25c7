/*
 * Looks up a cloud server's settings from the app-config service, by IP and port or by code. Each
 * method builds its query URL when called and returns an observable that runs no request until
 * subscribed. On subscribe it fetches the response body as a string, parses it into
 * Result<CloudInfoBean>, and applies RxSchedulers' thread setup. Each new subscription sends the
 * request again.
 */
package com.soltebex.public_cloud.repository;

import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.RxSchedulers;
import a8.soltebex.com.precommon.util.UrlBuilder;

import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.net.base.BaseRepository;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.public_cloud.bean.CloudInfoBean;

public class PublicCloudRepository extends BaseRepository {

    private static final String TAG = "PublicCloudRepository";

    public static rx.Observable<Result<CloudInfoBean>> getCloudInfoByAddress(String ip, String port){
        // The URL is fixed when the method is called, so a later change to the config base URL
        // does not reach an observable already returned.
        String url = UrlBuilder.build(ApiUrls2.getAppConfigByIpPortUrl(),new Param("ip",ip),new Param("port",port));
        return rx.Observable.create((rx.Observable.OnSubscribe<String>) tSubscriber -> {
            String s = getAsString(url);
            LogUtils.infoWithTag(TAG, "=============url====" + url + "=====s====" + s);
            // A subscriber gets one value followed by a completion signal. An
            // exception thrown by getAsString goes to onError.
            tSubscriber.onNext(s);
            tSubscriber.onCompleted();
        }).map(json -> GsonUtils.parseResult(json, CloudInfoBean.class))
                .compose(RxSchedulers.applySchedulers());
    }

    public static rx.Observable<Result<CloudInfoBean>> getCloudInfoByCode(String code){
        // Same flow as getCloudInfoByAddress with the code as the only query parameter: one
        // fetched body, then completion, parsed into CloudInfoBean.
        String url = UrlBuilder.build(ApiUrls2.getAppConfigByCodeUrl(),new Param("code",code));
        return rx.Observable.create((rx.Observable.OnSubscribe<String>) tSubscriber -> {
            String s = getAsString(url);
            LogUtils.infoWithTag(TAG, "=============url====" + url + "=====s====" + s);
            tSubscriber.onNext(s);
            tSubscriber.onCompleted();
        }).map(json -> GsonUtils.parseResult(json, CloudInfoBean.class))
                .compose(RxSchedulers.applySchedulers());
    }
}
