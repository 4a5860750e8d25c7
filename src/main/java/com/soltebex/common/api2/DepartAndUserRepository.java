/*
 * Serves each customer's departments, together with their member lists, as RxJava observables. The
 * data comes from the server, from a static in-memory map, or from the greenDAO database.
 * getDepartmentAndMembersFiltered picks the source from the static cacheEnabled flag and from
 * whether the map already holds a non-empty list for the customer. A network fetch that returns
 * Code 1 turns the flag off, fills the map and two shared lists, and writes those lists to the
 * database. All state is static and shared across customers, so saveToDb must run right after
 * updateCache for the same customer, because it persists whatever the shared lists last held.
 */
package com.soltebex.common.api2;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import a8.soltebex.com.precommon.net.HttpClient2;
import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.RxSchedulers;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.bean.company.DepartmentAndMemberBean;
import com.soltebex.common.bean.company.DepartmentBean;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.myApplication;

import greendao.DepartmentBeanDao;
import greendao.UserInfoDao;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;

public class DepartAndUserRepository {
    private static final String TAG = "DepartAndUserRepository";
    /**
     * Starts true, so the first request for any customer goes to the network.
     * fetchDepartmentAndMembers sets it false after any successful response. From then on, a
     * customer with a non-empty map entry is served from the map. The flag is global, not per
     * customer.
     */
    private static boolean cacheEnabled = true;
    /**
     * Keyed by customer id. Holds the last list built either from a server response (updateCache)
     * or from the database (loadFromDb).
     */
    private static HashMap<Integer, List<DepartmentAndMemberBean>> departmentCache = new HashMap<>();
    /**
     * Parallel to userListsByDepartment: entry i here is the department whose members are entry i
     * there. Both are rebuilt for the most recently loaded customer only.
     */
    private static List<DepartmentBean> departmentList = new ArrayList<>();
    private static List<List<UserInfo>> userListsByDepartment = new ArrayList<>();

    /**
     * Both DAOs are taken from the application's greenDAO session when the class initialises, so
     * that session must exist before any method here is used.
     */
    private static UserInfoDao userInfoDao = myApplication.getDaoSession().getUserInfoDao();
    private static DepartmentBeanDao departmentDao = myApplication.getDaoSession().getDepartmentBeanDao();

    public static Observable<Result<List<DepartmentAndMemberBean>>> getDepartmentAndMembers(int customerId) {
        return getDepartmentAndMembersFiltered(customerId, "");
    }


    public static Observable<Result<List<DepartmentAndMemberBean>>> getDepartmentAndMembersFiltered(final int customerId, final String type) {
        if (isCacheEnabled()) {
            // A type of "-1" goes through getAllDepartmentAndMembers, which passes an empty type
            // on, so the request still carries a type parameter with an empty value.
            if ("-1".equals(type)) {
                return getAllDepartmentAndMembers(customerId);
            } else {
                return fetchDepartmentAndMembers(customerId, type);
            }
        } else {
            // Example: after a successful fetch for customer 7, the flag is false and the map
            // holds 7's list, so the next call for 7 returns that list whatever the type. A call
            // for customer 8, which has no entry, still goes to the network.
            if (departmentCache.get(customerId) == null || departmentCache.get(customerId).size() == 0) {
                if ("-1".equals(type)) {
                    return getAllDepartmentAndMembers(customerId);
                } else {
                    return fetchDepartmentAndMembers(customerId, type);
                }
            } else {
                return getDepartmentAndMembersFromCache(customerId);
            }
        }
    }

    @NonNull
    public static Observable<Result<List<DepartmentAndMemberBean>>> getDepartmentAndMembersFromCache(final int customerId) {
        // The branch is chosen when the Observable is built, but the map and database are read
        // only at subscription. Both branches emit a single Code 1 result. No schedulers are
        // applied, so a database load runs on the subscribing thread.
        return Observable.create(departmentCache != null && departmentCache.get(customerId) != null ? emitter -> {
            //缓存中的数据
            Result<List<DepartmentAndMemberBean>> result = new Result<>();
            result.Code = 1;
            result.Data = departmentCache.get(customerId);
            result.Message = "缓存中的数据";
            emitter.onNext(result);
        } : emitter -> {
            //数据库中的数据，并保存到缓存中数据
            loadFromDb(customerId);
            Result<List<DepartmentAndMemberBean>> result = new Result<>();
            result.Code = 1;
            result.Data = departmentCache.get(customerId);
            result.Message = "数据库中的数据，并保存到缓存中数据";
            emitter.onNext(result);
        });
    }

    public static Observable<Result<List<DepartmentAndMemberBean>>> fetchDepartmentAndMembers(final int customerId, final String type) {
        // The blocking HTTP request runs on subscription, on the threads chosen by
        // RxSchedulers.applySchedulers at the end of the chain. Only a type of exactly "-1" omits
        // the type parameter from the URL.
        return Observable.<String>create(emitter -> {
            String responseStr;
            if ("-1".equals(type)) {
                responseStr = requestAllDepartments(customerId);
            } else {
                responseStr = requestDepartments(customerId, type);
            }
            // The request helpers return "" after an IOException. In that case the stream
            // completes without emitting, so subscribers get neither a result nor an error.
            if (TextUtils.isEmpty(responseStr)) {
                emitter.onCompleted();
                return;
            }
            emitter.onNext(responseStr);
        }).map(json -> GsonUtils.parseResultList(json, DepartmentAndMemberBean.class))
                .map(result -> {
                    // Only Code 1 touches shared state. Any other code passes through unchanged,
                    // leaving the map, the lists and the database as they were.
                    if (result.Code == 1) {
                        DepartAndUserRepository.setCacheEnabled(false);
                        // updateCache must run before saveToDb because it rebuilds departmentList
                        // and userListsByDepartment. Swapping the two calls would persist the
                        // previously loaded customer's lists under this customer id.
                        updateCache(customerId, result);
                        saveToDb(customerId);
                    }
                    return result;
                })
                .compose(RxSchedulers.applySchedulers());
    }

