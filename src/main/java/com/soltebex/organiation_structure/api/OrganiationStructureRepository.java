/*
 * Exposes the organisation-structure server calls, and one local filtering step, as RxJava
 * Observables. Each network method puts an ApiUrls2 endpoint and its id or page Param into a URL.
 * Inside Observable.create it calls the inherited getAsString or postAsString helper, logs the URL
 * with the raw reply, and emits that reply once. The reply then goes through the GsonUtils parser
 * for its shape: a single object, a list or a paged list. buildLocationResult makes no request: it
 * filters a list the caller already holds and passes it through the same JSON parsing and
 * scheduler steps, so callers get it in the same form as getPersonalLocations.
 */
package com.soltebex.organiation_structure.api;

import a8.soltebex.com.precommon.util.RxSchedulers;
import a8.soltebex.com.precommon.util.UrlBuilder;
import a8.soltebex.com.precommon.net.Param;

import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.bean.base.PageData;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.net.base.BaseRepository;
import com.soltebex.common.utils.JsonUtils;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.organiation_structure.bean.CompanyBean;
import com.soltebex.organiation_structure.bean.DepartmentListBean;
import com.soltebex.organiation_structure.bean.DepartmentPersonsListBean;
import com.soltebex.organiation_structure.bean.OrganiationStructureUserDetailBean;
import com.soltebex.organiation_structure.bean.PersonalLocationInfoBean;
import com.soltebex.organiation_structure.bean.PersonalLocationResultBean;
import com.soltebex.organiation_structure.bean.UserRolesBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Every method builds its URL when called but sends the request only on subscription. Each new
 * subscription repeats the request. The single response string is parsed into a Result and passed
 * through the shared RxSchedulers.applySchedulers() transformer.
 */
public class OrganiationStructureRepository extends BaseRepository {
    /**
     * Tag for every log line here. Each line carries the full URL, query values included, and the
     * raw response text.
     */
    private static final String TAG = "OrganiationStructureRepository";

    /**
     * customerId is the only query value. The reply is read as one CompanyBean payload inside a
     * Result.
     */
    public static Observable<Result<CompanyBean>> getCompanyInfo(int id) {
        String url = UrlBuilder.build(ApiUrls2.getCompanyForOrganizationUrl(), new Param("customerId",id));
        Observable<Result<CompanyBean>> observable = Observable
                .create((Observable.OnSubscribe<String>) subscriber -> {
                    // Nothing here catches an exception from the helper or later from the parser.
                    // Whatever is thrown is left to RxJava's own handling of create and map.
                    String s = getAsString(url);
                    LogUtils.infoWithTag(TAG, "=============url====" + url + "=====s====" + s);
                    subscriber.onNext(s);
                    subscriber.onCompleted();
                })
                .map(x -> GsonUtils.parseResult(x, CompanyBean.class))
                .compose(RxSchedulers.applySchedulers());
        return observable;
    }

    /**
     * Same customerId query as getCompanyInfo, but the reply is parsed as a list, so the payload
     * is a List of DepartmentListBean.
     */
    public static Observable<Result<List<DepartmentListBean>>> getDepartmentList(int id) {
        String url = UrlBuilder.build(ApiUrls2.getDepartmentsForOrganizationUrl(), new Param("customerId",id));
        Observable<Result<List<DepartmentListBean>>> observable = Observable
                .create((Observable.OnSubscribe<String>) subscriber -> {
                    String s = getAsString(url);
                    LogUtils.infoWithTag(TAG, "=============url====" + url + "=====s====" + s);
                    subscriber.onNext(s);
                    subscriber.onCompleted();
                })
                .map(x -> GsonUtils.parseResultList(x, DepartmentListBean.class))
                .compose(RxSchedulers.applySchedulers());
        return observable;
    }

