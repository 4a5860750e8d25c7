/*
 * Carries the counts and permission flags for the manufacture step of one order form: how many
 * entries exist, how many are finished, and whether the user may add, complete or change equipment
 * status. It is a plain holder with no logic; nothing in it derives one field from another. So the
 * finished and unfinished totals are not checked against OrderFormQuantity or against each other.
 * Each boolean has two accessor pairs with different names that read and write the same field, and
 * toString gives a one-line text for logs.
 */
package com.soltebex.order_form2.bean;

public class ManufactureAuthority {

    /**
     * With the next field, a pair of int counters that default to 0 when never set; no code here
     * keeps their sum equal to any other count.
     */
    private int OrderForDepartmentManufactureForManufactureCount;
    private int UnOrderForDepartmentManufactureForManufactureCount;
    /**
     * Each of the five flags defaults to false and is reachable through both an isX/setX pair and
     * an isIsX/setIsX pair.
     */
    private boolean IsHaveOrderForDepartManufacture;
    private boolean IsCanAddOrderForDepartManufacture;
    private boolean IsCanCompleteOrderForDepartManufacture;
    private boolean IsOrderForDepartManufactureOk;
    private boolean IsCanChangeOrderForDepartManufactureEquipmentStatus;
    private int OrderFormId;
    /**
     * Numeric status code of the order form; no values for it are defined in this class.
     */
    private int Status;
    private int OrderFormQuantity;
    /**
     * The finished and unfinished counts are stored independently; a caller that needs a total
     * must add them itself.
     */
    private int FinishedOrderForDepartmentManufactureForManufactureCount;
    private int UnFinishedOrderForDepartmentManufactureForManufactureCount;

    public int getUnFinishedOrderForDepartmentManufactureForManufactureCount() {
        return UnFinishedOrderForDepartmentManufactureForManufactureCount;
    }

    public void setUnFinishedOrderForDepartmentManufactureForManufactureCount(int UnFinishedOrderForDepartmentManufactureForManufactureCount) {
        this.UnFinishedOrderForDepartmentManufactureForManufactureCount = UnFinishedOrderForDepartmentManufactureForManufactureCount;
    }

    /**
     * Shares its field with isIsHaveOrderForDepartManufacture, so a value set through
     * setIsHaveOrderForDepartManufacture is returned here too.
     */
    public boolean isHaveOrderForDepartManufacture() {
        return IsHaveOrderForDepartManufacture;
    }

    public void setHaveOrderForDepartManufacture(boolean haveOrderForDepartManufacture) {
        IsHaveOrderForDepartManufacture = haveOrderForDepartManufacture;
    }

    public boolean isCanAddOrderForDepartManufacture() {
        return IsCanAddOrderForDepartManufacture;
    }

    public void setCanAddOrderForDepartManufacture(boolean canAddOrderForDepartManufacture) {
        IsCanAddOrderForDepartManufacture = canAddOrderForDepartManufacture;
    }

    public boolean isCanCompleteOrderForDepartManufacture() {
        return IsCanCompleteOrderForDepartManufacture;
    }

    public void setCanCompleteOrderForDepartManufacture(boolean canCompleteOrderForDepartManufacture) {
        IsCanCompleteOrderForDepartManufacture = canCompleteOrderForDepartManufacture;
    }

    public boolean isOrderForDepartManufactureOk() {
        return IsOrderForDepartManufactureOk;
    }

    public void setOrderForDepartManufactureOk(boolean orderForDepartManufactureOk) {
        IsOrderForDepartManufactureOk = orderForDepartManufactureOk;
    }

    public boolean isCanChangeOrderForDepartManufactureEquipmentStatus() {
        return IsCanChangeOrderForDepartManufactureEquipmentStatus;
    }

    public void setCanChangeOrderForDepartManufactureEquipmentStatus(boolean canChangeOrderForDepartManufactureEquipmentStatus) {
        IsCanChangeOrderForDepartManufactureEquipmentStatus = canChangeOrderForDepartManufactureEquipmentStatus;
    }

    public int getFinishedOrderForDepartmentManufactureForManufactureCount() {
        return FinishedOrderForDepartmentManufactureForManufactureCount;
    }

    public void setFinishedOrderForDepartmentManufactureForManufactureCount(int FinishedOrderForDepartmentManufactureForManufactureCount) {
        this.FinishedOrderForDepartmentManufactureForManufactureCount = FinishedOrderForDepartmentManufactureForManufactureCount;
    }

