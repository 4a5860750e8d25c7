/*
 * Holds a leave request's id, reason, and start and end times as text, and can be sent in a Parcel
 * or through Java serialization. writeToParcel and the Parcel constructor keep the order ID,
 * Reason, StartTime, EndTime.
 */
package com.soltebex.oa.bean.approval;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Leaveapplication implements Parcelable, Serializable {
 
    private int ID;
    private String Reason;
    private String StartTime;

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    private String EndTime;
    /**
     * ID has no setter; it is only filled when the object is rebuilt from a Parcel or
     * deserialized, so a newly built instance reports 0.
     */
    public int getID() {
        return ID;
    }
 
    /**
     * getReson and setReson read and write the Reason field.
     */
    public String getReson() {
        return Reason;
    }


    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public void setReson(String Reson) {
        this.Reason = Reson;
    }

    @Override
    public int describeContents() {
        return 0;
    }
 
    @Override
    public void writeToParcel(Parcel dest, int flags) {
 
        dest.writeInt(this.ID);
        dest.writeString(this.Reason);
        dest.writeString(this.StartTime);
        dest.writeString(this.EndTime);
    }
 
    public Leaveapplication() {
    }
 
    protected Leaveapplication(Parcel in) {
        this.ID = in.readInt();
        this.Reason = in.readString();
        this.StartTime = in.readString();
        this.EndTime = in.readString();
    }
 
    public static final Creator<Leaveapplication> CREATOR = new Creator<Leaveapplication>() {
        @Override
        public Leaveapplication createFromParcel(Parcel source) {
            return new Leaveapplication(source);
        }
 
        @Override
        public Leaveapplication[] newArray(int size) {
            return new Leaveapplication[size];
        }
    };
}
