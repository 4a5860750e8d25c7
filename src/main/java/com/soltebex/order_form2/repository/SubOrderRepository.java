/*
 * Sends and reads the sub-orders (order forms) of a contract as RxJava Observables.
 * createSubOrders and updateSubOrders turn each SparseArray entry into a form map, post it with
 * its local files, and merge the per-entry results; after a successful post, each entry's key
 * looks up that sub-order's design and funding rows in the NeedAddOrder singleton, which are then
 * sent through DesignRepository2 and FundingRepository with the returned OrderFormId. On the edit
 * path the target URL travels inside the form map under urlKey and is stripped out just before
 * posting. The remaining Observables wrap single GET or POST calls for pages, details, status
 * changes, warranty and funding lists, parsed by GsonUtils.
 */
package com.soltebex.order_form2.repository;

import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.RxSchedulers;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.text.TextUtils;
import android.util.SparseArray;

import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.bean.base.PageData;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.bean.company.DepartmentBean;
import com.soltebex.common.net.base.BaseRepository;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.order_form2.bean.Funding;
import com.soltebex.order_form2.bean.NeedAddOrder;
import com.soltebex.order_form2.bean.ProcessStatusAndQuantity;
import com.soltebex.order_form2.bean.SubOrder;
import com.soltebex.order_form2.bean.Warranty;
import com.soltebex.order_form2.bean.WrapOrderFormId;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * Static-only; createSubOrders and updateSubOrders read the NeedAddOrder singleton, which must
 * already hold the design and funding lists under the same keys as the SparseArray passed in.
 */
public class SubOrderRepository extends BaseRepository {

    /**
     * Log tag for the page and process-status responses and for the URL logged by
     * fetchProcessStatusJson.
     */
    private static final String subOrderLogTag = "SubOrderRepository";

    /**
     * The add URL is built once when the class loads and is used for every createSubOrders post
     * through postOrderFormFiles; updateSubOrders builds its own URL per entry instead.
     */
    private static String uploadUrl = UrlBuilder.build(ApiUrls2.addOrderFormForContractUrl());

    public static final String imageDir = "../../Images/OrderForm/";

    /**
     * Map key under which updateSubOrders hands the target URL to postUpdateOrderFormFiles; that
     * entry is removed before the form is posted, so it does not reach the server as a field.
     */
    private static final String urlKey = "url";


    // create
    public static Observable<Result> createSubOrders(final int orderContractId, SparseArray<SubOrder> subOrders) {
        // Each entry in subOrders yields one Observable, and Observable.merge emits their results
        // in whatever order the requests finish; an empty SparseArray yields an Observable that
        // completes without emitting.
        List<Observable<Result>> resultObservables = new ArrayList<>();

        for (int i = 0; i < subOrders.size(); i++) {
            //获取对象
            SubOrder subOrder = subOrders.valueAt(i);

            //创建请求请求
            final Map<String, String> formPostParams = new HashMap<>();
            // Numbers go as decimal text; DueTime is sent as stored, unlike updateSubOrders, which
            // normalizes it.
            formPostParams.put("OrderContractId", orderContractId + "");
            formPostParams.put("DueTime", subOrder.getDueTime());
            formPostParams.put("OrderFormProduct", subOrder.getOrderFormProduct());
            formPostParams.put("OrderFormQuantity", subOrder.getOrderFormQuantity() + "");

            formPostParams.put("OrderFormModelAndNorm", subOrder.getOrderFormModelAndNorm());
            formPostParams.put("WarrantyMonth", subOrder.getWarrantyMonth() + "");
            formPostParams.put("OrderFormContent", subOrder.getOrderFormContent());
            // The money, ratings and departments go as on the edit path, which adds new sub-orders with the same URL.
            putRatings(formPostParams, subOrder);
            putDepartments(formPostParams, subOrder);
            //发送请求
            Observable<Result> contractObservable = submitOrderFormWithFiles(subOrders.keyAt(i), formPostParams, subOrder.getLocalFiles());
            //加入集合
            resultObservables.add(contractObservable);
        }
        return Observable.merge(resultObservables);
    }