    public static Observable<Result<List<DepartmentAndMemberBean>>> getAllDepartmentAndMembers(final int customerId) {
        return fetchDepartmentAndMembers(customerId, "");
    }

    /**
     * Rebuilds the parallel lists and stores the response list under the customer id. Each
     * department gets the sum of its members' unread diary, task and sign counts; for example,
     * members with diary counts 2 and 3 give the department 5. A null Data or a null member list
     * throws NullPointerException.
     */
    private static void updateCache(int customerId, Result<List<DepartmentAndMemberBean>> result) {
        List<DepartmentAndMemberBean> departmentAndMemberBeanList = result.Data;
        userListsByDepartment.clear();
        departmentList.clear();
        for (DepartmentAndMemberBean member : departmentAndMemberBeanList) {
            userListsByDepartment.add(member.getUserProfiles());
            int unreadSignCount = 0;
            int unreadDiaryCount = 0;
            int unreadTaskCount = 0;
            for (UserInfo userInfo : member.getUserProfiles()) {
                unreadDiaryCount += userInfo.getUnReadDiaryCount();
                unreadTaskCount += userInfo.getUnReadTaskCount();
                unreadSignCount += userInfo.getUnReadSignCount();
            }
            DepartmentBean departmentBean = member.getDepartment();
            departmentBean.setUnReadDiaryCount(unreadDiaryCount);
            departmentBean.setUnReadSignCount(unreadSignCount);
            departmentBean.setUnReadTaskCount(unreadTaskCount);
            departmentList.add(departmentBean);
        }
        // The map keeps the response's own list, so its department beans are the same objects
        // whose counts were just set.
        departmentCache.put(customerId, departmentAndMemberBeanList);
    }

    /**
     * Returns "" when the GET throws IOException, after printing the stack trace.
     * fetchDepartmentAndMembers treats that as no data.
     */
    private static String requestDepartments(final int customerId, final String type) {
        String url = UrlBuilder.build(ApiUrls2.getDepartAndUsersV2Url(),
                new Param("customerId", String.valueOf(customerId)), new Param("type", type));
        String jsonStr = "";
        try {
            jsonStr = HttpClient2.get(url);
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return jsonStr;
    }

    /**
     * Same as requestDepartments but without the type parameter.
     */
    private static String requestAllDepartments(final int customerId) {
        String url = UrlBuilder.build(ApiUrls2.getDepartAndUsersV2Url(),
                new Param("customerId", String.valueOf(customerId)));
        String jsonStr = "";
        try {
            jsonStr = HttpClient2.get(url);
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return jsonStr;
    }

    /**
     * Rebuilds the parallel lists for one customer from the database, pairing each stored
     * department with the users whose DepartmentId equals that department's ID. It always leaves a
     * map entry for the customer, possibly an empty list.
     */
    private static List<DepartmentAndMemberBean> loadFromDb(int customerId) {
        List<DepartmentAndMemberBean> departmentAndMemberBeanList = new ArrayList<>();
        LogUtils.infoWithTag(TAG, "从数据库获取");
        departmentCache.remove(customerId);
        userListsByDepartment.clear();

        // departmentList is reassigned here rather than cleared. The list object that updateCache
        // filled is no longer the one this class refers to.
        departmentList = departmentDao.queryBuilder().where(DepartmentBeanDao.Properties.customerId.eq(customerId)).list();

        if (departmentList != null && !(departmentList.size() == 0)) {
            for (DepartmentBean departmentBean : departmentList) {
                Long departId = departmentBean.getID();
                List<UserInfo> userSubList = userInfoDao.queryBuilder().where(UserInfoDao.Properties.DepartmentId.eq(departId)).list();
                userListsByDepartment.add(userSubList);
                DepartmentAndMemberBean departmentAndMemberBean = new DepartmentAndMemberBean();
                departmentAndMemberBean.setDepartment(departmentBean);
                departmentAndMemberBean.setUserProfiles(userSubList);
                departmentAndMemberBeanList.add(departmentAndMemberBean);
            }
        }
        departmentCache.put(customerId, departmentAndMemberBeanList);

        return departmentAndMemberBeanList;
    }

    /**
     * Replaces the customer's stored departments through DepartRepository.saveDepartments. It then
     * deletes every user row whose CustomerKeyId matches and inserts each department's members.
     * Rows with an existing key are replaced rather than duplicated, so a user listed in two
     * departments is stored once, with the later write kept.
     */
    private static void saveToDb(int customerId) {
        DepartRepository.saveDepartments(customerId, departmentList);
        userInfoDao.deleteInTx(userInfoDao.queryBuilder().where(UserInfoDao.Properties.CustomerKeyId.eq(customerId)).list());
        for (int i = 0; i < userListsByDepartment.size(); i++) {
            userInfoDao.insertOrReplaceInTx(userListsByDepartment.get(i));
        }
        Log.i("DepartAndUserRepository", "saveToDb: userList" + userInfoDao.loadAll());

    }

    public static boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public static void setCacheEnabled(boolean enable) {
        cacheEnabled = enable;
    }

}
