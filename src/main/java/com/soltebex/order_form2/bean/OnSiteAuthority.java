/*
 * Holds on-site permission flags and counters for one order form, together with the order form id,
 * a status code and a quantity. Each accessor reads or writes one field directly, with no derived
 * values and no checks. Three of the flags each have two getter and setter pairs with different
 * names that act on the same field, so the pairs can be mixed freely. Unlike OnSite, it implements
 * neither Parcelable nor Serializable.
 */
package com.soltebex.order_form2.bean;

/**
 * On a new instance the int counters are 0 and the flags are false. An instance that is never
 * filled therefore reports no permissions and zero counts.
 */
public class OnSiteAuthority {

    /**
     * FinishedOrderForDepartmentManufactureForOnSiteCount : 0
     * IsCanAddOrderForOnSite : false
     * IsCanChangeOrderForOnSiteEquipmentStatus : false
     * IsHaveOrderForOnSite : false
     * OrderForDepartmentManufactureForOnSiteCanAddCount : 0
     * OrderForDepartmentManufactureForOnSiteCount : 1
     * OrderForDepartmentManufactureForOnSiteHasAddCount : 0
     * UnFinishedOrderForDepartmentManufactureForOnSiteCount : 1
     * UnOrderForDepartmentManufactureForOnSiteCount : 1
     * OrderForDepartmentManufactureForOnSiteInWarrantyCount : 1
     * OrderForDepartmentManufactureForOnSiteYesWarrantyCount : 1
     * OrderFormId : 9861
     * Status : 9
     * OrderFormQuantity : 1
     */

    private int FinishedOrderForDepartmentManufactureForOnSiteCount;
    /**
     * IsCanAddOrderForOnSite, IsCanChangeOrderForOnSiteEquipmentStatus and IsHaveOrderForOnSite
     * each have an isIsX/setIsX pair and an isX/setX pair. Both pairs are bound to the same field.
     */
    private boolean IsCanAddOrderForOnSite;
    private boolean IsCanChangeOrderForOnSiteEquipmentStatus;
    private boolean IsHaveOrderForOnSite;
    /**
     * The counters are independent ints. For example, nothing here keeps the finished and
     * unfinished counts in line with the overall count; each holds whatever was last set.
     */
    private int OrderForDepartmentManufactureForOnSiteCanAddCount;
    private int OrderForDepartmentManufactureForOnSiteCount;
    private int OrderForDepartmentManufactureForOnSiteHasAddCount;
    private int UnFinishedOrderForDepartmentManufactureForOnSiteCount;
    private int UnOrderForDepartmentManufactureForOnSiteCount;
    private int OrderForDepartmentManufactureForOnSiteInWarrantyCount;
    private int OrderForDepartmentManufactureForOnSiteYesWarrantyCount;
    private int OrderFormId;
    /**
     * Kept as the raw int received. This class neither maps nor validates it.
     */
    private int Status;
    private int OrderFormQuantity;

    /**
     * Reads the same field as isHaveOrderForOnSite further down.
     */
    public boolean isIsHaveOrderForOnSite() {
        return IsHaveOrderForOnSite;
    }

    /**
     * Writes the same field as setHaveOrderForOnSite, so whichever of the two is called last
     * decides the value.
     */
    public void setIsHaveOrderForOnSite(boolean IsHaveOrderForOnSite) {
        this.IsHaveOrderForOnSite = IsHaveOrderForOnSite;
    }

    public int getUnFinishedOrderForDepartmentManufactureForOnSiteCount() {
        return UnFinishedOrderForDepartmentManufactureForOnSiteCount;
    }

    public void setUnFinishedOrderForDepartmentManufactureForOnSiteCount(int UnFinishedOrderForDepartmentManufactureForOnSiteCount) {
        this.UnFinishedOrderForDepartmentManufactureForOnSiteCount = UnFinishedOrderForDepartmentManufactureForOnSiteCount;
    }

    /**
     * Its setter is declared further down, after the second accessor pair for the have flag.
     */
    public int getOrderForDepartmentManufactureForOnSiteCount() {
        return OrderForDepartmentManufactureForOnSiteCount;
    }

    public int getFinishedOrderForDepartmentManufactureForOnSiteCount() {
        return FinishedOrderForDepartmentManufactureForOnSiteCount;
    }

    public void setFinishedOrderForDepartmentManufactureForOnSiteCount(int FinishedOrderForDepartmentManufactureForOnSiteCount) {
        this.FinishedOrderForDepartmentManufactureForOnSiteCount = FinishedOrderForDepartmentManufactureForOnSiteCount;
    }

    /**
     * Reads the same field as isIsCanAddOrderForOnSite further down.
     */
    public boolean isCanAddOrderForOnSite() {
        return IsCanAddOrderForOnSite;
    }

    public void setCanAddOrderForOnSite(boolean IsCanAddOrderForOnSite) {
        this.IsCanAddOrderForOnSite = IsCanAddOrderForOnSite;
    }

