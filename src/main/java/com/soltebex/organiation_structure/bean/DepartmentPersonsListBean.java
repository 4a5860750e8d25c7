/*
 * Holds one entry of a department's user list as plain fields with getters and setters. The
 * capitalised field names match the incoming keys.
 */
package com.soltebex.organiation_structure.bean;

/**
 * One user in a department's paged user list (Gson target).
 */
public class DepartmentPersonsListBean {
    /**
     * An int here, while OrganiationStructureUserDetailBean holds UserID as a String, so matching
     * the two needs a conversion.
     */
    private int UserId;
    private String DisplayName;
    private String DepartmentName;
    /**
     * Just the image address as text; it can be null if the key is absent.
     */
    private String HeadImgUrl;
    private String Phone;
    /**
     * False when the key is missing.
     */
    private boolean IsUsing;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        this.UserId = userId;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public void setDisplayName(String displayName) {
        this.DisplayName = displayName;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.DepartmentName = departmentName;
    }

    public String getHeadImgUrl() {
        return HeadImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.HeadImgUrl = headImgUrl;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        this.Phone = phone;
    }

    public boolean isIsUsing() {
        return IsUsing;
    }

    public void setIsUsing(boolean isUsing) {
        this.IsUsing = isUsing;
    }
}
