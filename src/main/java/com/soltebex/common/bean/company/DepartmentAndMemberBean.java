/*
 * Pairs one department with the profiles of its members, and only stores and returns the two
 * values.
 */
package com.soltebex.common.bean.company;

import com.soltebex.common.bean.UserInfo;

import java.util.List;

public class DepartmentAndMemberBean {

    private DepartmentBean Department;
    private List<UserInfo> UserProfiles;

    public DepartmentBean getDepartment() {
        return Department;
    }

    public void setDepartment(DepartmentBean department) {
        this.Department = department;
    }

    public List<UserInfo> getUserProfiles() {
        return UserProfiles;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through
     * getUserProfiles.
     */
    public void setUserProfiles(List<UserInfo> userProfiles) {
        this.UserProfiles = userProfiles;
    }


}
