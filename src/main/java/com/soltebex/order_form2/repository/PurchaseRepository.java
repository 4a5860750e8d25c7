/*
 * Sends purchase records that belong to an order form to the server and reads them back through
 * RxJava 1 Observables, including arrival records and risk reports. savePurchase and
 * updatePurchase flatten a Purchase bean into a string form map and hand it to submitPurchase or
 * updatePurchaseFiles, which post it with the bean's local files and parse the reply into the
 * wrapper holding the record id. The other methods build a URL, send a GET or POST on subscribe
 * and map the reply with GsonUtils. The status change is delegated to SubOrderRepository.
 */
package com.soltebex.order_form2.repository;

import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.RxSchedulers;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.text.TextUtils;

import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.net.base.BaseRepository;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.order_form2.bean.Purchase;
import com.soltebex.order_form2.bean.PurchaseArrivalRecord;
import com.soltebex.order_form2.bean.PurchaseItem;
import com.soltebex.order_form2.bean.WrapOrderForDepartId;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class PurchaseRepository extends BaseRepository {

    /**
     * Relative image directory exposed for callers; no method in this class reads it.
     */
    public static final String imageBasePath = "../../Images/OrderForDepartment/";

    /**
     * Loads one purchase record by id, logs the raw response, and parses it into a Purchase.
     */
    public static Observable<Result<Purchase>> getPurchase(final int purchaseId) {
        return Observable.create(emitter -> {
            String s = fetchPurchaseJson(purchaseId);
            LogUtils.info("s -- > " + s);
            emitter.onNext(s);
        }).map(s -> {
            // 解析数据
            Result<Purchase> purchaseResult = GsonUtils.parseResult(s, Purchase.class);
            return purchaseResult;
        }).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Builds the form for a new purchase. Numeric getters pass through empty-string concatenation,
     * so they are always sent as decimal text, while String getters go in as they are, possibly
     * null.
     */
    public static Observable<Result<WrapOrderForDepartId>> savePurchase(Purchase purchaseBean) {
        Map<String, String> params = new HashMap<>();
        params.put("OrderFormId", "" + purchaseBean.getOrderFormId());
        params.put("OrderForDepartContent", purchaseBean.getOrderForDepartContent());
        params.put("OrderForDepartTime", purchaseBean.getOrderForDepartTime());
        params.put("OrderForDepartPlanArriveTime", purchaseBean.getOrderForDepartPlanArriveTime());
        params.put("OrderForDepartType", "" + purchaseBean.getOrderForDepartType());
        params.put("Remark", purchaseBean.getRemark());
        params.put("OrderForDepartRemark", purchaseBean.getOrderForDepartRemark());
        params.put("OrderForDepartForClientRemark", purchaseBean.getOrderForDepartForClientRemark());

        params.put("Address", purchaseBean.getAddress());
        params.put("Longitude", purchaseBean.getLongitude());
        params.put("Latitude", purchaseBean.getLatitude());

        params.put("Status", "" + purchaseBean.getStatus());
        params.put("OrderForDesignPartQuantity", "" + purchaseBean.getOrderForDesignPartQuantity());
        params.put("OrderForTotalMoney", "" + purchaseBean.getOrderForTotalMoney());
        // 此技术部指定 的 零件
        params.put("OrderForDepartForDesignId", "" + purchaseBean.getOrderForDepartForDesignId());
        // 采购 的 零件
        params.put("OrderForDesignPartId", "" + purchaseBean.getOrderForDesignPartId());
        params.put("OrderForDesignBrandId", "" + purchaseBean.getOrderForDesignBrandId());
        params.put("OrderForDesignModelAndNormId", "" + purchaseBean.getOrderForDesignModelAndNormId());

        // The map is built at once here, but nothing is posted until the returned Observable is
        // subscribed.
        return submitPurchase(params, purchaseBean.getLocalFiles());
    }

    /**
     * Sends the same fields as savePurchase plus the two existing image fields, while the purchase
     * id travels separately into the edit URL rather than into the form.
     */
    public static Observable<Result<WrapOrderForDepartId>> updatePurchase(final int purchaseId, Purchase purchaseBean) {
        Map<String, String> params = new HashMap<>();
        params.put("OrderFormId", "" + purchaseBean.getOrderFormId());
        params.put("OrderForDepartContent", purchaseBean.getOrderForDepartContent());
        params.put("OrderForDepartTime", purchaseBean.getOrderForDepartTime());
        params.put("OrderForDepartPlanArriveTime", purchaseBean.getOrderForDepartPlanArriveTime());
        params.put("OrderForDepartType", "" + purchaseBean.getOrderForDepartType());
        params.put("Remark", purchaseBean.getRemark());
        params.put("OrderForDepartRemark", purchaseBean.getOrderForDepartRemark());
        params.put("OrderForDepartForClientRemark", purchaseBean.getOrderForDepartForClientRemark());

        // 此技术部指定 的 零件
        params.put("OrderForDepartForDesignId", "" + purchaseBean.getOrderForDepartForDesignId());

        params.put("Address", purchaseBean.getAddress());
        params.put("Longitude", purchaseBean.getLongitude());
        params.put("Latitude", purchaseBean.getLatitude());
        params.put("Status", "" + purchaseBean.getStatus());
        params.put("OrderForDesignPartQuantity", "" + purchaseBean.getOrderForDesignPartQuantity());
        params.put("OrderForTotalMoney", "" + purchaseBean.getOrderForTotalMoney());
        // 采购 的 零件
        params.put("OrderForDesignPartId", "" + purchaseBean.getOrderForDesignPartId());
        params.put("OrderForDesignBrandId", "" + purchaseBean.getOrderForDesignBrandId());
        params.put("OrderForDesignModelAndNormId", "" + purchaseBean.getOrderForDesignModelAndNormId());

        // Unlike the on-site update, this uses TextUtils.isEmpty, so both null and "" leave the
        // image field out of the form.
        if (!TextUtils.isEmpty(purchaseBean.getOrderForDepartImages()))
            params.put("OrderForDepartImages", purchaseBean.getOrderForDepartImages());
        if (!TextUtils.isEmpty(purchaseBean.getOrderForDepartForClientImages()))
            params.put("OrderForDepartForClientImages", purchaseBean.getOrderForDepartForClientImages());

        // purchaseId, not any id inside the bean, decides which record the server edits.
        return updatePurchaseFiles(purchaseId, params, purchaseBean.getLocalFiles());
    }

    /**
     * Posts an already built form map with files to the add endpoint; it is public, so callers can
     * also submit a map they assembled themselves.
     */
    public static Observable<Result<WrapOrderForDepartId>> submitPurchase(
            Map<String, String> params, List<File> localFiles) {
        String url = UrlBuilder.build(ApiUrls2.addOrderForDepartmentUrl());
        return Observable.create(emitter -> {
            String s = postFileAsString(params, url, localFiles);
            LogUtils.info("s -- > " + s);
            emitter.onNext(s);
        }).map(s -> {
            Result<WrapOrderForDepartId> wrapOrderForDepartIdResult = GsonUtils.parseResult(s,
                    WrapOrderForDepartId.class);
            return wrapOrderForDepartIdResult;
        }).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Same post-and-parse path as submitPurchase, but aimed at the edit endpoint with
     * OrderForDepartId in the query string.
     */
    public static Observable<Result<WrapOrderForDepartId>> updatePurchaseFiles(
            int purchaseId, Map<String, String> params, List<File> localFiles) {
        String url = UrlBuilder.build(ApiUrls2.editOrderForDepartmentUrl(),
                new Param("OrderForDepartId", purchaseId));
        return Observable.create(emitter -> {
            String s = postFileAsString(params, url, localFiles);
            LogUtils.info("s -- > " + s);
            emitter.onNext(s);
        }).map(s -> {
            Result<WrapOrderForDepartId> wrapOrderForDepartIdResult = GsonUtils.parseResult(s,
                    WrapOrderForDepartId.class);
            return wrapOrderForDepartIdResult;
        }).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Runs inside the subscribe callback of getPurchase, so the GET runs on whatever thread that
     * subscription uses.
     */
    private static String fetchPurchaseJson(int purchaseId) {
        String url = UrlBuilder.build(ApiUrls2.getOrderForDepartmentUrl() ,
                new Param("OrderForDepartId", purchaseId));
        return getAsString(url);
    }


    /**
     * Delegates to SubOrderRepository.changeDepartmentStatus and always passes 2 as its second
     * argument.
     */
    public static Observable<Result> changePurchaseStatus(int orderFormId) {
        return SubOrderRepository.changeDepartmentStatus(orderFormId, 2);
    }

    /**
     * Lists the purchase items of an order form, parsing the response as a list of PurchaseItem.
     */
    public static Observable<Result<List<PurchaseItem>>> listPurchaseItems(final int orderFormId) {
        String url = UrlBuilder.build(ApiUrls2.getOrderForDepartmentForPurchaseAndDesignListUrl(),
                new Param("OrderFormId", orderFormId));
        return Observable.create(emitter -> {
            String s = getAsString(url);
            emitter.onNext(s);
        }).map(s -> GsonUtils.parseResultList(s, PurchaseItem.class))
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Records a delivery against a purchase. The quantity is taken as a String from the record and
     * sent without conversion.
     */
    public static Observable<Result> recordArrival(PurchaseArrivalRecord purchaseArrivalRecord) {
        String url = UrlBuilder.build(ApiUrls2.addOrderForDepartmentPurchaseArrivalUrl());
        Map<String, String> params = new HashMap<>();
        params.put("OrderForDepartId", "" + purchaseArrivalRecord.getOrderForDepartId());
        params.put("OrderForDepartArrivalTime", purchaseArrivalRecord.getOrderForDepartArrivalTime());
        params.put("OrderForDepartArrivalQuantity", purchaseArrivalRecord.getOrderForDepartArrivalQuantity());
        params.put("OrderForDepartArrivalRemark", purchaseArrivalRecord.getOrderForDepartArrivalRemark());

        return Observable.create(emitter -> {
            // Uses the postFileAsString overload that takes the URL first, then the map and the
            // files.
            String s = postFileAsString(url, params, purchaseArrivalRecord.getLocalFiles());
            emitter.onNext(s);
        }).map(s -> GsonUtils.parseResult(s, Object.class))
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Reports a risk for one purchase: the id and the free-text cause are posted as form fields,
     * with no files attached.
     */
    public static Observable<Result> reportPurchaseRisk(int purchaseId, String cause) {
        String url = UrlBuilder.build(ApiUrls2.addOrderForDepartmentPurchaseRiskUrl());
        Map<String, String> params = new HashMap<>();
        params.put("OrderForDepartId", "" + purchaseId);
        params.put("OrderForDepartRiskContent", cause);
        return Observable.create(emitter -> {
            // The postAsString overload called here takes the URL before the parameter map.
            String s = postAsString(url, params);
            emitter.onNext(s);
        }).map(s -> GsonUtils.parseResult(s, Object.class))
                .compose(RxSchedulers.applySchedulers());
    }
}
