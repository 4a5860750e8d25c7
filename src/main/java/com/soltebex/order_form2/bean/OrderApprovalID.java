package com.soltebex.order_form2.bean;

import java.util.List;

/**
 * The approvers chosen for an order contract (check ids) and the one authorizing admin.
 */
public class OrderApprovalID {
    private List<IdWarp> checkIds;
    private int approvalId;

    public OrderApprovalID(List<IdWarp> checkIds, int approvalId) {
        this.checkIds = checkIds;
        this.approvalId = approvalId;
    }

    public List<IdWarp> getCheckIds() {
        return checkIds;
    }

    public int getApprovalId() {
        return approvalId;
    }
}
