/*
 * Holds one maintenance record for a generator set as a mutable bean and lets it travel between
 * Android components by flattening every field into a Parcel and back. writeToParcel and the
 * Parcel constructor walk the fields in the same fixed order, because a Parcel carries no field
 * names; CREATOR calls that constructor on the receiving side. compareTo orders records by their
 * Date string, so sorting a list puts the earliest record first. getContents turns the stored
 * array into one comma-separated string.
 */
package com.soltebex.genset.bean;

import a8.soltebex.com.precommon.util.DateUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.soltebex.after_sale.bean.InspectionCard;

import java.util.Arrays;

public class Thistory implements Parcelable,Comparable<Thistory> {
    private int ID; //维保记录ID
    private int GeneratorSetID; //机组ID
    private String[] Contents; //维保内容ID
    private String GeneratorSetName; //机组名称
    private int RunHour; //维保时运行时间
    private String Date; //维保时间(例如：20180101)
    private int HourInterval; //维保间隔时间(小时)
    private int DayInterval; //维保间隔时间(天)
    private String NextDate; //下次维保时间(例如：20180101)
    private int HourAhead; //提前时间(小时)
    private int DayAhead; //提前时间(天)
    private int HourCountDown; //距下次维保倒计时(小时)
    private int DayCountDown; //距下次维保倒计时(天)
    private boolean IsExpired; //该次维保是否已经过期
    private boolean IsCurrent; //是否是当前维保(当所在列表项是历史维保记录列表中的第一项时，该值为true)
    private boolean IsRemind; //该维保是否已经提醒
    private int Status; //是否正常(1:正常 2:异常)
    private String Remark; //异常备注
    private String Suggest; //维保建议
    private String[] ImageUrls; //异常图片(路径)
    private String StatusName; //是否正常名称(正常/异常)
    private String MainCustomer; //主客户名称
    private String MainEngineer; //主工程师名称
    private int Type; //主报告、次要告警、严重告警接口类型
    private String Address; //机组地址
    private String TypeName; //类型名称
    /**
     * Nested card carried inside this record's parcel; writeParcelable accepts it only because
     * InspectionCard is itself Parcelable.
     */
    private InspectionCard InspectionCard;

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getMainCustomer() {
        return MainCustomer;
    }

    public void setMainCustomer(String mainCustomer) {
        MainCustomer = mainCustomer;
    }

    public String getMainEngineer() {
        return MainEngineer;
    }

