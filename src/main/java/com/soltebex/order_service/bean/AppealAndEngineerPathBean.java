/*
 * Pairs two Result wrappers, one holding a String and one holding a list of EngineerPathBean, so
 * both can be passed around as one value.
 */
package com.soltebex.order_service.bean;

import com.soltebex.common.bean.base.Result;

import java.util.List;

public class AppealAndEngineerPathBean {
    public Result<String> appeal;
    public  Result<List<EngineerPathBean>> mEngineerList;

    public AppealAndEngineerPathBean( Result<String> appeal,  Result<List<EngineerPathBean>> mEngineerList) {
        this.appeal = appeal;
        this.mEngineerList = mEngineerList;
    }
}
