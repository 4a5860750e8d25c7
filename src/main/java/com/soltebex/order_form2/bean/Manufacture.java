/*
 * Holds one manufactured part record of an order form for a department, with its part details,
 * creator, equipment status and an edit flag, and lets it travel between Android components as a
 * Parcelable. Fields are filled through the setters or the constructors. writeToParcel writes them
 * out one by one, and the Parcel constructor rebuilds them through CREATOR, so the two must keep
 * the same order and types. Identity for equals and hashCode rests only on
 * OrderForDepartForManufactureId, so records with the same id count as the same entry in lists and
 * hash sets.
 */
package com.soltebex.order_form2.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Manufacture implements Parcelable {
    /**
     * Sole key for equals and hashCode; it stays 0 in an instance from the no-argument constructor
     * until it is set.
     */
    private int OrderForDepartForManufactureId;
    private int OrderFormId;
    private int DepartmentId;
    private String OrderForManufacturePartName; //零件名称
    private String OrderForManufacturePartModelAndNorm; //型号规格
    private String OrderForManufacturePartFactoryNumber; //出厂编号
    private String OrderForManufacturePartFactoryDate;//出厂日期
    private String OrderForManufacturePartRemark;
    private String CollectorToken;//所属采集仪
    private int CreateUserId;
    private String CreateTime;
    private String Remark;  //备注
    private String CreateName;  //制造人
    private String DepartmentName;
    private String CreateHeaderUrl;
    /**
     * Numeric status code; EquipmentStatusName is stored separately, and nothing in this class
     * keeps the two in step.
     */
    private int EquipmentStatus;
    private String EquipmentStatusName;
    /**
     * Sent through the Parcel as one byte, 1 for true and 0 for false.
     */
    private boolean IsCanEditManufacture; //是否可对设备进行编辑

    public String getCollectorToken() {
        return CollectorToken;
    }

    public void setCollectorToken(String collectorToken) {
        CollectorToken = collectorToken;
    }

    public void setEquipmentStatus(int equipmentStatus) {
        EquipmentStatus = equipmentStatus;
    }

    public boolean isCanEditManufacture() {
        return IsCanEditManufacture;
    }

    public void setCanEditManufacture(boolean canEditManufacture) {
        IsCanEditManufacture = canEditManufacture;
    }

    public int getEquipmentStatus() {
        return EquipmentStatus;
    }

    public String getEquipmentStatusName() {
        return EquipmentStatusName;
    }

    public void setEquipmentStatusName(String equipmentStatusName) {
        EquipmentStatusName = equipmentStatusName;
    }

    public int getOrderForDepartForManufactureId() {
        return OrderForDepartForManufactureId;
    }

    public void setOrderForDepartForManufactureId(int orderForDepartForManufactureId) {
        OrderForDepartForManufactureId = orderForDepartForManufactureId;
    }

    public int getOrderFormId() {
        return OrderFormId;
    }

    public void setOrderFormId(int orderFormId) {
        OrderFormId = orderFormId;
    }

    public int getDepartmentId() {
        return DepartmentId;
    }

    public void setDepartmentId(int departmentId) {
        DepartmentId = departmentId;
    }

    public String getOrderForManufacturePartName() {
        return OrderForManufacturePartName;
    }

    public void setOrderForManufacturePartName(String orderForManufacturePartName) {
        OrderForManufacturePartName = orderForManufacturePartName;
    }

    public String getOrderForManufacturePartModelAndNorm() {
        return OrderForManufacturePartModelAndNorm;
    }

    public void setOrderForManufacturePartModelAndNorm(String orderForManufacturePartModelAndNorm) {
        OrderForManufacturePartModelAndNorm = orderForManufacturePartModelAndNorm;
    }

    public String getOrderForManufacturePartFactoryNumber() {
        return OrderForManufacturePartFactoryNumber;
    }

    public void setOrderForManufacturePartFactoryNumber(String orderForManufacturePartFactoryNumber) {
        OrderForManufacturePartFactoryNumber = orderForManufacturePartFactoryNumber;
    }

    public String getOrderForManufacturePartFactoryDate() {
        return OrderForManufacturePartFactoryDate;
    }

    public void setOrderForManufacturePartFactoryDate(String orderForManufacturePartFactoryDate) {
        OrderForManufacturePartFactoryDate = orderForManufacturePartFactoryDate;
    }

    public String getOrderForManufacturePartRemark() {
        return OrderForManufacturePartRemark;
    }

    public void setOrderForManufacturePartRemark(String orderForManufacturePartRemark) {
        OrderForManufacturePartRemark = orderForManufacturePartRemark;
    }

    public int getCreateUserId() {
        return CreateUserId;
    }

    public void setCreateUserId(int createUserId) {
        CreateUserId = createUserId;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    /**
     * Returns the same String held in Remark, typed as Object, so a caller needs a cast to use
     * String methods on it.
     */
    public Object getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getCreateName() {
        return CreateName;
    }

    public void setCreateName(String createName) {
        CreateName = createName;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public String getCreateHeaderUrl() {
        return CreateHeaderUrl;
    }

    public void setCreateHeaderUrl(String createHeaderUrl) {
        CreateHeaderUrl = createHeaderUrl;
    }

    /**
     * Compares only OrderForDepartForManufactureId: two records with id 7 are equal even if their
     * names or status differ. An instance of a subclass never equals a plain Manufacture, because
     * getClass must match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Manufacture manufacture = (Manufacture) o;

        return OrderForDepartForManufactureId == manufacture.OrderForDepartForManufactureId;
    }

    /**
     * Returns the id itself, so equal objects share a hash as equals requires; for example id 42
     * hashes to 42.
     */
    @Override
    public int hashCode() {
        return OrderForDepartForManufactureId;
    }

    /**
     * 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 18 values in a fixed order that the Parcel constructor reads back one for one.
     * Adding, removing or reordering a field here without the same change there shifts every later
     * read. Null strings are accepted by writeString and come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.OrderForDepartForManufactureId);
        dest.writeInt(this.OrderFormId);
        dest.writeInt(this.DepartmentId);
        dest.writeString(this.OrderForManufacturePartName);
        dest.writeString(this.OrderForManufacturePartModelAndNorm);
        dest.writeString(this.OrderForManufacturePartFactoryNumber);
        dest.writeString(this.OrderForManufacturePartFactoryDate);
        dest.writeString(this.OrderForManufacturePartRemark);
        dest.writeString(this.CollectorToken);
        dest.writeInt(this.CreateUserId);
        dest.writeString(this.CreateTime);
        dest.writeString(this.Remark);
        dest.writeString(this.CreateName);
        dest.writeString(this.DepartmentName);
        dest.writeString(this.CreateHeaderUrl);
        dest.writeInt(this.EquipmentStatus);
        dest.writeString(this.EquipmentStatusName);
        // The flag is written as a byte, which the reader turns back into a boolean with != 0.
        dest.writeByte(this.IsCanEditManufacture ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves the ints at 0, the strings null and the edit flag false.
     */
    public Manufacture() {
    }

    /**
     * Makes a record carrying only the id, enough to match a full record through equals, for
     * example with indexOf or remove on a list.
     */
    public Manufacture(int orderForDepartForManufactureId) {
        OrderForDepartForManufactureId = orderForDepartForManufactureId;
    }

    /**
     * Reads in exactly the order that writeToParcel writes; being protected, it is reached from
     * CREATOR and from subclasses.
     */
    protected Manufacture(Parcel in) {
        this.OrderForDepartForManufactureId = in.readInt();
        this.OrderFormId = in.readInt();
        this.DepartmentId = in.readInt();
        this.OrderForManufacturePartName = in.readString();
        this.OrderForManufacturePartModelAndNorm = in.readString();
        this.OrderForManufacturePartFactoryNumber = in.readString();
        this.OrderForManufacturePartFactoryDate = in.readString();
        this.OrderForManufacturePartRemark = in.readString();
        this.CollectorToken = in.readString();
        this.CreateUserId = in.readInt();
        this.CreateTime = in.readString();
        this.Remark = in.readString();
        this.CreateName = in.readString();
        this.DepartmentName = in.readString();
        this.CreateHeaderUrl = in.readString();
        this.EquipmentStatus = in.readInt();
        this.EquipmentStatusName = in.readString();
        this.IsCanEditManufacture = in.readByte() != 0;
    }

    /**
     * Found by the Android framework through this public static name when unparcelling.
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of nulls
     * of the given size.
     */
    public static final Parcelable.Creator<Manufacture> CREATOR = new Parcelable.Creator<Manufacture>() {
        @Override
        public Manufacture createFromParcel(Parcel source) {
            return new Manufacture(source);
        }

        @Override
        public Manufacture[] newArray(int size) {
            return new Manufacture[size];
        }
    };
}