    public void setMainEngineer(String mainEngineer) {
        MainEngineer = mainEngineer;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getGeneratorSetID() {
        return GeneratorSetID;
    }

    public void setGeneratorSetID(int generatorSetID) {
        GeneratorSetID = generatorSetID;
    }

    /**
     * Joins Contents with commas and no spaces: {"12","5","9"} gives "12,5,9", a one-element array
     * gives that element alone, and an empty array gives "". A record built with the no-argument
     * constructor has a null array until setContents is called, and then this throws
     * NullPointerException at Contents.length.
     */
    public String getContents() {
        String string = "";
        for (int i = 0; i < Contents.length; i++) {
            string += Contents[i];
            if (i != Contents.length - 1) {
                string += ",";
            }
        }
        return string;
    }

    /**
     * Keeps the caller's array itself, so later changes to that array show up in getContents,
     * toString and the parcel.
     */
    public void setContents(String[] contents) {
        Contents = contents;
    }

    public String getGeneratorSetName() {
        return GeneratorSetName;
    }

    public void setGeneratorSetName(String generatorSetName) {
        GeneratorSetName = generatorSetName;
    }

    public int getRunHour() {
        return RunHour;
    }

    /**
     * The string must be in a form DateUtils.digitsToDate can parse, because compareTo converts it
     * on every comparison.
     */
    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public int getHourInterval() {
        return HourInterval;
    }

    public void setHourInterval(int hourInterval) {
        HourInterval = hourInterval;
    }

    public int getDayInterval() {
        return DayInterval;
    }

    public void setDayInterval(int dayInterval) {
        DayInterval = dayInterval;
    }

    public String getNextDate() {
        return NextDate;
    }

    public void setNextDate(String nextDate) {
        NextDate = nextDate;
    }

    public int getHourAhead() {
        return HourAhead;
    }

    public void setHourAhead(int hourAhead) {
        HourAhead = hourAhead;
    }

    public int getDayAhead() {
        return DayAhead;
    }

    public void setDayAhead(int dayAhead) {
        DayAhead = dayAhead;
    }

    public int getHourCountDown() {
        return HourCountDown;
    }

    public void setHourCountDown(int hourCountDown) {
        HourCountDown = hourCountDown;
    }

    public int getDayCountDown() {
        return DayCountDown;
    }

    public void setDayCountDown(int dayCountDown) {
        DayCountDown = dayCountDown;
    }

    public boolean isExpired() {
        return IsExpired;
    }

    public void setExpired(boolean expired) {
        IsExpired = expired;
    }

    public boolean isCurrent() {
        return IsCurrent;
    }

    public void setCurrent(boolean current) {
        IsCurrent = current;
    }

    public boolean isRemind() {
        return IsRemind;
    }

    public void setRemind(boolean remind) {
        IsRemind = remind;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getSuggest() {
        return Suggest;
    }

    public void setSuggest(String suggest) {
        Suggest = suggest;
    }

    public String[] getImageUrls() {
        return ImageUrls;
    }

    public void setImageUrls(String[] imageUrls) {
        ImageUrls = imageUrls;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    public InspectionCard getInspectionCard() {
        return InspectionCard;
    }

    public void setInspectionCard(InspectionCard inspectionCard) {
        InspectionCard = inspectionCard;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public void setRunHour(int runHour) {
        RunHour = runHour;
    }

    /**
     * Arrays go through Arrays.toString so their elements are printed rather than an identity
     * hash; a null array prints as "null".
     */
    @Override
    public String toString() {
        return "Thistory{" +
                "ID=" + ID +
                ", GeneratorSetID=" + GeneratorSetID +
                ", Contents=" + Arrays.toString(Contents) +
                ", GeneratorSetName='" + GeneratorSetName + '\'' +
                ", RunHour='" + RunHour + '\'' +
                ", Date='" + Date + '\'' +
                ", HourInterval=" + HourInterval +
                ", DayInterval=" + DayInterval +
                ", NextDate='" + NextDate + '\'' +
                ", HourAhead=" + HourAhead +
                ", DayAhead=" + DayAhead +
                ", HourCountDown=" + HourCountDown +
                ", DayCountDown=" + DayCountDown +
                ", IsExpired=" + IsExpired +
                ", IsCurrent=" + IsCurrent +
                ", IsRemind=" + IsRemind +
                ", Status=" + Status +
                ", Remark='" + Remark + '\'' +
                ", Suggest='" + Suggest + '\'' +
                ", ImageUrls=" + Arrays.toString(ImageUrls) +
                ", StatusName='" + StatusName + '\'' +
                ", MainCustomer='" + MainCustomer + '\'' +
                ", MainEngineer='" + MainEngineer + '\'' +
                ", Type=" + Type +
                ", Address='" + Address + '\'' +
                ", TypeName='" + TypeName + '\'' +
                ", InspectionCard=" + InspectionCard +
                '}';
    }

    /**
     * Converts both Date strings to epoch milliseconds through DateUtils.digitsToDate and compares
     * them, so the order is ascending by date. Two records with the same Date compare as 0
     * whatever their other fields hold, so a sorted set using this order keeps only one of them.
     */
    @Override
    public int compareTo(Thistory o) {
        long time=DateUtils.digitsToDate(this.getDate()).getTime();
        long oTime=DateUtils.digitsToDate(o.getDate()).getTime();
        // The three-way test avoids subtracting the longs and casting to int, which could overflow
        // when dates lie far apart; for example, time 1000 and oTime 2000 give -1, equal values
        // give 0, anything else gives 1.
        return time<oTime?-1:(time==oTime?0:1);
    }

    /**
     * Returns 0 because the parcel holds no file descriptors or other special objects that the
     * framework must track.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each write here has a matching read at the same position in the Parcel constructor.
     * Inserting, removing or reordering one side without the other shifts every later value into
     * the wrong field. flags is passed on to the nested InspectionCard.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ID);
        dest.writeInt(this.GeneratorSetID);
        // writeStringArray stores the length ahead of the elements and accepts a null array, which
        // createStringArray turns back into null on the read side.
        dest.writeStringArray(this.Contents);
        dest.writeString(this.GeneratorSetName);
        dest.writeInt(this.RunHour);
        dest.writeString(this.Date);
        dest.writeInt(this.HourInterval);
        dest.writeInt(this.DayInterval);
        dest.writeString(this.NextDate);
        dest.writeInt(this.HourAhead);
        dest.writeInt(this.DayAhead);
        dest.writeInt(this.HourCountDown);
        dest.writeInt(this.DayCountDown);
        // Booleans go out as single bytes, 1 for true and 0 for false; the constructor restores
        // them by testing for non-zero.
        dest.writeByte(this.IsExpired ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsCurrent ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsRemind ? (byte) 1 : (byte) 0);
        dest.writeInt(this.Status);
        dest.writeString(this.Remark);
        dest.writeString(this.Suggest);
        dest.writeStringArray(this.ImageUrls);
        dest.writeString(this.StatusName);
        dest.writeString(this.MainCustomer);
        dest.writeString(this.MainEngineer);
        dest.writeInt(this.Type);
        dest.writeString(this.Address);
        dest.writeString(this.TypeName);
        dest.writeParcelable(this.InspectionCard, flags);
    }

    /**
     * Every field starts at 0, false or null until its setter is called.
     */
    public Thistory() {
    }

    /**
     * Reads the values in exactly the order writeToParcel wrote them; instances from a Parcel are
     * normally obtained through CREATOR rather than by calling this directly.
     */
    protected Thistory(Parcel in) {
        this.ID = in.readInt();
        this.GeneratorSetID = in.readInt();
        this.Contents = in.createStringArray();
        this.GeneratorSetName = in.readString();
        this.RunHour = in.readInt();
        this.Date = in.readString();
        this.HourInterval = in.readInt();
        this.DayInterval = in.readInt();
        this.NextDate = in.readString();
        this.HourAhead = in.readInt();
        this.DayAhead = in.readInt();
        this.HourCountDown = in.readInt();
        this.DayCountDown = in.readInt();
        this.IsExpired = in.readByte() != 0;
        this.IsCurrent = in.readByte() != 0;
        this.IsRemind = in.readByte() != 0;
        this.Status = in.readInt();
        this.Remark = in.readString();
        this.Suggest = in.readString();
        this.ImageUrls = in.createStringArray();
        this.StatusName = in.readString();
        this.MainCustomer = in.readString();
        this.MainEngineer = in.readString();
        this.Type = in.readInt();
        this.Address = in.readString();
        this.TypeName = in.readString();
        // Passing InspectionCard's class loader lets the framework resolve that class when it
        // rebuilds the nested object.
        this.InspectionCard = in.readParcelable(com.soltebex.after_sale.bean.InspectionCard.class.getClassLoader());
    }

    /**
     * The Parcelable contract requires this public static field named CREATOR; the framework looks
     * it up to rebuild records and to allocate typed arrays of them.
     */
    public static final Parcelable.Creator<Thistory> CREATOR = new Parcelable.Creator<Thistory>() {
        @Override
        public Thistory createFromParcel(Parcel source) {
            return new Thistory(source);
        }

        @Override
        public Thistory[] newArray(int size) {
            // Returns an array of nulls of the requested length for the framework to fill.
            return new Thistory[size];
        }
    };
}