    public int getOrderForDepartmentManufactureForManufactureCount() {
        return OrderForDepartmentManufactureForManufactureCount;
    }

    public void setOrderForDepartmentManufactureForManufactureCount(int orderForDepartmentManufactureForManufactureCount) {
        OrderForDepartmentManufactureForManufactureCount = orderForDepartmentManufactureForManufactureCount;
    }

    public int getUnOrderForDepartmentManufactureForManufactureCount() {
        return UnOrderForDepartmentManufactureForManufactureCount;
    }

    public void setUnOrderForDepartmentManufactureForManufactureCount(int unOrderForDepartmentManufactureForManufactureCount) {
        UnOrderForDepartmentManufactureForManufactureCount = unOrderForDepartmentManufactureForManufactureCount;
    }

    /**
     * Second accessor pair for the same flag as isHaveOrderForDepartManufacture; each isIs/setIs
     * pair below is likewise tied to the field of its shorter-named twin.
     */
    public boolean isIsHaveOrderForDepartManufacture() {
        return IsHaveOrderForDepartManufacture;
    }

    public void setIsHaveOrderForDepartManufacture(boolean isHaveOrderForDepartManufacture) {
        IsHaveOrderForDepartManufacture = isHaveOrderForDepartManufacture;
    }

    public boolean isIsCanAddOrderForDepartManufacture() {
        return IsCanAddOrderForDepartManufacture;
    }

    public void setIsCanAddOrderForDepartManufacture(boolean isCanAddOrderForDepartManufacture) {
        IsCanAddOrderForDepartManufacture = isCanAddOrderForDepartManufacture;
    }

    public boolean isIsCanCompleteOrderForDepartManufacture() {
        return IsCanCompleteOrderForDepartManufacture;
    }

    public void setIsCanCompleteOrderForDepartManufacture(boolean isCanCompleteOrderForDepartManufacture) {
        IsCanCompleteOrderForDepartManufacture = isCanCompleteOrderForDepartManufacture;
    }

    public boolean isIsOrderForDepartManufactureOk() {
        return IsOrderForDepartManufactureOk;
    }

    public void setIsOrderForDepartManufactureOk(boolean isOrderForDepartManufactureOk) {
        IsOrderForDepartManufactureOk = isOrderForDepartManufactureOk;
    }

    public boolean isIsCanChangeOrderForDepartManufactureEquipmentStatus() {
        return IsCanChangeOrderForDepartManufactureEquipmentStatus;
    }

    public void setIsCanChangeOrderForDepartManufactureEquipmentStatus(boolean isCanChangeOrderForDepartManufactureEquipmentStatus) {
        IsCanChangeOrderForDepartManufactureEquipmentStatus = isCanChangeOrderForDepartManufactureEquipmentStatus;
    }

    /**
     * Id of the order form these figures belong to; 0 until set.
     */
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

    /**
     * Ordered quantity; nothing in this class compares it with the manufacture counts.
     */
    public int getOrderFormQuantity() {
        return OrderFormQuantity;
    }

    public void setOrderFormQuantity(int orderFormQuantity) {
        OrderFormQuantity = orderFormQuantity;
    }

    /**
     * Builds text from the ten fields declared before the finished and unfinished counts, in
     * declaration order, for example
     * ManufactureAuthority{OrderForDepartmentManufactureForManufactureCount=2, ...,
     * OrderFormQuantity=5}. The finished and unfinished counts do not appear in it.
     */
    @Override
    public String toString() {
        return "ManufactureAuthority{" +
                "OrderForDepartmentManufactureForManufactureCount=" + OrderForDepartmentManufactureForManufactureCount +
                ", UnOrderForDepartmentManufactureForManufactureCount=" + UnOrderForDepartmentManufactureForManufactureCount +
                ", IsHaveOrderForDepartManufacture=" + IsHaveOrderForDepartManufacture +
                ", IsCanAddOrderForDepartManufacture=" + IsCanAddOrderForDepartManufacture +
                ", IsCanCompleteOrderForDepartManufacture=" + IsCanCompleteOrderForDepartManufacture +
                ", IsOrderForDepartManufactureOk=" + IsOrderForDepartManufactureOk +
                ", IsCanChangeOrderForDepartManufactureEquipmentStatus=" + IsCanChangeOrderForDepartManufactureEquipmentStatus +
                ", OrderFormId=" + OrderFormId +
                ", Status=" + Status +
                ", OrderFormQuantity=" + OrderFormQuantity +
                '}';
    }
}
