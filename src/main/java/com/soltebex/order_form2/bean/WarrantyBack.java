/*
 * Holds one warranty-back record as mutable fields with getters and setters, and lets Android pass
 * it between components as a Parcelable. The record covers the creator, department, order form and
 * contract ids, product, remark, funding type name, money and time. writeToParcel flattens the
 * fields in a fixed order, and the Parcel constructor reads them back in that same order. The
 * static CREATOR is the hook the platform uses to rebuild instances from a Parcel. Money and times
 * are plain strings, so no parsing, checking or formatting happens here.
 */
package com.soltebex.order_form2.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WarrantyBack implements Parcelable {

    /**
     * The Parcel format depends only on the order of writes and reads below, not on these field
     * names.
     */
    private String CreateHeaderUrl;
    private String CreateName;
    private String CreateTime;
    private int CreateUserId;
    private String DepartmentName;
    private int OrderContractId;
    private int OrderFormId;
    private String OrderFormNumber;
    private String OrderFormProduct;
    private int OrderFormWarrantyBackId;
    private String Remark;
    private String OrderFormFundingTypeName;
    /**
     * Kept exactly as set, with no numeric check; any arithmetic on it is left to the caller.
     */
    private String WarrantyBackMoney;
    private String WarrantyBackTime;

    public String getOrderFormFundingTypeName() {
        return OrderFormFundingTypeName;
    }

    public void setOrderFormFundingTypeName(String orderFormFundingTypeName) {
        OrderFormFundingTypeName = orderFormFundingTypeName;
    }

    public String getCreateHeaderUrl() {
        return CreateHeaderUrl;
    }

    public void setCreateHeaderUrl(String CreateHeaderUrl) {
        this.CreateHeaderUrl = CreateHeaderUrl;
    }

    public String getCreateName() {
        return CreateName;
    }

    public void setCreateName(String CreateName) {
        this.CreateName = CreateName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public int getCreateUserId() {
        return CreateUserId;
    }

    public void setCreateUserId(int CreateUserId) {
        this.CreateUserId = CreateUserId;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String DepartmentName) {
        this.DepartmentName = DepartmentName;
    }

    public int getOrderContractId() {
        return OrderContractId;
    }

    public void setOrderContractId(int OrderContractId) {
        this.OrderContractId = OrderContractId;
    }

    public int getOrderFormId() {
        return OrderFormId;
    }

    public void setOrderFormId(int OrderFormId) {
        this.OrderFormId = OrderFormId;
    }

    public String getOrderFormNumber() {
        return OrderFormNumber;
    }

    public void setOrderFormNumber(String OrderFormNumber) {
        this.OrderFormNumber = OrderFormNumber;
    }

    public String getOrderFormProduct() {
        return OrderFormProduct;
    }

    public void setOrderFormProduct(String OrderFormProduct) {
        this.OrderFormProduct = OrderFormProduct;
    }

    public int getOrderFormWarrantyBackId() {
        return OrderFormWarrantyBackId;
    }

    public void setOrderFormWarrantyBackId(int OrderFormWarrantyBackId) {
        this.OrderFormWarrantyBackId = OrderFormWarrantyBackId;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getWarrantyBackMoney() {
        return WarrantyBackMoney;
    }

    public void setWarrantyBackMoney(String WarrantyBackMoney) {
        this.WarrantyBackMoney = WarrantyBackMoney;
    }

    public String getWarrantyBackTime() {
        return WarrantyBackTime;
    }

    public void setWarrantyBackTime(String WarrantyBackTime) {
        this.WarrantyBackTime = WarrantyBackTime;
    }

    /**
     * Returning 0 declares that the flattened form holds no special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fourteen values are written with strings and ints interleaved, and OrderFormFundingTypeName
     * comes after Remark rather than in declaration order. The Parcel constructor must read in
     * exactly this sequence. A new field needs a write here and a read at the same position there.
     * writeString accepts null and readString returns it. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.CreateHeaderUrl);
        dest.writeString(this.CreateName);
        dest.writeString(this.CreateTime);
        dest.writeInt(this.CreateUserId);
        dest.writeString(this.DepartmentName);
        dest.writeInt(this.OrderContractId);
        dest.writeInt(this.OrderFormId);
        dest.writeString(this.OrderFormNumber);
        dest.writeString(this.OrderFormProduct);
        dest.writeInt(this.OrderFormWarrantyBackId);
        dest.writeString(this.Remark);
        dest.writeString(this.OrderFormFundingTypeName);
        dest.writeString(this.WarrantyBackMoney);
        dest.writeString(this.WarrantyBackTime);
    }

    /**
     * Leaves every string null and every int 0 until the setters fill them.
     */
    public WarrantyBack() {
    }

    /**
     * Mirrors writeToParcel step by step, and any mismatch shifts every later value. For example,
     * reading CreateUserId before CreateTime would take a string slot as an int. It is protected,
     * so outside the package and subclasses instances come from a Parcel only through CREATOR.
     */
    protected WarrantyBack(Parcel in) {
        this.CreateHeaderUrl = in.readString();
        this.CreateName = in.readString();
        this.CreateTime = in.readString();
        this.CreateUserId = in.readInt();
        this.DepartmentName = in.readString();
        this.OrderContractId = in.readInt();
        this.OrderFormId = in.readInt();
        this.OrderFormNumber = in.readString();
        this.OrderFormProduct = in.readString();
        this.OrderFormWarrantyBackId = in.readInt();
        this.Remark = in.readString();
        this.OrderFormFundingTypeName = in.readString();
        this.WarrantyBackMoney = in.readString();
        this.WarrantyBackTime = in.readString();
    }

    /**
     * Parcel looks this object up by the exact name CREATOR as a public static field, so it must
     * not be renamed. newArray returns an array of the given size filled with nulls.
     */
    public static final Creator<WarrantyBack> CREATOR = new Creator<WarrantyBack>() {
        @Override
        public WarrantyBack createFromParcel(Parcel source) {
            return new WarrantyBack(source);
        }

        @Override
        public WarrantyBack[] newArray(int size) {
            return new WarrantyBack[size];
        }
    };
}
