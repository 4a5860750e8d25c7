/*
 * Covers the logistics records of an order: creating and editing them with attached files, reading
 * one, a full list or a page, and deleting them. It also lists carrier companies, fetches the
 * permission object, changes the equipment status for logistics and records an arrival. Each
 * public method builds a URL with UrlBuilder, performs a blocking BaseRepository get or post
 * inside Observable.create, and maps the response string through GsonUtils into a typed Result.
 * Private fetch helpers hold the URL building and the request for the reads. Every chain except
 * those of submitLogistic and updateLogistic ends with the shared scheduler transformer.
 */
package com.soltebex.order_form2.repository;

import a8.soltebex.com.precommon.util.RxSchedulers;
import a8.soltebex.com.precommon.util.UrlBuilder;
import a8.soltebex.com.precommon.net.Param;

import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.bean.base.PageData;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.net.base.BaseRepository;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.order_form2.bean.Logistic;
import com.soltebex.order_form2.bean.LogisticAuthority;
import com.soltebex.order_form2.bean.LogisticCompany;
import com.soltebex.order_form2.bean.Manufacture;
import com.soltebex.order_form2.bean.WrapOrderForLogisticsId;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class LogisticsRepository extends BaseRepository {
    // 图片的相对路径
    public static final String logisticsImagePath = "../../Images/OrderForLogistics/";

    /**
     * Builds the form from the Logistic fields, with numeric ones stringified by concatenation,
     * and posts it with the local files to the add endpoint through postLogisticFiles.
     */
    public static Observable<Result<WrapOrderForLogisticsId>> submitLogistic(Logistic logistic) {
        Map<String, String> params = new HashMap<>();
        params.put("OrderFormId", logistic.getOrderFormId() + "");
        params.put("OrderForLogisticsType", logistic.getOrderForLogisticsType());
        params.put("OrderForLogisticsNumber", logistic.getOrderForLogisticsNumber());
        params.put("OrderForLogisticsCompany", logistic.getOrderForLogisticsCompany());
        params.put("OrderForLogisticsContent", logistic.getOrderForLogisticsContent());
        params.put("OrderForLogisticsTime", logistic.getOrderForLogisticsTime());
        params.put("Remark", logistic.getRemark());
        params.put("CopyForOrderForLogisticsJoinEquipmentStrings", logistic.getCopyForOrderForLogisticsJoinEquipmentStrings());
        params.put("LogisticsCompanyId", logistic.getLogisticsCompanyId() + "");
        params.put("LogisticsDistance", logistic.getLogisticsDistance());
        params.put("LogisticsMoney", logistic.getLogisticsMoney());
        params.put("LogisticsPlanArrivalTime", logistic.getLogisticsPlanArrivalTime());
        params.put("LogisticsWeight", logistic.getLogisticsWeight() + "");
        // The response is logged before it is emitted, then parsed into the wrapper holding the
        // logistics id.
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            String s = postLogisticFiles(params, logistic.getLocalFiles());
            LogUtils.info("s -- > " + s);
            subscriber.onNext(s);
        }).map(s -> GsonUtils.parseResult(s, WrapOrderForLogisticsId.class));
    }

    /**
     * Sends the same fields as submitLogistic, plus the existing images, to the edit endpoint.
     */
    public static Observable<Result<WrapOrderForLogisticsId>> updateLogistic(Logistic logistic) {
        Map<String, String> params = new HashMap<>();
        params.put("OrderFormId", logistic.getOrderFormId() + "");
        params.put("OrderForLogisticsType", logistic.getOrderForLogisticsType());
        params.put("OrderForLogisticsNumber", logistic.getOrderForLogisticsNumber());
        params.put("OrderForLogisticsCompany", logistic.getOrderForLogisticsCompany());
        params.put("OrderForLogisticsContent", logistic.getOrderForLogisticsContent());
        params.put("OrderForLogisticsTime", logistic.getOrderForLogisticsTime());
        params.put("Remark", logistic.getRemark());
        params.put("CopyForOrderForLogisticsJoinEquipmentStrings", logistic.getCopyForOrderForLogisticsJoinEquipmentStrings());
        params.put("LogisticsCompanyId", logistic.getLogisticsCompanyId() + "");
        params.put("LogisticsDistance", logistic.getLogisticsDistance());
        params.put("LogisticsMoney", logistic.getLogisticsMoney());
        params.put("LogisticsPlanArrivalTime", logistic.getLogisticsPlanArrivalTime());
        params.put("LogisticsWeight", logistic.getLogisticsWeight() + "");
        // An existing images value is sent back on edit, and only null skips it, so an empty
        // string is still posted.
        if (logistic.getOrderForLogisticsImages() != null) {
            params.put("OrderForLogisticsImages", logistic.getOrderForLogisticsImages());
        }
        // The record id goes in the URL query, so id 9 gives OrderForLogisticsId=9, while the
        // order id stays in the body.
        String url = UrlBuilder.build(ApiUrls2.editOrderForLogisticsUrl(), new Param("OrderForLogisticsId", logistic.getOrderForLogisticsId()));
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            String s = postFileAsString(params, url, logistic.getLocalFiles());
            LogUtils.info("s -- > " + s);
            subscriber.onNext(s);
        }).map(s -> GsonUtils.parseResult(s, WrapOrderForLogisticsId.class));
    }

    /**
     * Holds the add-endpoint URL so that submitLogistic supplies only the fields and the files.
     */
    private static String postLogisticFiles(Map<String, String> params, List<File> localFiles) {
        String url = UrlBuilder.build(ApiUrls2.addOrderForLogisticsUrl());
        String s = postFileAsString(params, url, localFiles);
        return s;
    }

    /**
     * Reads, as raw JSON, from the endpoint listing the order's equipment that can be added to
     * logistics, keyed by the order id.
     */
    private static String fetchManufactures(int orderFormId) {
        String url = UrlBuilder.build(ApiUrls2.getOrderForEquipmentCanAddLogisticsUrl(), new Param("OrderFormId", orderFormId));
        String s = getAsString(url);
        return s;
    }

    /**
     * Parses that list into Manufacture beans, the same bean type that ManufactureRepository uses.
     */
    public static Observable<Result<List<Manufacture>>> getManufactures(int orderFormId) {
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            String s = fetchManufactures(orderFormId);
            subscriber.onNext(s);
        }).map(s -> GsonUtils.parseResultList(s, Manufacture.class)).compose(RxSchedulers.applySchedulers());
    }

    public static Observable<Result<Logistic>> getLogistic(int orderForLogisticsId) {
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            String s = fetchLogisticJson(orderForLogisticsId);
            subscriber.onNext(s);
        }).map(s -> GsonUtils.parseResult(s, Logistic.class)).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Single-record read keyed by the logistics id, unlike the list reads, which are keyed by the
     * order id.
     */
    private static String fetchLogisticJson(int orderForLogisticsId) {
        String url = UrlBuilder.build(ApiUrls2.getOrderForLogisticsUrl(), new Param("OrderForLogisticsId", orderForLogisticsId));
        String s = getAsString(url);
        return s;
    }

    public static Observable<Result<List<Logistic>>> getLogisticList(int orderFormId) {
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            String s = fetchLogisticListJson(orderFormId);
            subscriber.onNext(s);
        }).map(s -> GsonUtils.parseResultList(s, Logistic.class)).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Pages are selected by the page query parameter next to OrderFormId, and parseResultPageList
     * yields a PageData of Logistic.
     */
    public static Observable<Result<PageData<Logistic>>> getLogisticPage(int orderFormId, int pageIndex) {
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            String s = fetchLogisticPageJson(orderFormId, pageIndex);
            subscriber.onNext(s);
        }).map(s -> GsonUtils.parseResultPageList(s, Logistic.class)).compose(RxSchedulers.applySchedulers());
    }

    private static String fetchLogisticPageJson(int orderFormId, int pageIndex) {
        String url = UrlBuilder.build(ApiUrls2.getOrderForLogisticsByOrderIdByPageUrl(), new Param("OrderFormId", orderFormId), new Param("page", pageIndex));
        // This paged read is sent as a post with a null params map, while the unpaged list read
        // uses a get.
        String s = postAsString(null, url);
        return s;
    }

    private static String fetchLogisticListJson(int orderFormId) {
        String url = UrlBuilder.build(ApiUrls2.getOrderForLogisticsByOrderIdUrl(), new Param("OrderFormId", orderFormId));
        String s = getAsString(url);
        return s;
    }

    /**
     * Calls the logistics equipment-status endpoint with the order id and parses the data as a
     * plain Object, so callers can rely only on the result code and message.
     */
    public static Observable<Result> changeLogisticStatus(int orderFormId) {
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            String s = changeLogisticStatusJson(orderFormId);
            subscriber.onNext(s);
        }).map(s -> (Result) GsonUtils.parseResult(s, Object.class)).compose(RxSchedulers.applySchedulers());
    }

    private static String changeLogisticStatusJson(int orderFormId) {
        String url = UrlBuilder.build(ApiUrls2.changeOrderForEquipmentStatusForLogisticsUrl(), new Param("OrderFormId", orderFormId));
        return getAsString(url);
    }

    /**
     * Returns the permission bean for logistics actions on this order, and the URL is built before
     * subscription.
     */
    public static Observable<Result<LogisticAuthority>> getLogisticAuthority(int orderFormId) {
        String url = UrlBuilder.build(ApiUrls2.getOrderAuthorityForLogisticsUrl(), new Param("OrderFormId", orderFormId));
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            String json = getAsString(url);
            subscriber.onNext(json);
        }).map(json -> GsonUtils.parseResult(json, LogisticAuthority.class))
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Deletion is a post without a form body, with the id only in the query string.
     */
    public static Observable<Result> removeLogistic(int orderForLogisticsId) {
        String url = UrlBuilder.build(ApiUrls2.deleteOrderForLogisticsUrl(), new Param("OrderForLogisticsId", orderForLogisticsId));
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            String s = postAsString(url);
            subscriber.onNext(s);
        }).map(s -> (Result) GsonUtils.parseResult(s, Object.class)).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Lists the carrier companies from the in-use endpoint and takes no arguments.
     */
    public static Observable<Result<List<LogisticCompany>>> getLogisticCompanies() {
        String url = UrlBuilder.build(ApiUrls2.getAllOrderLogisticsCompanyInUsingUrl());
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            String s = postAsString(url);
            subscriber.onNext(s);
        }).map(s -> GsonUtils.parseResultList(s, LogisticCompany.class)).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Records the actual arrival time with the receipt endpoint and sends the local files of the
     * same Logistic along with it, with the record id in the URL.
     */
    public static Observable<Result> uploadLogisticArrival(Logistic logistic) {
        String url = UrlBuilder.build(ApiUrls2.addOrderForLogisticsReceiptUrl(), new Param("OrderForLogisticsId", logistic.getOrderForLogisticsId()));
        Map<String, String> params = new HashMap<>();
        params.put("LogisticsRealArrivalTime", logistic.getLogisticsRealArrivalTime());
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            String s = postFileAsString(url, params, logistic.getLocalFiles());
            subscriber.onNext(s);
        }).map(s -> (Result) GsonUtils.parseResult(s, Object.class)).compose(RxSchedulers.applySchedulers());
    }
}
