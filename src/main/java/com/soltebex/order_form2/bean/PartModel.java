/*
 * Represents one model-and-norm entry under a brand, together with a recommended cost, as a
 * mutable bean that can also travel between Android components in a Parcel. equals and hashCode
 * depend only on the entry id and the brand id, so cost, content, status, creator, time and remark
 * do not affect identity. writeToParcel and the Parcel constructor handle the eight fields in one
 * fixed order with the cost last, and CREATOR rebuilds instances from that stream.
 */
package com.soltebex.order_form2.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PartModel implements Parcelable {
    // "OrderPartModelAndNormId":0,"OrderPartBrandId":0,"OrderPartModelAndNormContent":"","Status":0,"CreateUserId":0,"CreateTime":"","Remark":"","OrderPartModelAndNormRecommendCost":0.0
    private long OrderPartModelAndNormId;
    private int OrderPartBrandId;
    private String OrderPartModelAndNormContent;
    private int Status;
    private int CreateUserId;
    private String CreateTime;
    private String Remark;
    /**
     * A double, so decimal amounts such as 0.1 are held as binary approximations; the Parcel
     * carries the exact double bits unchanged.
     */
    private double OrderPartModelAndNormRecommendCost;

    public double getOrderPartModelAndNormRecommendCost() {
        return OrderPartModelAndNormRecommendCost;
    }

    public void setOrderPartModelAndNormRecommendCost(double orderPartModelAndNormRecommendCost) {
        OrderPartModelAndNormRecommendCost = orderPartModelAndNormRecommendCost;
    }

    public long getOrderPartModelAndNormId() {
        return OrderPartModelAndNormId;
    }

    public void setOrderPartModelAndNormId(long orderPartModelAndNormId) {
        OrderPartModelAndNormId = orderPartModelAndNormId;
    }

    public int getOrderPartBrandId() {
        return OrderPartBrandId;
    }

    public void setOrderPartBrandId(int orderPartBrandId) {
        OrderPartBrandId = orderPartBrandId;
    }

    public String getOrderPartModelAndNormContent() {
        return OrderPartModelAndNormContent;
    }

    public void setOrderPartModelAndNormContent(String orderPartModelAndNormContent) {
        OrderPartModelAndNormContent = orderPartModelAndNormContent;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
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

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    /**
     * Equality uses only the entry id and the brand id, so two entries that differ only in
     * recommended cost or content count as the same, and a set holding both keeps just one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used instead of instanceof, so instances of a subclass never equal a plain
        // PartModel.
        if (o == null || getClass() != o.getClass()) return false;

        PartModel partModel = (PartModel) o;

        if (OrderPartModelAndNormId != partModel.OrderPartModelAndNormId) return false;
        return OrderPartBrandId == partModel.OrderPartBrandId;

    }

    @Override
    public int hashCode() {
        // The cast drops the high 32 bits of the long id, so 4294967303 hashes like 7; equals
        // still compares the full long.
        int result = (int) OrderPartModelAndNormId;
        // For example, entry 7 under brand 3 gives 31*7+3 = 220, while entry 0 under brand 31 and
        // entry 1 under brand 0 both give 31, and only equals tells those two apart.
        result = 31 * result + OrderPartBrandId;
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The wire format is long, int, string, int, int, string, string, double; the Parcel
        // constructor must read in this same order.
        dest.writeLong(this.OrderPartModelAndNormId);
        dest.writeInt(this.OrderPartBrandId);
        dest.writeString(this.OrderPartModelAndNormContent);
        dest.writeInt(this.Status);
        dest.writeInt(this.CreateUserId);
        dest.writeString(this.CreateTime);
        dest.writeString(this.Remark);
        dest.writeDouble(this.OrderPartModelAndNormRecommendCost);
    }

    /**
     * Leaves ids and cost at 0 and strings at null until the setters run.
     */
    public PartModel() {
    }

    /**
     * Reads fields in writeToParcel order and assumes the Parcel holds data written by it.
     */
    protected PartModel(Parcel in) {
        this.OrderPartModelAndNormId = in.readLong();
        this.OrderPartBrandId = in.readInt();
        this.OrderPartModelAndNormContent = in.readString();
        this.Status = in.readInt();
        this.CreateUserId = in.readInt();
        this.CreateTime = in.readString();
        this.Remark = in.readString();
        // Read last to match the write; reading it earlier would take bytes that belong to other
        // fields.
        this.OrderPartModelAndNormRecommendCost = in.readDouble();
    }

    /**
     * Arguments follow field order with the cost last; status and createUserId are both ints, so a
     * call that swaps them still compiles.
     */
    public PartModel(long orderPartModelAndNormId, int orderPartBrandId, String orderPartModelAndNormContent, int status, int createUserId, String createTime, String remark, double orderPartModelAndNormRecommendCost) {
        OrderPartModelAndNormId = orderPartModelAndNormId;
        OrderPartBrandId = orderPartBrandId;
        OrderPartModelAndNormContent = orderPartModelAndNormContent;
        Status = status;
        CreateUserId = createUserId;
        CreateTime = createTime;
        Remark = remark;
        OrderPartModelAndNormRecommendCost = orderPartModelAndNormRecommendCost;
    }

    /**
     * The platform finds this public static CREATOR field by name when unparceling PartModel, and
     * newArray builds typed arrays.
     */
    public static final Parcelable.Creator<PartModel> CREATOR = new Parcelable.Creator<PartModel>() {
        @Override
        public PartModel createFromParcel(Parcel source) {
            return new PartModel(source);
        }

        @Override
        public PartModel[] newArray(int size) {
            return new PartModel[size];
        }
    };
}
