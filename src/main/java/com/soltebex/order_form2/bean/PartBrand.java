/*
 * Represents one brand entry under a part name, as a mutable bean that Android components can also
 * pass to each other in a Parcel. Identity rests on the brand id and the part-name id alone, so
 * equals and hashCode ignore content, status, creator, time and remark. writeToParcel and the
 * Parcel constructor handle the seven fields in one fixed order, and the CREATOR field lets the
 * platform rebuild instances from that stream.
 */
package com.soltebex.order_form2.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PartBrand implements Parcelable {
    //"OrderPartBrandId":0,"OrderPartNameId":0,"OrderPartBrandContent":"","Status":0,"CreateUserId":0,"CreateTime":"","Remark":""
    private long OrderPartBrandId;
    private int OrderPartNameId;
    private String OrderPartBrandContent;
    private int Status;
    private int CreateUserId;
    private String CreateTime;
    private String Remark;

    public long getOrderPartBrandId() {
        return OrderPartBrandId;
    }

    public void setOrderPartBrandId(long orderPartBrandId) {
        OrderPartBrandId = orderPartBrandId;
    }

    public int getOrderPartNameId() {
        return OrderPartNameId;
    }

    public void setOrderPartNameId(int orderPartNameId) {
        OrderPartNameId = orderPartNameId;
    }

    public String getOrderPartBrandContent() {
        return OrderPartBrandContent;
    }

    public void setOrderPartBrandContent(String orderPartBrandContent) {
        OrderPartBrandContent = orderPartBrandContent;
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
     * Two brands are equal when both ids match, even if their text differs: brand 5 under name 2
     * with content A equals brand 5 under name 2 with content B, so a HashSet keeps only the one
     * added first.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used instead of instanceof, so a subclass instance is never equal to a plain
        // PartBrand.
        if (o == null || getClass() != o.getClass()) return false;

        PartBrand partBrand = (PartBrand) o;

        if (OrderPartBrandId != partBrand.OrderPartBrandId) return false;
        return OrderPartNameId == partBrand.OrderPartNameId;

    }

    @Override
    public int hashCode() {
        // The cast keeps only the low 32 bits of the long id, so 4294967297 becomes 1; equal
        // objects still hash alike, so only the collision rate grows.
        int result = (int) OrderPartBrandId;
        // Mixes in the part-name id, for example brand 5 under name 2 gives 31*5+2 = 157.
        result = 31 * result + OrderPartNameId;
        return result;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    // 写入当前对象
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format: long, int, string, int, int, string, string; the
        // Parcel constructor must read in exactly this sequence or later fields get misread.
        dest.writeLong(this.OrderPartBrandId);
        dest.writeInt(this.OrderPartNameId);
        dest.writeString(this.OrderPartBrandContent);
        dest.writeInt(this.Status);
        dest.writeInt(this.CreateUserId);
        dest.writeString(this.CreateTime);
        dest.writeString(this.Remark);
    }

    /**
     * Leaves ids at 0 and strings at null; it has to be written out, because declaring other
     * constructors removes the implicit default one.
     */
    public PartBrand() {
    }

    /**
     * Assumes the Parcel is positioned at data written by writeToParcel, and consumes the fields
     * in that same order.
     */
    protected PartBrand(Parcel in) {
        this.OrderPartBrandId = in.readLong();
        this.OrderPartNameId = in.readInt();
        this.OrderPartBrandContent = in.readString();
        this.Status = in.readInt();
        this.CreateUserId = in.readInt();
        this.CreateTime = in.readString();
        this.Remark = in.readString();
    }

    public PartBrand(long orderPartBrandId, int orderPartNameId, String orderPartBrandContent, int status, int createUserId, String createTime, String remark) {
        OrderPartBrandId = orderPartBrandId;
        OrderPartNameId = orderPartNameId;
        OrderPartBrandContent = orderPartBrandContent;
        Status = status;
        CreateUserId = createUserId;
        CreateTime = createTime;
        Remark = remark;
    }

    /**
     * The platform finds this public static field by its name CREATOR to unparcel PartBrand
     * objects, and newArray supplies typed arrays of the requested size.
     */
    public static final Parcelable.Creator<PartBrand> CREATOR = new Parcelable.Creator<PartBrand>() {
        @Override
        public PartBrand createFromParcel(Parcel source) {
            return new PartBrand(source);
        }

        @Override
        public PartBrand[] newArray(int size) {
            return new PartBrand[size];
        }
    };
}
