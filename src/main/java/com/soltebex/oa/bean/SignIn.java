/*
 * Holds one sign-in record, including location strings, image URLs and copied user names. It can
 * travel through Android Parcels and be sorted by time. Equality and hash code use only ID.
 * compareTo orders records by the Long that DateUtils.parseDigitsToLong returns for each Time.
 * writeToParcel and the Parcel constructor share one fixed field order.
 */
package com.soltebex.oa.bean;

import a8.soltebex.com.precommon.util.DateUtils;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.List;

/**
 * 用于序列化签到信息
 */

public class SignIn implements Parcelable, Comparable {

    private int ID;
    private String Time;
    private String Address;
    private int UserId;
    private String Remark;
    private String Longitude;
    private String Latitude;
    private String UserName;
    private String HeaderUrl;

    public String getHeaderUrl() {
        return HeaderUrl;
    }

    public void setHeaderUrl(String headerUrl) {
        HeaderUrl = headerUrl;
    }

    public List<String> getImageUrls() {
        return ImageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        ImageUrls = imageUrls;
    }

    /**
     * These two fields are declared after the accessors that use them; Java fields are visible
     * throughout the class, so their position does not matter.
     */
    private   List<String> ImageUrls;
    private List<String> CopyForUserName;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public List<String> getCopyForUserName() {
        return CopyForUserName;
    }

    public void setCopyForUserName(List<String> copyForUserName) {
        CopyForUserName = copyForUserName;
    }


    public SignIn() {
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    @Override
    public boolean equals(Object o) {
        // Uses instanceof rather than getClass, so a subclass instance with the same ID counts as
        // equal; only ID is compared.
        if (o != null && o instanceof SignIn) {
            SignIn signIn = (SignIn) o;
            return ID == signIn.getID();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Returning ID itself keeps hashCode consistent with equals: equal IDs always give equal
        // hashes.
        return ID;
    }

    @Override
    public String toString() {
        // Longitude, Latitude and HeaderUrl are left out, so log output built from this string
        // does not show them.
        return "SignIn{" +
                "ID=" + ID +
                ", Time='" + Time + '\'' +
                ", Address='" + Address + '\'' +
                ", UserId=" + UserId +
                ", Remark='" + Remark + '\'' +
                ", UserName='" + UserName + '\'' +
                ", ImageUrls=" + ImageUrls +
                ", CopyForUserName=" + CopyForUserName +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ID);
        dest.writeString(this.Time);
        dest.writeString(this.Address);
        dest.writeInt(this.UserId);
        dest.writeString(this.Remark);
        dest.writeString(this.Longitude);
        dest.writeString(this.Latitude);
        dest.writeString(this.UserName);
        dest.writeStringList(this.ImageUrls);
        dest.writeStringList(this.CopyForUserName);
        // HeaderUrl is written last, after the two lists, and the constructor reads it last too; a
        // new field must take the same position in both methods.
        dest.writeString(this.HeaderUrl);
    }

    protected SignIn(Parcel in) {
        this.ID = in.readInt();
        this.Time = in.readString();
        this.Address = in.readString();
        this.UserId = in.readInt();
        this.Remark = in.readString();
        this.Longitude = in.readString();
        this.Latitude = in.readString();
        this.UserName = in.readString();
        this.ImageUrls = in.createStringArrayList();
        this.CopyForUserName = in.createStringArrayList();
        this.HeaderUrl = in.readString();
    }

    /**
     * Android's Parcel code finds this static field by name to rebuild a SignIn; renaming or
     * removing it breaks unparceling.
     */
    public static final Creator<SignIn> CREATOR = new Creator<SignIn>() {
        @Override
        public SignIn createFromParcel(Parcel source) {
            return new SignIn(source);
        }

        @Override
        public SignIn[] newArray(int size) {
            return new SignIn[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public int compareTo(@NonNull Object another) {
        int i = 0;
        if (another != null) {
            if (getClass() != another.getClass()) {
                return i;
            } else {
                SignIn signIn = (SignIn) another;
                Long l1 = DateUtils.parseDigitsToLong(signIn.getTime());
                // l2 is this record's value and l1 the other's, so l2.compareTo(l1) sorts
                // ascending; for example, l2 = 5 and l1 = 3 give a positive result, placing this
                // record after the other. Swapping the operands would reverse the order.
                Long l2 = DateUtils.parseDigitsToLong(Time);
                return l2.compareTo(l1);
            }
        } else {
            return i;
        }
    }

}
