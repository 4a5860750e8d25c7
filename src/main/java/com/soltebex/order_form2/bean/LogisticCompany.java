/*
 * Describes one logistics company (id, full and short name, logo reference, status, creator and
 * remark) and makes it Parcelable so it can be passed between Android components. writeToParcel
 * writes the nine fields in declaration order. The protected constructor, reached through CREATOR,
 * reads them back in that order, so a change to one side needs the same change at the same
 * position on the other.
 */
package com.soltebex.order_form2.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 物流企业
 */

public class LogisticCompany implements Parcelable {

    private int LogisticsCompanyId;
    private String LogisticsCompanyName;
    private String AbbreviationName;
    private String Logo;
    private int Status;
    private int CreateUserId;
    private String CreateTime;
    private String Remark;
    /**
     * Logo flag stored separately from the Logo string; the class never sets one from the other,
     * so a non-null Logo with IsHaveLogo false is kept as given.
     */
    private boolean IsHaveLogo;

    public int getLogisticsCompanyId() {
        return LogisticsCompanyId;
    }

    public void setLogisticsCompanyId(int LogisticsCompanyId) {
        this.LogisticsCompanyId = LogisticsCompanyId;
    }

    public String getLogisticsCompanyName() {
        return LogisticsCompanyName;
    }

    public void setLogisticsCompanyName(String LogisticsCompanyName) {
        this.LogisticsCompanyName = LogisticsCompanyName;
    }

    public String getAbbreviationName() {
        return AbbreviationName;
    }

    public void setAbbreviationName(String AbbreviationName) {
        this.AbbreviationName = AbbreviationName;
    }

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String Logo) {
        this.Logo = Logo;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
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

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public boolean isIsHaveLogo() {
        return IsHaveLogo;
    }

    public void setIsHaveLogo(boolean IsHaveLogo) {
        this.IsHaveLogo = IsHaveLogo;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.LogisticsCompanyId);
        dest.writeString(this.LogisticsCompanyName);
        dest.writeString(this.AbbreviationName);
        dest.writeString(this.Logo);
        dest.writeInt(this.Status);
        dest.writeInt(this.CreateUserId);
        dest.writeString(this.CreateTime);
        dest.writeString(this.Remark);
        // Boolean written as one byte, 1 or 0; the constructor turns any non-zero byte back into
        // true.
        dest.writeByte(this.IsHaveLogo ? (byte) 1 : (byte) 0);
    }

    public LogisticCompany() {
    }

    /**
     * Reads ints, strings and the flag byte in exactly the write sequence. For example, Status and
     * CreateUserId are two consecutive ints, so swapping their reads would swap their values
     * silently, with no error.
     */
    protected LogisticCompany(Parcel in) {
        this.LogisticsCompanyId = in.readInt();
        this.LogisticsCompanyName = in.readString();
        this.AbbreviationName = in.readString();
        this.Logo = in.readString();
        this.Status = in.readInt();
        this.CreateUserId = in.readInt();
        this.CreateTime = in.readString();
        this.Remark = in.readString();
        this.IsHaveLogo = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // 0 means none of the written fields is a file descriptor.
        return 0;
    }

    /**
     * Public static CREATOR field that Android looks up by name to rebuild LogisticCompany objects
     * and arrays of them.
     */
    public static final Parcelable.Creator<LogisticCompany> CREATOR = new Parcelable.Creator<LogisticCompany>() {
        @Override
        public LogisticCompany createFromParcel(Parcel source) {
            return new LogisticCompany(source);
        }

        @Override
        public LogisticCompany[] newArray(int size) {
            return new LogisticCompany[size];
        }
    };
}
