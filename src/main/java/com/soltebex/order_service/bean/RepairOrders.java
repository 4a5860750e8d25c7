/*
 * Holds one repair order as a flat, mutable set of fields: numeric ids and status codes as int,
 * the outsourcing flag as boolean, and names, phone numbers, avatar URLs and timestamps as String.
 * Each setter stores its argument as given with no checks, so null strings, empty strings and any
 * int are accepted, and each getter returns the stored value. No accessor touches another field,
 * so properties can be set in any order, and toString gathers every field into one line of text.
 */
package com.soltebex.order_service.bean;

/**
 * Has only the implicit no-argument constructor, so a new instance starts with every int at 0, the
 * boolean at false and every String at null. Bean-based tools take property names from the
 * accessors, so getRepairSheetId gives repairSheetId, not the capitalised field name.
 */
public  class RepairOrders  {
    /**
     * An id of 0 reads the same as an id that was never set, because the class keeps no separate
     * presence flag.
     */
    private int RepairSheetId;
    private int RepairSheetType;
    private String RepairSheetNumber;
    private int CreatePersonId;
    /**
     * Times are kept as text; nothing here parses them or checks that UpdateTime is not earlier
     * than CreateTime, so the format is whatever the caller supplies.
     */
    private String CreateTime;
    private String UpdateTime;
    private String CreateName;
    private String CreateHeaderUrl;
    private String RepairPersonName;
    /**
     * Phone numbers are plain strings, so leading zeros, spaces or a plus sign stay exactly as
     * stored.
     */
    private String RepairPersonPhone;
    private String FieldPersonName;
    private String FieldPersonPhone;
    /**
     * Status and SubStatus are stored as raw codes with no range check and no link between them,
     * so any pairing of the two is left to callers.
     */
    private int Status;
    private int SubStatus;
    private int LastEngineerId;
    private String LastEngineerName;
    private String LastEngineerAvatarUrl;
    private String EstimatedWorkTime;
    private String User;
    private String LastEngineerPhone;
    private int LastServiceLogId;
    private boolean IsOutsourceToShop;

    public int getRepairSheetId() {
        return RepairSheetId;
    }

    public void setRepairSheetId(int repairSheetId) {
        RepairSheetId = repairSheetId;
    }

    public int getRepairSheetType() {
        return RepairSheetType;
    }

    public void setRepairSheetType(int repairSheetType) {
        RepairSheetType = repairSheetType;
    }

    public String getRepairSheetNumber() {
        return RepairSheetNumber;
    }

    public void setRepairSheetNumber(String repairSheetNumber) {
        RepairSheetNumber = repairSheetNumber;
    }

    public int getCreatePersonId() {
        return CreatePersonId;
    }

    public void setCreatePersonId(int createPersonId) {
        CreatePersonId = createPersonId;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public String getCreateName() {
        return CreateName;
    }

    public void setCreateName(String createName) {
        CreateName = createName;
    }

    public String getCreateHeaderUrl() {
        return CreateHeaderUrl;
    }

    public void setCreateHeaderUrl(String createHeaderUrl) {
        CreateHeaderUrl = createHeaderUrl;
    }

    public String getRepairPersonName() {
        return RepairPersonName;
    }

    public void setRepairPersonName(String repairPersonName) {
        RepairPersonName = repairPersonName;
    }

    public String getRepairPersonPhone() {
        return RepairPersonPhone;
    }

    public void setRepairPersonPhone(String repairPersonPhone) {
        RepairPersonPhone = repairPersonPhone;
    }

    public String getFieldPersonName() {
        return FieldPersonName;
    }

    public void setFieldPersonName(String fieldPersonName) {
        FieldPersonName = fieldPersonName;
    }

    public String getFieldPersonPhone() {
        return FieldPersonPhone;
    }

    public void setFieldPersonPhone(String fieldPersonPhone) {
        FieldPersonPhone = fieldPersonPhone;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getSubStatus() {
        return SubStatus;
    }

    public void setSubStatus(int subStatus) {
        SubStatus = subStatus;
    }

    public int getLastEngineerId() {
        return LastEngineerId;
    }

    public void setLastEngineerId(int lastEngineerId) {
        LastEngineerId = lastEngineerId;
    }

    public String getLastEngineerName() {
        return LastEngineerName;
    }

    public void setLastEngineerName(String lastEngineerName) {
        LastEngineerName = lastEngineerName;
    }

    public String getLastEngineerAvatarUrl() {
        return LastEngineerAvatarUrl;
    }

    public void setLastEngineerAvatarUrl(String lastEngineerAvatarUrl) {
        LastEngineerAvatarUrl = lastEngineerAvatarUrl;
    }

    public String getEstimatedWorkTime() {
        return EstimatedWorkTime;
    }

    public void setEstimatedWorkTime(String estimatedWorkTime) {
        EstimatedWorkTime = estimatedWorkTime;
    }

    public String getUser() {
        return User;
    }

    public void setUser(String user) {
        User = user;
    }

    public String getLastEngineerPhone() {
        return LastEngineerPhone;
    }

    public void setLastEngineerPhone(String lastEngineerPhone) {
        LastEngineerPhone = lastEngineerPhone;
    }

    public int getLastServiceLogId() {
        return LastServiceLogId;
    }

    public void setLastServiceLogId(int lastServiceLogId) {
        LastServiceLogId = lastServiceLogId;
    }

    /**
     * The boolean accessor and setter name the property outsourceToShop, so bean introspection
     * reports that name, not IsOutsourceToShop.
     */
    public boolean isOutsourceToShop() {
        return IsOutsourceToShop;
    }

    public void setOutsourceToShop(boolean outsourceToShop) {
        IsOutsourceToShop = outsourceToShop;
    }

    /**
     * Builds the text by concatenation: String fields are wrapped in single quotes, while numbers
     * and the boolean are not, and a null String prints as null inside the quotes. For a fresh
     * instance the output begins RepairOrders{RepairSheetId=0, RepairSheetType=0,
     * RepairSheetNumber='null', and ends IsOutsourceToShop=false}.
     */
    @Override
    public String toString() {
        return "RepairOrders{" +
                "RepairSheetId=" + RepairSheetId +
                ", RepairSheetType=" + RepairSheetType +
                ", RepairSheetNumber='" + RepairSheetNumber + '\'' +
                ", CreatePersonId=" + CreatePersonId +
                ", CreateTime='" + CreateTime + '\'' +
                ", UpdateTime='" + UpdateTime + '\'' +
                ", CreateName='" + CreateName + '\'' +
                ", CreateHeaderUrl='" + CreateHeaderUrl + '\'' +
                ", RepairPersonName='" + RepairPersonName + '\'' +
                ", RepairPersonPhone='" + RepairPersonPhone + '\'' +
                ", FieldPersonName='" + FieldPersonName + '\'' +
                ", FieldPersonPhone='" + FieldPersonPhone + '\'' +
                ", Status=" + Status +
                ", SubStatus=" + SubStatus +
                ", LastEngineerId=" + LastEngineerId +
                ", LastEngineerName='" + LastEngineerName + '\'' +
                ", LastEngineerAvatarUrl='" + LastEngineerAvatarUrl + '\'' +
                ", EstimatedWorkTime='" + EstimatedWorkTime + '\'' +
                ", User='" + User + '\'' +
                ", LastEngineerPhone='" + LastEngineerPhone + '\'' +
                ", LastServiceLogId=" + LastServiceLogId +
                ", IsOutsourceToShop=" + IsOutsourceToShop +
                '}';
    }
}
