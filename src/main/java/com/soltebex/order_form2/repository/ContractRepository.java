/*
 * Wraps the order-contract HTTP endpoints of ApiUrls2 as RxJava Observables: creating and editing
 * a contract with its local files, reading one contract or a filtered page, changing status,
 * recording and assigning approvals, cancelling, and reading progress, approval history and
 * approver lists. Each public method builds its URL and any form map when called, then returns an
 * Observable.create whose OnSubscribe makes the blocking request through the inherited
 * BaseRepository helpers, so the request runs on each subscription rather than at call time. The
 * raw response string is mapped to a Result by GsonUtils and passed through
 * RxSchedulers.applySchedulers(). Only the approver assignment bypasses those helpers and posts a
 * JSON body directly through HttpClient2's OkHttp client.
 */
package com.soltebex.order_form2.repository;

import a8.soltebex.com.precommon.net.HttpClient2;
import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.RxSchedulers;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.bean.base.PageData;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.net.base.BaseRepository;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.order_form2.bean.ApprovalProgress;
import com.soltebex.order_form2.bean.Order;
import com.soltebex.order_form2.bean.OrderApprovalID;
import com.soltebex.order_form2.bean.OrderApprovalUsers;
import com.soltebex.order_form2.bean.OrderProgress;
import com.soltebex.order_form2.bean.WrapOrderContractId;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * Static-only; apart from the two constants, no state is kept between calls.
 */
public class ContractRepository extends BaseRepository {

    /**
     * Log tag used by appointContractApproval when it logs the selected approver IDs.
     */
    private static final String contractLogTag = "ContractRepository";


    public static final String imageDir = "../../Images/OrderContract/";


