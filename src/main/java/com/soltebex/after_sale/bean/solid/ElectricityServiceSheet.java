/*
 * Carries location, capacity, consumption, time, remark and status values, and flattens them into
 * an Android Parcel. writeToParcel and the Parcel constructor handle the same fourteen values in
 * declaration order, so the two must change together. Every field except the id is public, so it
 * can be set directly or through its setter with the same effect.
 */
package com.soltebex.after_sale.bean.solid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * No setter or parcel step checks or converts values; GenerationCapacity and FuelConsumption, for
 * instance, stay strings exactly as given.
 */
public class ElectricityServiceSheet implements Parcelable {

    /**
     * The only private field, reachable only through its getter and setter. A fresh instance holds
     * 0 until one is assigned.
     */
    private int ElectricityServiceSheetId;
    public String Longitude;
    public String Latitude;
    public String GenerationCapacity;
    public String FuelConsumption;
    public String Address;
    public String StartTime;
    public String EndTime;
    public String Remark;
    public boolean IsComplete;
    public String ServiceUserName;
    public String StatusName;
    public String Time;
    /**
     * A flag separate from IsComplete. Each travels as its own byte, and neither is derived from
     * the other.
     */
    public boolean IsEditOrIsCompleted;

    public int getElectricityServiceSheetId() {
        return ElectricityServiceSheetId;
    }

    public void setElectricityServiceSheetId(int ElectricityServiceSheetId) {
        this.ElectricityServiceSheetId = ElectricityServiceSheetId;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String Longitude) {
        this.Longitude = Longitude;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String Latitude) {
        this.Latitude = Latitude;
    }

    public String getGenerationCapacity() {
        return GenerationCapacity;
    }

    public void setGenerationCapacity(String GenerationCapacity) {
        this.GenerationCapacity = GenerationCapacity;
    }

    public String getFuelConsumption() {
        return FuelConsumption;
    }

    public void setFuelConsumption(String FuelConsumption) {
        this.FuelConsumption = FuelConsumption;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public boolean isComplete() {
        return IsComplete;
    }

    public void setComplete(boolean IsComplete) {
        this.IsComplete = IsComplete;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String StatusName) {
        this.StatusName = StatusName;
    }

    public String getServiceUserName() {
        return ServiceUserName;
    }

    public void setServiceUserName(String ServiceUserName) {
        this.ServiceUserName = ServiceUserName;
    }

    public boolean isEditOrIsCompleted() {
        return IsEditOrIsCompleted;
    }

    public void setEditOrIsCompleted(boolean IsEditOrIsCompleted) {
        this.IsEditOrIsCompleted = IsEditOrIsCompleted;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here mirrors the Parcel constructor one to one. Insert a new write only at the
        // matching spot in both; otherwise a value read one slot early or late lands in the wrong
        // field.
        dest.writeInt(this.ElectricityServiceSheetId);
        dest.writeString(this.Longitude);
        dest.writeString(this.Latitude);
        dest.writeString(this.GenerationCapacity);
        dest.writeString(this.FuelConsumption);
        dest.writeString(this.Address);
        dest.writeString(this.StartTime);
        dest.writeString(this.EndTime);
        dest.writeString(this.Remark);
        // True goes out as byte 1 and false as 0; the constructor maps any non-zero byte back to
        // true.
        dest.writeByte(this.IsComplete ? (byte) 1 : (byte) 0);
        dest.writeString(this.ServiceUserName);
        dest.writeString(this.StatusName);
        dest.writeString(this.Time);
        dest.writeByte(this.IsEditOrIsCompleted ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves the id at 0, the strings null and both flags false until they are set.
     */
    public ElectricityServiceSheet() {
    }

    protected ElectricityServiceSheet(Parcel in) {
        this.ElectricityServiceSheetId = in.readInt();
        this.Longitude = in.readString();
        this.Latitude = in.readString();
        this.GenerationCapacity = in.readString();
        this.FuelConsumption = in.readString();
        this.Address = in.readString();
        this.StartTime = in.readString();
        this.EndTime = in.readString();
        this.Remark = in.readString();
        this.IsComplete = in.readByte() != 0;
        this.ServiceUserName = in.readString();
        this.StatusName = in.readString();
        this.Time = in.readString();
        this.IsEditOrIsCompleted = in.readByte() != 0;
    }

    /**
     * The Parcelable framework looks this up by name. createFromParcel hands off to the Parcel
     * constructor, and newArray returns an array whose slots are all null.
     */
    public static final Creator<ElectricityServiceSheet> CREATOR = new Creator<ElectricityServiceSheet>() {
        @Override
        public ElectricityServiceSheet createFromParcel(Parcel source) {
            return new ElectricityServiceSheet(source);
        }

        @Override
        public ElectricityServiceSheet[] newArray(int size) {
            return new ElectricityServiceSheet[size];
        }
    };
}
