/*
 * Serializable holder for a department's ID, name, number and leader, plus the list of its user
 * profiles; Customerlist nests a list of these.
 */
package com.soltebex.common.bean;

import java.io.Serializable;
import java.util.List;

public class Departments implements Serializable {

    private String ID;
    private String Name;
    private String No;
    private String Leader;
    /**
     * Held by reference: the setter stores the caller's list without copying, and the getter hands
     * back that same list.
     */
    private List<UserProfiles> UserProfiles;

    public List<com.soltebex.common.bean.UserProfiles> getUserProfiles() {
        return UserProfiles;
    }

    public void setUserProfiles(List<com.soltebex.common.bean.UserProfiles> userProfiles) {
        UserProfiles = userProfiles;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getNo() {
        return No;
    }

    public void setNo(String No) {
        this.No = No;
    }

    public String getLeader() {
        return Leader;
    }

    public void setLeader(String Leader) {
        this.Leader = Leader;
    }


}
