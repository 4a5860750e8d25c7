/*
 * Wraps the company-hierarchy request in an Observable. On subscription it fetches JSON through
 * CompanyNet, emits it once and completes, and the map step parses it into an
 * UpperAndLowerLevelsofCompany result.
 */
package com.soltebex.common.api2;

import a8.soltebex.com.precommon.util.RxSchedulers;

import com.soltebex.common.bean.base.Result;
import com.soltebex.common.bean.company.UpperAndLowerLevelsofCompany;
import com.soltebex.common.net.CompanyNet;
import com.soltebex.common.utils.GsonUtils;

import rx.Observable;

public class UpperAndLowerCompanyRepository {
    private static final String TAG = "UpperAndLowerCompanyRepository";
    
    public static Observable<Result<UpperAndLowerLevelsofCompany>> getUpperAndLowerCompanies() {
        return Observable.<String>create(emitter -> {
            String jsonStr = CompanyNet.fetchCompanyInfo();
            emitter.onNext(jsonStr);
            // Completing after the single emission lets operators that wait for completion move
            // on.
            emitter.onCompleted();
        }).map(json -> GsonUtils.parseResult(json, UpperAndLowerLevelsofCompany.class))
                .compose(RxSchedulers.applySchedulers());
    }

   
    
}
