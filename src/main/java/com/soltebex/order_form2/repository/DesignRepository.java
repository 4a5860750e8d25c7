/*
 * Sends an order's design content to the server and reads it back, wrapping each blocking HTTP
 * call in an RxJava Observable. submitDesign and updateDesign build the same form fields from a
 * Design and post them together with its local files. They differ only in the target URL: the edit
 * request carries the design content id as a query parameter. Each chain parses the response
 * string with GsonUtils into a Result and applies the shared scheduler transformer, so the network
 * call runs only once a subscriber attaches.
 */
package com.soltebex.order_form2.repository;

import a8.soltebex.com.precommon.util.RxSchedulers;
import a8.soltebex.com.precommon.util.UrlBuilder;
import a8.soltebex.com.precommon.net.Param;

import android.text.TextUtils;

import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.net.base.BaseRepository;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.order_form2.bean.Design;
import com.soltebex.order_form2.bean.WrapOrderForDepartmentForDesignContentId;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class DesignRepository extends BaseRepository {
    // 图片的相对路径
    public static final String designImagePath = "../../Images/OrderDesignContent/";

    /**
     * Posts a new design, and the parsed Result wraps the id object returned by the add endpoint.
     */
    public static Observable<Result<WrapOrderForDepartmentForDesignContentId>> submitDesign(Design design) {
        String url = UrlBuilder.build(ApiUrls2.addOrderForDepartmentForDesignContentUrl());
        Map<String, String> params = new HashMap<>();
        // The numeric order id is turned into a String by concatenation, because every form value
        // in the map must be a String.
        params.put("OrderFormId", design.getOrderFormId() + "");
        params.put("OrderForDesignContentDetail", design.getOrderForDesignContentDetail());
        params.put("DesignRemark", design.getDesignRemark());
        params.put("DesignForClientRemark", design.getDesignForClientRemark());
        // Image fields are sent only when non-empty, since TextUtils.isEmpty is true for both null
        // and "", so a Design with no images sends neither key.
        if (!TextUtils.isEmpty(design.getDesignImages())) {
            params.put("DesignImages", design.getDesignImages());
        }
        if (!TextUtils.isEmpty(design.getDesignForClientImages())) {
            params.put("DesignForClientImages", design.getDesignForClientImages());
        }
        // The lambda captures the params map and the url, so the post itself happens on
        // subscription, not when this method returns.
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            String s = postFileAsString(params, url, design.getLocalFiles());
            subscriber.onNext(s);
        }).map(s -> GsonUtils.parseResult(s, WrapOrderForDepartmentForDesignContentId.class)).compose(RxSchedulers.applySchedulers());
    }

    public static Observable<Result<WrapOrderForDepartmentForDesignContentId>> updateDesign(Design design, int designId) {
        // The design content id travels in the URL, so designId 5 gives
        // OrderForDepartmentForDesignContentId=5, while the form body is built exactly as in
        // submitDesign.
        String url = UrlBuilder.build(ApiUrls2.editOrderForDepartmentForDesignContentUrl(), new Param("OrderForDepartmentForDesignContentId", designId));
        Map<String, String> params = new HashMap<>();
        params.put("OrderFormId", design.getOrderFormId() + "");
        params.put("OrderForDesignContentDetail", design.getOrderForDesignContentDetail());
        params.put("DesignRemark", design.getDesignRemark());
        params.put("DesignForClientRemark", design.getDesignForClientRemark());
        if (!TextUtils.isEmpty(design.getDesignImages())) {
            params.put("DesignImages", design.getDesignImages());
        }
        if (!TextUtils.isEmpty(design.getDesignForClientImages())) {
            params.put("DesignForClientImages", design.getDesignForClientImages());
        }
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            String s = postFileAsString(params, url, design.getLocalFiles());
            subscriber.onNext(s);
        }).map(s -> GsonUtils.parseResult(s, WrapOrderForDepartmentForDesignContentId.class)).compose(RxSchedulers.applySchedulers());
    }

    public static Observable<Result<Design>> getDesign(int designId) {
        String url = UrlBuilder.build(ApiUrls2.getOrderForDepartmentForDesignContentUrl(), new Param("OrderForDepartmentForDesignContentId", designId));
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            String s = getAsString(url);
            subscriber.onNext(s);
        }).map(s -> GsonUtils.parseResult(s, Design.class)).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Delegates to the shared department status change, passing type 1 for the given order.
     */
    public static Observable<Result> changeDesignStatus(int orderFormId) {
        return SubOrderRepository.changeDepartmentStatus(orderFormId, 1);
    }
}
