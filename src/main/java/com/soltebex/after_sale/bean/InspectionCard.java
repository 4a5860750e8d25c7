/*
 * Carries one card's record (ids, approval data, engine oil and four filter groups, four test
 * entries, author, location and images) and moves it between Android components as a Parcelable.
 * writeToParcel writes every field in a fixed sequence, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same sequence, so the two must always change together.
 * Otherwise the class holds no logic: each getter returns its field, except four quantity-string
 * getters that turn null into an empty string.
 */
package com.soltebex.after_sale.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class InspectionCard implements Parcelable {
    private int InspectionCardId;
    private String InspectionCardNumber;
    private int GeneratorSetId;
    private int CreateUserId;
    private String CreateTime;
    /**
     * Type and ApprovalStatus are raw ints; this class maps neither to names and accepts any
     * value.
     */
    private int Type;
    private int ApprovalStatus;
    private int ApprovalUserId;
    private String ApprovalTime;
    private String Remark;
    private String Suggest;
    private String EngineOil;
    /**
     * Each quantity is stored twice, once as an int and once as a string (here EngineOilCapacity
     * and EngineOilCapacityStr). Each setter changes only its own field, so nothing keeps a pair
     * in agreement, and both halves are parcelled separately.
     */
    private int EngineOilCapacity;
    private String EngineOilCapacityStr;
    private String EngineOilReplacementDate;
    private String AirFilterModel;
    private int AirFilterQuantity;
    private String AirFilterQuantityStr;
    private String AirFilterReplacementDate;
    private String OilFilterModel;
    private int OilFilterQuantity;
    private String OilFilterQuantityStr;
    private String OilFilterReplacementDate;
    private String OilFilterSideModel;
    /**
     * In this group the string field is declared and parcelled before the int, the reverse of the
     * other filter groups, and the read side follows the same reversed order.
     */
    private String OilFilterSideQuantityStr;
    private int OilFilterSideQuantity;
    private String OilFilterSideReplacementDate;
    private String DieselFilterModel;
    private int DieselFilterQuantity;
    private String DieselFilterQuantityStr;
    private String DieselFilterReplacementDate;
    private String WaterFilterModel;
    private int WaterFilterQuantity;
    private String WaterFilterQuantityStr;
    private String WaterFilterReplacementDate;
    /**
     * The four test-id strings and the four booleans First to Fourth are independent fields, so
     * setting an id does not set its flag, and the reverse holds too.
     */
    private String InspectionCardTestIdFirst;
    private String InspectionCardTestIdSecond;
    private String InspectionCardTestIdThird;
    private String InspectionCardTestIdFourth;
    private boolean First;
    private boolean Second;
    private boolean Third;
    private boolean Fourth;
    private String CreateUserName;
    private String Address;
    /**
     * Doubles default to 0.0, so an unset location reads as 0.0, 0.0 rather than as missing.
     */
    private double Latitude;
    private double Longitude;
    /**
     * This single URL string and the list below are set separately, and neither is derived from
     * the other.
     */
    private String InspectionCardImageUrl;
    private List<String> InspectionCardImageUrlArrays;

    public int getInspectionCardId() {
        return InspectionCardId;
    }

    public void setInspectionCardId(int inspectionCardId) {
        InspectionCardId = inspectionCardId;
    }

    public String getInspectionCardNumber() {
        return InspectionCardNumber;
    }

    public void setInspectionCardNumber(String inspectionCardNumber) {
        InspectionCardNumber = inspectionCardNumber;
    }

    public int getGeneratorSetId() {
        return GeneratorSetId;
    }

    public void setGeneratorSetId(int generatorSetId) {
        GeneratorSetId = generatorSetId;
    }

    public int getCreateUserId() {
        return CreateUserId;
    }

    public void setCreateUserId(int createUserId) {
        CreateUserId = createUserId;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getApprovalStatus() {
        return ApprovalStatus;
    }

    public void setApprovalStatus(int approvalStatus) {
        ApprovalStatus = approvalStatus;
    }

    public int getApprovalUserId() {
        return ApprovalUserId;
    }

    public void setApprovalUserId(int approvalUserId) {
        ApprovalUserId = approvalUserId;
    }

    public String getApprovalTime() {
        return ApprovalTime;
    }

    public void setApprovalTime(String approvalTime) {
        ApprovalTime = approvalTime;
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

    public String getEngineOil() {
        return EngineOil;
    }

    public void setEngineOil(String engineOil) {
        EngineOil = engineOil;
    }

    public int getEngineOilCapacity() {
        return EngineOilCapacity;
    }

    public void setEngineOilCapacity(int engineOilCapacity) {
        EngineOilCapacity = engineOilCapacity;
    }

    /**
     * Returns null when unset, unlike the four quantity-string getters below, which return "".
     */
    public String getEngineOilCapacityStr() {
        return EngineOilCapacityStr;
    }

    public void setEngineOilCapacityStr(String engineOilCapacityStr) {
        EngineOilCapacityStr = engineOilCapacityStr;
    }

    public String getEngineOilReplacementDate() {
        return EngineOilReplacementDate;
    }

    public void setEngineOilReplacementDate(String engineOilReplacementDate) {
        EngineOilReplacementDate = engineOilReplacementDate;
    }

    public String getAirFilterModel() {
        return AirFilterModel;
    }

    public void setAirFilterModel(String airFilterModel) {
        AirFilterModel = airFilterModel;
    }

    public int getAirFilterQuantity() {
        return AirFilterQuantity;
    }

    public void setAirFilterQuantity(int airFilterQuantity) {
        AirFilterQuantity = airFilterQuantity;
    }

    public String getAirFilterQuantityStr() {
        return AirFilterQuantityStr;
    }

    public void setAirFilterQuantityStr(String airFilterQuantityStr) {
        AirFilterQuantityStr = airFilterQuantityStr;
    }

    public String getAirFilterReplacementDate() {
        return AirFilterReplacementDate;
    }

    public void setAirFilterReplacementDate(String airFilterReplacementDate) {
        AirFilterReplacementDate = airFilterReplacementDate;
    }

    public String getOilFilterModel() {
        return OilFilterModel;
    }

    public void setOilFilterModel(String oilFilterModel) {
        OilFilterModel = oilFilterModel;
    }

    public int getOilFilterQuantity() {
        return OilFilterQuantity;
    }

    public void setOilFilterQuantity(int oilFilterQuantity) {
        OilFilterQuantity = oilFilterQuantity;
    }

    /**
     * A null field reads as "", so callers can display or concatenate the result without a null
     * check. The stored field stays null, and because writeToParcel writes the field and not this
     * getter, null is what travels in a parcel.
     */
    public String getOilFilterQuantityStr() {
        if (OilFilterQuantityStr == null) {
            return "";
        }
        return OilFilterQuantityStr;
    }

    public void setOilFilterQuantityStr(String oilFilterQuantityStr) {
        OilFilterQuantityStr = oilFilterQuantityStr;
    }

    public String getOilFilterReplacementDate() {
        return OilFilterReplacementDate;
    }

    public void setOilFilterReplacementDate(String oilFilterReplacementDate) {
        OilFilterReplacementDate = oilFilterReplacementDate;
    }

    public String getOilFilterSideModel() {
        return OilFilterSideModel;
    }

    public void setOilFilterSideModel(String oilFilterSideModel) {
        OilFilterSideModel = oilFilterSideModel;
    }

    /**
     * Follows the same null-to-empty rule as getOilFilterQuantityStr.
     */
    public String getOilFilterSideQuantityStr() {
        if (OilFilterSideQuantityStr == null) {
            return "";
        }
        return OilFilterSideQuantityStr;
    }

    public void setOilFilterSideQuantityStr(String oilFilterSideQuantityStr) {
        OilFilterSideQuantityStr = oilFilterSideQuantityStr;
    }

    public int getOilFilterSideQuantity() {
        return OilFilterSideQuantity;
    }

    public void setOilFilterSideQuantity(int oilFilterSideQuantity) {
        OilFilterSideQuantity = oilFilterSideQuantity;
    }

    public String getOilFilterSideReplacementDate() {
        return OilFilterSideReplacementDate;
    }

    public void setOilFilterSideReplacementDate(String oilFilterSideReplacementDate) {
        OilFilterSideReplacementDate = oilFilterSideReplacementDate;
    }

    public String getDieselFilterModel() {
        return DieselFilterModel;
    }

    public void setDieselFilterModel(String dieselFilterModel) {
        DieselFilterModel = dieselFilterModel;
    }

    public int getDieselFilterQuantity() {
        return DieselFilterQuantity;
    }

    public void setDieselFilterQuantity(int dieselFilterQuantity) {
        DieselFilterQuantity = dieselFilterQuantity;
    }

    /**
     * Follows the same null-to-empty rule as getOilFilterQuantityStr.
     */
    public String getDieselFilterQuantityStr() {
        if (DieselFilterQuantityStr == null) {
            return "";
        }
        return DieselFilterQuantityStr;
    }

    public void setDieselFilterQuantityStr(String dieselFilterQuantityStr) {
        DieselFilterQuantityStr = dieselFilterQuantityStr;
    }

    public String getDieselFilterReplacementDate() {
        return DieselFilterReplacementDate;
    }

    public void setDieselFilterReplacementDate(String dieselFilterReplacementDate) {
        DieselFilterReplacementDate = dieselFilterReplacementDate;
    }

    public String getWaterFilterModel() {
        return WaterFilterModel;
    }

    public void setWaterFilterModel(String waterFilterModel) {
        WaterFilterModel = waterFilterModel;
    }

    public int getWaterFilterQuantity() {
        return WaterFilterQuantity;
    }

    public void setWaterFilterQuantity(int waterFilterQuantity) {
        WaterFilterQuantity = waterFilterQuantity;
    }

    /**
     * Follows the same null-to-empty rule as getOilFilterQuantityStr.
     */
    public String getWaterFilterQuantityStr() {
        if (WaterFilterQuantityStr == null) {
            return "";
        }
        return WaterFilterQuantityStr;
    }

    public void setWaterFilterQuantityStr(String waterFilterQuantityStr) {
        WaterFilterQuantityStr = waterFilterQuantityStr;
    }

    public String getWaterFilterReplacementDate() {
        return WaterFilterReplacementDate;
    }

    public void setWaterFilterReplacementDate(String waterFilterReplacementDate) {
        WaterFilterReplacementDate = waterFilterReplacementDate;
    }

    public String getInspectionCardTestIdFirst() {
        return InspectionCardTestIdFirst;
    }

    public void setInspectionCardTestIdFirst(String inspectionCardTestIdFirst) {
        InspectionCardTestIdFirst = inspectionCardTestIdFirst;
    }

    public String getInspectionCardTestIdSecond() {
        return InspectionCardTestIdSecond;
    }

    public void setInspectionCardTestIdSecond(String inspectionCardTestIdSecond) {
        InspectionCardTestIdSecond = inspectionCardTestIdSecond;
    }

    public String getInspectionCardTestIdThird() {
        return InspectionCardTestIdThird;
    }

    public void setInspectionCardTestIdThird(String inspectionCardTestIdThird) {
        InspectionCardTestIdThird = inspectionCardTestIdThird;
    }

    public String getInspectionCardTestIdFourth() {
        return InspectionCardTestIdFourth;
    }

    public void setInspectionCardTestIdFourth(String inspectionCardTestIdFourth) {
        InspectionCardTestIdFourth = inspectionCardTestIdFourth;
    }

    public boolean isFirst() {
        return First;
    }

    public void setFirst(boolean first) {
        First = first;
    }

    public boolean isSecond() {
        return Second;
    }

    public void setSecond(boolean second) {
        Second = second;
    }

    public boolean isThird() {
        return Third;
    }

    public void setThird(boolean third) {
        Third = third;
    }

    public boolean isFourth() {
        return Fourth;
    }

    public void setFourth(boolean fourth) {
        Fourth = fourth;
    }

    public String getCreateUserName() {
        return CreateUserName;
    }

    public void setCreateUserName(String createUserName) {
        CreateUserName = createUserName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public String getInspectionCardImageUrl() {
        return InspectionCardImageUrl;
    }

    public void setInspectionCardImageUrl(String inspectionCardImageUrl) {
        InspectionCardImageUrl = inspectionCardImageUrl;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing through it changes this
     * card; the setter likewise keeps the caller's list.
     */
    public List<String> getInspectionCardImageUrlArrays() {
        return InspectionCardImageUrlArrays;
    }

    public void setInspectionCardImageUrlArrays(List<String> inspectionCardImageUrlArrays) {
        InspectionCardImageUrlArrays = inspectionCardImageUrlArrays;
    }

    @Override
    public int describeContents() {
        // 0 means the parcelled content carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order and type of every write here must match the reads in InspectionCard(Parcel)
        // one for one. A Parcel holds no field names, so swapping two writes, or adding one on
        // only one side, shifts every value after it. For example, writing OilFilterSideQuantity
        // before OilFilterSideQuantityStr without changing the constructor would make the reader
        // take that int as the start of a string.
        dest.writeInt(this.InspectionCardId);
        dest.writeString(this.InspectionCardNumber);
        dest.writeInt(this.GeneratorSetId);
        dest.writeInt(this.CreateUserId);
        dest.writeString(this.CreateTime);
        dest.writeInt(this.Type);
        dest.writeInt(this.ApprovalStatus);
        dest.writeInt(this.ApprovalUserId);
        dest.writeString(this.ApprovalTime);
        dest.writeString(this.Remark);
        dest.writeString(this.Suggest);
        dest.writeString(this.EngineOil);
        // The int and string forms of each quantity are both written, so a receiver gets whichever
        // one the sender filled, and the other arrives as 0 or null.
        dest.writeInt(this.EngineOilCapacity);
        dest.writeString(this.EngineOilCapacityStr);
        dest.writeString(this.EngineOilReplacementDate);
        dest.writeString(this.AirFilterModel);
        dest.writeInt(this.AirFilterQuantity);
        dest.writeString(this.AirFilterQuantityStr);
        dest.writeString(this.AirFilterReplacementDate);
        dest.writeString(this.OilFilterModel);
        dest.writeInt(this.OilFilterQuantity);
        dest.writeString(this.OilFilterQuantityStr);
        dest.writeString(this.OilFilterReplacementDate);
        dest.writeString(this.OilFilterSideModel);
        // The string comes before the int here, mirrored by the reads of OilFilterSideQuantityStr
        // and then OilFilterSideQuantity.
        dest.writeString(this.OilFilterSideQuantityStr);
        dest.writeInt(this.OilFilterSideQuantity);
        dest.writeString(this.OilFilterSideReplacementDate);
        dest.writeString(this.DieselFilterModel);
        dest.writeInt(this.DieselFilterQuantity);
        dest.writeString(this.DieselFilterQuantityStr);
        dest.writeString(this.DieselFilterReplacementDate);
        dest.writeString(this.WaterFilterModel);
        dest.writeInt(this.WaterFilterQuantity);
        dest.writeString(this.WaterFilterQuantityStr);
        dest.writeString(this.WaterFilterReplacementDate);
        dest.writeString(this.InspectionCardTestIdFirst);
        dest.writeString(this.InspectionCardTestIdSecond);
        dest.writeString(this.InspectionCardTestIdThird);
        dest.writeString(this.InspectionCardTestIdFourth);
        // Booleans go out as one byte each, 1 for true and 0 for false.
        dest.writeByte(this.First ? (byte) 1 : (byte) 0);
        dest.writeByte(this.Second ? (byte) 1 : (byte) 0);
        dest.writeByte(this.Third ? (byte) 1 : (byte) 0);
        dest.writeByte(this.Fourth ? (byte) 1 : (byte) 0);
        dest.writeString(this.CreateUserName);
        dest.writeString(this.Address);
        dest.writeDouble(this.Latitude);
        dest.writeDouble(this.Longitude);
        dest.writeString(this.InspectionCardImageUrl);
        // A null list is written as a null marker, so it reads back as null rather than as an
        // empty list.
        dest.writeStringList(this.InspectionCardImageUrlArrays);
    }

    /**
     * Needed because declaring the Parcel constructor removes Java's implicit no-argument
     * constructor, and code that builds a card with new InspectionCard() relies on it. The fields
     * then hold 0, false, 0.0 or null.
     */
    public InspectionCard() {
    }

    /**
     * Rebuilds a card by reading values in exactly the order writeToParcel wrote them. The
     * Parcel's read position advances with each call, so the sequence, not the names, decides
     * which value lands in which field.
     */
    protected InspectionCard(Parcel in) {
        this.InspectionCardId = in.readInt();
        this.InspectionCardNumber = in.readString();
        this.GeneratorSetId = in.readInt();
        this.CreateUserId = in.readInt();
        this.CreateTime = in.readString();
        this.Type = in.readInt();
        this.ApprovalStatus = in.readInt();
        this.ApprovalUserId = in.readInt();
        this.ApprovalTime = in.readString();
        this.Remark = in.readString();
        this.Suggest = in.readString();
        this.EngineOil = in.readString();
        this.EngineOilCapacity = in.readInt();
        this.EngineOilCapacityStr = in.readString();
        this.EngineOilReplacementDate = in.readString();
        this.AirFilterModel = in.readString();
        this.AirFilterQuantity = in.readInt();
        this.AirFilterQuantityStr = in.readString();
        this.AirFilterReplacementDate = in.readString();
        this.OilFilterModel = in.readString();
        this.OilFilterQuantity = in.readInt();
        this.OilFilterQuantityStr = in.readString();
        this.OilFilterReplacementDate = in.readString();
        this.OilFilterSideModel = in.readString();
        this.OilFilterSideQuantityStr = in.readString();
        this.OilFilterSideQuantity = in.readInt();
        this.OilFilterSideReplacementDate = in.readString();
        this.DieselFilterModel = in.readString();
        this.DieselFilterQuantity = in.readInt();
        this.DieselFilterQuantityStr = in.readString();
        this.DieselFilterReplacementDate = in.readString();
        this.WaterFilterModel = in.readString();
        this.WaterFilterQuantity = in.readInt();
        this.WaterFilterQuantityStr = in.readString();
        this.WaterFilterReplacementDate = in.readString();
        this.InspectionCardTestIdFirst = in.readString();
        this.InspectionCardTestIdSecond = in.readString();
        this.InspectionCardTestIdThird = in.readString();
        this.InspectionCardTestIdFourth = in.readString();
        // Any nonzero byte reads as true, while writeToParcel only writes 1 or 0.
        this.First = in.readByte() != 0;
        this.Second = in.readByte() != 0;
        this.Third = in.readByte() != 0;
        this.Fourth = in.readByte() != 0;
        this.CreateUserName = in.readString();
        this.Address = in.readString();
        this.Latitude = in.readDouble();
        this.Longitude = in.readDouble();
        this.InspectionCardImageUrl = in.readString();
        // createStringArrayList builds a new ArrayList, or returns null if null was written, so
        // the rebuilt card holds its own list rather than the sender's.
        this.InspectionCardImageUrlArrays = in.createStringArrayList();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild cards from a parcel,
     * including arrays of cards, so renaming it breaks unparcelling.
     */
    public static final Parcelable.Creator<InspectionCard> CREATOR = new Parcelable.Creator<InspectionCard>() {
        @Override
        public InspectionCard createFromParcel(Parcel source) {
            return new InspectionCard(source);
        }

        @Override
        public InspectionCard[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, and the framework fills in
            // the entries.
            return new InspectionCard[size];
        }
    };
}
