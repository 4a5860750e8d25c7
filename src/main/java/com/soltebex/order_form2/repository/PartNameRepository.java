/*
 * Caches the full list of part names, the top of the name, brand and model hierarchy, in a local
 * greenDAO table. fetchPartNames downloads every name and upserts it, and listLocalPartNames and
 * searchPartNames then read only the table. Unlike brands and models, names have no parent id, so
 * the queries cover the whole table.
 */
package com.soltebex.order_form2.repository;

import a8.soltebex.com.precommon.util.RxSchedulers;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.text.TextUtils;

import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.net.base.BaseRepository;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.myApplication;
import com.soltebex.order_form2.bean.PartName;

import greendao.PartNameDao;

import java.util.List;

import rx.Observable;

public class PartNameRepository extends BaseRepository {
    private static final String TAG = "PartNameRepository";

    /**
     * Obtained from the application's DaoSession when the class loads, so that session must exist
     * first.
     */
    private static PartNameDao partNameDao = myApplication.getDaoSession().getPartNameDao();

    /**
     * An empty or null keyword loads the whole table; otherwise it matches names that contain the
     * keyword, through the pattern "%keyword%".
     */
    public static List<PartName> searchPartNames(String kwToBeSearched) {
        if (TextUtils.isEmpty(kwToBeSearched)) {
            return partNameDao.loadAll();
        }
        return partNameDao.queryBuilder().where(PartNameDao.Properties.Name.like("%" + kwToBeSearched.toString() + "%"))
                .list();
    }

    /**
     * Serves the cached names as a successful Result (Code 1), whether or not any fetch has ever
     * run.
     */
    public static Observable<Result<List<PartName>>> listLocalPartNames() {
        return Observable.create((Observable.OnSubscribe<Result<List<PartName>>>) emitter -> {
            Result<List<PartName>> result = new Result<>();
            result.Code = 1;
            result.Data = partNameDao.loadAll();
            result.Message = "数据库中的数据";
            emitter.onNext(result);
        }).compose(RxSchedulers.applySchedulers());
    }

    public static Observable<Result<List<PartName>>> fetchPartNames() {
        String url = UrlBuilder.build(ApiUrls2.getAllOrderPartNameListUrl());
        return Observable.create(emitter -> {
            String assets = getAsString(url);
            emitter.onNext(assets);
        }).map(assets -> {
            Result<List<PartName>> listResult = GsonUtils.parseResultList(assets, PartName.class);
            return listResult;
        }).map(listResult -> {
            // The download is written back only when Data is non-null, by insert-or-replace in one
            // transaction.
            if (listResult.Data != null) {
                savePartNames(listResult.Data);
            }
            return listResult;
        }).compose(RxSchedulers.applySchedulers());
    }

    public static void savePartNames(List<PartName> partNames) {
        partNameDao.insertOrReplaceInTx(partNames);
    }

    /**
     * Deletes the given name row and always returns true.
     */
    public static boolean savePartName(PartName partName) {
        partNameDao.delete(partName);
        return true;
    }
}
