/*
 * Generator-set data is read and written through static methods that each build an endpoint URL
 * with UrlBuilder and wrap one blocking call inherited from BaseRepository in Observable.create.
 * The call is getAsString, postJson, postAsString or postFileAsString, and the raw response string
 * it emits is mapped through GsonUtils.parseResult into a typed Result. An RxSchedulers
 * transformer is then composed onto the stream. URLs and request bodies are built as soon as a
 * method is called, but the network call itself runs inside the create lambda, once per
 * subscription. uploadGensetImages assembles form fields and hands them to uploadGensetFiles. No
 * state is shared between methods except the log tag.
 */
package com.soltebex.genset.api;

import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.RxSchedulers;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.text.TextUtils;

import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.bean.IDWarp;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.net.base.BaseRepository;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.genset.bean.AdcStatusParamsBean;
import com.soltebex.genset.bean.FromLastGenerationStatusBean;
import com.soltebex.genset.bean.GensetImages;
import com.soltebex.genset.bean.GensetInfo;
import com.soltebex.genset.bean.GensetOtherSettingBean;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class GensetInfoRepository extends BaseRepository {

    /**
     * Tag passed to LogUtils for the response dumps below.
     */
    private static final String TAG = "GensetInfoRepository";

    /**
     * Fetches one generator set; the int id is turned into a string and sent as the generatorSetId
     * query parameter.
     */
    public static Observable<Result<GensetInfo>> getGensetInfo(int gensetId) {
        String gensetUrlWithId = UrlBuilder.build(ApiUrls2.getFindGeneratorSetUrl(),
                new Param("generatorSetId", String.valueOf(gensetId)));
        // The GET is deferred into create, so nothing is requested until subscription; each
        // subscription repeats the request and emits exactly one response string.
        return Observable.<String>create(emitter -> {
            String asString = getAsString(gensetUrlWithId);
            LogUtils.debugWithTag(TAG, "=======asString=========" + asString);
            emitter.onNext(asString);
        }).map(response -> GsonUtils.parseResult(response,GensetInfo.class))
        .compose(RxSchedulers.computationToMain());
    }


    /**
     * 添加发电机组
     */
    public static Observable<Result<IDWarp>> saveGensetInfo(GensetInfo gensetInfo) {
        // The add endpoint takes no query parameters; the set's data travels only in the JSON
        // body.
        String saveApiUrl = UrlBuilder.build(ApiUrls2.addGeneratorSetUrl());
        // Wraps the JSON from buildJsonStr under a single-quoted model key; for example, if
        // buildJsonStr gives {"a":1}, the posted body is {'model':{"a":1}}.
        String format = String.format("{'model':%s}", buildJsonStr(gensetInfo));
        LogUtils.debug("==========jsonStr===="+format);
        return Observable.<String>create(emitter -> {
            String s = postJson(saveApiUrl, format);
            emitter.onNext(s);
        }).map(response -> GsonUtils.parseResult(response,IDWarp.class))
                .compose(RxSchedulers.computationToMain());
    }


    /**
     * Edits a set using the same model-wrapped body as saveGensetInfo, with the id sent as the
     * GeneratorSetId query parameter; the reply is parsed with Object.class, so no typed payload
     * comes back.
     */
    public static Observable<Result> editGenset(GensetInfo info) {
        String url = UrlBuilder.build(ApiUrls2.editGeneratorSetUrl(), new Param("GeneratorSetId", info.getID()));
        String format = String.format("{'model':%s}", buildJsonStr(info));
        return Observable.<String>create(emitter -> {
            String s = postJson(url, format);
            emitter.onNext(s);
        }).map(response -> GsonUtils.parseResult(response,Object.class))
                .compose(RxSchedulers.computationToMain());
    }


    /**
     * 编辑图片，经纬度
     */
    public static Observable<Result<GensetImages>> uploadGensetImages(GensetInfo info) {
        // Starts empty, so a set with no coordinates and no site posts only its files.
        Map<String, String> params = new HashMap<>();
        // Coordinates are sent only when both are non-zero, so zero is treated as "not set"; for
        // example, latitude 0 with longitude 113.2 sends neither value.
        if (info.getLongitude() != 0 && info.getLatitude() != 0) {
            params.put("Latitude", "" + info.getLatitude());
            params.put("Longitude", "" + info.getLongitude());
        }
        // TextUtils.isEmpty is true for null or "", so the Address field is omitted in both cases.
        if (!TextUtils.isEmpty(info.getInstallationSite())) {
            params.put("Address", info.getInstallationSite());
        }
        return uploadGensetFiles(info, params);
    }

    /**
     * 编辑图片，经纬度
     */
    public static Observable<Result<GensetImages>> uploadGensetFiles(GensetInfo info,Map<String,String> params) {

        // Posts the caller's form fields together with info.getLocalFiles() to the image-edit
        // endpoint for this set's id; unlike most methods here it composes
        // RxSchedulers.applySchedulers instead of computationToMain.
        String url = UrlBuilder.build(ApiUrls2.getEditGeneratorSetImageUrlUrl(),
                new Param("generatorSetId", info.getID()));
        return Observable.<String>create(emitter -> {
            String s = postFileAsString(url, params, info.getLocalFiles());
            emitter.onNext(s);
        })
                .map(response -> GsonUtils.parseResult(response,GensetImages.class))
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * 二维码解析，通过token换取信息
     */
    public static Observable<Result<IDWarp>> getIdWarpByToken(String codeToken) {
        // Exchanges a scanned code token, sent as the token query parameter, for the set's id
        // wrapped in IDWarp.
        String url = UrlBuilder.build(ApiUrls2.getGeneratorSetIdByTokenUrl(), new Param("token", codeToken));
        return Observable.<String>create(emitter -> {
            String asString = getAsString(url);
            LogUtils.infoWithTag(TAG,"===url=="+url+"===asString=="+asString);
            emitter.onNext(asString);
        })
                .map(response -> GsonUtils.parseResult(response,IDWarp.class))
                .compose(RxSchedulers.applySchedulers());
    }


    /**
     * Reads ADC voltage alarm thresholds for one set; the int id is passed to Param directly,
     * without String.valueOf.
     */
    public static Observable<Result<AdcStatusParamsBean>> getAdcStatusParams(int generatorSetId) {
        String url = UrlBuilder.build(ApiUrls2.getAdcVoltageAlarmThresholdUrl(), new Param("generatorSetId", generatorSetId));
        return Observable.<String>create(emitter -> {
            String asString = getAsString(url);
            LogUtils.infoWithTag(TAG, "=======asString=========" + asString);
            emitter.onNext(asString);
        })
                .map(response -> GsonUtils.parseResult(response, AdcStatusParamsBean.class))
                .compose(RxSchedulers.computationToMain());
    }


    /**
     * Posts the caller's map as form fields to a single add-or-edit endpoint, so one call serves
     * both create and update; note postAsString takes params before url.
     */
    public static Observable<Result<Result>> submitGensetStatus(Map<String, String> params) {
        String addOrEditUrl = UrlBuilder.build(ApiUrls2.addOrEditGenSetAdcVoltageAlarmUrl());
        return Observable.<String>create(emitter -> {
            String asString = postAsString(params, addOrEditUrl);
            LogUtils.infoWithTag(TAG, "=======asString=========" + asString);
            emitter.onNext(asString);
        })
                .map(response -> GsonUtils.parseResult(response, Result.class))
                .compose(RxSchedulers.computationToMain());

    }

    /**
     * Reads statistics for one set and parses them into FromLastGenerationStatusBean.
     */
    public static Observable<Result<FromLastGenerationStatusBean>> getFromLastGenerationStatus(int generatorSetId) {
        String url = UrlBuilder.build(ApiUrls2.getGenSetStatisticsUrl(), new Param("generatorSetId", generatorSetId));
        return Observable.<String>create(emitter -> {
            String asString = getAsString(url);
            LogUtils.infoWithTag(TAG, "=======asString=========" + asString);
            emitter.onNext(asString);
        })
                .map(response -> GsonUtils.parseResult(response, FromLastGenerationStatusBean.class))
                .compose(RxSchedulers.computationToMain());
    }


    /**
     * Same shape as submitGensetStatus, but targets the statistics add-or-edit endpoint.
     */
    public static Observable<Result<Result>> submitGensetSettings(Map<String, String> params) {
        String addOrEditUrl = UrlBuilder.build(ApiUrls2.addOrEditGenSetStatisticsUrl());
        return Observable.<String>create(emitter -> {
            String asString = postAsString(params, addOrEditUrl);
            LogUtils.infoWithTag(TAG, "=======asString=========" + asString);
            emitter.onNext(asString);
        })
                .map(response -> GsonUtils.parseResult(response, Result.class))
                .compose(RxSchedulers.computationToMain());
    }


    /**
     * Reads lease-related settings; here the id parameter is spelled GeneratorSetId, unlike the
     * lower-case key used by the status and statistics reads.
     */
    public static Observable<Result<GensetOtherSettingBean>> getGensetOtherSetting(int generatorSetId) {
        String url = UrlBuilder.build(ApiUrls2.getLeaseGensetSettingUrl(),
                new Param("GeneratorSetId", generatorSetId));
        return Observable.<String>create(emitter -> {
            String s = getAsString(url);
            LogUtils.debugWithTag(TAG,"============url===="+url+"=====postJson======"+s);
            emitter.onNext(s);
        })
                .map(response -> GsonUtils.parseResult(response, GensetOtherSettingBean.class))
                .compose(RxSchedulers.computationToMain());
    }

    /**
     * Posts the fuel-setting form for one set, with the id in the query and the other fields in
     * params; the reply is parsed only as Object.
     */
    public static Observable<Result> updateGensetOtherSetting(Map<String,String> params,int generatorSetId) {
        String url = UrlBuilder.build(ApiUrls2.leaseGensetFuelSettingUrl(),
                new Param("GeneratorSetId", generatorSetId));
        return Observable.<String>create(emitter -> {
            String s = postAsString(params, url);
            LogUtils.debugWithTag(TAG,"==params=="+params+"============url===="+url+"=====postJson======"+s);
            emitter.onNext(s);
        })
                .map(response -> GsonUtils.parseResult(response, Object.class))
                .compose(RxSchedulers.computationToMain());
    }


    /**
     * Identical to updateGensetOtherSetting except that it targets the fence-setting endpoint.
     */
    public static Observable<Result> updateGensetSetting(Map<String, String> params, int generatorSetId) {
        String url = UrlBuilder.build(ApiUrls2.leaseGensetFenceSettingUrl(),
                new Param("GeneratorSetId", generatorSetId));
        return Observable.<String>create(emitter -> {
            String s = postAsString(params, url);
            LogUtils.debugWithTag(TAG,"==params=="+params+"============url===="+url+"=====postJson======"+s);
            emitter.onNext(s);
        })
                .map(response -> GsonUtils.parseResult(response, Object.class))
                .compose(RxSchedulers.computationToMain());

    }
}