    // create
    public static Observable<Result<WrapOrderContractId>> createOrderContract(final Order order, int status) {
        // The form fields are copied from order now, when the method is called, so later edits to
        // order do not reach this request, except the local file list, which is read only on
        // subscription. Status goes as its decimal text, for example 2 becomes "2".
        final Map<String, String> formPostParams = new HashMap<>();
        formPostParams.put("Status", status + "");
        // An empty custom number is left out entirely rather than sent blank.
        if (!TextUtils.isEmpty(order.getOrderContractCustomNumber())) {
            formPostParams.put("OrderContractCustomNumber", order.getOrderContractCustomNumber());
        }
        formPostParams.put("OrderContractContent", order.getOrderContractContent());
        formPostParams.put("TotalMoney", order.getTotalMoney());
        formPostParams.put("WarrantyMoney", order.getWarrantyMoney());
        // A chosen client is identified by ClientUserId alone; only when it is empty are the
        // free-text Client, ClientDepartment and ClientUser sent, each skipped if empty, so the
        // two forms never go together.
        if (!TextUtils.isEmpty(order.getClientUserId())) {
            formPostParams.put("ClientUserId", order.getClientUserId());
        } else {
            if (!TextUtils.isEmpty(order.getClient()))
                formPostParams.put("Client", order.getClient());
            if (!TextUtils.isEmpty(order.getClientDepartment()))
                formPostParams.put("ClientDepartment", order.getClientDepartment());
            if (!TextUtils.isEmpty(order.getClientUser()))
                formPostParams.put("ClientUser", order.getClientUser());
        }
        formPostParams.put("ClientPhone", order.getClientPhone());
        // DueTime is sent exactly as stored here, whereas updateOrderContract normalizes it with
        // DateUtils first.
        formPostParams.put("DueTime", order.getDueTime());
        if (!TextUtils.isEmpty(order.getAttachedImages())) {
            formPostParams.put("AttachedImages", order.getAttachedImages());
        }
        formPostParams.put("Remark", order.getRemark());
        // The project ID is sent only when a project is attached; with none, the key is absent
        // rather than zero.
        if (order.getOACompanyProject() != null) {
            formPostParams.put("OACompanyProjectId", order.getOACompanyProject().getOACompanyProjectId() + "");
        }
        formPostParams.put("ClientAddress", order.getClientAddress());

        final String uploadUrl = UrlBuilder.build(ApiUrls2.addOrderContractUrl());

        // The cast picks the RxJava 1 OnSubscribe overload; the POST of fields plus files runs on
        // subscription, and its response is parsed into a Result carrying the new contract ID.
        return Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            final List<File> files = order.getLocalFiles();
            subscriber.onNext(postFileAsString(formPostParams, uploadUrl, files));
        })
                .map(s -> GsonUtils.parseResult(s, WrapOrderContractId.class))
                .compose(RxSchedulers.applySchedulers());
    }

    // edit
    public static Observable<Result<Object>> updateOrderContract(final Order order, int status) {
        // Builds the same fields as createOrderContract, except that the contract is identified by
        // OrderContractId in the query string, DueTime is normalized to a date, and ClientAddress
        // is not sent.
        final Map<String, String> formPostParams = new HashMap<>();
        formPostParams.put("Status", status + "");

        if (!TextUtils.isEmpty(order.getOrderContractCustomNumber())) {
            formPostParams.put("OrderContractCustomNumber", order.getOrderContractCustomNumber());
        }
        formPostParams.put("OrderContractContent", order.getOrderContractContent());

        if (!TextUtils.isEmpty(order.getClientUserId())) {
            formPostParams.put("ClientUserId", order.getClientUserId());
        } else {
            if (!TextUtils.isEmpty(order.getClient()))
                formPostParams.put("Client", order.getClient());

            if (!TextUtils.isEmpty(order.getClientDepartment()))
                formPostParams.put("ClientDepartment", order.getClientDepartment());
            if (!TextUtils.isEmpty(order.getClientUser()))
                formPostParams.put("ClientUser", order.getClientUser());
        }

        formPostParams.put("ClientPhone", order.getClientPhone());
        formPostParams.put("TotalMoney", order.getTotalMoney());
        formPostParams.put("WarrantyMoney", order.getWarrantyMoney());
        formPostParams.put("DueTime", DateUtils.normalizeToDate(order.getDueTime()));
        if (!TextUtils.isEmpty(order.getAttachedImages())) {
            formPostParams.put("AttachedImages", order.getAttachedImages());
        }
        formPostParams.put("Remark", order.getRemark());

        if (order.getOACompanyProject() != null) {
            formPostParams.put("OACompanyProjectId", order.getOACompanyProject().getOACompanyProjectId() + "");

        }
        final String uploadUrl = UrlBuilder.build(ApiUrls2.editOrderContractUrl(),
                new Param("OrderContractId", order.getOrderContractId()));

        return Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            // Files are read from order at subscription time, and the Data of the parsed Result is
            // an untyped Object.
            subscriber.onNext(postFileAsString(formPostParams, uploadUrl, order.getLocalFiles()));
        }).map(s -> GsonUtils.parseResult(s, Object.class))
                .compose(RxSchedulers.applySchedulers());
    }

    // get detail.
    public static Observable<Result<Order>> getOrderContract(final int orderContractId) {
        // Detail is a plain GET with the ID in the query string, parsed into an Order.
        String uploadUrl = UrlBuilder.build(ApiUrls2.getOrderContractUrl(),
                new Param("OrderContractId", orderContractId));

        return Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            subscriber.onNext(getAsString(uploadUrl));
        }).map(s -> GsonUtils.parseResult(s, Order.class))
                .compose(RxSchedulers.applySchedulers());
    }

    // get list.
    public static Observable<Result<PageData<Order>>> getOrderContractPage(final int pageIndex,
                                                                           final String dateStart,
                                                                           final String dateEnd,
                                                                           final String orderContractCustomNumber,
                                                                           final int status,
                                                                           final int type,
                                                                           final String orderBy) {

        // Filters go in the POST form while the page number goes in the query string; status and
        // type are sent as decimal text and orderBy under the key Order.
        final Map<String, String> formPostParams = new HashMap<>();
        formPostParams.put("DateStart", dateStart);
        formPostParams.put("DateEnd", dateEnd);
        formPostParams.put("OrderContractCustomNumber", orderContractCustomNumber);
        formPostParams.put("Status", status + "");
        formPostParams.put("Type", type + "");
        formPostParams.put("Order", orderBy);


        String uploadUrl = UrlBuilder.build(ApiUrls2.getOrderContractManageUrl(),
                new Param("page", pageIndex));

        return Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            subscriber.onNext(postAsString(formPostParams, uploadUrl));
        })
                .map(s -> GsonUtils.parseResultPageList(s, Order.class))
                .compose(RxSchedulers.applySchedulers());
    }

    // edit status
    public static Observable<Result> updateContractStatus(final int orderContractId, int status, String remark) {
        // Every value, including the free-text remark as Content, is placed in the query string of
        // a GET; no form body is sent.
        String uploadUrl = UrlBuilder.build(ApiUrls2.changeOrderContractStatusUrl(),
                new Param("OrderContractId", orderContractId),
                new Param("Status", status),
                new Param("Content", remark));

        return Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            subscriber.onNext(getAsString(uploadUrl));
        }).map(s -> GsonUtils.parseResult(s, Object.class))
                .compose(RxSchedulers.applySchedulers());
    }

    //审核
    public static Observable<Result> replyContractApproval(final int orderContractId, int type, boolean isAgree,String remark) {
        String uploadUrl = UrlBuilder.build(ApiUrls2.addOrderContractApprovalContentUrl(),
                new Param("OrderContractId", orderContractId));

        // IsAgree is sent as the text "true" or "false", and type as its decimal text.
        Map<String, String> formPostParams = new HashMap<>();
        formPostParams.put("Type", type + "");
        formPostParams.put("IsAgree", isAgree + "");
        formPostParams.put("Content", remark);

        return Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            subscriber.onNext(postAsString(uploadUrl, formPostParams));
        }).map(s -> GsonUtils.parseResult(s, Object.class))
                .compose(RxSchedulers.applySchedulers());
    }

    //修改状态
    public static Observable<Result> appointContractApproval(final int orderContractId, OrderApprovalID orderApprovalID) {
        String uploadUrl = UrlBuilder.build(ApiUrls2.addOrderContractApprovalUserIdUrl());
        // Logs the selected approver IDs as Gson JSON at call time, before any request is made.
        Log.i(contractLogTag, "changeOrderStatusAndAppointApproval: " + new Gson().toJson(orderApprovalID.getCheckIds()));

        return Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            // The approval admin ID comes from orderApprovalID itself, while the contract ID is
            // the separate argument.
            subscriber.onNext(postApprovalRequest(uploadUrl, orderApprovalID, orderApprovalID.getApprovalId(), orderContractId));
        }).map(s -> GsonUtils.parseResult(s, Object.class))
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Sends the approver assignment as a JSON body rather than a form. For example, if
     * getCheckIds() serializes as [3,5], approvalId is 7 and orderContractId is 12, the body is
     * {'ApprovalUserIdList':[3,5],'ApprovalAdminId':7,'OrderContractId':12}, with keys
     * single-quoted exactly as formatted.
     */
    private static String postApprovalRequest(String url, OrderApprovalID orderApprovalID, int approvalId, int orderContractId) {
        HttpClient2 client = HttpClient2.getInstance();
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(
                        MediaType.parse("application/json; charset=utf-8"),
                        String.format("{'ApprovalUserIdList':%s," +
                                "'ApprovalAdminId':%s,'OrderContractId':%s}", new Gson().toJson(orderApprovalID.getCheckIds()), approvalId + "", orderContractId + "")
                ))
                .build();
        // The call blocks the thread that subscribes, just as the helper-based methods do inside
        // their OnSubscribe.
        Call call = client.getClient().newCall(request);
        // An IOException is caught and printed here. It is then rethrown unchecked, so the
        // subscriber gets an error rather than a value.
        try {
            return call.execute().body().string();
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    //取消合同请求
    public static Observable<Result> cancelOrderContract(final int orderContractId) {
        // Cancel is a POST with no form; the contract ID rides in the query string.
        String uploadUrl = UrlBuilder.build(ApiUrls2.deleteOrderContractAndOrderFormUrl(),
                new Param("OrderContractId", orderContractId));

        return Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            subscriber.onNext(postAsString(uploadUrl));
        }).map(s -> GsonUtils.parseResult(s, Object.class))
                .compose(RxSchedulers.applySchedulers());
    }

    //获取订单进度
    public static Observable<Result<List<OrderProgress>>> getOrderProgress(final int orderContractId) {
        //创建url
        String url = UrlBuilder.build(ApiUrls2.getOrderContractProcessListByIdUrl(),
                new Param("OrderContractId", orderContractId));

        // Progress comes back as a Result holding a List of OrderProgress, not a single object.
        return Observable.create(((Observable.OnSubscribe<Object>) subscriber -> {
            String s = getAsString(url);
            subscriber.onNext(s);
        }))
                .map(s -> GsonUtils.parseResultList(s, OrderProgress.class))
                .compose(RxSchedulers.applySchedulers());
    }

    //获取批复
    public static Observable<Result<List<ApprovalProgress>>> getApprovalProgress(final int orderContractId) {
        //创建url
        String url = UrlBuilder.build(ApiUrls2.getOrderContractApprovalListByIdUrl(),
                new Param("OrderContractId", orderContractId));

        // Same shape as getOrderProgress, parsed into ApprovalProgress entries.
        return Observable.create(((Observable.OnSubscribe<Object>) subscriber -> {
            String s = getAsString(url);
            subscriber.onNext(s);
        }))
                .map(s -> GsonUtils.parseResultList(s, ApprovalProgress.class))
                .compose(RxSchedulers.applySchedulers());
    }

    //获取批复人列表
    public static Observable<Result<OrderApprovalUsers>> getApprovalUsers() {
        //创建url
        String url = UrlBuilder.build(ApiUrls2.getAllApprovalUserByDepartUrl());
        // Takes no arguments; the approver list is fetched by a GET on a fixed URL and parsed into
        // a single OrderApprovalUsers.
        return Observable.create(((Observable.OnSubscribe<Object>) subscriber -> {
            String s = getAsString(url);
            subscriber.onNext(s);
        }))
                .map(s -> GsonUtils.parseResult(s, OrderApprovalUsers.class))
                .compose(RxSchedulers.applySchedulers());
    }

}
