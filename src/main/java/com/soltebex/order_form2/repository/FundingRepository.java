/*
 * Posts an order's funding entries to the server, one HTTP request per entry, and merges the
 * per-entry Observables into one stream. submitFundingList always targets the add endpoint.
 * saveFundings chooses add or edit per entry and carries the chosen URL inside the params map
 * under URL_KEY, which postFunding strips before posting. Each request parses its response into an
 * untyped Result. Because of merge, results arrive as requests finish, so their order need not
 * match the input list.
 */
package com.soltebex.order_form2.repository;

import a8.soltebex.com.precommon.util.RxSchedulers;
import a8.soltebex.com.precommon.util.UrlBuilder;
import a8.soltebex.com.precommon.net.Param;

import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.net.base.BaseRepository;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.order_form2.bean.Funding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class FundingRepository extends BaseRepository {
    /**
     * Add-endpoint URL, built once when the class loads and reused by submitFunding and by
     * saveFundings for entries without an id.
     */
    private static String baseUrl = UrlBuilder.build(ApiUrls2.addOrderFormFundingUrl());
    private static final String URL_KEY = "url";

    public static Observable<Result> submitFundingList(List<Funding> fundings, int orderFormId) {
        List<Map<String, String>> paramsList = new ArrayList<>();
        // Each funding becomes its own form map, and all of them share the OrderFormId passed in
        // as the argument.
        for (int i = 0; i < fundings.size(); i++) {
            Funding funding = fundings.get(i);
            Map<String, String> params = new HashMap<>();
            params.put("OrderFormId", orderFormId + "");
            params.put("Money", funding.getMoney() + "");
            params.put("PlanArriveTime", funding.getPlanArriveTime() + "");
            params.put("Type", funding.getType() + "");
            params.put("MoneyPercentage", funding.getMoneyPercentage());
            paramsList.add(params);
        }
        List<Observable<Result>> list = new ArrayList<>();
        for (int i = 0; i < paramsList.size(); i++) {
            list.add(submitFunding(paramsList.get(i)));
        }
        // An empty funding list yields a merged Observable that completes without emitting any
        // Result.
        return Observable.merge(list);
    }

    public static Observable<Result> submitFunding(Map<String, String> params) {
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            String s = postAsString(params, baseUrl);
            subscriber.onNext(s);
            subscriber.onCompleted();
        }).map(s -> (Result) GsonUtils.parseResult(s, Object.class)).compose(RxSchedulers.applySchedulers());
    }

    public static Observable<Result> saveFundings(List<Funding> fundings, int orderFormId) {
        List<HashMap<String, String>> paramsList = new ArrayList<>();
        for (int i = 0; i < fundings.size(); i++) {
            Funding funding = fundings.get(i);
            HashMap<String, String> params = new HashMap<>();
            // An OrderFormFundingId of 0 marks a new entry, so id 0 goes to the add URL, while id
            // 12 goes to the edit URL with OrderFormFundingId=12.
            String url = funding.getOrderFormFundingId() != 0 ? UrlBuilder.build(ApiUrls2.editOrderFormFundingUrl(), new Param("OrderFormFundingId", funding.getOrderFormFundingId())) : UrlBuilder.build(baseUrl);
            params.put(URL_KEY, url);
            params.put("OrderFormId", orderFormId + "");
            params.put("Money", funding.getMoney() + "");
            params.put("PlanArriveTime", funding.getPlanArriveTime() + "");
            params.put("Type", funding.getType() + "");
            params.put("MoneyPercentage", funding.getMoneyPercentage());
            paramsList.add(params);
        }
        return postFundingList(paramsList);
    }

    /**
     * Builds one request Observable per prepared map and merges them, so all requests run
     * concurrently once subscribed.
     */
    private static Observable<Result> postFundingList(List<HashMap<String, String>> paramsList) {
        List<Observable<Result>> list = new ArrayList<>();
        for (int i = 0; i < paramsList.size(); i++) {
            list.add(postFunding(paramsList.get(i)));
        }
        return Observable.merge(list);
    }

    private static Observable<Result> postFunding(HashMap<String, String> params) {
        // The URL is read and removed when the Observable is assembled, before subscription, so
        // the posted map holds only form fields and each map can be handed to only one call.
        String url = params.get(URL_KEY);
        params.remove(URL_KEY);
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            String s = postAsString(params, url);
            subscriber.onNext(s);
            subscriber.onCompleted();
        }).map(s -> (Result) GsonUtils.parseResult(s, Object.class)).compose(RxSchedulers.applySchedulers());
    }
}
