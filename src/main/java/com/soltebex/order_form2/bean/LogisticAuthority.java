/*
 * Carries the logistics counts and permission flags for one order form as plain fields with
 * getters and setters, with no parceling or logic of its own. Each boolean flag has two
 * getter/setter pairs, with and without an extra "Is" in the name. Both pairs read and write the
 * same field, so a value set through either pair is seen by both. Fields not set stay at their
 * defaults: 0 for counts and false for flags.
 */
package com.soltebex.order_form2.bean;

public class LogisticAuthority {

    /**
     * Total, finished and unfinished logistics counts are stored independently; nothing here
     * checks that finished plus unfinished equals the total.
     */
    private int OrderForDepartmentManufactureForLogisticsCount;//物流张数
    private int FinishedOrderForDepartmentManufactureForLogisticsCount;//物流完成
    /**
     * Read-only through this class: it has a getter but no setter, so its value cannot be assigned
     * through a method here.
     */
    private int UnFinishedOrderForDepartmentManufactureForLogisticsCount;//物流未完成
    private boolean IsHaveOrderForLogistics;//是否有查看权限
    private boolean IsCanAddOrderForLogistics;//是否有添加物流权限
    private boolean IsCanChangeOrderForLogisticsEquipmentStatus;//是否有修改设备状态权限
    /**
     * Can-add, has-added and not-set counts are also separate fields with no derived relation
     * enforced. For example, a has-added of 3 and a can-add of 5 are stored as given, without any
     * remainder being computed.
     */
    private int OrderForDepartmentManufactureForLogisticsCanAddCount;//新增物流单个数
    private int OrderForDepartmentManufactureForLogisticsHasAddCount;//已设置物流单个数
    private int UnOrderForDepartmentManufactureForLogisticsCount;//未设置物流单数
    private int OrderFormId;
    /**
     * Status is a bare int code; its meanings are not defined in this class.
     */
    private int Status;
    /**
     * Order quantity is held alongside the counts but is never used to compute them.
     */
    private int OrderFormQuantity;

    public int getOrderForDepartmentManufactureForLogisticsCount() {
        return OrderForDepartmentManufactureForLogisticsCount;
    }

    public int getUnFinishedOrderForDepartmentManufactureForLogisticsCount() {
        return UnFinishedOrderForDepartmentManufactureForLogisticsCount;
    }

    public int getFinishedOrderForDepartmentManufactureForLogisticsCount() {
        return FinishedOrderForDepartmentManufactureForLogisticsCount;
    }

    public void setFinishedOrderForDepartmentManufactureForLogisticsCount(int finishedOrderForDepartmentManufactureForLogisticsCount) {
        FinishedOrderForDepartmentManufactureForLogisticsCount = finishedOrderForDepartmentManufactureForLogisticsCount;
    }

    public boolean isHaveOrderForLogistics() {
        return IsHaveOrderForLogistics;
    }

    public void setHaveOrderForLogistics(boolean haveOrderForLogistics) {
        IsHaveOrderForLogistics = haveOrderForLogistics;
    }

    public boolean isCanAddOrderForLogistics() {
        return IsCanAddOrderForLogistics;
    }

    public void setCanAddOrderForLogistics(boolean canAddOrderForLogistics) {
        IsCanAddOrderForLogistics = canAddOrderForLogistics;
    }

    public boolean isCanChangeOrderForLogisticsEquipmentStatus() {
        return IsCanChangeOrderForLogisticsEquipmentStatus;
    }

    public void setCanChangeOrderForLogisticsEquipmentStatus(boolean canChangeOrderForLogisticsEquipmentStatus) {
        IsCanChangeOrderForLogisticsEquipmentStatus = canChangeOrderForLogisticsEquipmentStatus;
    }

    public void setOrderForDepartmentManufactureForLogisticsCount(int orderForDepartmentManufactureForLogisticsCount) {
        OrderForDepartmentManufactureForLogisticsCount = orderForDepartmentManufactureForLogisticsCount;
    }

    public int getOrderForDepartmentManufactureForLogisticsCanAddCount() {
        return OrderForDepartmentManufactureForLogisticsCanAddCount;
    }

    public void setOrderForDepartmentManufactureForLogisticsCanAddCount(int orderForDepartmentManufactureForLogisticsCanAddCount) {
        OrderForDepartmentManufactureForLogisticsCanAddCount = orderForDepartmentManufactureForLogisticsCanAddCount;
    }

    public int getOrderForDepartmentManufactureForLogisticsHasAddCount() {
        return OrderForDepartmentManufactureForLogisticsHasAddCount;
    }

    public void setOrderForDepartmentManufactureForLogisticsHasAddCount(int orderForDepartmentManufactureForLogisticsHasAddCount) {
        OrderForDepartmentManufactureForLogisticsHasAddCount = orderForDepartmentManufactureForLogisticsHasAddCount;
    }

    public int getUnOrderForDepartmentManufactureForLogisticsCount() {
        return UnOrderForDepartmentManufactureForLogisticsCount;
    }

    public void setUnOrderForDepartmentManufactureForLogisticsCount(int unOrderForDepartmentManufactureForLogisticsCount) {
        UnOrderForDepartmentManufactureForLogisticsCount = unOrderForDepartmentManufactureForLogisticsCount;
    }

    /**
     * This pair and the next two duplicate the accessors above for the three permission flags,
     * using names that keep the Is prefix; each pair touches the same field as its counterpart.
     */
    public boolean isIsHaveOrderForLogistics() {
        return IsHaveOrderForLogistics;
    }

    public void setIsHaveOrderForLogistics(boolean isHaveOrderForLogistics) {
        IsHaveOrderForLogistics = isHaveOrderForLogistics;
    }

    public boolean isIsCanAddOrderForLogistics() {
        return IsCanAddOrderForLogistics;
    }

    public void setIsCanAddOrderForLogistics(boolean isCanAddOrderForLogistics) {
        IsCanAddOrderForLogistics = isCanAddOrderForLogistics;
    }

    public boolean isIsCanChangeOrderForLogisticsEquipmentStatus() {
        return IsCanChangeOrderForLogisticsEquipmentStatus;
    }

    public void setIsCanChangeOrderForLogisticsEquipmentStatus(boolean isCanChangeOrderForLogisticsEquipmentStatus) {
        IsCanChangeOrderForLogisticsEquipmentStatus = isCanChangeOrderForLogisticsEquipmentStatus;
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

    /**
     * No-argument constructor; every field starts at its default until a setter is called.
     */
    public LogisticAuthority() {
    }


}