    //提交Obj
    public static Observable<Result> submitOrderFormWithFiles(final int keyAt, final Map<String, String> formPostParams, List<File> files) {
        // Posts the form to the shared add URL and, only if the parsed Result has Code 1, chains
        // the extra submissions. For example, if key 2 holds three design rows and no funding
        // rows, only DesignRepository2.addOrderFormDesigns runs, with the OrderFormId from
        // result.Data; with any other Code, neither list is sent and the failed result itself is
        // emitted.
        Observable<Result> observable;
        observable = Observable.create(((Observable.OnSubscribe<Object>) subscriber -> {
            final String json = postOrderFormFiles(formPostParams, files);
            subscriber.onNext(json);
        })).map(json -> GsonUtils.parseResult(json, WrapOrderFormId.class))
                .flatMap(result -> {
                    Observable<Result> desObservable = null;
                    Observable<Result> fundingObservable = null;
                    if (result.Code == 1) {
                        if (hasRows(NeedAddOrder.getInstance().getSubDesignListByKey(keyAt))) {
                            desObservable = DesignRepository2.addOrderFormDesigns(NeedAddOrder.getInstance().getSubDesignListByKey(keyAt), result.Data.getOrderFormId());
                        }

                        // The funding list is taken from getFundingListArr() with the same key as
                        // the design list.
                        if (hasRows(NeedAddOrder.getInstance().getFundingListArr().get(keyAt))) {
                            fundingObservable = FundingRepository.submitFundingList(NeedAddOrder.getInstance().getFundingListArr().get(keyAt), result.Data.getOrderFormId());
                        }
                    }

                    // When neither list holds rows, the sub-order's own result is emitted.
                    // Otherwise only the follow-up submission results are emitted, and this result
                    // is not passed on.
                    if (desObservable == null && fundingObservable == null) {
                        // Wraps the single result so that the flatMap still returns an Observable
                        // of Result.
                        return Observable.create(subscriber -> subscriber.onNext(result));
                    } else if (desObservable != null && fundingObservable == null) {
                        return desObservable;
                    } else if (desObservable == null && fundingObservable != null) {
                        return fundingObservable;
                    } else {
                        // With both lists present, design and funding results are interleaved by
                        // merge.
                        return Observable.merge(desObservable, fundingObservable);
                    }
                }).compose(RxSchedulers.applySchedulers());

        return observable;

    }

    /**
     * Always posts to the add URL held in uploadUrl.
     */
    private static String postOrderFormFiles(Map<String, String> formPostParams, List<File> files) {
        return postFileAsString(formPostParams, uploadUrl, files);
    }

    // edit
    public static Observable<Result> updateSubOrders(int contractId, SparseArray<SubOrder> subOrders) {
        // Follows createSubOrders but chooses per entry between editing and adding; each entry's
        // Observable is merged the same way.
        List<Observable<Result>> resultObservables = new ArrayList<>();

        for (int i = 0; i < subOrders.size(); i++) {
            SubOrder subOrder = subOrders.valueAt(i);

            final Map<String, String> formPostParams = new HashMap<>();
            String url = "";
            //判斷是編輯還是新增
            if (subOrder.getOrderFormId() != 0) {
                url = UrlBuilder.build(ApiUrls2.editOrderFormForContractUrl(),
                        new Param("OrderFormId", subOrder.getOrderFormId()));
                if (!TextUtils.isEmpty(subOrder.getAttachedImages())) {
                    formPostParams.put("AttachedImages", subOrder.getAttachedImages());
                }
            } else {
                url = UrlBuilder.build(ApiUrls2.addOrderFormForContractUrl());
            }
            // The chosen URL rides inside the form map because updateOrderFormWithFiles only takes
            // the map, keyAt and files; postUpdateOrderFormFiles takes it back out.
            formPostParams.put(urlKey, url);
            formPostParams.put("OrderContractId", contractId + "");
            // DueTime is normalized here, unlike on the create path.
            formPostParams.put("DueTime", DateUtils.normalizeToDate(subOrder.getDueTime()));
            formPostParams.put("OrderFormProduct", subOrder.getOrderFormProduct());
            formPostParams.put("OrderFormQuantity", subOrder.getOrderFormQuantity() + "");

            formPostParams.put("OrderFormModelAndNorm", subOrder.getOrderFormModelAndNorm());
            formPostParams.put("WarrantyMonth", subOrder.getWarrantyMonth() + "");
            formPostParams.put("OrderFormContent", subOrder.getOrderFormContent());
            putRatings(formPostParams, subOrder);
            putDepartments(formPostParams, subOrder);

            Observable<Result> contractObservable = updateOrderFormWithFiles(formPostParams, subOrders.keyAt(i), subOrder.getLocalFiles());

            resultObservables.add(contractObservable);
        }
        return Observable.merge(resultObservables);

    }

