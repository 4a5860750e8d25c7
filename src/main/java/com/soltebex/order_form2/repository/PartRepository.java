/*
 * Loads the catalog lookups used when composing a design: part names, the brands of a part name,
 * the models of a brand, and a default list of design rows. Each method is a single get whose
 * response is parsed with GsonUtils into a list Result and passed through the shared scheduler
 * transformer. getSubDesigns reads the same endpoint as getPartNameList and converts each PartName
 * into a SubDesign row with empty brand, model and quantity.
 */
package com.soltebex.order_form2.repository;

import a8.soltebex.com.precommon.util.RxSchedulers;
import a8.soltebex.com.precommon.util.UrlBuilder;
import a8.soltebex.com.precommon.net.Param;

import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.net.base.BaseRepository;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.order_form2.bean.PartBrand;
import com.soltebex.order_form2.bean.PartModel;
import com.soltebex.order_form2.bean.PartName;
import com.soltebex.order_form2.bean.SubDesign;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class PartRepository extends BaseRepository {

    /**
     * The argument is sent as the OrderPartNameId query parameter, so brands are looked up by part
     * name id.
     */
    public static Observable<Result<List<PartBrand>>> getPartBrands(int partBrandId) {
        String url = UrlBuilder.build(ApiUrls2.getOrderPartBrandByIdListUrl(), new Param("OrderPartNameId", partBrandId));
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            subscriber.onNext(getAsString(url));
        }).map(s -> GsonUtils.parseResultList(s, PartBrand.class)).compose(RxSchedulers.applySchedulers());
    }


    public static Observable<Result<List<PartName>>> getAllPartNames() {
        String url = UrlBuilder.build(ApiUrls2.getAllOrderPartNameListUrl());
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            subscriber.onNext(getAsString(url));
        }).map(s -> GsonUtils.parseResultList(s, PartName.class)).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Models are looked up by the OrderPartBrandId query parameter.
     */
    public static Observable<Result<List<PartModel>>> getPartModels(int partBrandId) {
        String url = UrlBuilder.build(ApiUrls2.getOrderPartModelAndNormByIdListUrl(), new Param("OrderPartBrandId", partBrandId));
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            subscriber.onNext(getAsString(url));
        }).map(s -> GsonUtils.parseResultList(s, PartModel.class)).compose(RxSchedulers.applySchedulers());
    }

    public static Observable<Result<List<SubDesign>>> getSubDesigns() {
        String url = UrlBuilder.build(ApiUrls2.getAllOrderPartNameInUsingAndDefaultUrl());
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            subscriber.onNext(getAsString(url));
        }).map(s -> GsonUtils.parseResultList(s, PartName.class)).map(response -> {
                    Result<List<SubDesign>> result = new Result<>();
                    result.Code = response.Code;
                    result.Message = response.Message;
                    List<SubDesign> partNames = new ArrayList<>();
                    if (response.Code == 1 && response.Data != null) {
                        List<PartName> names = response.Data;
                        for (int i = 0; i < names.size(); i++) {
                            PartName partName = names.get(i);
                            SubDesign design = new SubDesign();
                            // Brand and model ids start at 0 and the text fields start as empty
                            // strings, so only the part is set; a PartName with id 7 becomes a row
                            // with part id 7, its name, and brand id 0.
                            design.setOrderForDesignBrandId(0);
                            design.setOrderForDesignPartBrand("");
                            design.setOrderForDesignModelAndNormId(0);
                            design.setOrderForDesignPartModelAndNorm("");
                            design.setOrderForDesignPartQuantity("");
                            // The part name id is cast to int to fit the SubDesign setter.
                            design.setOrderForDesignPartId((int) partName.getOrderPartNameId());
                            design.setOrderForDesignPartName(partName.getOrderPartNameContent());
                            partNames.add(design);
                        }
                    }
                    result.Data = partNames;
                    return result;
                }
        ).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Returns the same in-use and default part names as getSubDesigns, without the SubDesign
     * conversion.
     */
    public static Observable<Result<List<PartName>>> getPartNameList() {
        String url = UrlBuilder.build(ApiUrls2.getAllOrderPartNameInUsingAndDefaultUrl());
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            subscriber.onNext(getAsString(url));
        }).map(s -> GsonUtils.parseResultList(s, PartName.class)).compose(RxSchedulers.applySchedulers());
    }
}
