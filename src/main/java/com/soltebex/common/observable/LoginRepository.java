/*
 * Turns login and setup requests into Observables that post to ApiUrls2 addresses on subscription
 * and parse the reply with GsonUtils, each using RxSchedulers.applySchedulers. login and
 * loginWithParams differ only in their URL and both yield an AppToken result. getDeviceId emits
 * the raw string from NetIpFetcher.fetchNetIp, and fetchModules posts module ids as JSON.
 */
package com.soltebex.common.observable;

import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.bean.AppToken;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.net.base.BaseRepository;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.NetIpFetcher;

import a8.soltebex.com.precommon.util.RxSchedulers;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class LoginRepository extends BaseRepository {
    public static Observable<Result<AppToken>> login(Map<String, String> params) {
        String urlAsyn = ApiUrls2.loginUrl();
        return Observable.<String>create(emitter -> {
            // The URL is fixed when login is called, but the params map is read at subscription,
            // so any change to the map before then is sent.
            String jsonStr = BaseRepository.postAsString(urlAsyn, params);
            LogUtils.debugWithTag("LoginObservable", "============LoginObservable=======url====" + urlAsyn);
            emitter.onNext(jsonStr);
        }).map(json -> GsonUtils.parseResult(json, AppToken.class)).compose(RxSchedulers.applySchedulers());
    }

    public static Observable<Result<AppToken>> loginWithParams(final Map<String, String> params) {
        String url = ApiUrls2.weixinLoginUrl();
        LogUtils.debugWithTag("LoginObservable", "============LoginObservable=======url====" + url);
        return Observable.<String>create(emitter -> {
            String jsonStr = BaseRepository.postAsString(url, params);
            emitter.onNext(jsonStr);
        }).map(json -> GsonUtils.parseResult(json, AppToken.class)).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Emits NetIpFetcher.fetchNetIp's return value as is, without parsing.
     */
    public static Observable<String> getDeviceId() {
        return Observable.<String>create(emitter -> {
            String ipAddress = NetIpFetcher.fetchNetIp();
            emitter.onNext(ipAddress);
        }).compose(RxSchedulers.applySchedulers());
    }

    public static Observable<Result<Result>> fetchModules(List<Integer> functionalModules) {
        String url = ApiUrls2.updateFunctionalModuleUrl();
        return Observable.<String>create(e -> {
            // The body places whatever buildJsonStr returns for the id list under a single-quoted
            // ModuleIds key.
            String format = String.format("{'ModuleIds':%s}", buildJsonStr(functionalModules));
            String jsonStr = BaseRepository.postJson(url, format);
            LogUtils.debugWithTag("LoginObservable", "=============url====" + url + "=====format====" + format + "" + jsonStr);
            e.onNext(jsonStr);

        }).map(json -> GsonUtils.parseResult(json, Result.class)).compose(RxSchedulers.applySchedulers());
    }
}
