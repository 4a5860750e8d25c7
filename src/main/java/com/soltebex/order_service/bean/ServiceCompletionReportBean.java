/*
 * Models a service completion report as a two-level mutable bean: the outer class wraps one
 * RepairSheetModelBean, which carries the repair sheet's ids, creator, description, address, type
 * and status codes with their display names, company and department details, close reason,
 * appointee data and a nested A8SystemDAOBean. Setters store what they are given without checks,
 * so any part of the tree may be null. The nested classes are static, so each can be created on
 * its own without an outer instance. The outer class's toString delegates down to the inner bean's
 * toString.
 */
package com.soltebex.order_service.bean;

import java.util.List;

/**
 * repairSheetModel stays null until setRepairSheetModel is called, so callers reading through
 * getRepairSheetModel must handle that case.
 */
public class ServiceCompletionReportBean {

    private RepairSheetModelBean repairSheetModel;

    public RepairSheetModelBean getRepairSheetModel() {
        return repairSheetModel;
    }

    /**
     * Stores the given object itself, so later changes made through the caller's reference are
     * seen by this report too.
     */
    public void setRepairSheetModel(RepairSheetModelBean repairSheetModel) {
        this.repairSheetModel = repairSheetModel;
    }

    /**
     * Appends the inner bean through its own toString; with no model set, the result is
     * ServiceCompletionReportBean{repairSheetModel=null}.
     */
    @Override
    public String toString() {
        return "ServiceCompletionReportBean{" +
                "repairSheetModel=" + repairSheetModel +
                '}';
    }

    /**
     * All fields start at their Java defaults: 0 for the ints, false for IsAgreeSheet, and null
     * for the strings, the list and A8SystemDAO.
     */
    public static class RepairSheetModelBean {
        private A8SystemDAOBean A8SystemDAO;
        private int RepairSheetId;
        private String RepairSheetNumber;
        private int CreatePersonId;
        /**
         * CreateTime and UpdateTime are free text, and no format or ordering is checked.
         */
        private String CreateTime;
        private String UpdateTime;
        private String CreateName;
        private String CreateHeaderUrl;
        private String DetailDescribe;
        private String Address;
        /**
         * Type and TypeName are set separately, as are Status and StatusName; nothing keeps a code
         * and its name in step, so updating one leaves the other unchanged.
         */
        private int Type;
        private String TypeName;
        private int Status;
        private String StatusName;
        private String CurrentCompanyName;
        /**
         * The department id sits beside free-text company and department names, with no
         * cross-check between them.
         */
        private int CurrentDepartmentId;
        private String CurrentDepartmentName;
        private String CloseReason;
        private String AcceptCompanyName;
        private String AcceptDepartmentName;
        /**
         * RecordIdentification is an unconstrained int that defaults to 0.
         */
        private int RecordIdentification;
        private String AppointUserName;
        private boolean IsAgreeSheet;
        /**
         * Kept apart from StatusName; the two strings can hold different text because each has its
         * own setter.
         */
        private String RepairSheetStatusName;
        private List<String> AppointName;


        public A8SystemDAOBean getA8SystemDAO() {
            return A8SystemDAO;
        }

        /**
         * Stores the reference given, null included; only the getter and toString read it
         * afterwards.
         */
        public void setA8SystemDAO(A8SystemDAOBean A8SystemDAO) {
            this.A8SystemDAO = A8SystemDAO;
        }

        public int getRepairSheetId() {
            return RepairSheetId;
        }

        /**
         * RepairSheetId is an int, so an unset id reads as 0.
         */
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

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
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

        public int getCurrentDepartmentId() {
            return CurrentDepartmentId;
        }

        public void setCurrentDepartmentId(int CurrentDepartmentId) {
            this.CurrentDepartmentId = CurrentDepartmentId;
        }

        public String getCurrentDepartmentName() {
            return CurrentDepartmentName;
        }

        public void setCurrentDepartmentName(String CurrentDepartmentName) {
            this.CurrentDepartmentName = CurrentDepartmentName;
        }

        public String getCloseReason() {
            return CloseReason;
        }

        public void setCloseReason(String CloseReason) {
            this.CloseReason = CloseReason;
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

        public int getRecordIdentification() {
            return RecordIdentification;
        }

        public void setRecordIdentification(int RecordIdentification) {
            this.RecordIdentification = RecordIdentification;
        }

        public String getAppointUserName() {
            return AppointUserName;
        }

        public void setAppointUserName(String AppointUserName) {
            this.AppointUserName = AppointUserName;
        }

        /**
         * The accessors put the boolean is-prefix on a field already named IsAgreeSheet, so bean
         * introspection strips one prefix and reports the property as isAgreeSheet.
         */
        public boolean isIsAgreeSheet() {
            return IsAgreeSheet;
        }

        public void setIsAgreeSheet(boolean IsAgreeSheet) {
            this.IsAgreeSheet = IsAgreeSheet;
        }

        public String getRepairSheetStatusName() {
            return RepairSheetStatusName;
        }

        public void setRepairSheetStatusName(String RepairSheetStatusName) {
            this.RepairSheetStatusName = RepairSheetStatusName;
        }

        public List<String> getAppointName() {
            return AppointName;
        }

        /**
         * Stores the list reference without copying, and getAppointName returns that same list, so
         * adding or removing names through either reference changes this bean's state.
         */
        public void setAppointName(List<String> AppointName) {
            this.AppointName = AppointName;
        }

        /**
         * Quotes only the String fields. A8SystemDAO and AppointName print through their own
         * toString without quotes, so a list of two names shows as [first, second] and a null one
         * as null. A8SystemDAOBean declares no toString, so a set value prints in Object's default
         * form of class name, @ and hex hash code.
         */
        @Override
        public String toString() {
            return "RepairSheetModelBean{" +
                    "A8SystemDAO=" + A8SystemDAO +
                    ", RepairSheetId=" + RepairSheetId +
                    ", RepairSheetNumber='" + RepairSheetNumber + '\'' +
                    ", CreatePersonId=" + CreatePersonId +
                    ", CreateTime='" + CreateTime + '\'' +
                    ", UpdateTime='" + UpdateTime + '\'' +
                    ", CreateName='" + CreateName + '\'' +
                    ", CreateHeaderUrl='" + CreateHeaderUrl + '\'' +
                    ", DetailDescribe='" + DetailDescribe + '\'' +
                    ", Address='" + Address + '\'' +
                    ", Type=" + Type +
                    ", TypeName='" + TypeName + '\'' +
                    ", Status=" + Status +
                    ", StatusName='" + StatusName + '\'' +
                    ", CurrentCompanyName='" + CurrentCompanyName + '\'' +
                    ", CurrentDepartmentId=" + CurrentDepartmentId +
                    ", CurrentDepartmentName='" + CurrentDepartmentName + '\'' +
                    ", CloseReason='" + CloseReason + '\'' +
                    ", AcceptCompanyName='" + AcceptCompanyName + '\'' +
                    ", AcceptDepartmentName='" + AcceptDepartmentName + '\'' +
                    ", RecordIdentification=" + RecordIdentification +
                    ", AppointUserName='" + AppointUserName + '\'' +
                    ", IsAgreeSheet=" + IsAgreeSheet +
                    ", RepairSheetStatusName='" + RepairSheetStatusName + '\'' +
                    ", AppointName=" + AppointName +
                    '}';
        }

        /**
         * Declares no fields or methods, so an instance carries no data of its own beyond what
         * Object provides.
         */
        public static class A8SystemDAOBean {


        }
    }
}
