/*
 * Holds one repair-sheet summary as a plain mutable bean: each field is read and written only
 * through its own getter and setter, with no checks or conversions, and toString builds a one-line
 * dump for logging. Nothing is initialised here, so a fresh instance has 0 in each int, null in
 * each String and a null AppointName list until a setter runs.
 */
package com.soltebex.after_sale.bean;

import java.util.List;

/**
 * desc   :故障报修单，报修单（种类：内部，维修）的实体类
 */
public class BaoXiuDan{

    /**
     * Stays 0 until setRepairSheetId is called, so this class alone cannot tell an id of 0 from an
     * id that was never set.
     */
    private int RepairSheetId;
    private String RepairSheetNumber;
    private int CreatePersonId;
    /**
     * Kept as a String with no parsing or format check, so its format is whatever the caller
     * supplies.
     */
    private String CreateTime;
    private String CreateName;
    private String CreateHeaderUrl;
    private String DetailDescribe;
    private String Address;
    /**
     * Type and TypeName, like Status and StatusName, are stored separately and no code here
     * derives one from the other, so whoever fills the object must keep each number and its text
     * consistent.
     */
    private int Type;
    private String TypeName;
    private int Status;
    private String StatusName;
    private String CurrentCompanyName;
    private String CurrentDepartmentName;
    private String AcceptCompanyName;
    private String AcceptDepartmentName;
    /**
     * Stored by reference: setAppointName keeps the caller's list and getAppointName hands back
     * that same list, so a later change made through either side is seen by both.
     */
    private List<String> AppointName;

    public List<String> getAppointName() {
        return AppointName;
    }

    public void setAppointName(List<String> appointName) {
        AppointName = appointName;
    }

    public int getRepairSheetId() {
        return RepairSheetId;
    }

    public void setRepairSheetId(int RepairSheetId) {
        this.RepairSheetId = RepairSheetId;
    }

    public String getRepairSheetNumber() {
        return RepairSheetNumber;
    }

    public void setRepairSheetNumber(String RepairSheetNumber) {
        this.RepairSheetNumber = RepairSheetNumber;
    }

    public int getCreatePersonId() {
        return CreatePersonId;
    }

    public void setCreatePersonId(int CreatePersonId) {
        this.CreatePersonId = CreatePersonId;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getCreateName() {
        return CreateName;
    }

    public void setCreateName(String CreateName) {
        this.CreateName = CreateName;
    }

    public String getCreateHeaderUrl() {
        return CreateHeaderUrl;
    }

    public void setCreateHeaderUrl(String CreateHeaderUrl) {
        this.CreateHeaderUrl = CreateHeaderUrl;
    }

    public String getDetailDescribe() {
        return DetailDescribe;
    }

    public void setDetailDescribe(String DetailDescribe) {
        this.DetailDescribe = DetailDescribe;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String TypeName) {
        this.TypeName = TypeName;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String StatusName) {
        this.StatusName = StatusName;
    }

    public String getCurrentCompanyName() {
        return CurrentCompanyName;
    }

    public void setCurrentCompanyName(String CurrentCompanyName) {
        this.CurrentCompanyName = CurrentCompanyName;
    }

    public String getAcceptCompanyName() {
        return AcceptCompanyName;
    }

    public void setAcceptCompanyName(String AcceptCompanyName) {
        this.AcceptCompanyName = AcceptCompanyName;
    }

    public String getAcceptDepartmentName() {
        return AcceptDepartmentName;
    }

    public void setAcceptDepartmentName(String AcceptDepartmentName) {
        this.AcceptDepartmentName = AcceptDepartmentName;
    }

    public String getCurrentDepartmentName() {
        return CurrentDepartmentName;
    }

    public void setCurrentDepartmentName(String currentDepartmentName) {
        CurrentDepartmentName = currentDepartmentName;
    }

    @Override
    public String toString() {
        // Concatenates every field except AppointName in declaration order; a null String prints
        // as the word null inside the quotes, so an unset Address appears as Address='null'.
        return "BaoXiuDan{" +
                "RepairSheetId=" + RepairSheetId +
                ", RepairSheetNumber='" + RepairSheetNumber + '\'' +
                ", CreatePersonId=" + CreatePersonId +
                ", CreateTime='" + CreateTime + '\'' +
                ", CreateName='" + CreateName + '\'' +
                ", CreateHeaderUrl='" + CreateHeaderUrl + '\'' +
                ", DetailDescribe='" + DetailDescribe + '\'' +
                ", Address='" + Address + '\'' +
                ", Type=" + Type +
                ", TypeName='" + TypeName + '\'' +
                ", Status=" + Status +
                ", StatusName='" + StatusName + '\'' +
                ", CurrentCompanyName='" + CurrentCompanyName + '\'' +
                ", CurrentDepartmentName='" + CurrentDepartmentName + '\'' +
                ", AcceptCompanyName='" + AcceptCompanyName + '\'' +
                ", AcceptDepartmentName='" + AcceptDepartmentName + '\'' +
                '}';
    }
}
