/*
 * Holds one announcement as plain mutable state: an id, title, body, creator id, submit time kept
 * as a string, remark and a list of DepartmentBean entries, each behind a get/set pair. There is
 * no validation and no equals or hashCode override, so two instances with the same id are still
 * different objects to collections.
 */
package com.soltebex.oa.bean;

import com.soltebex.common.bean.company.DepartmentBean;

import java.util.List;

public class Announcement {
    private int OAAnnouncementId;
    private String Title;
    private String MainBody;
    private int CreateUserId;
    private String SubmitTime;
    private String Remark;
    /**
     * The setter stores the caller's list reference as is, and the getter hands that same
     * reference back, so changes made through either side show up here; it stays null until set.
     */
    private List<DepartmentBean> DepartName;

    public int getOAAnnouncementId() {
        return OAAnnouncementId;
    }

    public void setOAAnnouncementId(int OAAnnouncementId) {
        this.OAAnnouncementId = OAAnnouncementId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getMainBody() {
        return MainBody;
    }

    public void setMainBody(String mainBody) {
        MainBody = mainBody;
    }

    public int getCreateUserId() {
        return CreateUserId;
    }

    public void setCreateUserId(int createUserId) {
        CreateUserId = createUserId;
    }

    public String getSubmitTime() {
        return SubmitTime;
    }

    public void setSubmitTime(String submitTime) {
        SubmitTime = submitTime;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public List<DepartmentBean> getDepartName() {
        return DepartName;
    }

    public void setDepartName(List<DepartmentBean> departName) {
        DepartName = departName;
    }

    @Override
    public String toString() {
        // String concatenation prints "null" for any field not yet set, and the list appears
        // through its own toString.
        return "Announcement{" +
                "OAAnnouncementId=" + OAAnnouncementId +
                ", Title='" + Title + '\'' +
                ", MainBody='" + MainBody + '\'' +
                ", CreateUserId=" + CreateUserId +
                ", SubmitTime='" + SubmitTime + '\'' +
                ", Remark='" + Remark + '\'' +
                ", DepartName=" + DepartName +
                '}';
    }
}
