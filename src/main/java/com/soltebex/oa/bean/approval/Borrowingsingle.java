/*
 * Holds one loan request: reason, borrower text, amount as text, date text and an id. It can
 * travel either in a Parcel or through Java serialization. The Parcel constructor and
 * writeToParcel must keep the same field order, which starts with Borrowers and ID rather than
 * following the declaration order.
 */
package com.soltebex.oa.bean.approval;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Borrowingsingle implements Parcelable, Serializable {

    private String Reason;

    private String Date;
    private String Borrowers;
    private String Money;
    private int ID;
    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public String getMoney() {
        return Money;
    }
    public void setMoney(String money) {
        Money = money;
    }
    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getBorrowers() {
        return Borrowers;
    }

    public void setBorrowers(String borrowers) {
        Borrowers = borrowers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This is the only constructor outside the Parcel path. The time argument goes into Date, and
     * ID stays 0 until setID is called.
     */
    public Borrowingsingle(String reson, String borrowers, String money, String time) {
        this.Reason = reson;
        this.Borrowers = borrowers;

        this.Money = money;
        this.Date = time;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The order is Borrowers, ID, Reason, Money, Date, and the Parcel constructor reads in
        // that same order. Changing one side alone shifts every later value.
        dest.writeString(this.Borrowers);
        dest.writeInt(this.ID);

        dest.writeString(this.Reason);
        dest.writeString(this.Money);
        dest.writeString(this.Date);
    }

    protected Borrowingsingle(Parcel in) {

        this.Borrowers = in.readString();
        this.ID = in.readInt();

        this.Reason = in.readString();
        this.Money = in.readString();
        this.Date = in.readString();
    }

    public static final Creator<Borrowingsingle> CREATOR = new Creator<Borrowingsingle>() {
        @Override
        public Borrowingsingle createFromParcel(Parcel source) {
            return new Borrowingsingle(source);
        }

        @Override
        public Borrowingsingle[] newArray(int size) {
            return new Borrowingsingle[size];
        }
    };
}
