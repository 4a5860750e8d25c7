/*
 * Holds one inspection record: paired Kongzai and Daizai readings for water temperature, oil
 * pressure, speed and voltage, three phase currents, alarm and delay test values, signatures, the
 * inspector, item ids and values, image URLs, local image files, upload state and location, nearly
 * all as plain strings. It implements Parcelable, so a record can be written into an Android
 * Parcel, the container Intents and Bundles use. writeToParcel writes every field in a fixed
 * order, and the protected Parcel constructor, reached through CREATOR, reads them back in that
 * same order. An empty constructor supports filling a record through setters, and a long
 * constructor fills all fields except errorMsg and localFiles.
 */
package com.soltebex.after_sale.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * No field is checked or converted: each setter stores the given value, null included, and each
 * getter returns it unchanged.
 */
public class InspectionCardItem implements Parcelable {

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this item and in
     * any parcel written from it later.
     */
    public List<File> getLocalFiles() {
        return localFiles;
    }

    /**
     * Keeps the caller's list reference and accepts null; the parcel constructor always creates a
     * new ArrayList before reading into it, so after a parcel round trip this field is never null,
     * even if null was stored.
     */
    public void setLocalFiles(List<File> localFiles) {
        this.localFiles = localFiles;
    }

    /**
     * Boxed so it can hold null; writeToParcel writes it with writeValue, which stores a type tag
     * with the value and so keeps a null that writeLong could not represent.
     */
    private Long id;
    private String InspectionNumber;
    //巡检员Id
    private long InspectionUserId;
    //巡检时间
    private String InspectionTime;
    //客户签名
    private String CustomerSignature;
    //第二客户签名
    private String CustomerSignatureSecond;

    //水温控载
    private String WaterTemperatureKongzai;
    //水温带载
    private String WaterTemperatureDaizai;
    //油压控载
    private String OilPressureKongzai;
    //油压带载
    private String OilPressureDaizai;
    //转速控载
    private String SpeedKongzai;
    //转速带载
    private String SpeedDaizai;
    //电压控载
    private String VoltageKongzai;
    //电压带载
    private String VoltageDaizai;
    //电流Ia（A）
    private String Current_Ia;
    //电流Ib（A）
    private String Current_Ib;
    //电流Ic（A）
    private String Current_Ic;
    //充电电压（V）
    private String ChargingVoltage;
    //ATS延时试验（S）
    private String AtsDelay;

    //转速报警（±%）
    private String SpeedAlarm;
    //水温报警（℃）
    private String WaterTemperatureAlarm;
    //自起停（S）
    private String AutoStartStop;
    //紧急停机（V）
    private String EmergencyShutdownAlarm;
    //低转速报警（r/min）
    private String LowSpeedAlarm;
    //低油压报警（Mpa）
    private String LowOilPressureAlarm;

    //巡检员名字
    private String InspectionUserName;

    //巡检时间
    private String RunningTime;

    /**
     * itemIds and dataValues are each carried as one string exactly as set; nothing in this class
     * splits or parses them.
     */
    private String itemIds;

    private String dataValues;

    //基本信息数据
    private String reasonValues;

    /**
     * Hour, minute and combined hour-minute running times are three independent strings: no setter
     * here derives one from another or from RunningTime, so a caller that changes one must update
     * the others itself.
     */
    private String RunningTimeForHour;
    private String RunningTimeForMinute;
    private String RunningTimeForHourMinute;


    /**
     * The URL list and the single URL string are stored separately and never synced by this class;
     * the list may be null and stays null after a parcel round trip, because writeStringList and
     * createStringArrayList both carry null through.
     */
    private List<String> InspectionCardDataImageUrlArrays;
    private String InspectionCardDataImageUrl;
    /**
     * Read and written through two accessor pairs, isUpload/setUpload and getIsUpload/setIsUpload,
     * which share this one field; it is false until set.
     */
    private boolean isUpload;
    /**
     * The long constructor does not take this value, so it stays null there until setErrorMsg is
     * called; it is still written to and read from the parcel like the other strings.
     */
    private String errorMsg;
    private String createTime;
    private String inspectionCardTestId;

    /**
     * Each element is a java.io.File, which is Serializable, so writeList can put it in the
     * parcel; only the File objects, that is their paths, travel, not the file contents.
     */
    private List<File> localFiles;

