/*
 * Wraps the server endpoints for on-site records of an order form in RxJava 1 Observables, so that
 * callers subscribe instead of calling the network directly. Each public method follows the same
 * path: it builds a URL with UrlBuilder, sends a GET or POST through the inherited BaseRepository
 * helpers inside Observable.create, and maps the raw response string to a typed Result with
 * GsonUtils. Nothing is sent until the Observable is subscribed, and each subscription sends the
 * request again. Most chains end with RxSchedulers.applySchedulers(); getOnSite does not, so it
 * runs wherever its subscriber runs.
 */
package com.soltebex.order_form2.repository;

import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.RxSchedulers;
import a8.soltebex.com.precommon.util.UrlBuilder;

import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.bean.base.PageData;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.net.base.BaseRepository;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.order_form2.bean.Manufacture;
import com.soltebex.order_form2.bean.OnSite;
import com.soltebex.order_form2.bean.OnSiteAuthority;
import com.soltebex.order_form2.bean.WrapOrderForOnSiteId;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class OrderOnSiteRepository extends BaseRepository {

    /**
     * Relative prefix kept as a public constant for callers that turn image paths from the on-site
     * endpoints into full paths; this class never reads it.
     */
    public static final String imageBasePath = "../../Images/OrderForOnSite/";


    /**
     * Lists the manufacture entries the server reports for this order form by parsing the response
     * body as a list; the fetch happens on each subscription.
     */
    public static Observable<Result<List<Manufacture>>> listManufactures(final int orderFormId) {
        return Observable.create(emitter -> {
            String s = fetchOnSiteListJson(orderFormId);
            emitter.onNext(s);
        }).map(s -> {
            Result<List<Manufacture>> result = GsonUtils.parseResultList(s, Manufacture.class);
            return result;
        }).compose(RxSchedulers.applySchedulers());
    }

    /**
     * OrderFormId goes into the query string, so a GET is enough here.
     */
    private static String fetchOnSiteListJson(int orderFormId) {
        String url = UrlBuilder.build(ApiUrls2.getOrderForEquipmentCanAddOnSiteUrl(),
                new Param("OrderFormId", orderFormId));
        String s = getAsString(url);
        return s;
    }

    /**
     * Loads one on-site record by its id, logging the raw response before it is parsed into an
     * OnSite.
     */
    public static Observable<Result<OnSite>> getOnSite(final int orderForOnSiteId) {
        return Observable.create(emitter -> {
            String s = fetchOnSiteJson(orderForOnSiteId);
            LogUtils.info("s -- > " + s);
            emitter.onNext(s);
        }).map(s -> {
            // 解析数据
            Result<OnSite> result = GsonUtils.parseResult(s, OnSite.class);
            return result;
        });
    }

    private static String fetchOnSiteJson(int orderForOnSiteId) {
        String url = UrlBuilder.build(ApiUrls2.getOrderForOnSiteUrl(), new Param("OrderForOnSiteId", orderForOnSiteId));
        String s = getAsString(url);
        return s;
    }


    /**
     * Creates a new on-site record by posting the bean's fields as form values, together with its
     * local files, and parses the reply into the wrapper that carries the new record's id.
     */
    public static Observable<Result<WrapOrderForOnSiteId>> saveOnSite(OnSite onSiteBean) {
        Map<String, String> params = new HashMap<>();
        // The empty-string concatenation turns the numeric getters into their decimal text, so an
        // id of 0 is sent as "0" rather than left out.
        params.put("OrderFormId", "" + onSiteBean.getOrderFormId());
        params.put("OrderForOnSiteContent", onSiteBean.getOrderForOnSiteContent());
        params.put("OrderForOnSiteTime", onSiteBean.getOrderForOnSiteTime());
        params.put("Address", onSiteBean.getAddress());
        params.put("Longitude", onSiteBean.getLongitude());
        params.put("Latitude", onSiteBean.getLatitude());
        // 备注
        params.put("Remark", onSiteBean.getRemark());
        // 质保信息
        params.put("WarrantyDueTime", onSiteBean.getWarrantyDueTime());
        params.put("WarrantyReminderDays", "" + onSiteBean.getWarrantyReminderDays());

        // Sent as one string exactly as the bean holds it; any splitting or joining of the
        // equipment list happens outside this method.
        params.put("CopyForOrderForOnSiteJoinEquipmentStrings", onSiteBean.getCopyForOrderForOnSiteJoinEquipmentStrings());

        // The add endpoint takes no query parameters, because every value travels in the posted
        // form.
        String url = UrlBuilder.build(ApiUrls2.addOrderForOnSiteUrl());

        // The params map and URL are captured by the lambda, so changing the bean after this call
        // has no effect on the posted values, but changes to its local file list can.
        return Observable.create(emitter -> {
            String s = postFileAsString(params, url, onSiteBean.getLocalFiles());
            LogUtils.info("s -- > " + s);
            emitter.onNext(s);
        }).map(s -> {
            Result<WrapOrderForOnSiteId> wrapOrderForOnSiteIdResult = GsonUtils.parseResult(s,
                    WrapOrderForOnSiteId.class);
            return wrapOrderForOnSiteIdResult;
        }).compose(RxSchedulers.applySchedulers());
    }


    /**
     * Edits an existing record and sends the same fields as saveOnSite. The record id goes in the
     * query string rather than in the form, and three image fields are added only when they are
     * present.
     */
    public static Observable<Result<WrapOrderForOnSiteId>> updateOnSite(OnSite onSiteBean) {
        Map<String, String> params = new HashMap<>();
        params.put("OrderFormId", "" + onSiteBean.getOrderFormId());
        params.put("OrderForOnSiteContent", onSiteBean.getOrderForOnSiteContent());
        params.put("OrderForOnSiteTime", onSiteBean.getOrderForOnSiteTime());
        params.put("Address", onSiteBean.getAddress());
        params.put("Longitude", onSiteBean.getLongitude());
        params.put("Latitude", onSiteBean.getLatitude());
        // 备注
        params.put("Remark", onSiteBean.getRemark());
        // 质保信息
        params.put("WarrantyDueTime", onSiteBean.getWarrantyDueTime());
        params.put("WarrantyReminderDays", "" + onSiteBean.getWarrantyReminderDays());

        params.put("CopyForOrderForOnSiteJoinEquipmentStrings", onSiteBean.getCopyForOrderForOnSiteJoinEquipmentStrings());

        // Only a null getter result leaves an image field out of the request; an empty string is
        // still sent and reaches the server as an empty value.
        if (onSiteBean.getOrderForOnSiteImages() != null) {
            params.put("OrderForOnSiteImages", onSiteBean.getOrderForOnSiteImages());
        }

        if (onSiteBean.getOrderForOnSiteAttachedImages() != null) {
            params.put("OrderForOnSiteAttachedImages", onSiteBean.getOrderForOnSiteAttachedImages());
        }

        if (onSiteBean.getOrderForOnSiteSigns() != null) {
            params.put("OrderForOnSiteSigns", onSiteBean.getOrderForOnSiteSigns());
        }

        // The id of the record being edited comes from the bean itself, so the bean must already
        // carry the server's OrderForOnSiteId.
        String url = UrlBuilder.build(ApiUrls2.editOrderForOnSiteUrl(), new Param("OrderForOnSiteId",
                onSiteBean.getOrderForOnSiteId()));
        return Observable.create(emitter -> {
            String s = postFileAsString(params, url, onSiteBean.getLocalFiles());
            LogUtils.info("s -- > " + s);
            emitter.onNext(s);
        }).map(s -> {
            Result<WrapOrderForOnSiteId> wrapOrderForOnSiteIdResult = GsonUtils.parseResult(s,
                    WrapOrderForOnSiteId.class);
            return wrapOrderForOnSiteIdResult;
        }).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Returns every on-site record of an order form in one response, unlike pageOnSites, which
     * fetches a single page.
     */
    public static Observable<Result<List<OnSite>>> listOnSites(final int orderFormId) {
        return Observable.create(emitter -> {
            String s = fetchOnSiteListRaw(orderFormId);
            emitter.onNext(s);
        }).map(s -> {
            Result<List<OnSite>> result = GsonUtils.parseResultList(s, OnSite.class);
            return result;
        }).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Fetches one page of on-site records, parsed into PageData so that the caller can read the
     * paging information along with the items.
     */
    public static Observable<Result<PageData<OnSite>>> pageOnSites(final int orderFormId, int page) {
        return Observable.create(emitter -> {
            emitter.onNext(fetchOnSitePageJson(orderFormId, page));
        }).map(s -> {
            Result<PageData<OnSite>> result = GsonUtils.parseResultPageList(s, OnSite.class);
            return result;
        }).compose(RxSchedulers.applySchedulers());
    }

    private static String fetchOnSitePageJson(int orderFormId, int page) {
        String url = UrlBuilder.build(ApiUrls2.getOrderForOnSitesByOrderIdByPageUrl(), new Param("OrderFormId", orderFormId),
                new Param("page", page));
        // Both the order id and the page number are in the query string, so the POST is sent with
        // a null parameter map.
        String s = postAsString(null, url);
        return s;
    }

    private static String fetchOnSiteListRaw(int orderFormId) {
        String url = UrlBuilder.build(ApiUrls2.getOrderForOnSitesByOrderIdUrl(), new Param("OrderFormId", orderFormId));
        String s = getAsString(url);
        return s;
    }

    /**
     * Asks the server to change the status tied to on-site work for this order form; the payload
     * is parsed as a plain Object, so callers can rely only on the code and message.
     */
    public static Observable<Result> changeOnSiteStatus(final int orderFormId) {
        return Observable.create(emitter -> {
            String json = changeOnSiteStatusJson(orderFormId);
            emitter.onNext(json);
        }).map(s -> GsonUtils.parseResult(s, Object.class))
                .compose(RxSchedulers.applySchedulers());
    }

    private static String changeOnSiteStatusJson(int orderFormId) {
        String url = UrlBuilder.build(ApiUrls2.changeOrderForEquipmentStatusForOnSiteUrl(),
                new Param("OrderFormId", orderFormId));
        return getAsString(url);
    }

    /**
     * Fetches what the current user may do with on-site records of this order form; the URL is
     * built when this method is called, but the request is sent on subscribe.
     */
    public static Observable<Result<OnSiteAuthority>> getOnSiteAuthority(int orderFormId) {
        String url = UrlBuilder.build(ApiUrls2.getOrderAuthorityForOnSitesUrl(),
                new Param("OrderFormId", orderFormId));
        return Observable.create(emitter -> {
            String s = getAsString(url);
            emitter.onNext(s);
        }).map(s -> GsonUtils.parseResult(s, OnSiteAuthority.class))
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Uses the on-site record id, not the order form id, to change the warranty status of the
     * equipment.
     */
    public static Observable<Result> changeWarrantyStatus(int orderForOnSiteId) {
        String url = UrlBuilder.build(ApiUrls2.changeOrderForEquipmentStatusForWarrantyUrl(),
                new Param("OrderForOnSiteId", orderForOnSiteId));
        return Observable.create(emitter -> {
            String s = getAsString(url);
            emitter.onNext(s);
        }).map(s -> GsonUtils.parseResult(s, Object.class))
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Deletes an on-site record through a POST whose only input is the id in the query string.
     */
    public static Observable<Result> deleteOnSite(int orderForOnSiteId) {
        String url = UrlBuilder.build(ApiUrls2.deleteOrderForOnSiteUrl(),
                new Param("OrderForOnSiteId", orderForOnSiteId));
        return Observable.create(emitter -> {
            String s = postAsString(url);
            emitter.onNext(s);
        }).map(s -> GsonUtils.parseResult(s, Object.class))
                .compose(RxSchedulers.applySchedulers());
    }
}