    /**
     * Reads the same field as isIsCanChangeOrderForOnSiteEquipmentStatus further down.
     */
    public boolean isCanChangeOrderForOnSiteEquipmentStatus() {
        return IsCanChangeOrderForOnSiteEquipmentStatus;
    }

    public void setCanChangeOrderForOnSiteEquipmentStatus(boolean IsCanChangeOrderForOnSiteEquipmentStatus) {
        this.IsCanChangeOrderForOnSiteEquipmentStatus = IsCanChangeOrderForOnSiteEquipmentStatus;
    }

    public boolean isHaveOrderForOnSite() {
        return IsHaveOrderForOnSite;
    }

    public void setHaveOrderForOnSite(boolean IsHaveOrderForOnSite) {
        this.IsHaveOrderForOnSite = IsHaveOrderForOnSite;
    }


    public void setOrderForDepartmentManufactureForOnSiteCount(int OrderForDepartmentManufactureForOnSiteCount) {
        this.OrderForDepartmentManufactureForOnSiteCount = OrderForDepartmentManufactureForOnSiteCount;
    }

    public int getOrderForDepartmentManufactureForOnSiteCanAddCount() {
        return OrderForDepartmentManufactureForOnSiteCanAddCount;
    }

    public void setOrderForDepartmentManufactureForOnSiteCanAddCount(int OrderForDepartmentManufactureForOnSiteCanAddCount) {
        this.OrderForDepartmentManufactureForOnSiteCanAddCount = OrderForDepartmentManufactureForOnSiteCanAddCount;
    }

    public int getOrderForDepartmentManufactureForOnSiteHasAddCount() {
        return OrderForDepartmentManufactureForOnSiteHasAddCount;
    }

    public void setOrderForDepartmentManufactureForOnSiteHasAddCount(int OrderForDepartmentManufactureForOnSiteHasAddCount) {
        this.OrderForDepartmentManufactureForOnSiteHasAddCount = OrderForDepartmentManufactureForOnSiteHasAddCount;
    }

    public int getUnOrderForDepartmentManufactureForOnSiteCount() {
        return UnOrderForDepartmentManufactureForOnSiteCount;
    }

    public void setUnOrderForDepartmentManufactureForOnSiteCount(int UnOrderForDepartmentManufactureForOnSiteCount) {
        this.UnOrderForDepartmentManufactureForOnSiteCount = UnOrderForDepartmentManufactureForOnSiteCount;
    }

    /**
     * Second accessor pair for IsCanAddOrderForOnSite. It has the same effect as
     * isCanAddOrderForOnSite and setCanAddOrderForOnSite.
     */
    public boolean isIsCanAddOrderForOnSite() {
        return IsCanAddOrderForOnSite;
    }

    public void setIsCanAddOrderForOnSite(boolean IsCanAddOrderForOnSite) {
        this.IsCanAddOrderForOnSite = IsCanAddOrderForOnSite;
    }

    /**
     * Second accessor pair for IsCanChangeOrderForOnSiteEquipmentStatus. It behaves exactly like
     * the pair above.
     */
    public boolean isIsCanChangeOrderForOnSiteEquipmentStatus() {
        return IsCanChangeOrderForOnSiteEquipmentStatus;
    }

    public void setIsCanChangeOrderForOnSiteEquipmentStatus(boolean IsCanChangeOrderForOnSiteEquipmentStatus) {
        this.IsCanChangeOrderForOnSiteEquipmentStatus = IsCanChangeOrderForOnSiteEquipmentStatus;
    }

    public int getOrderForDepartmentManufactureForOnSiteInWarrantyCount() {
        return OrderForDepartmentManufactureForOnSiteInWarrantyCount;
    }

    public void setOrderForDepartmentManufactureForOnSiteInWarrantyCount(int OrderForDepartmentManufactureForOnSiteInWarrantyCount) {
        this.OrderForDepartmentManufactureForOnSiteInWarrantyCount = OrderForDepartmentManufactureForOnSiteInWarrantyCount;
    }

    public int getOrderForDepartmentManufactureForOnSiteYesWarrantyCount() {
        return OrderForDepartmentManufactureForOnSiteYesWarrantyCount;
    }

    public void setOrderForDepartmentManufactureForOnSiteYesWarrantyCount(int OrderForDepartmentManufactureForOnSiteYesWarrantyCount) {
        this.OrderForDepartmentManufactureForOnSiteYesWarrantyCount = OrderForDepartmentManufactureForOnSiteYesWarrantyCount;
    }

    public int getOrderFormId() {
        return OrderFormId;
    }

    public void setOrderFormId(int OrderFormId) {
        this.OrderFormId = OrderFormId;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getOrderFormQuantity() {
        return OrderFormQuantity;
    }

    public void setOrderFormQuantity(int OrderFormQuantity) {
        this.OrderFormQuantity = OrderFormQuantity;
    }
}