    /**
     * Leaves every field at its Java default: null for objects and the boxed id, 0 for
     * InspectionUserId, Latitude and Longitude, and false for isUpload.
     */
    public InspectionCardItem() {
    }

    public Long getId() {
        return id;
    }

    public String getAtsDelay() {
        return AtsDelay;
    }

    public void setAtsDelay(String atsDelay) {
        AtsDelay = atsDelay;
    }

    public String getInspectionNumber() {
        return InspectionNumber;
    }

    public void setInspectionNumber(String inspectionNumber) {
        InspectionNumber = inspectionNumber;
    }

    public List<String> getInspectionCardDataImageUrlArrays() {
        return InspectionCardDataImageUrlArrays;
    }

    public void setInspectionCardDataImageUrlArrays(List<String> inspectionCardDataImageUrlArrays) {
        InspectionCardDataImageUrlArrays = inspectionCardDataImageUrlArrays;
    }


    public String getInspectionCardDataImageUrl() {
        return InspectionCardDataImageUrl;
    }

    public void setInspectionCardDataImageUrl(String inspectionCardDataImageUrl) {
        InspectionCardDataImageUrl = inspectionCardDataImageUrl;
    }

    public long getInspectionUserId() {
        return InspectionUserId;
    }

    public void setInspectionUserId(long inspectionUserId) {
        InspectionUserId = inspectionUserId;
    }

    public String getInspectionTime() {
        return InspectionTime;
    }

    public void setInspectionTime(String inspectionTime) {
        InspectionTime = inspectionTime;
    }

    public String getCustomerSignature() {
        return CustomerSignature;
    }

    public void setCustomerSignature(String customerSignature) {
        CustomerSignature = customerSignature;
    }

    public String getWaterTemperatureKongzai() {
        return WaterTemperatureKongzai;
    }

    public void setWaterTemperatureKongzai(String waterTemperatureKongzai) {
        WaterTemperatureKongzai = waterTemperatureKongzai;
    }

    /**
     * Alias of getCustomerSignatureSecond: both accessor pairs read and write
     * CustomerSignatureSecond, so the two names always return the same value.
     */
    public String getCustomerSignature2() {
        return CustomerSignatureSecond;
    }

    public void setCustomerSignature2(String customerSignature2) {
        CustomerSignatureSecond = customerSignature2;
    }

    public String getWaterTemperatureDaizai() {
        return WaterTemperatureDaizai;
    }

    public void setWaterTemperatureDaizai(String waterTemperatureDaizai) {
        WaterTemperatureDaizai = waterTemperatureDaizai;
    }

    public String getOilPressureKongzai() {
        return OilPressureKongzai;
    }

    public void setOilPressureKongzai(String oilPressureKongzai) {
        OilPressureKongzai = oilPressureKongzai;
    }

    public String getOilPressureDaizai() {
        return OilPressureDaizai;
    }

    public void setOilPressureDaizai(String oilPressureDaizai) {
        OilPressureDaizai = oilPressureDaizai;
    }

    public String getSpeedKongzai() {
        return SpeedKongzai;
    }

    public void setSpeedKongzai(String speedKongzai) {
        SpeedKongzai = speedKongzai;
    }

    public String getSpeedDaizai() {
        return SpeedDaizai;
    }

    public void setSpeedDaizai(String speedDaizai) {
        SpeedDaizai = speedDaizai;
    }

    public String getVoltageKongzai() {
        return VoltageKongzai;
    }

    public void setVoltageKongzai(String voltageKongzai) {
        VoltageKongzai = voltageKongzai;
    }

    public String getVoltageDaizai() {
        return VoltageDaizai;
    }

    public void setVoltageDaizai(String voltageDaizai) {
        VoltageDaizai = voltageDaizai;
    }

    public String getCurrent_Ia() {
        return Current_Ia;
    }

    public void setCurrent_Ia(String current_Ia) {
        Current_Ia = current_Ia;
    }

    public String getCurrent_Ib() {
        return Current_Ib;
    }

    public void setCurrent_Ib(String current_Ib) {
        Current_Ib = current_Ib;
    }

    public String getCurrent_Ic() {
        return Current_Ic;
    }

    public void setCurrent_Ic(String current_Ic) {
        Current_Ic = current_Ic;
    }

