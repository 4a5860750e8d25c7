/*
 * Customer data is kept in a local greenDAO table and refreshed from the server. syncCustomers
 * downloads the company list as JSON, parses it into a Result and writes the customers to the
 * table before emitting. searchCustomers, getCurrentUserCustomers and getCustomersResult read back
 * from that table, and getCustomersResult wraps the rows in the same Result shape the server
 * returns, so a caller can subscribe to either source the same way. queryWarpCustomers is a
 * separate network call that posts a parameter map. Every database method shares the one static
 * DAO field.
 */
package com.soltebex.oa.repository;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import a8.soltebex.com.precommon.net.HttpClient2;
import a8.soltebex.com.precommon.util.RxSchedulers;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.text.Editable;
import android.text.TextUtils;

import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.api.AppState;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.myApplication;
import com.soltebex.oa.bean.Customer;
import com.soltebex.oa.bean.WarpCustomer;

import greendao.CustomerDao;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class CompanyRepository {
    private static final String TAG = "CompanyRepository";
    /**
     * Resolved once when the class is loaded, so the application's DAO session must exist before
     * any method here is first called.
     */
    private static CustomerDao customerDao = myApplication.getDaoSession().getCustomerDao();

    /**
     * 根据条件返回数据库的客户数据
     *
     * @param editable 为空返回所有数据
     */
    public static List<Customer> searchCustomers(Editable editable) {
        // TextUtils.isEmpty covers both null and zero-length input; in that case every stored
        // customer is returned, with no per-user filter.
        if (TextUtils.isEmpty(editable)) return customerDao.loadAll();
        QueryBuilder<Customer> querybuilder = customerDao.queryBuilder();
        // The text is wrapped in % wildcards for a substring match on name, e.g. "ab" becomes
        // "%ab%" and matches "Cabot".
        querybuilder.where(CustomerDao.Properties.name.like("%" + editable.toString() + "%"));
        return querybuilder.list();
    }

    public static List<Customer> getCurrentUserCustomers() {
        QueryBuilder<Customer> queryBuilder = customerDao.queryBuilder();
        // Only rows whose userId equals the signed-in user's ID are returned, so
        // AppState.currentUser must be set.
        queryBuilder.where(CustomerDao.Properties.userId.eq(AppState.currentUser.getID()));
        return queryBuilder.list();
    }

    /**
     * 查询数据库
     * 和正常的返回数据一致
     */
    public static Observable<Result<List<Customer>>> getCustomersResult() {
        // The query runs when a subscriber arrives, not when the Observable is built, and its rows
        // are emitted once with Code 1.
        return Observable.create(new Observable.OnSubscribe<Result<List<Customer>>>() {
            @Override
            public void call(Subscriber<? super Result<List<Customer>>> subscriber) {
                Result<List<Customer>> result = new Result<>();
                result.Code = 1;
                result.Data = getCurrentUserCustomers();
                result.Message = "数据库中的数据";
                subscriber.onNext(result);
            }
        }).compose(RxSchedulers.<Result<List<Customer>>>applySchedulers());
    }

    public static Observable<Result<List<Customer>>> syncCustomers() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // The blocking HTTP request happens here, on subscription; the two maps that
                // follow first parse the JSON and then store the customers.
                subscriber.onNext(fetchCustomersJson());
            }
        })
                .map(new Func1<String, Result<List<Customer>>>() {
                    @Override
                    public Result<List<Customer>> call(String json) {
                        return GsonUtils.parseResultList(json, Customer.class);
                    }
                })
                .map(new Func1<Result<List<Customer>>, Result<List<Customer>>>() {
                    @Override
                    public Result<List<Customer>> call(Result<List<Customer>> result) {
                        // Saving inside map means the rows are written before the subscriber sees
                        // the result; a null result or null Data skips the write and is passed on
                        // unchanged.
                        if (result != null && result.Data != null) saveCustomers(result.Data);
                        return result;
                    }
                }).compose(RxSchedulers.<Result<List<Customer>>>applySchedulers());
    }

    /**
     * 直接返回服务器json数据
     */
    protected static String fetchCustomersJson() {
        String url = UrlBuilder.build(ApiUrls2.getFindCompanysUrl());
        // On IOException the failure is rethrown unchecked, so the subscriber receives an error.
        String json = "";
        try {
            json = HttpClient2.get(url);
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
            throw new RuntimeException(e);
        }
        return json;
    }

    /**
     * 保存客户信息到数据库
     */
    public static void saveCustomers(List<Customer> customers) {
        // insertOrReplaceInTx writes the whole list in one transaction and replaces rows whose
        // keys already exist, so syncing the same list again does not duplicate customers.
        customerDao.insertOrReplaceInTx(customers);
    }

    /**
     * Returns true on every call that gets past delete; the boolean carries no outcome from the
     * DAO.
     */
    public static boolean deleteCustomer(Customer customer) {
        customerDao.delete(customer);
        return true;
    }


    /**
     * Posts params to the add-company URL and parses a WarpCustomer. A failed request emits an
     * error.
     */
    public static Observable<Result<WarpCustomer>> queryWarpCustomers(final Map<String, String> params) {
        final String url = UrlBuilder.build(ApiUrls2.getAddCompanyUrl());
        return Observable
                .create(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        String s = "";
                        try {
                            // On IOException, onError is called and return skips onNext, so the
                            // parsing map never runs for a failed request.
                            s = HttpClient2.request(url, params);
                        } catch (IOException e) {
                            ThrowableExtension.printStackTrace(e);
                            subscriber.onError(e);
                            return;
                        }
                        subscriber.onNext(s);
                    }
                })
                .map(new Func1<String, Result<WarpCustomer>>() {
                    @Override
                    public Result<WarpCustomer> call(String s) {
                        return GsonUtils.parseResult(s, WarpCustomer.class);
                    }
                })
                .compose(RxSchedulers.<Result<WarpCustomer>>applySchedulers());
    }
}
