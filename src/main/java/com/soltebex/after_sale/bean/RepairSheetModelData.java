/*
 * Wraps one repair sheet record in a single repairSheetModel property, so every field is reached
 * through getRepairSheetModel(), which returns null until it has been set. The nested
 * RepairSheetModelBean holds the sheet's number, its creator, its times, a description, an
 * address, the type, the status and the current company, each with a plain getter and setter and
 * no checks. Two of its fields, UpdateTime and CloseReason, are typed Object, so they hold
 * whatever value was stored, and callers must check and cast before using them. Neither class is
 * Parcelable.
 */
package com.soltebex.after_sale.bean;

public class RepairSheetModelData {

    /**
     * This is null until setRepairSheetModel is called, so a caller has to check it before reading
     * any sheet field through it.
     */
    private RepairSheetModelBean repairSheetModel;

    public RepairSheetModelBean getRepairSheetModel() {
        return repairSheetModel;
    }

    public void setRepairSheetModel(RepairSheetModelBean repairSheetModel) {
        this.repairSheetModel = repairSheetModel;
    }

    /**
     * Because the class is static, it can be created without an instance of the outer class.
     */
    public static class RepairSheetModelBean {
        private int RepairSheetId;
        private String RepairSheetNumber;
        private int CreatePersonId;
        private String CreateTime;
        /**
         * Unlike CreateTime, this field is typed Object, so any value can be stored; reading it as
         * text needs an instanceof check or toString().
         */
        private Object UpdateTime;
        private String CreateName;
        private String CreateHeaderUrl;
        private String DetailDescribe;
        private String Address;
        /**
         * Type and Status are int codes stored next to their display names, TypeName and
         * StatusName, and nothing here keeps each pair consistent.
         */
        private int Type;
        private String TypeName;
        private int Status;
        private String StatusName;
        private String CurrentCompanyName;
        /**
         * This is also typed Object, and it is null when it was never set.
         */
        private Object CloseReason;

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

        public Object getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(Object UpdateTime) {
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

        public Object getCloseReason() {
            return CloseReason;
        }

        public void setCloseReason(Object CloseReason) {
            this.CloseReason = CloseReason;
        }
    }
}
