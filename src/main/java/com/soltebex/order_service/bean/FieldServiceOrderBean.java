/*
 * Holds one field service record: an optional Long ID, a repair sheet id, repair content,
 * breakdown part and phenomenon texts, and photo and video entries, each kept as a single string.
 * It implements Parcelable so Android can pass it between components. writeToParcel flattens the
 * fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * exactly that order. Getters, setters and toString give plain access to every field.
 */
package com.soltebex.order_service.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FieldServiceOrderBean implements Parcelable {
    /**
     * Boxed so it can be null, which is why the parcel code writes a marker byte in front of it.
     */
    private Long ID;
    private int RepairSheetId;
    private String RepairContent;


    private String breakDownParts;//故障部件
    private String breakDownPhenomenon;//故障现象
    //图片
    private String  mListPicPanorma;
    private String  mListPicBefore;
    private String  mListPicAfter;

    //视频
    private String  mListVideoBefore;
    private String  mListVideoAfter;

    public FieldServiceOrderBean(Long ID, int RepairSheetId,
                                 String RepairContent, String breakDownParts,
                                 String breakDownPhenomenon, String mListPicPanorma,
                                 String mListPicBefore, String mListPicAfter,
                                 String mListVideoBefore, String mListVideoAfter) {

        this.ID = ID;
        this.RepairSheetId = RepairSheetId;
        this.RepairContent = RepairContent;
        this.breakDownParts = breakDownParts;
        this.breakDownPhenomenon = breakDownPhenomenon;
        this.mListPicPanorma = mListPicPanorma;
        this.mListPicBefore = mListPicBefore;
        this.mListPicAfter = mListPicAfter;
        this.mListVideoBefore = mListVideoBefore;
        this.mListVideoAfter = mListVideoAfter;
    }


    /**
     * Leaves every reference field null and RepairSheetId at 0. writeToParcel copes with a null
     * ID, and Parcel.writeString accepts null strings.
     */
    public FieldServiceOrderBean() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them. Adding, removing or reordering
     * a field in one method but not the other shifts every later read onto the wrong value.
     */
    protected FieldServiceOrderBean(Parcel in) {

        // A marker byte of 0 means the ID was null, and any other value means a long follows. For
        // ID 42, the parcel holds byte 1 and then the long 42.
        if (in.readByte() == 0) {
            ID = null;
        } else {
            ID = in.readLong();
        }
        RepairSheetId = in.readInt();
        RepairContent = in.readString();
        breakDownParts = in.readString();
        breakDownPhenomenon = in.readString();
        mListPicPanorma = in.readString();
        mListPicBefore = in.readString();
        mListPicAfter = in.readString();
        mListVideoBefore = in.readString();
        mListVideoAfter = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel. newArray only allocates
     * an array of nulls for typed array reads.
     */
    public static final Creator<FieldServiceOrderBean> CREATOR = new Creator<FieldServiceOrderBean>() {
        @Override
        public FieldServiceOrderBean createFromParcel(Parcel in) {
            return new FieldServiceOrderBean(in);
        }

        @Override
        public FieldServiceOrderBean[] newArray(int size) {
            return new FieldServiceOrderBean[size];
        }
    };

    public Long getID() {
        return this.ID;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    public int getRepairSheetId() {
        return this.RepairSheetId;
    }

    public void setRepairSheetId(int RepairSheetId) {
        this.RepairSheetId = RepairSheetId;
    }

    public String getRepairContent() {
        return this.RepairContent;
    }

    public void setRepairContent(String RepairContent) {
        this.RepairContent = RepairContent;
    }

    public String getBreakDownParts() {
        return this.breakDownParts;
    }


    public void setBreakDownParts(String breakDownParts) {
        this.breakDownParts = breakDownParts;
    }


    public String getBreakDownPhenomenon() {
        return this.breakDownPhenomenon;
    }

    public void setBreakDownPhenomenon(String breakDownPhenomenon) {
        this.breakDownPhenomenon = breakDownPhenomenon;
    }

    public String getMListPicPanorma() {
        return this.mListPicPanorma;
    }

    public void setMListPicPanorma(String mListPicPanorma) {
        this.mListPicPanorma = mListPicPanorma;
    }
    public String getMListPicBefore() {
        return this.mListPicBefore;
    }

    public void setMListPicBefore(String mListPicBefore) {
        this.mListPicBefore = mListPicBefore;
    }

    public String getMListPicAfter() {
        return this.mListPicAfter;
    }

    public void setMListPicAfter(String mListPicAfter) {
        this.mListPicAfter = mListPicAfter;
    }


    public String getMListVideoBefore() {
        return this.mListVideoBefore;
    }

    public void setMListVideoBefore(String mListVideoBefore) {
        this.mListVideoBefore = mListVideoBefore;
    }

    public String getMListVideoAfter() {
        return this.mListVideoAfter;
    }

    public void setMListVideoAfter(String mListVideoAfter) {
        this.mListVideoAfter = mListVideoAfter;
    }


    /**
     * Quotes the string fields but not ID or RepairSheetId, so a null string prints as 'null' and
     * a null ID prints as null.
     */
    @Override
    public String toString() {
        return "FieldServiceOrderBean{" +
                "ID=" + ID +
                ", RepairSheetId=" + RepairSheetId +
                ", RepairContent='" + RepairContent + '\'' +
                ", breakDownParts='" + breakDownParts + '\'' +
                ", breakDownPhenomenon='" + breakDownPhenomenon + '\'' +
                ", mListPicPanorma='" + mListPicPanorma + '\'' +
                ", mListPicBefore='" + mListPicBefore + '\'' +
                ", mListPicAfter='" + mListPicAfter + '\'' +
                ", mListVideoBefore='" + mListVideoBefore + '\'' +
                ", mListVideoAfter='" + mListVideoAfter + '\'' +
                '}';
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Writes 0 for a null ID, or 1 followed by the long. The flag lets the reader restore null
        // instead of a default number.
        if (ID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(ID);
        }
        // The nine remaining values follow in the order the Parcel constructor reads them.
        dest.writeInt(RepairSheetId);
        dest.writeString(RepairContent);
        dest.writeString(breakDownParts);
        dest.writeString(breakDownPhenomenon);
        dest.writeString(mListPicPanorma);
        dest.writeString(mListPicBefore);
        dest.writeString(mListPicAfter);
        dest.writeString(mListVideoBefore);
        dest.writeString(mListVideoAfter);

    }


}