    /** The sub-order's money and its rated and power figures. */
    private static void putRatings(Map<String, String> formPostParams, SubOrder subOrder) {
        // Each value becomes text by concatenation with "", so a null object value would be sent
        // as the text null.
        formPostParams.put("Money", subOrder.getMoney() + "");
        formPostParams.put("RatedSpeed", subOrder.getRatedSpeed() + "");
        formPostParams.put("RatedFrequency", subOrder.getRatedFrequency() + "");
        formPostParams.put("RatedVoltage", subOrder.getRatedVoltage() + "");
        formPostParams.put("RatedCurrent", subOrder.getRatedCurrent() + "");

        formPostParams.put("RatedPower", subOrder.getRatedPower() + "");
        formPostParams.put("PowerFactor", subOrder.getPowerFactor() + "");
        formPostParams.put("VoltageType", subOrder.getVoltageType() + "");
        formPostParams.put("EmergencyPower", subOrder.getEmergencyPower() + "");
    }

    /** Only the first department's ID of each list is sent; a department left empty sends "". */
    private static void putDepartments(Map<String, String> formPostParams, SubOrder subOrder) {
        formPostParams.put("CopyForDesignDepartmentStrings", firstId(subOrder.getJoinDepartListForDepartmentForDesign()));
        formPostParams.put("CopyForPurchaseDepartmentStrings", firstId(subOrder.getJoinDepartListForDepartmentForPurchase()));
        formPostParams.put("CopyForManufactureDepartmentStrings", firstId(subOrder.getJoinDepartListForDepartmentForManufacture()));
        formPostParams.put("CopyForQualityDepartmentStrings", firstId(subOrder.getJoinDepartListForDepartmentForQuality()));
        formPostParams.put("CopyForDepartmentForLogisticsStrings", firstId(subOrder.getJoinDepartListForLogistics()));
        formPostParams.put("CopyForDepartmentForOnSiteStrings", firstId(subOrder.getJoinDepartListForOnSite()));
    }

    /**
     * For example, a list whose first department has ID 14, followed by one with ID 20, gives
     * "14"; a null list gives "" just as an empty one does.
     */
    private static String firstId(List<DepartmentBean> departs) {
        return departs == null || departs.isEmpty() ? "" : departs.get(0).getID() + "";
    }

    //提交obj
    public static Observable<Result> updateOrderFormWithFiles(final Map<String, String> formPostParams, int keyAt, List<File> files) {
        // Same chain as submitOrderFormWithFiles, but it posts to the URL carried in the map and,
        // on Code 1, sends the rows through DesignRepository2.updateDesigns and
        // FundingRepository.saveFundings with the OrderFormId returned in r.Data.
        Observable<Result> observable;

        observable = Observable.create(((Observable.OnSubscribe<Object>) subscriber -> {
            final String json = postUpdateOrderFormFiles(formPostParams, files);
            subscriber.onNext(json);
        })).map(json -> GsonUtils.parseResult(json, WrapOrderFormId.class))
                .flatMap(r -> {
                    Observable<Result> desObservable = null;
                    Observable<Result> fundingObservable = null;
                    if (r.Code == 1) {
                        if (hasRows(NeedAddOrder.getInstance().getSubDesignListByKey(keyAt))) {
                            desObservable = DesignRepository2.updateDesigns(NeedAddOrder.getInstance().getSubDesignListByKey(keyAt), r.Data.getOrderFormId());
                        }

                        if (hasRows(NeedAddOrder.getInstance().getFundingListArr().get(keyAt))) {
                            fundingObservable = FundingRepository.saveFundings(NeedAddOrder.getInstance().getFundingListArr().get(keyAt), r.Data.getOrderFormId());
                        }
                    }

                    // As on the create path, any follow-up submission replaces r in the output.
                    if (desObservable == null && fundingObservable == null) {
                        return Observable.create(subscriber -> subscriber.onNext(r));
                    } else if (desObservable != null && fundingObservable == null) {
                        return desObservable;
                    } else if (desObservable == null && fundingObservable != null) {
                        return fundingObservable;
                    } else {
                        return Observable.merge(desObservable, fundingObservable);
                    }

                }).compose(RxSchedulers.applySchedulers());
        return observable;

    }

