/*
 * Represents one row of an expense claim (name, amount and remark) together with its own id and
 * the id of the approval sheet it belongs to. It moves as a Parcelable inside Approval's claim
 * list or as a Serializable. The two check methods test the same three fields through
 * MiscUtils.isValidString: one needs all of them to pass, the other needs all of them to fail.
 */
package com.soltebex.oa.bean.approval;

import android.os.Parcel;
import android.os.Parcelable;

import com.soltebex.common.utils.MiscUtils;

import java.io.Serializable;

public class ExpenseClaim implements Parcelable, Serializable {

    private int ID;
    private String Name;
    /**
     * Money is a boxed Double so the amount can be null. writeValue and readValue carry that null
     * through the Parcel, and readValue's result is cast back to Double.
     */
    private Double Money;
    private String Remark;
    private int OAApprovalSheetId;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public Double getMoney() {
        return Money;
    }

    public void setMoney(Double Money) {
        this.Money = Money;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getOAApprovalSheetId() {
        return OAApprovalSheetId;
    }

    public void setOAApprovalSheetId(int OAApprovalSheetId) {
        this.OAApprovalSheetId = OAApprovalSheetId;
    }

    /**
     * String.valueOf turns the amount into text first, so a null Money is tested as the text
     * "null". A row where Name passes and Remark fails makes this method and isempty both return
     * false.
     */
    public boolean checktravletable() {
        return MiscUtils.isValidString(Name) && MiscUtils.isValidString(String.valueOf(Money)) && MiscUtils.isValidString(Remark);
    }

    public boolean isempty() {
        return !MiscUtils.isValidString(Name) && !MiscUtils.isValidString(String.valueOf(Money)) && !MiscUtils.isValidString(Remark);

    }

    @Override
    public String toString() {
        return "ExpenseClaims{" +
                "ID=" + ID +
                ", Name='" + Name + '\'' +
                ", Money=" + Money +
                ", Remark='" + Remark + '\'' +
                ", OAApprovalSheetId=" + OAApprovalSheetId +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ID);
        dest.writeString(this.Name);
        dest.writeValue(this.Money);
        dest.writeString(this.Remark);
        dest.writeInt(this.OAApprovalSheetId);
    }

    public ExpenseClaim() {
    }

    protected ExpenseClaim(Parcel in) {
        this.ID = in.readInt();
        this.Name = in.readString();
        this.Money = (Double) in.readValue(Double.class.getClassLoader());
        this.Remark = in.readString();
        this.OAApprovalSheetId = in.readInt();
    }

    public static final Parcelable.Creator<ExpenseClaim> CREATOR = new Parcelable.Creator<ExpenseClaim>() {
        @Override
        public ExpenseClaim createFromParcel(Parcel source) {
            return new ExpenseClaim(source);
        }

        @Override
        public ExpenseClaim[] newArray(int size) {
            return new ExpenseClaim[size];
        }
    };
}
