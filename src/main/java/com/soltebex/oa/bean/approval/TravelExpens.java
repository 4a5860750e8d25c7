/*
 * Carries a travel expense request: traveller, reason, two budget figures, an id and the list of
 * Travel legs. It can be passed between Android components either as a Serializable or as a
 * Parcelable. On the Parcel route, writeToParcel and the protected Parcel constructor must handle
 * the fields in the same order, and CREATOR is what Android calls to rebuild the object.
 */
package com.soltebex.oa.bean.approval;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TravelExpens implements Parcelable, Serializable {

    private String AdvanceBudget;
    private String Traveler;
    private String Reason;
    private String Budget;
    private int ID;
    /**
     * getTravels and setTravels hand over this list by reference, so a change made through one
     * holder is seen by every other holder.
     */
    private List<Travel> Travels;
    public String getAdvanceBudget() {
        return AdvanceBudget;
    }

    public String getTraveler() {
        return Traveler;
    }

    public String getReason() {
        return Reason;
    }

    public String getBudget() {
        return Budget;
    }

    public int getID() {
        return ID;
    }

    public List<Travel> getTravels() {
        return Travels;
    }

    @Override
    public String toString() {
        return "TravelExpens{" +
                "AdvanceBudget='" + AdvanceBudget + '\'' +
                ", Traveler='" + Traveler + '\'' +
                ", Reason='" + Reason + '\'' +
                ", Budget='" + Budget + '\'' +
                ", ID=" + ID +
                ", Travels=" + Travels +
                '}';
    }

    public void setAdvanceBudget(String advanceBudget) {
        AdvanceBudget = advanceBudget;
    }

    public void setTraveler(String traveler) {
        Traveler = traveler;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public void setBudget(String budget) {
        Budget = budget;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setTravels(List<Travel> travels) {
        Travels = travels;
    }

    public TravelExpens() {
    }
     /**
     * Parcelable
     */
    //序列化功能对象
    public static final Parcelable.Creator<TravelExpens> CREATOR = new Parcelable.Creator<TravelExpens>() {

        @Override
        public TravelExpens createFromParcel(Parcel source) {
            TravelExpens mTravelExpens = new TravelExpens(source);
            return mTravelExpens;
        }

        @Override
        public TravelExpens[] newArray(int size) {
            return new TravelExpens[size];
        }

    };

    /**
     * Writes the four strings, then the int id, then the list. writeList stores each Travel as a
     * Serializable value because Travel does not implement Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(AdvanceBudget);
        dest.writeString(Traveler);
        dest.writeString(Reason);
        dest.writeString(Budget);
        dest.writeInt(ID);
        dest.writeList(Travels);

    }
    //反序列化
    protected TravelExpens(Parcel in) {
        // Reads back in exactly the order writeToParcel wrote. Swapping any two reads would put
        // values into the wrong fields.
        AdvanceBudget= in.readString();
        Traveler = in.readString();
        Reason = in.readString();
        Budget = in.readString();
        ID = in.readInt();
        // A fresh list is needed because readList adds into the list it is given. Travel's class
        // loader is passed so the Serializable legs can be resolved.
        Travels = new ArrayList<>();
        in.readList(Travels, Travel.class.getClassLoader());
    }



    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
