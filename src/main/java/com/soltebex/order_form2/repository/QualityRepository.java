/*
 * Wraps the quality-inspection endpoints as RxJava Observables of Result, using the inherited get,
 * post and file-post helpers. Create and edit build a form map from a QualityBean and send it as a
 * file post together with the bean's local files. The read methods fetch JSON and parse it into a
 * single bean, a list or a page, using the matching GsonUtils parser. Every public method defers
 * the network call until subscription and ends with the same scheduler composition.
 */
package com.soltebex.order_form2.repository;

import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.RxSchedulers;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.text.TextUtils;

import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.bean.base.PageData;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.net.base.BaseRepository;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.order_form2.bean.Manufacture;
import com.soltebex.order_form2.bean.QualityAuthority;
import com.soltebex.order_form2.bean.QualityBean;
import com.soltebex.order_form2.bean.WrapOrderForDepartForQualityId;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class QualityRepository extends BaseRepository {

    public static final String IMAGE_PATH = "../../Images/OrderForDepartmentForQuality/";

    /**
     * Collects the bean's fields into a form map and hands it, with the local files, to
     * addQualityWithFiles. Image-list fields are not sent when creating.
     */
    public static Observable<Result<WrapOrderForDepartForQualityId>> addQuality(QualityBean qualityBean) {
        Map<String, String> params = new HashMap<>();
        params.put("OrderFormId", qualityBean.getOrderFormId() + "");
        params.put("OrderForDepartForManufactureId",
                qualityBean.getOrderForDepartForManufactureId() + "");
        params.put("OrderForQualityContent", qualityBean.getOrderForQualityContent());
        params.put("OrderForQualityTime", qualityBean.getOrderForQualityTime());
        params.put("OrderForQualityRemark", qualityBean.getOrderForQualityRemark());
        // The boolean is sent as the text "true" or "false".
        params.put("IsQualified", qualityBean.isQualified() + "");
        params.put("OrderForQualityQualifiedContent",
                qualityBean.getOrderForQualityQualifiedContent());
        return addQualityWithFiles(params, qualityBean.getLocalFiles());
    }

    /**
     * Sends the same fields as addQuality plus any image fields that are present. The record id
     * goes in the url as OrderForDepartForQualityId, not in the form.
     */
    public static Observable<Result<WrapOrderForDepartForQualityId>> editQuality(QualityBean qualityBean) {
        Map<String, String> params = new HashMap<>();
        params.put("OrderFormId", qualityBean.getOrderFormId() + "");
        params.put("OrderForDepartForManufactureId",
                qualityBean.getOrderForDepartForManufactureId() + "");
        params.put("OrderForQualityContent", qualityBean.getOrderForQualityContent());
        params.put("OrderForQualityTime", qualityBean.getOrderForQualityTime());
        params.put("OrderForQualityRemark", qualityBean.getOrderForQualityRemark());
        params.put("OrderForQualityRemark", qualityBean.getOrderForQualityRemark());
        params.put("IsQualified", qualityBean.isQualified() + "");
        params.put("OrderForQualityQualifiedContent",
                qualityBean.getOrderForQualityQualifiedContent());
        // The four image-list fields are added only when not null. A null field is left out of the
        // request rather than sent.
        if (qualityBean.getOrderForQualityProductImages() != null) {
            params.put("OrderForQualityProductImages",
                    qualityBean.getOrderForQualityProductImages());
        }
        if (qualityBean.getOrderForQualityCheckImages() != null) {
            params.put("OrderForQualityCheckImages",
                    qualityBean.getOrderForQualityCheckImages());
        }
        if (qualityBean.getOrderForQualityFactoryImages() != null) {
            params.put("OrderForQualityFactoryImages",
                    qualityBean.getOrderForQualityFactoryImages());
        }
        if (qualityBean.getOrderForQualityFactoryImagesForClient() != null) {
            params.put("OrderForQualityFactoryImagesForClient",
                    qualityBean.getOrderForQualityFactoryImagesForClient());
        }
        // The signature field uses TextUtils.isEmpty, so it is left out when null or when it is an
        // empty string. The four other image fields are left out only when null.
        if (!TextUtils.isEmpty(qualityBean.getOrderForQualitySignatureImages())) {
            params.put("OrderForQualitySignatureImages",
                    qualityBean.getOrderForQualitySignatureImages());
        }
        // The url is built as soon as editQuality is called. Only the upload itself waits for
        // subscription.
        String url = UrlBuilder.build(ApiUrls2.editOrderForDepartmentForQualityUrl(),
                new Param("OrderForDepartForQualityId",
                        qualityBean.getOrderForDepartForQualityId()));
        // The raw reply is logged and then parsed into a Result holding the new or edited record's
        // id wrapper.
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            String s = postFileAsString(url, params, qualityBean.getLocalFiles());
            LogUtils.info("s -- > " + s);
            subscriber.onNext(s);
        }).map(s -> GsonUtils.parseResult(s, WrapOrderForDepartForQualityId.class))
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Builds the add url without query parameters and uploads the fields and files in one file
     * post when subscribed.
     */
    private static Observable<Result<WrapOrderForDepartForQualityId>> addQualityWithFiles(
            Map<String, String> params, List<File> files) {
        String url = UrlBuilder.build(ApiUrls2.addOrderForDepartmentForQualityUrl());
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            String s = postFileAsString(params, url, files);
            LogUtils.info("s -- > " + s);
            subscriber.onNext(s);
        }).map(s -> GsonUtils.parseResult(s, WrapOrderForDepartForQualityId.class))
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Runs a GET for one quality record on subscription, logs the JSON and parses it into a single
     * QualityBean.
     */
    public static Observable<Result<QualityBean>> getQuality(int id) {
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            String json = fetchQualityJson(id);
            LogUtils.info("s -- > " + json);
            subscriber.onNext(json);
        }).map(s -> GsonUtils.parseResult(s, QualityBean.class)).compose(RxSchedulers.applySchedulers());
    }

    private static String fetchQualityJson(int id) {
        String url = UrlBuilder.build(ApiUrls2.getOrderForDepartmentForQualityUrl(),
                new Param("OrderForDepartForQualityId", id));
        return getAsString(url);
    }

    /**
     * Fetches, by order form id, the manufacture entries that can take a quality record, and
     * parses them as a list.
     */
    public static Observable<Result<List<Manufacture>>> getManufactures(
            int orderFormId) {
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            subscriber.onNext(fetchManufactureJson(orderFormId));
        }).map(s -> GsonUtils.parseResultList(s, Manufacture.class)).compose(RxSchedulers.applySchedulers());
    }

    private static String fetchManufactureJson(int orderFormId) {
        String url = UrlBuilder.build(ApiUrls2.getOrderForEquipmentCanAddQualityUrl(),
                new Param("OrderFormId", orderFormId));
        return getAsString(url);
    }

    /**
     * Fetches every quality record for one order form as a plain list. getQualityPage returns the
     * same records page by page.
     */
    public static Observable<Result<List<QualityBean>>> getQualities(
            int id) {
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            subscriber.onNext(fetchQualitiesJson(id));
        }).map(s -> GsonUtils.parseResultList(s, QualityBean.class)).compose(RxSchedulers.applySchedulers());
    }

    public static Observable<Result<PageData<QualityBean>>> getQualityPage(
            int orderFormId, int page) {
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            subscriber.onNext(fetchQualityPageJson(orderFormId, page));
        }).map(s -> GsonUtils.parseResultPageList(s, QualityBean.class)).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Both the order form id and the page number go in the url, and the post is sent with a null
     * form map.
     */
    private static String fetchQualityPageJson(int orderFormId, int page) {
        String url = UrlBuilder.build(ApiUrls2.getOrderForDepartmentForQualityByOrderIdByPageUrl(),
                new Param("OrderFormId", orderFormId), new Param("page", page));
        return postAsString(null, url);
    }

    private static String fetchQualitiesJson(int id) {
        String url = UrlBuilder.build(ApiUrls2.getOrderForDepartmentForQualityByOrderIdUrl(),
                new Param("OrderFormId", id));
        return getAsString(url);
    }

    /**
     * Sets one status for the whole order form. The flag is sent as "All"="true" or "false", and
     * the reply data is parsed as an untyped object.
     */
    public static Observable<Result> changeQualityStatus(int id, boolean status) {
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            subscriber.onNext(changeQualityStatusJson(id, status));
        }).map(s -> GsonUtils.parseResult(s, Object.class)).compose(RxSchedulers.applySchedulers());
    }

    private static String changeQualityStatusJson(int id, boolean status) {
        String url = UrlBuilder.build(ApiUrls2.changeOrderForEquipmentStatusForQualityUrl(),
                new Param("OrderFormId", id), new Param("All", status + ""));
        return getAsString(url);
    }

    /**
     * Sends the same request as changeQualityStatus but parses the reply's data as a nested
     * Result.
     */
    public static Observable<Result> changeQualityStatusResult(int id, boolean status) {
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            subscriber.onNext(changeQualityStatusRaw(id, status));
        }).map(s -> GsonUtils.parseResult(s, Result.class)).compose(RxSchedulers.applySchedulers());
    }

    private static String changeQualityStatusRaw(int id, boolean status) {
        String url = UrlBuilder.build(ApiUrls2.changeOrderForEquipmentStatusForQualityUrl(),
                new Param("OrderFormId", id), new Param("All", status + ""));
        return getAsString(url);
    }

    /**
     * The url is built at call time, and the GET runs on subscription. The reply is parsed into
     * the caller's quality permissions for the order form.
     */
    public static Observable<Result<QualityAuthority>> getQualityAuthority(
            int orderFormId) {
        String url = UrlBuilder.build(ApiUrls2.getOrderAuthorityForQualityUrl(),
                new Param("OrderFormId", orderFormId));
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            subscriber.onNext(getAsString(url));
        }).map(s -> GsonUtils.parseResult(s, QualityAuthority.class)).compose(RxSchedulers.applySchedulers());
    }

    /**
     * The record id travels only in the url. The delete is posted through the postAsString
     * overload that takes no form map.
     */
    public static Observable<Result> deleteQuality(int id) {
        String url = UrlBuilder.build(ApiUrls2.deleteOrderForDepartmentForQualityUrl(),
                new Param("OrderForDepartForQualityId", id));
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            subscriber.onNext(postAsString(url));
        }).map(s -> GsonUtils.parseResult(s, Object.class)).compose(RxSchedulers.applySchedulers());
    }
}
