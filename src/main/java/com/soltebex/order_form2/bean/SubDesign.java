/*
 * Carries one part entry of a design record for an order form: name, model and norm, brand,
 * quantity and remark text, the ids that go with them, creator details and a recommended cost. It
 * passes these between Android components as a Parcelable. writeToParcel writes the fields in
 * their declaration order, and the Parcel constructor reads them back in that same order with the
 * same types. CREATOR builds instances from a Parcel through that constructor. There are no nested
 * objects or lists, so every field is a plain int, double or String.
 */
package com.soltebex.order_form2.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SubDesign implements Parcelable {

    private int OrderFormId;
    private int DepartmentId;
    private int OrderForDepartForDesignId;
    private int OrderForDepartmentForDesignContentId;
    private int CreateUserId;
    private String CreateTime;
    private String CreateHeaderUrl;
    private String Remark;
    private String OrderForDesignPartName;
    private String OrderForDesignPartModelAndNorm;
    private String OrderForDesignPartBrand;
    /**
     * Quantity is kept as a String, so no numeric check or parsing happens here; callers that add
     * or compare quantities must parse it themselves.
     */
    private String OrderForDesignPartQuantity;
    private String OrderForDesignPartRemark;
    /**
     * Part, brand and model/norm each have a numeric id next to the matching text field, and
     * nothing here keeps an id and its text consistent.
     */
    private int OrderForDesignPartId;
    private int OrderForDesignBrandId;
    private int OrderForDesignModelAndNormId;
    /**
     * The recommended cost is a binary double, so a value such as 0.1 is not held exactly;
     * writeDouble and readDouble carry its exact bits through the parcel.
     */
    private double OrderForDesignPartModelAndNormRecommendCost;

    public double getOrderForDesignPartModelAndNormRecommendCost() {
        return OrderForDesignPartModelAndNormRecommendCost;
    }


    public int getOrderForDepartmentForDesignContentId() {
        return OrderForDepartmentForDesignContentId;
    }

    public void setOrderForDepartmentForDesignContentId(int orderForDepartmentForDesignContentId) {
        OrderForDepartmentForDesignContentId = orderForDepartmentForDesignContentId;
    }

    public void setOrderForDesignPartModelAndNormRecommendCost(double orderForDesignPartModelAndNormRecommendCost) {
        OrderForDesignPartModelAndNormRecommendCost = orderForDesignPartModelAndNormRecommendCost;
    }

    public int getDepartmentId() {
        return DepartmentId;
    }

    public void setDepartmentId(int departmentId) {
        DepartmentId = departmentId;
    }

    public int getOrderForDepartForDesignId() {
        return OrderForDepartForDesignId;
    }

    public void setOrderForDepartForDesignId(int orderForDepartForDesignId) {
        OrderForDepartForDesignId = orderForDepartForDesignId;
    }

    public int getOrderForDesignPartId() {
        return OrderForDesignPartId;
    }

    public void setOrderForDesignPartId(int orderForDesignPartId) {
        OrderForDesignPartId = orderForDesignPartId;
    }

    public int getOrderForDesignBrandId() {
        return OrderForDesignBrandId;
    }

    public void setOrderForDesignBrandId(int orderForDesignBrandId) {
        OrderForDesignBrandId = orderForDesignBrandId;
    }

    public int getOrderForDesignModelAndNormId() {
        return OrderForDesignModelAndNormId;
    }

    public void setOrderForDesignModelAndNormId(int orderForDesignModelAndNormId) {
        OrderForDesignModelAndNormId = orderForDesignModelAndNormId;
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

    public String getCreateHeaderUrl() {
        return CreateHeaderUrl;
    }

    public void setCreateHeaderUrl(String createHeaderUrl) {
        CreateHeaderUrl = createHeaderUrl;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getOrderForDesignPartBrand() {
        return OrderForDesignPartBrand;
    }

    public void setOrderForDesignPartBrand(String orderForDesignPartBrand) {
        OrderForDesignPartBrand = orderForDesignPartBrand;
    }

    public String getOrderForDesignPartModelAndNorm() {
        return OrderForDesignPartModelAndNorm;
    }

    public void setOrderForDesignPartModelAndNorm(String orderForDesignPartModelAndNorm) {
        OrderForDesignPartModelAndNorm = orderForDesignPartModelAndNorm;
    }

    public int getOrderFormId() {
        return OrderFormId;
    }

    public void setOrderFormId(int orderFormId) {
        OrderFormId = orderFormId;
    }

    public String getOrderForDesignPartQuantity() {
        return OrderForDesignPartQuantity;
    }

    public void setOrderForDesignPartQuantity(String orderForDesignPartQuantity) {
        OrderForDesignPartQuantity = orderForDesignPartQuantity;
    }

    public String getOrderForDesignPartRemark() {
        return OrderForDesignPartRemark;
    }

    public void setOrderForDesignPartRemark(String orderForDesignPartRemark) {
        OrderForDesignPartRemark = orderForDesignPartRemark;
    }

    public String getOrderForDesignPartName() {
        return OrderForDesignPartName;
    }

    public void setOrderForDesignPartName(String orderForDesignPartName) {
        OrderForDesignPartName = orderForDesignPartName;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The sequence is five ints, eight strings, three ints and one double. The constructor reads
     * the same sequence, so adding or moving a field in only one of the two shifts every later
     * value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.OrderFormId);
        dest.writeInt(this.DepartmentId);
        dest.writeInt(this.OrderForDepartForDesignId);
        dest.writeInt(this.OrderForDepartmentForDesignContentId);
        dest.writeInt(this.CreateUserId);
        // writeString accepts null and readString returns it as null, so unset strings stay null
        // after a round trip rather than becoming empty.
        dest.writeString(this.CreateTime);
        dest.writeString(this.CreateHeaderUrl);
        dest.writeString(this.Remark);
        dest.writeString(this.OrderForDesignPartName);
        dest.writeString(this.OrderForDesignPartModelAndNorm);
        dest.writeString(this.OrderForDesignPartBrand);
        dest.writeString(this.OrderForDesignPartQuantity);
        dest.writeString(this.OrderForDesignPartRemark);
        dest.writeInt(this.OrderForDesignPartId);
        dest.writeInt(this.OrderForDesignBrandId);
        dest.writeInt(this.OrderForDesignModelAndNormId);
        dest.writeDouble(this.OrderForDesignPartModelAndNormRecommendCost);
    }

    public SubDesign() {
    }

    /**
     * Used by CREATOR; each read consumes the next value in writeToParcel's order, ending with the
     * double cost.
     */
    protected SubDesign(Parcel in) {
        this.OrderFormId = in.readInt();
        this.DepartmentId = in.readInt();
        this.OrderForDepartForDesignId = in.readInt();
        this.OrderForDepartmentForDesignContentId = in.readInt();
        this.CreateUserId = in.readInt();
        this.CreateTime = in.readString();
        this.CreateHeaderUrl = in.readString();
        this.Remark = in.readString();
        this.OrderForDesignPartName = in.readString();
        this.OrderForDesignPartModelAndNorm = in.readString();
        this.OrderForDesignPartBrand = in.readString();
        this.OrderForDesignPartQuantity = in.readString();
        this.OrderForDesignPartRemark = in.readString();
        this.OrderForDesignPartId = in.readInt();
        this.OrderForDesignBrandId = in.readInt();
        this.OrderForDesignModelAndNormId = in.readInt();
        this.OrderForDesignPartModelAndNormRecommendCost = in.readDouble();
    }

    /**
     * Android looks up this static field by name to rebuild SubDesign. createFromParcel delegates
     * to the protected constructor, and newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<SubDesign> CREATOR = new Parcelable.Creator<SubDesign>() {
        @Override
        public SubDesign createFromParcel(Parcel source) {
            return new SubDesign(source);
        }

        @Override
        public SubDesign[] newArray(int size) {
            return new SubDesign[size];
        }
    };
}