    public String getChargingVoltage() {
        return ChargingVoltage;
    }

    public void setChargingVoltage(String chargingVoltage) {
        ChargingVoltage = chargingVoltage;
    }

    public String getSpeedAlarm() {
        return SpeedAlarm;
    }

    public void setSpeedAlarm(String speedAlarm) {
        SpeedAlarm = speedAlarm;
    }

    public String getWaterTemperatureAlarm() {
        return WaterTemperatureAlarm;
    }

    public void setWaterTemperatureAlarm(String waterTemperatureAlarm) {
        WaterTemperatureAlarm = waterTemperatureAlarm;
    }

    public String getAutoStartStop() {
        return AutoStartStop;
    }

    public void setAutoStartStop(String autoStartStop) {
        AutoStartStop = autoStartStop;
    }

    public String getEmergencyShutdownAlarm() {
        return EmergencyShutdownAlarm;
    }

    public void setEmergencyShutdownAlarm(String emergencyShutdownAlarm) {
        EmergencyShutdownAlarm = emergencyShutdownAlarm;
    }

    public String getLowSpeedAlarm() {
        return LowSpeedAlarm;
    }

    public void setLowSpeedAlarm(String lowSpeedAlarm) {
        LowSpeedAlarm = lowSpeedAlarm;
    }

    public String getLowOilPressureAlarm() {
        return LowOilPressureAlarm;
    }

    public void setLowOilPressureAlarm(String lowOilPressureAlarm) {
        LowOilPressureAlarm = lowOilPressureAlarm;
    }

    public String getInspectionUserName() {
        return InspectionUserName;
    }

    public void setInspectionUserName(String inspectionUserName) {
        InspectionUserName = inspectionUserName;
    }

    public String getRunningTime() {
        return RunningTime;
    }

    public void setRunningTime(String runningTime) {
        RunningTime = runningTime;
    }

    public String getItemIds() {
        return itemIds;
    }

    public void setItemIds(String itemIds) {
        this.itemIds = itemIds;
    }

    public String getDataValues() {
        return dataValues;
    }

    public void setDataValues(String dataValues) {
        this.dataValues = dataValues;
    }

    public String getReasonValues() {
        return reasonValues;
    }

    public void setReasonValues(String reasonValues) {
        this.reasonValues = reasonValues;
    }

    public String getRunningTimeForHour() {
        return RunningTimeForHour;
    }

    public void setRunningTimeForHour(String runningTimeForHour) {
        RunningTimeForHour = runningTimeForHour;
    }

    public String getRunningTimeForMinute() {
        return RunningTimeForMinute;
    }

    public void setRunningTimeForMinute(String runningTimeForMinute) {
        RunningTimeForMinute = runningTimeForMinute;
    }

    public String getRunningTimeForHourMinute() {
        return RunningTimeForHourMinute;
    }

    public void setRunningTimeForHourMinute(String runningTimeForHourMinute) {
        RunningTimeForHourMinute = runningTimeForHourMinute;
    }

    public boolean isUpload() {
        return isUpload;
    }

