/*
 * Holds the list of approval users and one admin approval user as a plain mutable bean; the two
 * fields are set independently, their contents are never checked, and either may be null.
 */
package com.soltebex.order_form2.bean;

import com.soltebex.common.bean.UserInfo;

import java.util.List;

public class OrderApprovalUsers {
    private List<UserInfo> ApprovalUserList;
    private UserInfo ApprovalAdminUser;

    public List<UserInfo> getApprovalUserList() {
        return ApprovalUserList;
    }

    public void setApprovalUserList(List<UserInfo> approvalUserList) {
        ApprovalUserList = approvalUserList;
    }

    public UserInfo getApprovalAdminUser() {
        return ApprovalAdminUser;
    }

    public void setApprovalAdminUser(UserInfo approvalAdminUser) {
        ApprovalAdminUser = approvalAdminUser;
    }

    @Override
    public String toString() {
        // The printed label is OrderApprovalList, not the class name, and a null list or admin
        // user prints as null.
        return "OrderApprovalList{" +
                "ApprovalUserList=" + ApprovalUserList +
                ", ApprovalAdminUser=" + ApprovalAdminUser +
                '}';
    }
}
