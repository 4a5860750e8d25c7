package com.soltebex.oa.bean.approval;

import java.util.List;

/**
 * One page of approval sheets (Gson target).
 */
public class ApprovalData {
    private List<Approval> Data;

    public List<Approval> getData() {
        return Data;
    }

    public void setData(List<Approval> data) {
        this.Data = data;
    }
}
