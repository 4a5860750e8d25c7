/*
 * Reads and writes a customer's ad configuration and banner list. Local data lives in the greenDAO
 * AdConfigBean and BannerListBean tables; remote calls are GET and POST requests whose JSON
 * GsonUtils parses into Result objects. Local reads join the first stored configuration for a
 * customer number with that customer's in-use banners, and saveAdToDb replaces both tables' rows
 * for one customer. Network methods build their URL when called but send the request only on
 * subscription, with RxSchedulers.applySchedulers. The two static banner lists are scratch space
 * reused by loadBannersFromDb and saveAdToDb.
 */
package com.soltebex.common.api2;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import a8.soltebex.com.precommon.net.HttpClient2;
import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.RxSchedulers;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.support.annotation.NonNull;

import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.bean.AdConfigBean;
import com.soltebex.common.bean.BannerListBean;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.net.base.BaseRepository;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.myApplication;

import greendao.AdConfigBeanDao;
import greendao.BannerListBeanDao;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class PersonalAdRepository extends BaseRepository {
    private static final String TAG = "PersonalAdRepository";


    /**
     * Overwritten with the query result on every local banner read.
     */
    private static List<BannerListBean> personalBanners = new ArrayList<>();
    /**
     * Cleared and refilled on each saveAdToDb call before insertion. Because it is static, every
     * save shares the same list object.
     */
    private static List<BannerListBean> pendingBanners = new ArrayList<>();

    private static AdConfigBeanDao adConfigDao = myApplication.getDaoSession().getAdConfigBeanDao();
    private static BannerListBeanDao bannerListDao = myApplication.getDaoSession().getBannerListBeanDao();

    @NonNull
    public static Observable<Result<AdConfigBean>> getPersonalAdFromLocal(String companyId) {
        LogUtils.debugWithTag(TAG, "=======getPersonalAsFormLocalObservable=========companyId===========" + companyId);
        // Emits a Code 1 result even when no configuration is stored; Data is then null. Banners
        // are attached only when a configuration exists. No schedulers are applied, so the
        // database reads run on the subscribing thread.
        return Observable.create((Observable.OnSubscribe<Result<AdConfigBean>>) emitter -> {
            AdConfigBean adConfigBean = loadAdConfigFromDb(companyId);
            if (adConfigBean != null) {
                List<BannerListBean> bannerListBeans = loadBannersFromDb(companyId);
                // loadBannersFromDb returns a new list every time, so a found configuration always
                // gets the in-use banners as its list, possibly an empty one.
                if (bannerListBeans != null) {
                    adConfigBean.setBannerList(bannerListBeans);
                }
            }
            Result<AdConfigBean> result = new Result<>();
            result.Code = 1;
            result.Data = adConfigBean;
            result.Message = "数据库中的个人广告数据";
            emitter.onNext(result);
        });
    }

    private static List<BannerListBean> loadBannersFromDb(String companyId) {
        List<BannerListBean> bannerListBeanList = new ArrayList<>();
        LogUtils.infoWithTag(TAG, "从数据库获取");
        // Both conditions must hold: the customer number matches and isUsing is true.
        personalBanners = bannerListDao.queryBuilder().where(BannerListBeanDao.Properties.customerNo.eq(companyId), BannerListBeanDao.Properties.isUsing.eq(true)).list();

        if (personalBanners != null && !(personalBanners.size() == 0)) {
            bannerListBeanList.addAll(personalBanners);
        }
        LogUtils.debugWithTag(TAG, "===========getPersonalAd========departmentAndMemberBeanList===" + bannerListBeanList.size());

        return bannerListBeanList;
    }

    private static AdConfigBean loadAdConfigFromDb(String companyId) {
        List<AdConfigBean> adConfigBeanList = new ArrayList<>();
        LogUtils.infoWithTag(TAG, "从数据库获取===companyId====" + companyId);

        List<AdConfigBean> configBeanList = adConfigDao.queryBuilder().where(AdConfigBeanDao.Properties.customerNo.eq(companyId)).list();

        if (configBeanList != null && configBeanList.size() > 0) {
            adConfigBeanList.addAll(configBeanList);
        }
        LogUtils.debugWithTag(TAG, "===========getAdConfig========departmentAndMemberBeanList===" + adConfigBeanList.size());
        // When several configurations match, the first row the query returns wins. When none
        // match, the result is null.
        return adConfigBeanList.size() > 0 ? adConfigBeanList.get(0) : null;
    }

    @NonNull
    public static Observable<Result> uploadPersonalAdImage(String customerNo, File imageFile, String imageName, String platformName) {
        return Observable.create(emitter -> {
            Result<Result> result = new Result<>();
            result.Code = 1;
            result.Message = "数据库中的个人广告数据";
            emitter.onNext(result);
        });
    }

    //启用和禁用广告
    public static Observable<Result<Result>> enableOrDisableBanner(int id, boolean isUsing) {

        // isUsing is sent as the text true or false, built by string concatenation.
        String url = UrlBuilder.build(ApiUrls2.getEnableOrDisableBannerUrl(), new Param("isUsing", "" + isUsing), new Param("", id));
        LogUtils.debugWithTag(TAG, "======url====" + url);
        return Observable.<String>create(emitter -> {
            String jsonStr = BaseRepository.getAsString(url);
            LogUtils.debugWithTag(TAG, "======jsonStr==========" + jsonStr);
            emitter.onNext(jsonStr);
        }).map(json -> GsonUtils.parseResult(json, Result.class)).compose(RxSchedulers.applySchedulers());
    }

    //通过customerNo获取广告配置
    @NonNull
    public static Observable<Result<AdConfigBean>> fetchAdConfigByCustomerNo(String customerNo) {
        String url = UrlBuilder.build(ApiUrls2.getPlatformConfigureUrl(), new Param("customerNo", customerNo));
        // An IOException ends the stream with onError, so subscribers see a failure instead of an
        // attempt to parse an empty body.
        return Observable.<String>create(emitter -> {
            String resultStr = "";
            try {
                resultStr = HttpClient2.get(url);
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
                emitter.onError(e);
                return;
            }
            LogUtils.debugWithTag(TAG, "======url==========" + url + "=============resultStr========" + resultStr);
            emitter.onNext(resultStr);
        }).map(json -> GsonUtils.parseResult(json, AdConfigBean.class)).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Replaces everything stored for the configuration's customer number with this configuration
     * and its banners. Banners are deleted by the configuration's customerNo, so the given banners
     * should belong to that customer. A null banner list leaves the customer with no stored
     * banners. Each delete and insert is its own transaction.
     */
    public static void saveAdToDb(AdConfigBean adConfigBean) {
        adConfigBean.getCustomerId();
        String customerNo = adConfigBean.getCustomerNo();
        List<BannerListBean> bannerList = adConfigBean.getBannerList();
        //删除数据库中重复数据
        List<BannerListBean> bannerListBeans = bannerListDao.queryBuilder().where(BannerListBeanDao.Properties.customerNo.eq(customerNo)).list();
        bannerListDao.deleteInTx(bannerListBeans);
        //保存
        pendingBanners.clear();
        if (bannerList != null) {
            pendingBanners.addAll(bannerList);
        }

        LogUtils.infoWithTag(TAG, "saveToDb: bannerListBeans============" + bannerListBeans.size() +
                "=========customerNo=====" + customerNo + "=====bannerList===" + (bannerList == null ? 0 : bannerList.size()) + "=========aDNewBeanListSave====" + pendingBanners.size());
        // Rows whose key already exists are replaced instead of duplicated.
        bannerListDao.insertOrReplaceInTx(pendingBanners);
        ////删除数据库中重复数据
        List<AdConfigBean> adConfigBeans = adConfigDao.queryBuilder().where(AdConfigBeanDao.Properties.customerNo.eq(customerNo)).list();
        LogUtils.infoWithTag(TAG, "saveToDb: adConfigBeans============" + adConfigBeans.size());
        adConfigDao.deleteInTx(adConfigBeans);
        //保存
        adConfigDao.insertOrReplace(adConfigBean);
        LogUtils.infoWithTag(TAG, "saveToDb: bannerListBeanDao============" + adConfigDao.loadAll() + "=========customerNo=====" + customerNo);
    }

    //获取个人广告列表
    @NonNull
    public static Observable<Result<List<BannerListBean>>> fetchPersonalBanners(String customerNo) {
        String url = UrlBuilder.build(ApiUrls2.getPlatformBannerListUrl(), new Param("customerNo", customerNo));
        // On IOException the stream fails through onError; otherwise the body is parsed into a
        // list of banners.
        return Observable.<String>create(emitter -> {
            String resultStr = "";
            try {
                resultStr = HttpClient2.get(url);
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
                emitter.onError(e);
                return;
            }
            LogUtils.debugWithTag(TAG, "======url=====getPersonalAdObservable=====" + url + "=============resultStr========" + resultStr);
            emitter.onNext(resultStr);
        }).map(json -> GsonUtils.parseResultList(json, BannerListBean.class)).compose(RxSchedulers.applySchedulers());

    }

    //删除广告
    public static Observable<Result<Result>> deleteBanner(int id) {

        String url = UrlBuilder.build(ApiUrls2.getDeleteBannerUrl(), new Param("", id));
        LogUtils.debugWithTag(TAG, "======url====" + url);
        return Observable.<String>create(emitter -> {
            String jsonStr = BaseRepository.getAsString(url);
            LogUtils.debugWithTag(TAG, "======jsonStr==========" + jsonStr);
            emitter.onNext(jsonStr);
        }).map(json -> GsonUtils.parseResult(json, Result.class)).compose(RxSchedulers.applySchedulers());
    }

    //修改广告配置，没有图片
    public static Observable<Result<Result>> editAdConfigNoPic(int id, String customerNo, String remark, String platformName) {
        // CustomerNo, PlatformName and Remark go in the form body, while the id travels as a URL
        // query parameter. The map is captured by the lambda and posted again on every
        // subscription.
        Map<String, String> params = new HashMap<>();
        String url = UrlBuilder.build(ApiUrls2.getEditPlatformConfigureUrl(), new Param("id", id));
        params.put("CustomerNo", customerNo);
        params.put("PlatformName", platformName);
        params.put("Remark", remark);
        LogUtils.debugWithTag(TAG, "======url====" + url);
        return Observable.<String>create(emitter -> {
            String jsonStr = postAsString(url, params);
            LogUtils.debugWithTag(TAG, "======jsonStr======getEditConfigNoPicObservable===========" + jsonStr + "===========params===" + params);
            emitter.onNext(jsonStr);
        }).map(json -> GsonUtils.parseResult(json, Result.class)).compose(RxSchedulers.applySchedulers());
    }

    //添加广告配置，没有图片
    public static Observable<Result<Result>> addAdConfigNoPic(String customerNo, String remark, String platformName) {
        // Same form fields as editAdConfigNoPic, but with no id in the URL.
        Map<String, String> params = new HashMap<>();
        String url = UrlBuilder.build(ApiUrls2.getAddPlatformConfigureUrl());
        params.put("CustomerNo", customerNo);
        params.put("PlatformName", platformName);
        params.put("Remark", remark);
        LogUtils.debugWithTag(TAG, "======url====" + url);
        return Observable.<String>create(emitter -> {
            String jsonStr = postAsString(url, params);
            LogUtils.debugWithTag(TAG, "======jsonStr======getAddConfigNoPicObservable===========" + jsonStr + "===========params===" + params);
            emitter.onNext(jsonStr);
        }).map(json -> GsonUtils.parseResult(json, Result.class)).compose(RxSchedulers.applySchedulers());
    }

}
