/*
 * Keeps generator-set office records (AgencyGenset) in a local greenDAO table, and fetches those
 * records plus controller brand and type lists from the server. fetchAgencyGensets downloads the
 * list, parses it and upserts the rows before emitting, so searchAgencyGensets,
 * queryAllAgencyGensets and getLocalAgencyGensets read what the last fetch stored. All methods are
 * static and share one DAO, taken from the application's DAO session when the class loads. The
 * returned observables do no network work until they are subscribed.
 */
package com.soltebex.genset.api;

import a8.soltebex.com.precommon.util.RxSchedulers;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.text.TextUtils;

import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.bean.ControlBrandBean;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.net.base.BaseRepository;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.genset.bean.AgencyGenset;
import com.soltebex.genset.bean.GensentContonlTypeBean;
import com.soltebex.myApplication;

import greendao.AgencyGensetDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import rx.Observable;

public class AgencyGensetRepository extends BaseRepository {
    private static final String TAG = "AgencyGensetRepository";
    /**
     * Resolved once at class load, so the application's DAO session must exist before this class
     * is first touched.
     */
    private static AgencyGensetDao dao = myApplication.getDaoSession().getAgencyGensetDao();
    /**
     * Shared by every call to fetchControlTypeList; each call clears and refills it, but the map
     * is read only when the returned observable is subscribed.
     */
    private static Map<String, String> params = new HashMap<>();

    public static Observable<Result<List<AgencyGenset>>> fetchAgencyGensets() {
        String url = UrlBuilder.build(ApiUrls2.getAllGeneratorSetOfficeInUsingUrl());
        // The GET runs at subscription, not here, and the parsed Result is written to the table
        // inside the chain, so the rows are stored before any subscriber sees them.
        return Observable.<String>create(subscriber -> subscriber.onNext(getAsString(url)))
                .map(json -> GsonUtils.parseResultList(json, AgencyGenset.class))
                .map(r -> {
                    // This is an upsert: rows with a matching key are replaced and new ones are
                    // inserted, but local rows missing from the response stay in the table.
                    replaceAgencyGensets(r.Data);
                    return r;
                })
                .compose(RxSchedulers.applySchedulers());
    }

    public static List<AgencyGenset> searchAgencyGensets(String queryText) {
        // A null or empty query skips filtering and returns every stored row.
        if (TextUtils.isEmpty(queryText)) {
            return dao.loadAll();
        }
        QueryBuilder qb = dao.queryBuilder();
        // Substring match on the office name, e.g. "North" becomes LIKE '%North%'.
        qb.where(AgencyGensetDao.Properties.GeneratorSetOfficeName.like(new StringBuilder().append("%").append(queryText).append("%").toString()), new WhereCondition[0]);
        return qb.list();
    }

    public static Observable<Result<List<AgencyGenset>>> getLocalAgencyGensets() {
        return Observable.<Result<List<AgencyGenset>>>create(subscriber -> {
            Result<List<AgencyGenset>> r = new Result<>();
            // Code 1 is set by hand so that consumers treat local rows the same way as a
            // successful server Result.
            r.Code = 1;
            r.Data = queryAllAgencyGensets();
            r.Message = "数据库中的数据";
            subscriber.onNext(r);
        }).compose(RxSchedulers.computationToMain());
    }

    public static List<AgencyGenset> queryAllAgencyGensets() {
        return dao.loadAll();
    }

    public static void saveAgencyGensets(List<AgencyGenset> lists) {
        // A plain insert, unlike replaceAgencyGensets, which replaces rows that have the same key.
        dao.insertInTx(lists);
    }

    public static void deleteAgencyGenset(AgencyGenset agencyGenset) {
        dao.deleteInTx(new AgencyGenset[]{agencyGenset});
    }

    public static void replaceAgencyGensets(List<AgencyGenset> lists) {
        dao.insertOrReplaceInTx(lists);
    }

    public static Observable<Result<ControlBrandBean>> fetchControlBrandList() {
        String url = UrlBuilder.build(ApiUrls2.getGenControlBrandUrl());
        return Observable.<String>create(subscriber -> {
            String asString = getAsString(url);
            LogUtils.debugWithTag(TAG, "=======getControlBrandList====url============" + url + "======asString=====" + asString);
            subscriber.onNext(asString);
        })
                .map(json -> GsonUtils.parseResult(json, ControlBrandBean.class))
                .compose(RxSchedulers.applySchedulers());
    }

    public static Observable<Result<List<GensentContonlTypeBean>>> fetchControlTypeList(String brand) {
        // Subscribe before calling again, because a later call replaces the Brand value that the
        // pending POST will send.
        params.clear();
        params.put("Brand", brand);
        String url = UrlBuilder.build(ApiUrls2.getGenCollectorConfigListUrl());
        return Observable.<String>create(subscriber -> {
            String asString = postAsString(url, params);
            LogUtils.debugWithTag(TAG, "=======getControlTypeList====url============" + url + "======asString=====" + asString);
            subscriber.onNext(asString);
        })
                .map(json -> GsonUtils.parseResultList(json, GensentContonlTypeBean.class))
                .compose(RxSchedulers.applySchedulers());
    }
}
