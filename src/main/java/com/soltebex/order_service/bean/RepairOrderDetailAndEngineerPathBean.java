/*
 * Pairs a Result wrapping one RepairOrderDetailsBean with a Result wrapping a list of
 * EngineerPathBean, so both travel as one object; the public fields stay null after the no-arg
 * constructor.
 */
package com.soltebex.order_service.bean;

import com.soltebex.common.bean.base.Result;

import java.util.List;

public class RepairOrderDetailAndEngineerPathBean {
    public Result<RepairOrderDetailsBean> repairOrderDetailsBeanResult;
    public Result<List<EngineerPathBean>> mListResult;

    public RepairOrderDetailAndEngineerPathBean() {
    }

    public RepairOrderDetailAndEngineerPathBean(Result<RepairOrderDetailsBean> repairOrderDetailsBeanResult, Result<List<EngineerPathBean>> mListResult) {
        this.repairOrderDetailsBeanResult = repairOrderDetailsBeanResult;
        this.mListResult = mListResult;
    }
}
