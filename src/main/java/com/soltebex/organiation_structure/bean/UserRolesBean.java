package com.soltebex.organiation_structure.bean;

/**
 * A role that can be assigned to a user; RolesUseing marks it as held (Gson target).
 */
public class UserRolesBean {
    private int RoleId;
    private String Name;
    private boolean RolesUseing;

    public int getRoleId() {
        return RoleId;
    }

    public void setRoleId(int roleId) {
        this.RoleId = roleId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public boolean isRolesUseing() {
        return RolesUseing;
    }

    public void setRolesUseing(boolean rolesUseing) {
        this.RolesUseing = rolesUseing;
    }
}