    /**
     * Reads the URL before removing its entry, so the posted map holds only real form fields; the
     * caller's map is changed by this call.
     */
    private static String postUpdateOrderFormFiles(Map<String, String> formPostParams, List<File> files) {
        String url = formPostParams.get(urlKey);
        formPostParams.remove(urlKey);
        return postFileAsString(formPostParams, url, files);
    }

    //获取子订单列表
    public static Observable<Result<PageData<SubOrder>>> getSubOrderPage(int page, Map<String, String> formPostParams) {

        // The caller supplies the filters as a ready form map and the page number goes in the URL;
        // the raw response is logged before parsing, and throttleFirst passes the first emission
        // and drops any others in the following second.
        return Observable.create(((Observable.OnSubscribe<Object>) subscriber -> {
            String s = fetchSubOrderPageJson(page, formPostParams);
            LogUtils.infoWithTag(subOrderLogTag, "s -- > " + s);

            subscriber.onNext(s);
        }))
                .throttleFirst(1, TimeUnit.SECONDS)
                .map(s -> GsonUtils.parseResultPageList(s, SubOrder.class))
                .compose(RxSchedulers.applySchedulers());

    }

    //根据选择条件获取子订单列表
    public static Observable<Result<PageData<ProcessStatusAndQuantity>>> getProcessStatusPage(int page, Map<String, String> formPostParams) {
        // Same shape as getSubOrderPage against the process-list URL, parsed into
        // ProcessStatusAndQuantity rows.
        return Observable.create(((Observable.OnSubscribe<Object>) subscriber -> {
            String s = fetchProcessStatusJson(page, formPostParams);
            LogUtils.infoWithTag(subOrderLogTag, "s -- > " + s);

            subscriber.onNext(s);
        }))
                .throttleFirst(1, TimeUnit.SECONDS)
                .map(s -> GsonUtils.parseResultPageList(s, ProcessStatusAndQuantity.class))
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Blocking helper: builds the URL with the page, logs it, posts the caller's filters and
     * returns the raw response text.
     */
    public static String fetchProcessStatusJson(int page, Map<String, String> formPostParams) {
        String url;
        url = UrlBuilder.build(ApiUrls2.getOrderFormProcessListUrl(),
                new Param("page", page));
        LogUtils.infoWithTag(subOrderLogTag, "url=========== -- > " + url);

        return postAsString(formPostParams, url);
    }

    //获取子订单
    public static Observable<Result<SubOrder>> getSubOrder(final int orderFormId) {
        // Fetches through fetchSubOrderJson on subscription and logs the raw JSON through
        // LogUtils.info without a tag.
        return Observable.create(((Observable.OnSubscribe<Object>) subscriber -> {
            final String json = fetchSubOrderJson(orderFormId);
            LogUtils.info("s -- > " + json);

            subscriber.onNext(json);
        }))
                .map(s -> GsonUtils.parseResult(s, SubOrder.class))
                .compose(RxSchedulers.applySchedulers());
    }

    //提交不同部门通知类型
    public static Observable<Result> changeDepartmentStatus(final int orderFormId, final int type) {
        // The URL is built inside changeDepartmentStatusJson, so it is only assembled once the Observable
        // is subscribed.
        return Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            subscriber.onNext(changeDepartmentStatusJson(orderFormId, type));
        })
                .map(s -> GsonUtils.parseResult(s, Result.class))
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Both the ID and the department notification type go in the query string of a GET.
     */
    private static String changeDepartmentStatusJson(final int orderFormId, final int type) {
        String url = UrlBuilder.build(ApiUrls2.changeOrderForDepartmentStatusUrl(),
                new Param("OrderFormId", orderFormId),
                new Param("Type", type));
        return getAsString(url);
    }

