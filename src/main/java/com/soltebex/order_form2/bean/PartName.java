/*
 * Represents one part name as a mutable bean that can also be passed between Android components in
 * a Parcel. Identity is the id alone: equals and hashCode look at nothing else, while toString
 * prints every field for logging. writeToParcel and the Parcel constructor handle the six fields
 * in the same fixed order, and CREATOR uses that constructor to rebuild instances.
 */
package com.soltebex.order_form2.bean;

import android.os.Parcel;
import android.os.Parcelable;

//"OrderPartNameId":0,"OrderPartNameContent":"","Status":0,"CreateUserId":0,"CreateTime":"","Remark":""
public class PartName implements Parcelable {
    /**
     * The only identity field, since equals and hashCode read nothing else.
     */
    private long OrderPartNameId;
    private String OrderPartNameContent;
    private int Status;
    private int CreateUserId;
    private String CreateTime;
    private String Remark;

    public long getOrderPartNameId() {
        return OrderPartNameId;
    }

    public void setOrderPartNameId(long orderPartNameId) {
        OrderPartNameId = orderPartNameId;
    }

    public String getOrderPartNameContent() {
        return OrderPartNameContent;
    }

    public void setOrderPartNameContent(String orderPartNameContent) {
        OrderPartNameContent = orderPartNameContent;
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
     * Names are equal when their ids match, even with different text or status; every instance
     * from the no-arg constructor has id 0, so all such instances are equal to each other.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PartName partName = (PartName) o;

        return OrderPartNameId == partName.OrderPartNameId;

    }

    @Override
    public int hashCode() {
        // Keeps the low 32 bits of the id, so ids 0 and 4294967296 both hash to 0, while equals
        // still tells them apart.
        return (int) OrderPartNameId;
    }

    /**
     * String fields are wrapped in single quotes, so a null one prints as 'null' and can be told
     * apart from a missing field.
     */
    @Override
    public String toString() {
        return "PartName{" +
                "OrderPartNameId=" + OrderPartNameId +
                ", OrderPartNameContent='" + OrderPartNameContent + '\'' +
                ", Status=" + Status +
                ", CreateUserId=" + CreateUserId +
                ", CreateTime='" + CreateTime + '\'' +
                ", Remark='" + Remark + '\'' +
                '}';
    }

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The wire format is long, string, int, int, string, string; the Parcel constructor must
        // read in this exact order.
        dest.writeLong(this.OrderPartNameId);
        dest.writeString(this.OrderPartNameContent);
        dest.writeInt(this.Status);
        dest.writeInt(this.CreateUserId);
        dest.writeString(this.CreateTime);
        dest.writeString(this.Remark);
    }

    /**
     * Leaves the id at 0 and the strings at null; it is needed because the other constructors
     * remove the implicit default one.
     */
    public PartName() {
    }

    /**
     * Assumes the Parcel is positioned at data written by writeToParcel; any change to the write
     * order must be mirrored here.
     */
    protected PartName(Parcel in) {
        this.OrderPartNameId = in.readLong();
        this.OrderPartNameContent = in.readString();
        this.Status = in.readInt();
        this.CreateUserId = in.readInt();
        this.CreateTime = in.readString();
        this.Remark = in.readString();
    }

    /**
     * status and createUserId are adjacent ints, so swapping them in a call compiles without
     * error.
     */
    public PartName(long orderPartNameId, String orderPartNameContent, int status, int createUserId, String createTime, String remark) {
        OrderPartNameId = orderPartNameId;
        OrderPartNameContent = orderPartNameContent;
        Status = status;
        CreateUserId = createUserId;
        CreateTime = createTime;
        Remark = remark;
    }

    // 用于创建Parcelable的CREATOR必须是名为"CREATOR"的静态字段
    // 该字段是一个Parcelable.Creator接口的实现
    public static final Parcelable.Creator<PartName> CREATOR = new Parcelable.Creator<PartName>() {
        @Override
        public PartName createFromParcel(Parcel source) {
            // 调用Parcel构造函数完成对象的创建
            return new PartName(source);
        }

        @Override
        public PartName[] newArray(int size) {
            // 返回数组
            return new PartName[size];
        }
    };


}