    /**
     * The page number goes into the query string, while the filter values in params go in the POST
     * body. parseResultPageList wraps the items in PageData, so callers read paging data and rows
     * from one object.
     */
    public static Observable<Result<PageData<DepartmentPersonsListBean>>> getDepartmentPersons(Map<String, String> params, int page) {
        String url = UrlBuilder.build(ApiUrls2.getUsersForOrganizationUrl(), new Param("page",page));
        Observable<Result<PageData<DepartmentPersonsListBean>>> observable = Observable
                .create((Observable.OnSubscribe<String>) subscriber -> {
                    String s = postAsString(params, url);
                    LogUtils.infoWithTag(TAG, "=============url====" + url + "=====s====" + s);
                    subscriber.onNext(s);
                    subscriber.onCompleted();
                })
                .map(x -> GsonUtils.parseResultPageList(x, DepartmentPersonsListBean.class))
                .compose(RxSchedulers.applySchedulers());
        return observable;
    }

    /**
     * Result<Result> means the payload is parsed only as a bare Result, so callers learn success
     * and code but get no company object back. The company fields travel in params and the id in
     * the query string.
     */
    public static Observable<Result<Result>> editCompany(Map<String, String> params, int id) {
        String url = UrlBuilder.build(ApiUrls2.editCompanyForOrganizationUrl(), new Param("id",id));
        Observable<Result<Result>> observable = Observable
                .create((Observable.OnSubscribe<String>) subscriber -> {
                    String s = postAsString(params, url);
                    LogUtils.infoWithTag(TAG, "=============url====" + url + "=====s====" + s);
                    subscriber.onNext(s);
                    subscriber.onCompleted();
                })
                .map(x -> GsonUtils.parseResult(x, Result.class))
                .compose(RxSchedulers.applySchedulers());
        return observable;
    }

    /**
     * Reads one department by its departmentId and returns a single DepartmentListBean, the same
     * type that getDepartmentList returns in a list.
     */
    public static Observable<Result<DepartmentListBean>> getDepartmentById(int departmentId) {
        String url = UrlBuilder.build(ApiUrls2.getDepartmentForOrganizationUrl(), new Param("departmentId",departmentId));
        Observable<Result<DepartmentListBean>> observable = Observable
                .create((Observable.OnSubscribe<String>) subscriber -> {
                    String s = getAsString(url);
                    LogUtils.infoWithTag(TAG, "=============url====" + url + "=====s====" + s);
                    subscriber.onNext(s);
                    subscriber.onCompleted();
                })
                .map(x -> GsonUtils.parseResult(x, DepartmentListBean.class))
                .compose(RxSchedulers.applySchedulers());
        return observable;
    }

    /**
     * The URL has no query values, so every field of the new department must be in params.
     */
    public static Observable<Result<Result>> addDepartment(Map<String, String> params) {
        String url = UrlBuilder.build(ApiUrls2.addDepartmentForOrganizationUrl());
        Observable<Result<Result>> observable = Observable
                .create((Observable.OnSubscribe<String>) subscriber -> {
                    String s = postAsString(params, url);
                    LogUtils.infoWithTag(TAG, "=============url====" + url + "=====s====" + s);
                    subscriber.onNext(s);
                    subscriber.onCompleted();
                })
                .map(x -> GsonUtils.parseResult(x, Result.class))
                .compose(RxSchedulers.applySchedulers());
        return observable;
    }

    public static Observable<Result<Result>> updateDepartment(Map<String, String> params, int id) {
        // Same body format as addDepartment, but posted to the edit URL for one department.
        String url = UrlBuilder.build(ApiUrls2.editDepartmentForOrganizationUrl(), new Param("departmentId",id));
        Observable<Result<Result>> observable = Observable
                .create((Observable.OnSubscribe<String>) subscriber -> {
                    String s = postAsString(params, url);
                    LogUtils.infoWithTag(TAG, "=============url====" + url + "=====s====" + s);
                    subscriber.onNext(s);
                    subscriber.onCompleted();
                })
                .map(x -> GsonUtils.parseResult(x, Result.class))
                .compose(RxSchedulers.applySchedulers());
        return observable;
    }

