/*
 * Holds one funding entry of an order form (amount, percentage and planned arrival as strings, a
 * type code with its display name, a warranty-back flag and creator data) and makes it Parcelable
 * so it can pass between Android components. The Parcel constructor reads the fields in exactly
 * the order writeToParcel writes them, so any change must be made in both places. Only
 * getMoneyPercentage transforms its value; every other accessor reads or writes its field
 * directly.
 */
package com.soltebex.order_form2.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Funding implements Parcelable {

    private int OrderFormFundingId;
    private int OrderFormId;
    private int Type;
    private String Money;
    private boolean IsWarrantyBack;
    private int CreateUserId;
    private String CreateTime;
    private String Remark;
    private String CreateName;
    private String TypeName;
    private String MoneyPercentage;
    private String PlanArriveTime;

    public String getPlanArriveTime() {
        return PlanArriveTime;
    }

    public void setPlanArriveTime(String planArriveTime) {
        PlanArriveTime = planArriveTime;
    }

    /**
     * Strips every percent sign on read, so a stored "12.5%" comes back as "12.5" and null stays
     * null; the field keeps the original text, and that original is what writeToParcel sends.
     */
    public String getMoneyPercentage() {
        if (MoneyPercentage!=null){
            return MoneyPercentage.replace("%","");
        }
        return MoneyPercentage;
    }

    public void setMoneyPercentage(String moneyPercentage) {
        MoneyPercentage = moneyPercentage;
    }

    public int getOrderFormFundingId() {
        return OrderFormFundingId;
    }

    public void setOrderFormFundingId(int OrderFormFundingId) {
        this.OrderFormFundingId = OrderFormFundingId;
    }

    public int getOrderFormId() {
        return OrderFormId;
    }

    public void setOrderFormId(int OrderFormId) {
        this.OrderFormId = OrderFormId;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public String getMoney() {
        return Money;
    }

    public void setMoney(String Money) {
        this.Money = Money;
    }

    /**
     * This getter and isWarrantyBack below read the same field, as setIsWarrantyBack and
     * setWarrantyBack both write it, so either pair reaches the same value.
     */
    public boolean isIsWarrantyBack() {
        return IsWarrantyBack;
    }

    public void setIsWarrantyBack(boolean IsWarrantyBack) {
        this.IsWarrantyBack = IsWarrantyBack;
    }

    public int getCreateUserId() {
        return CreateUserId;
    }

    public void setCreateUserId(int CreateUserId) {
        this.CreateUserId = CreateUserId;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public Object getRemark() {
        return Remark;
    }

    public boolean isWarrantyBack() {
        return IsWarrantyBack;
    }

    public void setWarrantyBack(boolean warrantyBack) {
        IsWarrantyBack = warrantyBack;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getCreateName() {
        return CreateName;
    }

    public void setCreateName(String CreateName) {
        this.CreateName = CreateName;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String TypeName) {
        this.TypeName = TypeName;
    }


    /**Parcelable**/
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.OrderFormFundingId);
        dest.writeInt(this.OrderFormId);
        dest.writeInt(this.Type);
        dest.writeString(this.Money);
        // The flag travels as one byte, 1 for true and 0 for false; the constructor reads any
        // non-zero byte as true.
        dest.writeByte(this.IsWarrantyBack ? (byte) 1 : (byte) 0);
        dest.writeInt(this.CreateUserId);
        dest.writeString(this.CreateTime);
        dest.writeString(this.Remark);
        dest.writeString(this.CreateName);
        dest.writeString(this.TypeName);
        dest.writeString(this.MoneyPercentage);
        dest.writeString(this.PlanArriveTime);
    }

    public Funding() {
    }

    protected Funding(Parcel in) {
        this.OrderFormFundingId = in.readInt();
        this.OrderFormId = in.readInt();
        this.Type = in.readInt();
        this.Money = in.readString();
        this.IsWarrantyBack = in.readByte() != 0;
        this.CreateUserId = in.readInt();
        this.CreateTime = in.readString();
        this.Remark = in.readString();
        this.CreateName = in.readString();
        this.TypeName = in.readString();
        this.MoneyPercentage = in.readString();
        this.PlanArriveTime = in.readString();
    }

    /**
     * Android uses createFromParcel to rebuild a Funding from the data writeToParcel produced, and
     * newArray for a typed array of the given length.
     */
    public static final Parcelable.Creator<Funding> CREATOR = new Parcelable.Creator<Funding>() {
        @Override
        public Funding createFromParcel(Parcel source) {
            return new Funding(source);
        }

        @Override
        public Funding[] newArray(int size) {
            return new Funding[size];
        }
    };
}
