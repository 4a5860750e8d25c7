/*
 * Handles the manufactured equipment entries of an order: adding and editing them, listing all of
 * them or a filtered page, reading permissions and the life cycle of one entry, and deleting them.
 * It also changes the order's equipment status for manufacture. Requests are plain form posts or
 * gets with no files. Each one runs inside Observable.create on subscription, and its response
 * string is parsed with GsonUtils into a Result and passed through the shared scheduler
 * transformer. Adding goes through postManufacture and postManufactureData, while editing builds
 * its own chain against the edit URL keyed by the entry id.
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
import com.soltebex.order_form2.bean.EquipmentLifeCycle;
import com.soltebex.order_form2.bean.Manufacture;
import com.soltebex.order_form2.bean.ManufactureAuthority;
import com.soltebex.order_form2.bean.WrapOrderForDepartForManufactureId;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class ManufactureRepository extends BaseRepository {

    /**
     * Builds the form shared with updateManufacture, including the CollectorToken, and posts it to
     * the add endpoint, and the Result wraps the new entry id.
     */
    public static Observable<Result<WrapOrderForDepartForManufactureId>> submitManufacture(Manufacture manufacture) {
        Map<String, String> params = new HashMap<>();
        params.put("OrderFormId", manufacture.getOrderFormId() + "");
        params.put("OrderForManufacturePartName", manufacture.getOrderForManufacturePartName());
        params.put("OrderForManufacturePartModelAndNorm", manufacture.getOrderForManufacturePartModelAndNorm());
        params.put("OrderForManufacturePartFactoryNumber", manufacture.getOrderForManufacturePartFactoryNumber());
        params.put("OrderForManufacturePartFactoryDate", manufacture.getOrderForManufacturePartFactoryDate());
        params.put("OrderForManufacturePartRemark", manufacture.getOrderForManufacturePartRemark());
        params.put("CollectorToken", manufacture.getCollectorToken());

        return postManufacture(params);
    }

    /**
     * Sends the same fields as submitManufacture, but the response data is parsed as a plain
     * Object, so no id wrapper comes back.
     */
    public static Observable<Result<Object>> updateManufacture(Manufacture manufacture) {
        Map<String, String> params = new HashMap<>();
        params.put("OrderFormId", manufacture.getOrderFormId() + "");
        params.put("OrderForManufacturePartName", manufacture.getOrderForManufacturePartName());
        params.put("OrderForManufacturePartModelAndNorm", manufacture.getOrderForManufacturePartModelAndNorm());
        params.put("OrderForManufacturePartFactoryNumber", manufacture.getOrderForManufacturePartFactoryNumber());
        params.put("OrderForManufacturePartFactoryDate", manufacture.getOrderForManufacturePartFactoryDate());
        params.put("OrderForManufacturePartRemark", manufacture.getOrderForManufacturePartRemark());
        params.put("CollectorToken", manufacture.getCollectorToken());

        // The entry id goes into the query, so id 4 gives OrderForDepartForManufactureId=4, while
        // OrderFormId stays in the body.
        String url = UrlBuilder.build(ApiUrls2.editOrderForDepartmentForManufactureUrl(), new Param("OrderForDepartForManufactureId", manufacture.getOrderForDepartForManufactureId()));

        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            String s = postAsString(params, url);
            LogUtils.info("s -- > " + s);
            subscriber.onNext(s);
        }).map(s -> GsonUtils.parseResult(s, Object.class)).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Turns the add request into an Observable, and postManufactureData chooses the add URL.
     */
    private static Observable<Result<WrapOrderForDepartForManufactureId>> postManufacture(Map<String, String> params) {
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            String s = postManufactureData(params);
            LogUtils.info("s -- > " + s);
            subscriber.onNext(s);
        }).map(s -> GsonUtils.parseResult(s, WrapOrderForDepartForManufactureId.class)).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Posts the form to the add endpoint and returns the response string synchronously, so it
     * should run only inside a subscription as postManufacture does.
     */
    private static String postManufactureData(Map<String, String> params) {
        String url = UrlBuilder.build(ApiUrls2.addOrderForDepartmentForManufactureUrl());
        String s = postAsString(params, url);
        return s;
    }

    /**
     * Builds the by-order list URL and fetches it with a get.
     */
    private static String fetchManufacturesJson(int orderFormId) {
        String url = UrlBuilder.build(ApiUrls2.getOrderForDepartmentForManufactureByOrderIdUrl(), new Param("OrderFormId", orderFormId));
        String s = getAsString(url);
        return s;
    }

    /**
     * Unpaged list of every entry of the order, while getManufacturePage is the filtered, paged
     * variant.
     */
    public static Observable<Result<List<Manufacture>>> getManufactures(int orderFormId) {
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            String s = fetchManufacturesJson(orderFormId);
            subscriber.onNext(s);
        }).map(s -> GsonUtils.parseResultList(s, Manufacture.class)).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Calls the equipment status endpoint for manufacture of the order. The data is parsed as a
     * plain Object.
     */
    public static Observable<Result> changeManufactureStatus(int orderFormId) {
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            String s = changeManufactureStatusJson(orderFormId);
            subscriber.onNext(s);
        }).map(s -> (Result) GsonUtils.parseResult(s, Object.class)).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Sends the order id as a get query to the manufacture status endpoint and returns the raw
     * response.
     */
    private static String changeManufactureStatusJson(int orderFormId) {
        String url = UrlBuilder.build(ApiUrls2.changeOrderForEquipmentStatusForManufactureUrl(), new Param("OrderFormId", orderFormId));
        return getAsString(url);
    }


    /**
     * Uses the same endpoint as changeManufactureStatus, but here the data payload is parsed as a
     * Result.
     */
    public static Observable<Result> changeManufactureStatusResult(int orderFormId) {
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            String s = changeManufactureStatusRaw(orderFormId);
            subscriber.onNext(s);
        }).map(s -> (Result) GsonUtils.parseResult(s, Result.class)).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Builds the same URL as changeManufactureStatusJson.
     */
    private static String changeManufactureStatusRaw(int orderFormId) {
        String url = UrlBuilder.build(ApiUrls2.changeOrderForEquipmentStatusForManufactureUrl(), new Param("OrderFormId", orderFormId));
        return getAsString(url);
    }

    /**
     * The page number and the order id go in the query string, and the filter fields go in the
     * posted body.
     */
    private static String fetchManufacturePageJson(int page, int orderFormId, Map<String, String> params) {
        String url = UrlBuilder.build(ApiUrls2.getOrderForDepartmentForManufactureByOrderIdByPageUrl(), new Param("OrderFormId", orderFormId), new Param("page", page));
        String s = postAsString(params, url);
        return s;
    }

    /**
     * The filters go in the body: EquipmentStatus is the stringified int, so status 2 sends "2",
     * and the factory number is sent as given.
     */
    public static Observable<Result<PageData<Manufacture>>> getManufacturePage(int page, int orderFormId, int equipmentStatus, String factoryNumber) {
        Map<String, String> params = new HashMap<>();
        params.put("EquipmentStatus", "" + equipmentStatus);
        params.put("OrderForManufacturePartFactoryNumber", factoryNumber);
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            String s = fetchManufacturePageJson(page, orderFormId, params);
            subscriber.onNext(s);
        }).map(s -> GsonUtils.parseResultPageList(s, Manufacture.class)).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Fetches the permission bean for manufacture actions on the order.
     */
    public static Observable<Result<ManufactureAuthority>> getManufactureAuthority(int orderFormId) {
        String url = UrlBuilder.build(ApiUrls2.getOrderAuthorityForManufactureUrl(), new Param("OrderFormId", orderFormId));
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            String s = getAsString(url);
            subscriber.onNext(s);
        }).map(s -> GsonUtils.parseResult(s, ManufactureAuthority.class)).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Reads the life-cycle detail of one entry, keyed by its entry id rather than the order id.
     */
    public static Observable<Result<EquipmentLifeCycle>> getEquipmentLifeCycle(int orderForDepartForManufactureId) {
        String url = UrlBuilder.build(ApiUrls2.getOrderForEquipmentLifeDetailUrl(), new Param("OrderForDepartForManufactureId", orderForDepartForManufactureId));
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            String s = getAsString(url);
            subscriber.onNext(s);
        }).map(s -> GsonUtils.parseResult(s, EquipmentLifeCycle.class)).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Deletes one entry by a post with no body, with the id only in the query, and parses the data
     * as Object.
     */
    public static Observable<Result<Object>> removeManufacture(int orderForDepartForManufactureId) {
        String url = UrlBuilder.build(ApiUrls2.deleteOrderForDepartmentForManufactureUrl(), new Param("OrderForDepartForManufactureId", orderForDepartForManufactureId));
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            String s = postAsString(url);
            subscriber.onNext(s);
        }).map(s -> GsonUtils.parseResult(s, Object.class)).compose(RxSchedulers.applySchedulers());
    }
}