    /**
     * userId selects the account. The payload is one OrganiationStructureUserDetailBean.
     */
    public static Observable<Result<OrganiationStructureUserDetailBean>> getUserDetail(int id) {
        String url = UrlBuilder.build(ApiUrls2.getUserForOrganizationUrl(), new Param("userId",id));
        Observable<Result<OrganiationStructureUserDetailBean>> observable = Observable
                .create((Observable.OnSubscribe<String>) subscriber -> {
                    String s = getAsString(url);
                    LogUtils.infoWithTag(TAG, "=============url====" + url + "=====s====" + s);
                    subscriber.onNext(s);
                    subscriber.onCompleted();
                })
                .map(x -> GsonUtils.parseResult(x, OrganiationStructureUserDetailBean.class))
                .compose(RxSchedulers.applySchedulers());
        return observable;
    }

    /**
     * Takes no input and queries no id, so the roles list is the same for any caller. Its entries
     * can supply the roleIds string that addUser and editUser need.
     */
    public static Observable<Result<List<UserRolesBean>>> getUserRoles() {
        String url = UrlBuilder.build(ApiUrls2.findAllRolesForOrganizationUrl());
        Observable<Result<List<UserRolesBean>>> observable = Observable
                .create((Observable.OnSubscribe<String>) subscriber -> {
                    String s = getAsString(url);
                    LogUtils.infoWithTag(TAG, "=============url====" + url + "=====s====" + s);
                    subscriber.onNext(s);
                    subscriber.onCompleted();
                })
                .map(x -> GsonUtils.parseResultList(x, UserRolesBean.class))
                .compose(RxSchedulers.applySchedulers());
        return observable;
    }

    /**
     * roleIds goes into the query string exactly as the caller built it, apart from the user
     * fields in the POST body. Its format is whatever the caller and server agree on, since
     * nothing here checks it.
     */
    public static Observable<Result<Result>> addUser(Map<String, String> params, String roleIds) {
        String url = UrlBuilder.build(ApiUrls2.addUserForOrganizationUrl(), new Param("roleIds",roleIds));
        Observable<Result<Result>> observable = Observable
                .create((Observable.OnSubscribe<String>) subscriber -> {
                    String s = postAsString(params, url);
                    LogUtils.infoWithTag(TAG, "=============url====" + url + "=====s====" + s);
                    subscriber.onNext(s);
                    subscriber.onCompleted();
                })
                .map(x -> GsonUtils.parseResult(x, Result.class))
                .compose(RxSchedulers.applySchedulers());
        return observable;
    }

    /**
     * The user's id is sent under the query name accountId, not userId as in the other user calls,
     * together with the roleIds string.
     */
    public static Observable<Result<Result>> editUser(Map<String, String> params, String roleIds, int id) {
        String url = UrlBuilder.build(ApiUrls2.editUserForOrganizationUrl(), new Param("accountId",id), new Param("roleIds",roleIds));
        Observable<Result<Result>> observable = Observable
                .create((Observable.OnSubscribe<String>) subscriber -> {
                    String s = postAsString(params, url);
                    LogUtils.infoWithTag(TAG, "=============url====" + url + "=====s====" + s);
                    subscriber.onNext(s);
                    subscriber.onCompleted();
                })
                .map(x -> GsonUtils.parseResult(x, Result.class))
                .compose(RxSchedulers.applySchedulers());
        return observable;
    }

    /**
     * Posts `params` to the reset-password URL for the given user.
     */
    public static Observable<Result<Result>> resetPassword(Map<String, String> params, int id) {
        String url = UrlBuilder.build(ApiUrls2.resetPasswordForOrganizationUrl(), new Param("userId",id));
        Observable<Result<Result>> observable = Observable
                .create((Observable.OnSubscribe<String>) subscriber -> {
                    String s = postAsString(params, url);
                    LogUtils.infoWithTag(TAG, "=============url====" + url + "=====s====" + s);
                    subscriber.onNext(s);
                    subscriber.onCompleted();
                })
                .map(x -> GsonUtils.parseResult(x, Result.class))
                .compose(RxSchedulers.applySchedulers());
        return observable;
    }