    //修改不同订单状态
    public static Observable<Result> changeSubOrderStatus(final int orderFormId, final int status) {
        // The status change runs on subscription; its result data is left as an untyped Object.
        return Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            subscriber.onNext(changeSubOrderStatusJson(orderFormId, status));
        })
                .map(s -> GsonUtils.parseResult(s, Object.class))
                .compose(RxSchedulers.applySchedulers());


    }

    /**
     * A GET with OrderFormId and Status in the query string.
     */
    private static String changeSubOrderStatusJson(final int orderFormId, final int status) {
        String url = UrlBuilder.build(ApiUrls2.changeOrderFormStatusUrl(),
                new Param("OrderFormId", orderFormId),
                new Param("Status", status));
        return getAsString(url);
    }

    // 提交子订单 (AddOrderForm), sent with its id only
    public static Observable<Result> submitSubOrder(int orderFormId) {
        // The URL is built at call time; the POST sends no form.
        String url = UrlBuilder.build(ApiUrls2.addOrderFormUrl(), new Param("OrderFormId", orderFormId));
        return Observable.create((Observable.OnSubscribe<Object>) subscriber -> subscriber.onNext(postAsString(url)))
                .map(s -> GsonUtils.parseResult(s, Object.class))
                .compose(RxSchedulers.applySchedulers());
    }

    //删除子订单
    public static Observable<Result> removeSubOrder(int orderFormId) {
        // Unlike changeDepartmentStatus, this URL is built as soon as the method is called. Only the
        // POST waits for subscription.
        String url = UrlBuilder.build(ApiUrls2.deleteOrderFormForContractUrl(),
                new Param("OrderFormId", orderFormId));
        return Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            subscriber.onNext(postAsString(url));
        })
                .map(s -> GsonUtils.parseResult(s, Object.class))
                .compose(RxSchedulers.applySchedulers());
    }


    /**
     * Blocking helper used by getSubOrderPage: the page goes in the URL, the filters in the POST
     * body.
     */
    public static String fetchSubOrderPageJson(int page, Map<String, String> formPostParams) {
        String url;
        url = UrlBuilder.build(ApiUrls2.getOrderFormManageUrl(),
                new Param("page", page));
        return postAsString(formPostParams, url);
    }

    /**
     * Blocking helper used by getSubOrder: a GET with the ID in the query string.
     */
    public static String fetchSubOrderJson(final int orderFormId) {
        String url;
        url = UrlBuilder.build(ApiUrls2.getOrderFormUrl(),
                new Param("OrderFormId", orderFormId));
        return getAsString(url);
    }

    //提交保修信息
    public static Observable<Result> submitWarranty(Warranty warranty) {
        // Warranty money, time and remark are sent as the strings held by warranty, while the two
        // IDs become decimal text.
        final Map<String, String> map = new HashMap<>();

        map.put("OrderFormId", warranty.getOrderFromId() + "");
        map.put("WarrantyBackMoney", warranty.getWarrantyBackMoney());
        map.put("WarrantyBackTime", warranty.getWarrantyBackTime());
        map.put("Remark", warranty.getRemark());
        map.put("OrderFormFundingId", warranty.getOrderFormFundingId() + "");

        String url = UrlBuilder.build(ApiUrls2.orderFormWarrantyBackUrl());

        return Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            subscriber.onNext(postAsString(url, map));
        })
                .map(s -> GsonUtils.parseResult(s, Object.class))
                .compose(RxSchedulers.applySchedulers());
    }

    //获取回款信息
    public static Observable<Result<List<Funding>>> getFundings(final int orderFormId) {
        // Funding entries come back as a Result holding a List, fetched by a GET with the ID in
        // the query string.
        String url = UrlBuilder.build(ApiUrls2.getOrderFormFundingForIdListUrl(), new Param("OrderFormId", orderFormId));
        return Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            subscriber.onNext(getAsString(url));
        })
                .map(s -> GsonUtils.parseResultList(s, Funding.class))
                .compose(RxSchedulers.applySchedulers());
    }

    /** A sub-order's design or funding list that holds rows to send; an empty one sends nothing. */
    private static boolean hasRows(List<?> rows) {
        return rows != null && !rows.isEmpty();
    }
}
