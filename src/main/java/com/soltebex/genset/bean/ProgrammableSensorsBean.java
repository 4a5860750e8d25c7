/*
 * Carries one sensor setting of a genset profile between screens as a Parcelable, and can be
 * copied with clone. After it is built, only the name can be changed.
 */
package com.soltebex.genset.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One programmable sensor of a genset profile: whether it is shown, its name and unit.
 */
public class ProgrammableSensorsBean implements Parcelable, Cloneable {
    private boolean IsShow;
    private String Name;
    private String Unit;

    public boolean isShow() {
        return IsShow;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getUnit() {
        return Unit;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order must match the Parcel constructor: the show flag as one byte, then the name,
        // then the unit.
        dest.writeByte(this.IsShow ? (byte) 1 : (byte) 0);
        dest.writeString(this.Name);
        dest.writeString(this.Unit);
    }

    protected ProgrammableSensorsBean(Parcel in) {
        // Any non-zero byte reads as shown.
        this.IsShow = in.readByte() != 0;
        this.Name = in.readString();
        this.Unit = in.readString();
    }

    public static final Creator<ProgrammableSensorsBean> CREATOR = new Creator<ProgrammableSensorsBean>() {
        @Override
        public ProgrammableSensorsBean createFromParcel(Parcel source) {
            return new ProgrammableSensorsBean(source);
        }

        @Override
        public ProgrammableSensorsBean[] newArray(int size) {
            return new ProgrammableSensorsBean[size];
        }
    };
}
