/*
 * Sends the create, edit, update and delete requests for design rows through the inherited
 * BaseRepository post helpers, each as an RxJava Observable of Result. The list methods turn each
 * SubDesign into one form map and post every map as its own request, merging the replies into one
 * stream. Some maps carry their target url under URL_KEY, so postAll and postOne can post a list
 * where each row goes to either an add or an edit endpoint. The add urls are built once into
 * static fields and shared by several methods.
 */
package com.soltebex.order_form2.repository;

import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.RxSchedulers;
import a8.soltebex.com.precommon.util.UrlBuilder;

import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.net.base.BaseRepository;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.order_form2.bean.SubDesign;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class DesignRepository2 extends BaseRepository {

    /**
     * Map key under which a row's target url travels through postAll. postOne removes it before
     * posting, so it is never sent as a form field.
     */
    private static final String URL_KEY = "url";
    /**
     * Built once when the class is initialised, with no query parameters. It is the target for
     * postAddDesign and the fallback add url in editDesigns and addDesignsForContent.
     */
    private static String addDesignPostUrl = UrlBuilder
            .build(ApiUrls2.addOrderForDepartmentForDesignUrl());
    /**
     * Built once when the class is initialised. It is the target for postAddOrderForm and the
     * fallback add url in updateDesigns.
     */
    private static String addOrderFormDesignUrl = UrlBuilder
            .build(ApiUrls2.addOrderFormForDesignUrl());

    /**
     * Every request gets the same order form id and content id. For example, three designs with id
     * 7 and supervisionReport 12 give three posts, each with OrderFormId "7" and
     * OrderForDepartmentForDesignContentId "12".
     */
    public static Observable<Result> addDesignsWithContent(
            int supervisionReport, int id, List<SubDesign> subDesignList) {
        List<Map<String, String>> params = new ArrayList<>();
        for (int index = 0; index < subDesignList.size(); index++) {
            SubDesign design = subDesignList.get(index);
            Map<String, String> param = new HashMap<>();
            // Numeric ids become decimal strings by concatenation, so an unset id of 0 is sent as
            // "0".
            param.put("OrderFormId", id + "");
            param.put("OrderForDesignPartId", design.getOrderForDesignPartId() + "");
            param.put("OrderForDesignBrandId", design.getOrderForDesignBrandId() + "");
            param.put("OrderForDesignModelAndNormId",
                    design.getOrderForDesignModelAndNormId() + "");
            param.put("OrderForDepartmentForDesignContentId", supervisionReport + "");
            // Text fields go in exactly as the getters return them, including null values, which a
            // HashMap accepts.
            param.put("OrderForDesignPartName", design.getOrderForDesignPartName());
            param.put("OrderForDesignPartModelAndNorm",
                    design.getOrderForDesignPartModelAndNorm());
            param.put("OrderForDesignPartBrand", design.getOrderForDesignPartBrand());
            param.put("OrderForDesignPartQuantity", design.getOrderForDesignPartQuantity());
            param.put("OrderForDesignPartRemark", design.getOrderForDesignPartRemark());
            params.add(param);
        }

        // Observable.create is lazy, so no request is sent until the merged Observable is
        // subscribed.
        List<Observable<Result>> observables = new ArrayList<>();
        for (int index = 0; index < params.size(); index++) {
            observables.add(postAddDesign(params.get(index)));
        }
        // merge emits each Result as its own request answers, so results may arrive out of list
        // order. An empty design list gives an Observable that completes without emitting
        // anything.
        return Observable.merge(observables);
    }

    /**
     * Here supervisionReport is sent as OrderFormId. Only names, brand, model, quantity and remark
     * go with it, with no selection ids and no content id.
     */
    public static Observable<Result> addDesigns(
            List<SubDesign> designs, int supervisionReport) {
        List<Map<String, String>> paramsList = new ArrayList<>();
        for (int index = 0; index < designs.size(); index++) {
            SubDesign design = designs.get(index);
            Map<String, String> params = new HashMap<>();
            params.put("OrderFormId", supervisionReport + "");
            params.put("OrderForDesignPartName", design.getOrderForDesignPartName());
            params.put("OrderForDesignPartName", design.getOrderForDesignPartName());
            params.put("OrderForDesignPartBrand", design.getOrderForDesignPartBrand());
            params.put("OrderForDesignPartModelAndNorm",
                    design.getOrderForDesignPartModelAndNorm());
            params.put("OrderForDesignPartQuantity", design.getOrderForDesignPartQuantity());
            params.put("OrderForDesignPartRemark", design.getOrderForDesignPartRemark());
            paramsList.add(params);
        }

        List<Observable<Result>> observables = new ArrayList<>();
        for (int index = 0; index < paramsList.size(); index++) {
            observables.add(postAddDesign(paramsList.get(index)));
        }
        return Observable.merge(observables);
    }

    /**
     * Sends the three selection ids with quantity and remark, but no names, each to the order-form
     * add endpoint.
     */
    public static Observable<Result> addOrderFormDesigns(
            List<SubDesign> designs, int id) {
        List<Map<String, String>> paramsList = new ArrayList<>();
        for (int index = 0; index < designs.size(); index++) {
            SubDesign design = designs.get(index);
            Map<String, String> params = new HashMap<>();
            params.put("OrderFormId", id + "");
            params.put("OrderForDesignPartId", design.getOrderForDesignPartId() + "");
            params.put("OrderForDesignBrandId", design.getOrderForDesignBrandId() + "");
            params.put("OrderForDesignModelAndNormId",
                    design.getOrderForDesignModelAndNormId() + "");
            params.put("OrderForDesignPartQuantity", design.getOrderForDesignPartQuantity());
            params.put("OrderForDesignPartRemark", design.getOrderForDesignPartRemark());
            paramsList.add(params);
        }

        List<Observable<Result>> observables = new ArrayList<>();
        for (int index = 0; index < paramsList.size(); index++) {
            observables.add(postAddOrderForm(paramsList.get(index)));
        }
        return Observable.merge(observables);
    }

    /**
     * Each row picks its own endpoint, so a single call can mix edits of existing rows with adds
     * of new ones, and postAll sends them all together.
     */
    public static Observable<Result> editDesigns(
            List<SubDesign> designList, int id) {
        List<HashMap<String, String>> params = new ArrayList<>();
        for (int index = 0; index < designList.size(); index++) {
            SubDesign design = designList.get(index);
            HashMap<String, String> param = new HashMap<>();
            param.put("OrderFormId", id + "");
            // A nonzero getOrderFormId selects the edit url, with the row's
            // OrderForDepartForDesignId as a query parameter. Zero selects the shared add url. A
            // row with OrderFormId 3 and OrderForDepartForDesignId 40 is therefore posted to the
            // edit url with OrderForDepartForDesignId=40.
            param.put(URL_KEY, design.getOrderFormId() != 0 ? UrlBuilder
                    .build(ApiUrls2.editOrderForDepartmentForDesignUrl(),
                            new Param("OrderForDepartForDesignId",
                                    design.getOrderForDepartForDesignId())) : addDesignPostUrl);
            // This content id field carries the row's own OrderForDepartForDesignId value, not a
            // value passed in by the caller.
            param.put("OrderForDepartmentForDesignContentId",
                    design.getOrderForDepartForDesignId() + "");
            param.put("OrderForDesignPartName", design.getOrderForDesignPartName());
            param.put("OrderForDesignPartModelAndNorm",
                    design.getOrderForDesignPartModelAndNorm());
            param.put("OrderForDesignPartBrand", design.getOrderForDesignPartBrand());
            param.put("OrderForDesignPartQuantity", design.getOrderForDesignPartQuantity());
            param.put("OrderForDesignPartRemark", design.getOrderForDesignPartRemark());
            params.add(param);
        }
        return postAll(params);
    }

    /**
     * Uses the same per-row endpoint choice as editDesigns, but with the order-form edit and add
     * urls, and sends selection ids instead of names.
     */
    public static Observable<Result> updateDesigns(
            List<SubDesign> designList, int id) {
        List<HashMap<String, String>> params = new ArrayList<>();
        for (int index = 0; index < designList.size(); index++) {
            SubDesign design = designList.get(index);
            HashMap<String, String> param = new HashMap<>();
            param.put("OrderFormId", id + "");
            param.put(URL_KEY, design.getOrderFormId() != 0 ? UrlBuilder
                    .build(ApiUrls2.editOrderFormForDesignUrl(),
                            new Param("OrderForDepartForDesignId",
                                    design.getOrderForDepartForDesignId()))
                    : addOrderFormDesignUrl);
            param.put("OrderForDesignPartId", design.getOrderForDesignPartId() + "");
            param.put("OrderForDesignBrandId", design.getOrderForDesignBrandId() + "");
            param.put("OrderForDesignModelAndNormId",
                    design.getOrderForDesignModelAndNormId() + "");
            param.put("OrderForDesignPartQuantity", design.getOrderForDesignPartQuantity());
            param.put("OrderForDesignPartRemark", design.getOrderForDesignPartRemark());
            params.add(param);
        }
        return postAll(params);
    }

    /**
     * Here the endpoint choice depends on the row's OrderForDepartForDesignId. Each row sends both
     * the selection ids and the names, plus supervisionReport as the content id.
     */
    public static Observable<Result> addDesignsForContent(
            int id, int supervisionReport, List<SubDesign> designList) {
        List<HashMap<String, String>> params = new ArrayList<>();
        for (int index = 0; index < designList.size(); index++) {
            SubDesign design = designList.get(index);
            HashMap<String, String> param = new HashMap<>();
            param.put("OrderFormId", id + "");
            // For example, OrderForDepartForDesignId 0 goes to the add url and 35 goes to the edit
            // url with OrderForDepartForDesignId=35.
            param.put(URL_KEY, design.getOrderForDepartForDesignId() != 0 ? UrlBuilder
                    .build(ApiUrls2.editOrderForDepartmentForDesignUrl(),
                            new Param("OrderForDepartForDesignId",
                                    design.getOrderForDepartForDesignId())) : UrlBuilder
                    .build(addDesignPostUrl));
            param.put("OrderForDepartmentForDesignContentId", supervisionReport + "");
            param.put("OrderForDesignPartId", design.getOrderForDesignPartId() + "");
            param.put("OrderForDesignBrandId", design.getOrderForDesignBrandId() + "");
            param.put("OrderForDesignModelAndNormId",
                    design.getOrderForDesignModelAndNormId() + "");
            param.put("OrderForDesignPartName", design.getOrderForDesignPartName());
            param.put("OrderForDesignPartModelAndNorm",
                    design.getOrderForDesignPartModelAndNorm());
            param.put("OrderForDesignPartBrand", design.getOrderForDesignPartBrand());
            param.put("OrderForDesignPartQuantity", design.getOrderForDesignPartQuantity());
            param.put("OrderForDesignPartRemark", design.getOrderForDesignPartRemark());
            params.add(param);
        }
        return postAll(params);
    }

    /**
     * Wraps every map in postOne and merges the results. postOne runs here, at assembly time, for
     * each map, before anything is subscribed.
     */
    private static Observable<Result> postAll(List<HashMap<String, String>> params) {
        List<Observable<Result>> observables = new ArrayList<>();
        for (int index = 0; index < params.size(); index++) {
            observables.add(postOne(params.get(index)));
        }
        return Observable.merge(observables);
    }

    // The target url travels in the parameter map and is taken out before posting.
    private static Observable<Result> postOne(HashMap<String, String> params) {
        // The url must be read before the key is removed. A map without the key yields a null url.
        String url = params.get(URL_KEY);
        // This removes the key from the caller's map immediately, not at subscription, so the map
        // no longer holds its url afterwards.
        params.remove(URL_KEY);
        // When subscribed, the post runs with the remaining fields, and GsonUtils.parseResult
        // turns the reply into a Result with untyped data before the shared schedulers are
        // applied.
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> subscriber
                .onNext(postAsString(params, url))).map(s -> GsonUtils.parseResult(s, Object.class))
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Public single-row add used by addDesignsWithContent and addDesigns. The map is posted
     * unchanged to the department design add url.
     */
    public static Observable<Result> postAddDesign(Map<String, String> params) {
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> subscriber
                .onNext(postAsString(params, addDesignPostUrl))).map(s -> GsonUtils.parseResult(s, Object.class))
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Single-row add to the order-form design endpoint, used by addOrderFormDesigns.
     */
    public static Observable<Result> postAddOrderForm(
            Map<String, String> params) {
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> subscriber
                .onNext(postAsString(params, addOrderFormDesignUrl)))
                .map(s -> GsonUtils.parseResult(s, Object.class)).compose(RxSchedulers.applySchedulers());
    }

    /**
     * The row id travels only in the url, as OrderForDepartForDesignId, and is sent through the
     * postAsString overload that takes no form map.
     */
    public static Observable<Result> deleteDesign(int id) {
        String url = UrlBuilder
                .build(ApiUrls2.deleteOrderForDepartmentForDesignUrl(),
                        new Param("OrderForDepartForDesignId", id));
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> subscriber
                .onNext(postAsString(url))).map(s -> GsonUtils.parseResult(s, Object.class))
                .compose(RxSchedulers.applySchedulers());
    }
}
