/*
 * Holds flags and counters for one order form, identified by OrderFormId, that other code fills in
 * and reads through plain getters and setters; no method here computes, checks or links one value
 * to another. Every field is primitive, so an instance never holds null, and a field that is never
 * set reads as false or 0. Each of the three boolean flags has two getters and two setters that
 * all read and write the same field, so a value set through one name is returned by the other.
 */
package com.soltebex.order_form2.bean;

public class QualityAuthority {

    /**
     * Each Is-prefixed flag is reached both through is/set names without the prefix and through
     * isIs/setIs names with it, and all four methods touch this one field.
     */
    private boolean IsHaveOrderForDepartQuality;
    private boolean IsCanAddOrderForDepartQuality;
    private boolean IsCanChangeOrderForDepartQualityEquipmentStatus;
    /**
     * The six counters are independent ints: nothing here keeps them non-negative or enforces any
     * relation between them, such as the finished and unfinished counts adding up to the total.
     */
    private int FinishedOrderForDepartmentManufactureForQualityCount;
    private int OrderForDepartmentManufactureForQualityCount;
    private int OrderForDepartmentManufactureForQualityCanAddCount;
    private int OrderForDepartmentManufactureForQualityHasAddCount;
    private int UnOrderForDepartmentManufactureForQualityCount;
    private int UnFinishedOrderForDepartmentManufactureForQualityCount;

    /**
     * Status is a raw int code whose meaning comes only from the code that sets it; a fresh object
     * reads 0 until setStatus is called.
     */
    private int Status;

    /**
     * OrderFormQuantity is a plain int with no range check and reads 0 when never set.
     */
    private int OrderFormQuantity;

    private int OrderFormId;

    public int getUnFinishedOrderForDepartmentManufactureForQualityCount() {
        return UnFinishedOrderForDepartmentManufactureForQualityCount;
    }

    public void setUnFinishedOrderForDepartmentManufactureForQualityCount(int unFinishedOrderForDepartmentManufactureForQualityCount) {
        UnFinishedOrderForDepartmentManufactureForQualityCount = unFinishedOrderForDepartmentManufactureForQualityCount;
    }

    public boolean isHaveOrderForDepartQuality() {
        return IsHaveOrderForDepartQuality;
    }

    public void setHaveOrderForDepartQuality(boolean haveOrderForDepartQuality) {
        IsHaveOrderForDepartQuality = haveOrderForDepartQuality;
    }

    public boolean isCanAddOrderForDepartQuality() {
        return IsCanAddOrderForDepartQuality;
    }

    public void setCanAddOrderForDepartQuality(boolean canAddOrderForDepartQuality) {
        IsCanAddOrderForDepartQuality = canAddOrderForDepartQuality;
    }

    public boolean isCanChangeOrderForDepartQualityEquipmentStatus() {
        return IsCanChangeOrderForDepartQualityEquipmentStatus;
    }

    public void setCanChangeOrderForDepartQualityEquipmentStatus(boolean canChangeOrderForDepartQualityEquipmentStatus) {
        IsCanChangeOrderForDepartQualityEquipmentStatus = canChangeOrderForDepartQualityEquipmentStatus;
    }

    public int getFinishedOrderForDepartmentManufactureForQualityCount() {
        return FinishedOrderForDepartmentManufactureForQualityCount;
    }

    public void setFinishedOrderForDepartmentManufactureForQualityCount(int finishedOrderForDepartmentManufactureForQualityCount) {
        FinishedOrderForDepartmentManufactureForQualityCount = finishedOrderForDepartmentManufactureForQualityCount;
    }

    public int getOrderForDepartmentManufactureForQualityCount() {
        return OrderForDepartmentManufactureForQualityCount;
    }

    public void setOrderForDepartmentManufactureForQualityCount(int orderForDepartmentManufactureForQualityCount) {
        OrderForDepartmentManufactureForQualityCount = orderForDepartmentManufactureForQualityCount;
    }

    public int getOrderForDepartmentManufactureForQualityCanAddCount() {
        return OrderForDepartmentManufactureForQualityCanAddCount;
    }

    public void setOrderForDepartmentManufactureForQualityCanAddCount(int orderForDepartmentManufactureForQualityCanAddCount) {
        OrderForDepartmentManufactureForQualityCanAddCount = orderForDepartmentManufactureForQualityCanAddCount;
    }

    public int getOrderForDepartmentManufactureForQualityHasAddCount() {
        return OrderForDepartmentManufactureForQualityHasAddCount;
    }

    public void setOrderForDepartmentManufactureForQualityHasAddCount(int orderForDepartmentManufactureForQualityHasAddCount) {
        OrderForDepartmentManufactureForQualityHasAddCount = orderForDepartmentManufactureForQualityHasAddCount;
    }

    public int getUnOrderForDepartmentManufactureForQualityCount() {
        return UnOrderForDepartmentManufactureForQualityCount;
    }

    public void setUnOrderForDepartmentManufactureForQualityCount(int unOrderForDepartmentManufactureForQualityCount) {
        UnOrderForDepartmentManufactureForQualityCount = unOrderForDepartmentManufactureForQualityCount;
    }

    /**
     * Second getter for IsHaveOrderForDepartQuality: setHaveOrderForDepartQuality(true) followed
     * by isIsHaveOrderForDepartQuality() returns true because both use the same field.
     */
    public boolean isIsHaveOrderForDepartQuality() {
        return IsHaveOrderForDepartQuality;
    }

    public void setIsHaveOrderForDepartQuality(boolean IsHaveOrderForDepartQuality) {
        this.IsHaveOrderForDepartQuality = IsHaveOrderForDepartQuality;
    }

    /**
     * Same field as isCanAddOrderForDepartQuality, so both getters always return the same value.
     */
    public boolean isIsCanAddOrderForDepartQuality() {
        return IsCanAddOrderForDepartQuality;
    }

    public void setIsCanAddOrderForDepartQuality(boolean IsCanAddOrderForDepartQuality) {
        this.IsCanAddOrderForDepartQuality = IsCanAddOrderForDepartQuality;
    }

    /**
     * Alias pair for the equipment-status flag; a write through setCanChange... is seen here and
     * the other way round.
     */
    public boolean isIsCanChangeOrderForDepartQualityEquipmentStatus() {
        return IsCanChangeOrderForDepartQualityEquipmentStatus;
    }

    public void setIsCanChangeOrderForDepartQualityEquipmentStatus(boolean IsCanChangeOrderForDepartQualityEquipmentStatus) {
        this.IsCanChangeOrderForDepartQualityEquipmentStatus = IsCanChangeOrderForDepartQualityEquipmentStatus;
    }

    public int getOrderFormId() {
        return OrderFormId;
    }

    public void setOrderFormId(int orderFormId) {
        OrderFormId = orderFormId;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getOrderFormQuantity() {
        return OrderFormQuantity;
    }

    public void setOrderFormQuantity(int orderFormQuantity) {
        OrderFormQuantity = orderFormQuantity;
    }
}
