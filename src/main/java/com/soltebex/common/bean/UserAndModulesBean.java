/*
 * Links a user to a module with an IsCheck flag and the module's display name, plus a
 * functionResourceId that is not among the sample keys. The same field name also appears in
 * FunctionModelBean. No logic is present; all fields are only set and read, starting at 0, false
 * or null.
 */
package com.soltebex.common.bean;

public class UserAndModulesBean {

    /**
     * UserId : 1
     * ModuleId : 1
     * IsCheck : true
     * Name : 在线监视
     */

    private int UserId;
    private int ModuleId;
    private boolean IsCheck;
    private String Name;
    /**
     * Named in lower camel case, unlike the other fields, and absent from the sample keys, so it
     * stays 0 unless set directly.
     */
    private int functionResourceId;

    public int getFunctionResourceId() {
        return functionResourceId;
    }

    public void setFunctionResourceId(int functionResourceId) {
        this.functionResourceId = functionResourceId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public int getModuleId() {
        return ModuleId;
    }

    public void setModuleId(int ModuleId) {
        this.ModuleId = ModuleId;
    }

    /**
     * The getter keeps the Is prefix from the field name, giving isIsCheck rather than isCheck.
     */
    public boolean isIsCheck() {
        return IsCheck;
    }

    public void setIsCheck(boolean IsCheck) {
        this.IsCheck = IsCheck;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }
}
