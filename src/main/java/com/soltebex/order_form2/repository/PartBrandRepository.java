/*
 * Keeps part brands in a local greenDAO table and refreshes that table from the server.
 * fetchPartBrands downloads the brands for one part name and upserts them, while
 * listLocalPartBrands and searchPartBrands read only the table. A caller therefore gets data
 * offline only from a prior successful fetch. Every query is scoped by the parent OrderPartNameId.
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
import com.soltebex.order_form2.bean.PartBrand;

import greendao.PartBrandDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import rx.Observable;

public class PartBrandRepository extends BaseRepository {

    private static final String TAG = "PartBrandRepository";

    /**
     * Taken from the application's DaoSession when the class is first loaded, so that session must
     * already exist before any method here is called.
     */
    private static PartBrandDao partBrandDao = myApplication.getDaoSession().getPartBrandDao();

    /**
     * An empty or null keyword returns every brand under the part name; otherwise the names are
     * matched as substrings, so the keyword "ab" becomes the pattern "%ab%". A % or _ inside the
     * keyword acts as an SQL wildcard.
     */
    public static List<PartBrand> searchPartBrands(String kwToBeSearched, int orderPartNameId) {
        if (TextUtils.isEmpty(kwToBeSearched)) {
            QueryBuilder<PartBrand> query = partBrandDao.queryBuilder();
            query.where(PartBrandDao.Properties.OrderPartNameId.eq(orderPartNameId));
            return query.list();
        }
        QueryBuilder<PartBrand> query = partBrandDao.queryBuilder();
        query.where(PartBrandDao.Properties.Name.like("%" + kwToBeSearched + "%"),
                PartBrandDao.Properties.OrderPartNameId.eq(orderPartNameId));
        return query.list();
    }

    /**
     * Wraps the table rows in a Result built by hand with Code 1, so callers can treat cached and
     * downloaded data the same way.
     */
    public static Observable<Result<List<PartBrand>>> listLocalPartBrands(int orderPartNameId) {
        return Observable.create((Observable.OnSubscribe<Result<List<PartBrand>>>) emitter -> {
            Result<List<PartBrand>> result = new Result<>();
            result.Code = 1;
            result.Data = partBrandDao.queryBuilder().where(PartBrandDao.Properties.OrderPartNameId.eq(orderPartNameId))
                    .list();
            result.Message = "数据库中的数据";
            emitter.onNext(result);
        }).compose(RxSchedulers.applySchedulers());
    }

    public static Observable<Result<List<PartBrand>>> fetchPartBrands(int orderPartNameId) {
        String url = UrlBuilder.build(ApiUrls2.getOrderPartBrandByIdListUrl(),
                new Param("OrderPartNameId", orderPartNameId));
        return Observable.create(emitter -> {
            String assets = getAsString(url);
            emitter.onNext(assets);
        }).map(assets -> {
            Result<List<PartBrand>> listResult = GsonUtils.parseResultList(assets, PartBrand.class);
            return listResult;
        }).map(listResult -> {
            // Only a non-null list is written to the table. Rows with the same key are replaced in
            // one transaction, and rows the server no longer returns are left in place.
            if (listResult.Data != null) {
                savePartBrands(listResult.Data);
            }
            return listResult;
        }).compose(RxSchedulers.applySchedulers());
    }


    public static void savePartBrands(List<PartBrand> partNames) {
        partBrandDao.insertOrReplaceInTx(partNames);
    }

    /**
     * Despite its name, this deletes the given brand from the table and always returns true.
     */
    public static boolean savePartBrand(PartBrand partName) {
        partBrandDao.delete(partName);
        return true;
    }
}
