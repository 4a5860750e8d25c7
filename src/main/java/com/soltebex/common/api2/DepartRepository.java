/*
 * Provides a company's departments, fetching them from the server once per company id for the life
 * of the process and afterwards reading them from the greenDAO department table. A parsed network
 * reply is written through saveDepartments, the same routine DepartAndUserRepository uses, and the
 * company is then marked as loaded so later calls take the database path.
 */
package com.soltebex.common.api2;

import android.util.Log;

import a8.soltebex.com.precommon.util.RxSchedulers;

import com.soltebex.common.bean.base.Result;
import com.soltebex.common.bean.company.DepartmentBean;
import com.soltebex.common.net.CompanyNet;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.myApplication;

import greendao.DepartmentBeanDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class DepartRepository {
    private static final String TAG = "DepartRepository";
    /**
     * Set only after a reply has been parsed and saved. A request that fails before that leaves
     * the company unmarked, so the next call tries the network again.
     */
    private static Map<Integer, Boolean> loadedCompanies = new HashMap<>();
    private static DepartmentBeanDao departmentDao = myApplication.getDaoSession().getDepartmentBeanDao();

    public static Observable<Result<List<DepartmentBean>>> getDepartments(int companyId) {
        if (loadedCompanies.get(companyId) == null || !loadedCompanies.get(companyId)) {
            return Observable.<String>create(emitter -> {
                String jsonStr = CompanyNet.fetchCustomerStatus(companyId);
                emitter.onNext(jsonStr);
            }).map(json -> {
                Result<List<DepartmentBean>> result = GsonUtils.parseResultList(json, DepartmentBean.class);
                // Runs whatever result.Code is, so the stored departments are replaced by whatever
                // Data the reply carried.
                saveDepartments(companyId, result.Data);
                loadedCompanies.put(companyId, true);
                return result;
            }).compose(RxSchedulers.applySchedulers()).throttleFirst(1, TimeUnit.SECONDS);
        }
        return Observable.<Result<List<DepartmentBean>>>create(emitter -> {
            Log.i(TAG, "saveDepartByCompanyId: all-->" + departmentDao.loadAll());
            List<DepartmentBean> dbList = departmentDao.queryBuilder().where(DepartmentBeanDao.Properties.customerId.eq(companyId)).build().list();
            Result<List<DepartmentBean>> result = new Result<>();
            result.Code = 1;
            result.Message = "数据库获取成功";
            result.Data = dbList;
            emitter.onNext(result);
        }).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Deletes and then inserts, each in its own transaction, so departments missing from deptList
     * are removed. Between the two steps the table holds no rows for the company.
     */
    public static void saveDepartments(int companyId, List<DepartmentBean> deptList) {
        List<DepartmentBean> deletedDepartList = departmentDao.queryBuilder().where(DepartmentBeanDao.Properties.customerId.eq(companyId)).build().list();
        departmentDao.deleteInTx(deletedDepartList);
        departmentDao.insertOrReplaceInTx(deptList);
    }
}
