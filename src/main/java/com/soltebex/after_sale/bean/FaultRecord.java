/*
 * Collects one fault or maintenance entry as strings, which can be reached both as public fields
 * and through getters and setters, and which Java serialization can write out. checktravletable
 * and isempty judge the six form fields (description, approach, parts, people, date, signature)
 * with MiscUtils.isValidString. The two maintenance-user fields are left out of both checks.
 */
package com.soltebex.after_sale.bean;

import com.soltebex.common.utils.MiscUtils;

import java.io.Serializable;

public class FaultRecord implements Serializable {
    // 故障/维护描述
    public String FaultDescription;

    // 采取的措施
    public String Approach;

    // 更换的部件
    public String ReplacementParts;

    // 维护人员
    public String MaintenancePeople;

    // 维护日期
    public String MaintenanceDate;

    // 客户确认维护 & 签字
    public String CustomerSignature;

    // 维护人员 ID
    public String MaintenanceUserId;
    /**
     * This field is not part of toString, checktravletable or isempty, so a record can count as
     * empty while this name is set.
     */
    public String MaintenanceUserName;

    public String getMaintenanceUserName() {
        return MaintenanceUserName;
    }

    public void setMaintenanceUserName(String maintenanceUserName) {
        MaintenanceUserName = maintenanceUserName;
    }

    public String getFaultDescription() {
        return FaultDescription;
    }

    public void setFaultDescription(String faultDescription) {
        FaultDescription = faultDescription;
    }

    public String getApproach() {
        return Approach;
    }

    public void setApproach(String approach) {
        Approach = approach;
    }

    public String getReplacementParts() {
        return ReplacementParts;
    }

    public void setReplacementParts(String replacementParts) {
        ReplacementParts = replacementParts;
    }

    public String getMaintenancePeople() {
        return MaintenancePeople;
    }

    public void setMaintenancePeople(String maintenancePeople) {
        MaintenancePeople = maintenancePeople;
    }

    public String getMaintenanceDate() {
        return MaintenanceDate;
    }

    public void setMaintenanceDate(String maintenanceDate) {
        MaintenanceDate = maintenanceDate;
    }

    public String getCustomerSignature() {
        return CustomerSignature;
    }

    public void setCustomerSignature(String customerSignature) {
        CustomerSignature = customerSignature;
    }

    public String getMaintenanceUserId() {
        return MaintenanceUserId;
    }

    public void setMaintenanceUserId(String maintenanceUserId) {
        MaintenanceUserId = maintenanceUserId;
    }

    @Override
    public String toString() {
        // Lists seven fields in declaration order, and a null field prints as the word null.
        return "FaultRecord{" +
                "FaultDescription='" + FaultDescription + '\'' +
                ", Approach='" + Approach + '\'' +
                ", ReplacementParts='" + ReplacementParts + '\'' +
                ", MaintenancePeople='" + MaintenancePeople + '\'' +
                ", MaintenanceDate='" + MaintenanceDate + '\'' +
                ", CustomerSignature='" + CustomerSignature + '\'' +
                ", MaintenanceUserId='" + MaintenanceUserId + '\'' +
                '}';
    }

    /**
     * True only when all six form fields pass MiscUtils.isValidString, and && stops at the first
     * one that fails. Example: with the description and approach filled and the other four failing
     * the check, the result is false.
     */
    public boolean checktravletable() {
        return MiscUtils.isValidString(FaultDescription) && MiscUtils.isValidString(Approach) &&
                MiscUtils.isValidString(ReplacementParts) && MiscUtils.isValidString(MaintenancePeople) &&
                MiscUtils.isValidString(MaintenanceDate) && MiscUtils.isValidString(CustomerSignature);
    }

    /**
     * True only when none of the six passes. A record where some fields pass but not all is
     * neither complete nor empty, so both this method and checktravletable return false for it,
     * and callers need both checks to tell the three states apart.
     */
    public boolean isempty() {
        return !MiscUtils.isValidString(FaultDescription) && !MiscUtils.isValidString(Approach) &&
                !MiscUtils.isValidString(ReplacementParts) && !MiscUtils.isValidString(MaintenancePeople) &&
                !MiscUtils.isValidString(MaintenanceDate) && !MiscUtils.isValidString(CustomerSignature);
    }
}
