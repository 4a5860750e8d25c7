/*
 * Caches part models in a local greenDAO table keyed under their parent brand (OrderPartBrandId)
 * and refreshes it from the server. fetchPartModels downloads and upserts the models, and the list
 * and search methods then read only the table. The structure matches the brand repository one
 * level further down the part hierarchy.
 */
package com.soltebex.order_form2.repository;

import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.RxSchedulers;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.text.TextUtils;

import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.net.base.BaseRepository;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.myApplication;
import com.soltebex.order_form2.bean.PartModel;

import greendao.PartModelDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import rx.Observable;

public class PartModelRepository extends BaseRepository {

    private static final String TAG = "PartModelRepository";

    /**
     * Resolved from the application's DaoSession when the class loads, so the session must be
     * ready before first use.
     */
    private static PartModelDao partModelDao = myApplication.getDaoSession().getPartModelDao();

    /**
     * With an empty or null keyword it returns all models of the brand; otherwise it combines a
     * substring LIKE on Name, such as "%x%" for "x", with the brand filter.
     */
    public static List<PartModel> searchPartModels(String kwToBeSearched, int orderPartBrandId) {
        QueryBuilder<PartModel> query = partModelDao.queryBuilder();
        if (TextUtils.isEmpty(kwToBeSearched)) {
            query.where(PartModelDao.Properties.OrderPartBrandId.eq(orderPartBrandId));
            return query.list();
        }
        query.where(PartModelDao.Properties.Name.like("%" + kwToBeSearched.toString() + "%"),
                PartModelDao.Properties.OrderPartBrandId.eq(orderPartBrandId));
        return query.list();
    }

    /**
     * Builds a successful Result (Code 1) from the table alone, without touching the network.
     */
    public static Observable<Result<List<PartModel>>> listLocalPartModels(int orderPartBrandId) {
        return Observable.create((Observable.OnSubscribe<Result<List<PartModel>>>) emitter -> {
            Result<List<PartModel>> result = new Result<>();
            result.Code = 1;
            result.Data = partModelDao.queryBuilder().where(PartModelDao.Properties.OrderPartBrandId.eq(orderPartBrandId))
                    .list();
            result.Message = "数据库中的数据";
            emitter.onNext(result);
        }).compose(RxSchedulers.applySchedulers());
    }

    /**
     * The server's model-and-norm list for the brand is parsed and then stored locally before it
     * is passed on, so the subscriber's list matches what was written.
     */
    public static Observable<Result<List<PartModel>>> fetchPartModels(int partBrandId) {
        String url = UrlBuilder.build(ApiUrls2.getOrderPartModelAndNormByIdListUrl() ,
                new Param("OrderPartBrandId", partBrandId));
        return Observable.create(emitter -> {
            String assets = getAsString(url);
            emitter.onNext(assets);
        }).map(assets -> {
            Result<List<PartModel>> listResult = GsonUtils.parseResultList(assets, PartModel.class);
            return listResult;
        }).map(listResult -> {
            // A null Data, for example from a response that fails to parse, skips the write and
            // leaves the cache unchanged.
            if (listResult.Data != null) {
                savePartModels(listResult.Data);
            }
            return listResult;
        }).compose(RxSchedulers.applySchedulers());
    }

    public static void savePartModels(List<PartModel> partNames) {
        partModelDao.insertOrReplaceInTx(partNames);
    }

    /**
     * Removes the given model from the table and reports true whatever the outcome.
     */
    public static boolean savePartModel(PartModel partName) {
        partModelDao.delete(partName);
        return true;
    }

}