    /**
     * Uses the postAsString overload without params, so the request carries only the userId from
     * the query string.
     */
    public static Observable<Result<Result>> disableUser(int id) {
        String url = UrlBuilder.build(ApiUrls2.disableUserForOrganizationUrl(), new Param("userId",id));
        Observable<Result<Result>> observable = Observable
                .create((Observable.OnSubscribe<String>) subscriber -> {
                    String s = postAsString(url);
                    LogUtils.infoWithTag(TAG, "=============url====" + url + "=====s====" + s);
                    subscriber.onNext(s);
                    subscriber.onCompleted();
                })
                .map(x -> GsonUtils.parseResult(x, Result.class))
                .compose(RxSchedulers.applySchedulers());
        return observable;
    }

    /**
     * Same request shape as disableUser, sent to the enable endpoint.
     */
    public static Observable<Result<Result>> enableUser(int id) {
        String url = UrlBuilder.build(ApiUrls2.enableUserForOrganizationUrl(), new Param("userId",id));
        Observable<Result<Result>> observable = Observable
                .create((Observable.OnSubscribe<String>) subscriber -> {
                    String s = postAsString(url);
                    LogUtils.infoWithTag(TAG, "=============url====" + url + "=====s====" + s);
                    subscriber.onNext(s);
                    subscriber.onCompleted();
                })
                .map(x -> GsonUtils.parseResult(x, Result.class))
                .compose(RxSchedulers.applySchedulers());
        return observable;
    }

    /**
     * The filter values are sent in the POST body. Each returned entry may hold a last sign-in
     * whose coordinates buildLocationResult later checks.
     */
    public static Observable<Result<List<PersonalLocationInfoBean>>> getPersonalLocations(Map<String, String> params) {
        String url = UrlBuilder.build(ApiUrls2.getUserOaSignInListUrl());
        Observable<Result<List<PersonalLocationInfoBean>>> observable = Observable
                .create((Observable.OnSubscribe<String>) subscriber -> {
                    String s = postAsString(params, url);
                    LogUtils.infoWithTag(TAG, "=============url====" + url + "=====s====" + s);
                    subscriber.onNext(s);
                    subscriber.onCompleted();
                }).map(x -> GsonUtils.parseResultList(x, PersonalLocationInfoBean.class)).compose(RxSchedulers.applySchedulers());
        return observable;
    }

    // keeps only entries whose last sign-in has a position and wraps them in a successful result
    public static Observable<Result<List<PersonalLocationInfoBean>>> buildLocationResult(List<PersonalLocationInfoBean> data) {
        // No request is made: the list is turned into JSON and parsed back, so the result comes
        // out of the same parser as a server reply. The JSON from toJson2 therefore has to use the
        // layout that parseResultList reads.
        Observable<Result<List<PersonalLocationInfoBean>>> observable = Observable
                .create((Observable.OnSubscribe<String>) subscriber -> {
                    List<PersonalLocationInfoBean> newData = new ArrayList<>();
                    // A null or empty input still produces a successful result with an empty list.
                    if (data != null && data.size() > 0) {
                        for (PersonalLocationInfoBean dataBean : data) {
                            // Both coordinates must be non-zero. For example, an entry at latitude
                            // 39.9, longitude 116.4 is kept, while one at latitude 0, longitude
                            // 116.4 is dropped, and so is one with no last sign-in.
                            if (dataBean != null && dataBean.getOaSignInLast() != null && dataBean.getOaSignInLast().getLatitude() != 0 && dataBean.getOaSignInLast().getLongitude() != 0) {
                                newData.add(dataBean);
                            }
                        }
                    }
                    PersonalLocationResultBean resultBean = new PersonalLocationResultBean();
                    // Code 1 and success true are set whatever the input, so this step never
                    // reports failure, even when every entry was filtered out.
                    resultBean.setCode(1);
                    resultBean.setSuccess(true);
                    resultBean.setDate(newData);
                    String s = JsonUtils.toJson2(resultBean);
                    LogUtils.infoWithTag(TAG, "=============objTojson====" + s);
                    subscriber.onNext(s);
                    subscriber.onCompleted();
                }).map(x -> GsonUtils.parseResultList(x, PersonalLocationInfoBean.class)).compose(RxSchedulers.applySchedulers());
        return observable;
    }
}
