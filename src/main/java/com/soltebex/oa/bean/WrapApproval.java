package com.soltebex.oa.bean;

import com.soltebex.oa.bean.approval.Approval;

/**
 * The saved approval sheet that the add-approval route sends back (Gson target).
 */
public class WrapApproval {
    private Approval approval;

    public Approval getApproval() {
        return approval;
    }

    public void setApproval(Approval approval) {
        this.approval = approval;
    }
}