    public void setUpload(boolean upload) {
        isUpload = upload;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getInspectionCardTestId() {
        return inspectionCardTestId;
    }

    public void setInspectionCardTestId(String inspectionCardTestId) {
        this.inspectionCardTestId = inspectionCardTestId;
    }

    public String getCustomerSignatureSecond() {
        return CustomerSignatureSecond;
    }

    public void setCustomerSignatureSecond(String customerSignatureSecond) {
        CustomerSignatureSecond = customerSignatureSecond;
    }

    /**
     * Reads the same field as isUpload(); because both pairs share one backing field, a value set
     * through either pair is seen by both getters.
     */
    public boolean getIsUpload() {
        return isUpload;
    }

    public void setIsUpload(boolean upload) {
        isUpload = upload;
    }

    /**
     * Both overloads store into the same Long field: a primitive argument picks this one and is
     * autoboxed, while a Long object or a literal null goes to the Long overload, so a null id can
     * only be set there.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    /**
     * Latitude and Longitude are primitive doubles, so an item never given a location reads 0.0
     * for both rather than null.
     */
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

    /**
     * Declared after the accessors but written last to the parcel, after localFiles; their place
     * in the class body has no effect, only their position in writeToParcel and the Parcel
     * constructor matters.
     */
    private String Address;
    private double Latitude;
    private double Longitude;

    @Override
    public String toString() {
        // Builds one line naming every field, with strings in single quotes; a null prints as
        // null, and localFiles and the URL list print through List.toString, so long lists give a
        // long line.
        return "InspectionCardItem{" +
                "id=" + id +
                ", InspectionNumber='" + InspectionNumber + '\'' +
                ", InspectionUserId=" + InspectionUserId +
                ", InspectionTime='" + InspectionTime + '\'' +
                ", CustomerSignature='" + CustomerSignature + '\'' +
                ", CustomerSignatureSecond='" + CustomerSignatureSecond + '\'' +
                ", WaterTemperatureKongzai='" + WaterTemperatureKongzai + '\'' +
                ", WaterTemperatureDaizai='" + WaterTemperatureDaizai + '\'' +
                ", OilPressureKongzai='" + OilPressureKongzai + '\'' +
                ", OilPressureDaizai='" + OilPressureDaizai + '\'' +
                ", SpeedKongzai='" + SpeedKongzai + '\'' +
                ", SpeedDaizai='" + SpeedDaizai + '\'' +
                ", VoltageKongzai='" + VoltageKongzai + '\'' +
                ", VoltageDaizai='" + VoltageDaizai + '\'' +
                ", Current_Ia='" + Current_Ia + '\'' +
                ", Current_Ib='" + Current_Ib + '\'' +
                ", Current_Ic='" + Current_Ic + '\'' +
                ", ChargingVoltage='" + ChargingVoltage + '\'' +
                ", AtsDelay='" + AtsDelay + '\'' +
                ", SpeedAlarm='" + SpeedAlarm + '\'' +
                ", WaterTemperatureAlarm='" + WaterTemperatureAlarm + '\'' +
                ", AutoStartStop='" + AutoStartStop + '\'' +
                ", EmergencyShutdownAlarm='" + EmergencyShutdownAlarm + '\'' +
                ", LowSpeedAlarm='" + LowSpeedAlarm + '\'' +
                ", LowOilPressureAlarm='" + LowOilPressureAlarm + '\'' +
                ", InspectionUserName='" + InspectionUserName + '\'' +
                ", RunningTime='" + RunningTime + '\'' +
                ", itemIds='" + itemIds + '\'' +
                ", dataValues='" + dataValues + '\'' +
                ", reasonValues='" + reasonValues + '\'' +
                ", RunningTimeForHour='" + RunningTimeForHour + '\'' +
                ", RunningTimeForMinute='" + RunningTimeForMinute + '\'' +
                ", RunningTimeForHourMinute='" + RunningTimeForHourMinute + '\'' +
                ", InspectionCardDataImageUrlArrays=" + InspectionCardDataImageUrlArrays +
                ", InspectionCardDataImageUrl='" + InspectionCardDataImageUrl + '\'' +
                ", isUpload=" + isUpload +
                ", errorMsg='" + errorMsg + '\'' +
                ", createTime='" + createTime + '\'' +
                ", inspectionCardTestId='" + inspectionCardTestId + '\'' +
                ", localFiles=" + localFiles +
                ", Address='" + Address + '\'' +
                ", Latitude=" + Latitude +
                ", Longitude=" + Longitude +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors or other special objects; localFiles
        // holds File objects, which are serialized rather than kept as open descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is a contract with the Parcel constructor below: the reader takes values
        // back strictly by position, and since most fields are strings a mismatch would not fail
        // but would put, for example, SpeedKongzai's value into SpeedDaizai. Any new field must be
        // written and read at the same position in both methods.
        dest.writeValue(this.id);
        dest.writeString(this.InspectionNumber);
        // InspectionUserId is a primitive long, so writeLong is used here and the value can never
        // be null.
        dest.writeLong(this.InspectionUserId);
        dest.writeString(this.InspectionTime);
        dest.writeString(this.CustomerSignature);
        dest.writeString(this.CustomerSignatureSecond);
        dest.writeString(this.WaterTemperatureKongzai);
        dest.writeString(this.WaterTemperatureDaizai);
        dest.writeString(this.OilPressureKongzai);
        dest.writeString(this.OilPressureDaizai);
        dest.writeString(this.SpeedKongzai);
        dest.writeString(this.SpeedDaizai);
        dest.writeString(this.VoltageKongzai);
        dest.writeString(this.VoltageDaizai);
        dest.writeString(this.Current_Ia);
        dest.writeString(this.Current_Ib);
        dest.writeString(this.Current_Ic);
        dest.writeString(this.ChargingVoltage);
        dest.writeString(this.AtsDelay);
        dest.writeString(this.SpeedAlarm);
        dest.writeString(this.WaterTemperatureAlarm);
        dest.writeString(this.AutoStartStop);
        dest.writeString(this.EmergencyShutdownAlarm);
        dest.writeString(this.LowSpeedAlarm);
        dest.writeString(this.LowOilPressureAlarm);
        dest.writeString(this.InspectionUserName);
        dest.writeString(this.RunningTime);
        dest.writeString(this.itemIds);
        dest.writeString(this.dataValues);
        dest.writeString(this.reasonValues);
        dest.writeString(this.RunningTimeForHour);
        dest.writeString(this.RunningTimeForMinute);
        dest.writeString(this.RunningTimeForHourMinute);
        // A null list is written as a length of -1, which createStringArrayList turns back into
        // null on the reading side.
        dest.writeStringList(this.InspectionCardDataImageUrlArrays);
        dest.writeString(this.InspectionCardDataImageUrl);
        // Stored as one byte, 1 for true and 0 for false; the reader treats any non-zero byte as
        // true.
        dest.writeByte(this.isUpload ? (byte) 1 : (byte) 0);
        dest.writeString(this.errorMsg);
        dest.writeString(this.createTime);
        dest.writeString(this.inspectionCardTestId);
        // writeList writes each element with writeValue, so every File goes in through Java
        // serialization as a Serializable.
        dest.writeList(this.localFiles);
        dest.writeString(this.Address);
        // Latitude comes before Longitude here and in the reader; both are doubles, so swapping
        // only one side would silently swap the coordinates.
        dest.writeDouble(this.Latitude);
        dest.writeDouble(this.Longitude);
    }

    protected InspectionCardItem(Parcel in) {
        // readValue returns the boxed value, or null if null was written, which is why the result
        // is cast to Long instead of read with readLong.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.InspectionNumber = in.readString();
        this.InspectionUserId = in.readLong();
        this.InspectionTime = in.readString();
        this.CustomerSignature = in.readString();
        this.CustomerSignatureSecond = in.readString();
        this.WaterTemperatureKongzai = in.readString();
        this.WaterTemperatureDaizai = in.readString();
        this.OilPressureKongzai = in.readString();
        this.OilPressureDaizai = in.readString();
        this.SpeedKongzai = in.readString();
        this.SpeedDaizai = in.readString();
        this.VoltageKongzai = in.readString();
        this.VoltageDaizai = in.readString();
        this.Current_Ia = in.readString();
        this.Current_Ib = in.readString();
        this.Current_Ic = in.readString();
        this.ChargingVoltage = in.readString();
        this.AtsDelay = in.readString();
        this.SpeedAlarm = in.readString();
        this.WaterTemperatureAlarm = in.readString();
        this.AutoStartStop = in.readString();
        this.EmergencyShutdownAlarm = in.readString();
        this.LowSpeedAlarm = in.readString();
        this.LowOilPressureAlarm = in.readString();
        this.InspectionUserName = in.readString();
        this.RunningTime = in.readString();
        this.itemIds = in.readString();
        this.dataValues = in.readString();
        this.reasonValues = in.readString();
        this.RunningTimeForHour = in.readString();
        this.RunningTimeForMinute = in.readString();
        this.RunningTimeForHourMinute = in.readString();
        this.InspectionCardDataImageUrlArrays = in.createStringArrayList();
        this.InspectionCardDataImageUrl = in.readString();
        // Any non-zero byte counts as true, matching the 1 or 0 that writeToParcel stores.
        this.isUpload = in.readByte() != 0;
        this.errorMsg = in.readString();
        this.createTime = in.readString();
        this.inspectionCardTestId = in.readString();
        // readList appends to the list it is given rather than returning one, so a new ArrayList
        // is created first; the field is therefore never null after reading.
        this.localFiles = new ArrayList<File>();
        // The class loader is used to resolve the Serializable File objects as they are read back.
        in.readList(this.localFiles, File.class.getClassLoader());
        this.Address = in.readString();
        this.Latitude = in.readDouble();
        this.Longitude = in.readDouble();
    }

    /**
     * Android finds this static field by name when it rebuilds an InspectionCardItem from a
     * parcel; createFromParcel hands the parcel to the protected constructor.
     */
    public static final Parcelable.Creator<InspectionCardItem> CREATOR = new Parcelable.Creator<InspectionCardItem>() {
        @Override
        public InspectionCardItem createFromParcel(Parcel source) {
            return new InspectionCardItem(source);
        }

        @Override
        public InspectionCardItem[] newArray(int size) {
            // Returns an array of the given size with every slot null, for unparcelling arrays of
            // items.
            return new InspectionCardItem[size];
        }
    };

    /**
     * Fills every field except errorMsg and localFiles, which stay null; customerSignature2 goes
     * into CustomerSignatureSecond. Parameters follow field order, and many adjacent ones are
     * Strings, so swapped arguments still compile and are stored in the wrong fields.
     */
    public InspectionCardItem(Long id, String inspectionNumber, long inspectionUserId, String inspectionTime, String customerSignature, String customerSignature2, String waterTemperatureKongzai, String waterTemperatureDaizai, String oilPressureKongzai, String oilPressureDaizai, String speedKongzai, String speedDaizai, String voltageKongzai, String voltageDaizai, String current_Ia, String current_Ib, String current_Ic, String chargingVoltage, String atsDelay, String speedAlarm, String waterTemperatureAlarm, String autoStartStop, String emergencyShutdownAlarm, String lowSpeedAlarm, String lowOilPressureAlarm, String inspectionUserName, String runningTime, String itemIds, String dataValues, String reasonValues, String runningTimeForHour, String runningTimeForMinute, String runningTimeForHourMinute, List<String> inspectionCardDataImageUrlArrays, String inspectionCardDataImageUrl, boolean isUpload, String createTime, String inspectionCardTestId, String address, double latitude, double longitude) {
        this.id = id;
        this.InspectionNumber = inspectionNumber;
        this.InspectionUserId = inspectionUserId;
        this.InspectionTime = inspectionTime;
        this.CustomerSignature = customerSignature;
        this.CustomerSignatureSecond = customerSignature2;
        this.WaterTemperatureKongzai = waterTemperatureKongzai;
        this.WaterTemperatureDaizai = waterTemperatureDaizai;
        this.OilPressureKongzai = oilPressureKongzai;
        this.OilPressureDaizai = oilPressureDaizai;
        this.SpeedKongzai = speedKongzai;
        this.SpeedDaizai = speedDaizai;
        this.VoltageKongzai = voltageKongzai;
        this.VoltageDaizai = voltageDaizai;
        this.Current_Ia = current_Ia;
        this.Current_Ib = current_Ib;
        this.Current_Ic = current_Ic;
        this.ChargingVoltage = chargingVoltage;
        this.AtsDelay = atsDelay;
        this.SpeedAlarm = speedAlarm;
        this.WaterTemperatureAlarm = waterTemperatureAlarm;
        this.AutoStartStop = autoStartStop;
        this.EmergencyShutdownAlarm = emergencyShutdownAlarm;
        this.LowSpeedAlarm = lowSpeedAlarm;
        this.LowOilPressureAlarm = lowOilPressureAlarm;
        this.InspectionUserName = inspectionUserName;
        this.RunningTime = runningTime;
        this.itemIds = itemIds;
        this.dataValues = dataValues;
        this.reasonValues = reasonValues;
        this.RunningTimeForHour = runningTimeForHour;
        this.RunningTimeForMinute = runningTimeForMinute;
        this.RunningTimeForHourMinute = runningTimeForHourMinute;
        this.InspectionCardDataImageUrlArrays = inspectionCardDataImageUrlArrays;
        this.InspectionCardDataImageUrl = inspectionCardDataImageUrl;
        this.isUpload = isUpload;
        this.createTime = createTime;
        this.inspectionCardTestId = inspectionCardTestId;
        // These three fields are assigned last, matching their place at the end of the parameter
        // list; Latitude and Longitude take the passed doubles as they are, 0.0 included.
        Address = address;
        Latitude = latitude;
        Longitude = longitude;
    }
}
