/*
 * Holds one service ticket as a flat set of private fields with plain getters and setters, and
 * lets Android carry it between components as a Parcelable. writeToParcel flattens all 56 fields
 * into a Parcel in declaration order. The CREATOR rebuilds an instance by passing the Parcel to
 * the protected constructor, which reads the same fields back in exactly that order. Those two
 * matching sequences are the whole contract, because a Parcel stores values by position and not by
 * name. The setters do no checking, so any value, including a null string, is stored and carried
 * through as given.
 */
package com.soltebex.order_service.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Mutable and unsynchronized. A setter call made after writeToParcel does not change what is
 * already in the Parcel, and the receiving side always gets a new instance built field by field.
 */
public class ServiceTicketDataBean implements Parcelable {

    /**
     * Int ids and codes default to 0 on an instance made by the no-argument constructor, so a 0
     * here cannot be told apart from a value that was never set.
     */
    private int RepairSheetId;
    private int RepairSheetType;
    /**
     * String fields default to null. Each is sent with writeString, which accepts null, and
     * readString returns null for it again, so an unset string survives a round trip unchanged.
     */
    private String RepairSheetNumber;
    private int CreatePersonId;
    /**
     * CreateTime, UpdateTime and the other time and date fields are kept as text; nothing in this
     * class parses or checks their format.
     */
    private String CreateTime;
    private String UpdateTime;
    private String CreateName;
    private String CreateHeaderUrl;
    private String RepairPersonName;
    private String RepairPersonPhone;
    private String FieldPersonName;
    private String FieldPersonPhone;
    /**
     * Status and SubStatus are plain ints with no range check, and this class gives no meaning to
     * any particular number.
     */
    private int Status;
    private int SubStatus;
    /**
     * The four LastEngineer fields are independent: setting LastEngineerId does not update the
     * name, avatar or phone, so callers keep them consistent themselves.
     */
    private int LastEngineerId;
    private String LastEngineerName;
    private String LastEngineerAvatarUrl;
    private String LastEngineerPhone;
    private String EstimatedWorkTime;
    /**
     * User is a single string, not a nested object, so it parcels with one writeString like the
     * fields around it.
     */
    private String User;
    private String ExpectedTime;
    /**
     * Address, Country and City are separate free-text fields; changing one does not touch the
     * others.
     */
    private String Address;
    private String Country;
    private String City;
    private String Brand;
    private String ModelNumber;
    private String Serial;
    private String Standard;
    private String ManufactureDate;
    private String EngineBrand;
    private String GeneratorBrand;
    private String ControllerBrand;
    private String TotalRunTime;
    private String CollectorToken;
    private String UseDescription;
    /**
     * Each photo or video field holds one string, and its setter replaces the whole value rather
     * than adding to it.
     */
    private String GenSetPanoramicPhotoUrl;
    private String GenSetControlPanelPhotoUrl;
    private String GenSetNamePlatePhotoUrl;
    private String GenNamePlatePhotoUrl;
    private String EngineNamePlatePhotoUrl;
    private String GenDisplayName;
    private String DetailDescribe;
    private String BreakDwonTime;
    private String BreakDownPartsPhotoUrl;
    private String BreakDownPartsNamePlatePhotoUrl;
    private String BreakDownOtherPhotoUrl;
    private String BreakDownPhenomenonVideoUrl;
    private String BreakDownMonitoringPanelVideoUrl;
    private String BreakDownOtherVideoUrl;
    private String BreakDownParts;
    private String BreakDownPhenomenon;
    private String Content;
    /**
     * LastServiceLogId is text, unlike the int ids above, so it is written with writeString and
     * may be null.
     */
    private String LastServiceLogId;
    /**
     * Both flags travel through the Parcel as single bytes, because this class sends them with
     * writeByte and reads them with readByte.
     */
    private boolean IsCompleted;
    private boolean IsOutsourceToShop;
    /**
     * BindGenSetId is the last value written and read, so a field added after it must also be
     * appended at the end of both writeToParcel and the Parcel constructor.
     */
    private int BindGenSetId;

    /**
     * Every getter below returns the stored field directly and every setter overwrites it with no
     * validation, conversion or side effect.
     */
    public int getRepairSheetId() {
        return RepairSheetId;
    }

    public void setRepairSheetId(int repairSheetId) {
        RepairSheetId = repairSheetId;
    }

    public int getRepairSheetType() {
        return RepairSheetType;
    }

    public void setRepairSheetType(int repairSheetType) {
        RepairSheetType = repairSheetType;
    }

    public String getRepairSheetNumber() {
        return RepairSheetNumber;
    }

    public void setRepairSheetNumber(String repairSheetNumber) {
        RepairSheetNumber = repairSheetNumber;
    }

    public int getCreatePersonId() {
        return CreatePersonId;
    }

    public void setCreatePersonId(int createPersonId) {
        CreatePersonId = createPersonId;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public String getCreateName() {
        return CreateName;
    }

    public void setCreateName(String createName) {
        CreateName = createName;
    }

    public String getCreateHeaderUrl() {
        return CreateHeaderUrl;
    }

    public void setCreateHeaderUrl(String createHeaderUrl) {
        CreateHeaderUrl = createHeaderUrl;
    }

    public String getRepairPersonName() {
        return RepairPersonName;
    }

    public void setRepairPersonName(String repairPersonName) {
        RepairPersonName = repairPersonName;
    }

    public String getRepairPersonPhone() {
        return RepairPersonPhone;
    }

    public void setRepairPersonPhone(String repairPersonPhone) {
        RepairPersonPhone = repairPersonPhone;
    }

    public String getFieldPersonName() {
        return FieldPersonName;
    }

    public void setFieldPersonName(String fieldPersonName) {
        FieldPersonName = fieldPersonName;
    }

    public String getFieldPersonPhone() {
        return FieldPersonPhone;
    }

    public void setFieldPersonPhone(String fieldPersonPhone) {
        FieldPersonPhone = fieldPersonPhone;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getSubStatus() {
        return SubStatus;
    }

    public void setSubStatus(int subStatus) {
        SubStatus = subStatus;
    }

    public int getLastEngineerId() {
        return LastEngineerId;
    }

    public void setLastEngineerId(int lastEngineerId) {
        LastEngineerId = lastEngineerId;
    }

    public String getLastEngineerName() {
        return LastEngineerName;
    }

    public void setLastEngineerName(String lastEngineerName) {
        LastEngineerName = lastEngineerName;
    }

    public String getLastEngineerAvatarUrl() {
        return LastEngineerAvatarUrl;
    }

    public void setLastEngineerAvatarUrl(String lastEngineerAvatarUrl) {
        LastEngineerAvatarUrl = lastEngineerAvatarUrl;
    }

    public String getLastEngineerPhone() {
        return LastEngineerPhone;
    }

    public void setLastEngineerPhone(String lastEngineerPhone) {
        LastEngineerPhone = lastEngineerPhone;
    }

    public String getEstimatedWorkTime() {
        return EstimatedWorkTime;
    }

    public void setEstimatedWorkTime(String estimatedWorkTime) {
        EstimatedWorkTime = estimatedWorkTime;
    }

    public String getUser() {
        return User;
    }

    public void setUser(String user) {
        User = user;
    }

    public String getExpectedTime() {
        return ExpectedTime;
    }

    public void setExpectedTime(String expectedTime) {
        ExpectedTime = expectedTime;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }

    public String getModelNumber() {
        return ModelNumber;
    }

    public void setModelNumber(String modelNumber) {
        ModelNumber = modelNumber;
    }

    public String getSerial() {
        return Serial;
    }

    public void setSerial(String serial) {
        Serial = serial;
    }

    public String getStandard() {
        return Standard;
    }

    public void setStandard(String standard) {
        Standard = standard;
    }

    public String getManufactureDate() {
        return ManufactureDate;
    }

    public void setManufactureDate(String manufactureDate) {
        ManufactureDate = manufactureDate;
    }

    public String getEngineBrand() {
        return EngineBrand;
    }

    public void setEngineBrand(String engineBrand) {
        EngineBrand = engineBrand;
    }

    public String getGeneratorBrand() {
        return GeneratorBrand;
    }

    public void setGeneratorBrand(String generatorBrand) {
        GeneratorBrand = generatorBrand;
    }

    public String getControllerBrand() {
        return ControllerBrand;
    }

    public void setControllerBrand(String controllerBrand) {
        ControllerBrand = controllerBrand;
    }

    public String getTotalRunTime() {
        return TotalRunTime;
    }

    public void setTotalRunTime(String totalRunTime) {
        TotalRunTime = totalRunTime;
    }

    public String getCollectorToken() {
        return CollectorToken;
    }

    public void setCollectorToken(String collectorToken) {
        CollectorToken = collectorToken;
    }

    public String getUseDescription() {
        return UseDescription;
    }

    public void setUseDescription(String useDescription) {
        UseDescription = useDescription;
    }

    public String getGenSetPanoramicPhotoUrl() {
        return GenSetPanoramicPhotoUrl;
    }

    public void setGenSetPanoramicPhotoUrl(String genSetPanoramicPhotoUrl) {
        GenSetPanoramicPhotoUrl = genSetPanoramicPhotoUrl;
    }

    public String getGenSetControlPanelPhotoUrl() {
        return GenSetControlPanelPhotoUrl;
    }

    public void setGenSetControlPanelPhotoUrl(String genSetControlPanelPhotoUrl) {
        GenSetControlPanelPhotoUrl = genSetControlPanelPhotoUrl;
    }

    public String getGenSetNamePlatePhotoUrl() {
        return GenSetNamePlatePhotoUrl;
    }

    public void setGenSetNamePlatePhotoUrl(String genSetNamePlatePhotoUrl) {
        GenSetNamePlatePhotoUrl = genSetNamePlatePhotoUrl;
    }

    public String getGenNamePlatePhotoUrl() {
        return GenNamePlatePhotoUrl;
    }

    public void setGenNamePlatePhotoUrl(String genNamePlatePhotoUrl) {
        GenNamePlatePhotoUrl = genNamePlatePhotoUrl;
    }

    public String getEngineNamePlatePhotoUrl() {
        return EngineNamePlatePhotoUrl;
    }

    public void setEngineNamePlatePhotoUrl(String engineNamePlatePhotoUrl) {
        EngineNamePlatePhotoUrl = engineNamePlatePhotoUrl;
    }

    public String getGenDisplayName() {
        return GenDisplayName;
    }

    public void setGenDisplayName(String genDisplayName) {
        GenDisplayName = genDisplayName;
    }

    public String getDetailDescribe() {
        return DetailDescribe;
    }

    public void setDetailDescribe(String detailDescribe) {
        DetailDescribe = detailDescribe;
    }

    public String getBreakDwonTime() {
        return BreakDwonTime;
    }

    public void setBreakDwonTime(String breakDwonTime) {
        BreakDwonTime = breakDwonTime;
    }

    public String getBreakDownPartsPhotoUrl() {
        return BreakDownPartsPhotoUrl;
    }

    public void setBreakDownPartsPhotoUrl(String breakDownPartsPhotoUrl) {
        BreakDownPartsPhotoUrl = breakDownPartsPhotoUrl;
    }

    public String getBreakDownPartsNamePlatePhotoUrl() {
        return BreakDownPartsNamePlatePhotoUrl;
    }

    public void setBreakDownPartsNamePlatePhotoUrl(String breakDownPartsNamePlatePhotoUrl) {
        BreakDownPartsNamePlatePhotoUrl = breakDownPartsNamePlatePhotoUrl;
    }

    public String getBreakDownOtherPhotoUrl() {
        return BreakDownOtherPhotoUrl;
    }

    public void setBreakDownOtherPhotoUrl(String breakDownOtherPhotoUrl) {
        BreakDownOtherPhotoUrl = breakDownOtherPhotoUrl;
    }

    public String getBreakDownPhenomenonVideoUrl() {
        return BreakDownPhenomenonVideoUrl;
    }

    public void setBreakDownPhenomenonVideoUrl(String breakDownPhenomenonVideoUrl) {
        BreakDownPhenomenonVideoUrl = breakDownPhenomenonVideoUrl;
    }

    public String getBreakDownMonitoringPanelVideoUrl() {
        return BreakDownMonitoringPanelVideoUrl;
    }

    public void setBreakDownMonitoringPanelVideoUrl(String breakDownMonitoringPanelVideoUrl) {
        BreakDownMonitoringPanelVideoUrl = breakDownMonitoringPanelVideoUrl;
    }

    public String getBreakDownOtherVideoUrl() {
        return BreakDownOtherVideoUrl;
    }

    public void setBreakDownOtherVideoUrl(String breakDownOtherVideoUrl) {
        BreakDownOtherVideoUrl = breakDownOtherVideoUrl;
    }

    public String getBreakDownParts() {
        return BreakDownParts;
    }

    public void setBreakDownParts(String breakDownParts) {
        BreakDownParts = breakDownParts;
    }

    public String getBreakDownPhenomenon() {
        return BreakDownPhenomenon;
    }

    public void setBreakDownPhenomenon(String breakDownPhenomenon) {
        BreakDownPhenomenon = breakDownPhenomenon;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getLastServiceLogId() {
        return LastServiceLogId;
    }

    public void setLastServiceLogId(String lastServiceLogId) {
        LastServiceLogId = lastServiceLogId;
    }

    /**
     * Boolean accessors use the JavaBeans is/set form, so bean-based tools see a property named
     * completed while the field itself is IsCompleted; code that maps by field name and code that
     * maps by property name use different keys.
     */
    public boolean isCompleted() {
        return IsCompleted;
    }

    public void setCompleted(boolean completed) {
        IsCompleted = completed;
    }

    /**
     * Same naming split as above: the bean property is outsourceToShop while the field is
     * IsOutsourceToShop.
     */
    public boolean isOutsourceToShop() {
        return IsOutsourceToShop;
    }

    public void setOutsourceToShop(boolean outsourceToShop) {
        IsOutsourceToShop = outsourceToShop;
    }

    public int getBindGenSetId() {
        return BindGenSetId;
    }

    public void setBindGenSetId(int bindGenSetId) {
        BindGenSetId = bindGenSetId;
    }

    /**
     * Writes every field into dest in one fixed order and ignores flags. Each type call must match
     * the constructor read at the same position: reading an int where a string was written shifts
     * every later field and fills the ticket with wrong values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Position is what identifies a value. RepairSheetId is the first int and RepairSheetType
        // the second; swapping these two lines without swapping the matching reads would give each
        // field the other's value on the receiving side.
        dest.writeInt(this.RepairSheetId);
        dest.writeInt(this.RepairSheetType);
        dest.writeString(this.RepairSheetNumber);
        dest.writeInt(this.CreatePersonId);
        dest.writeString(this.CreateTime);
        dest.writeString(this.UpdateTime);
        dest.writeString(this.CreateName);
        dest.writeString(this.CreateHeaderUrl);
        dest.writeString(this.RepairPersonName);
        dest.writeString(this.RepairPersonPhone);
        dest.writeString(this.FieldPersonName);
        dest.writeString(this.FieldPersonPhone);
        // These three ints sit between runs of strings, so the reader must make readInt calls at
        // exactly these points as well.
        dest.writeInt(this.Status);
        dest.writeInt(this.SubStatus);
        dest.writeInt(this.LastEngineerId);
        dest.writeString(this.LastEngineerName);
        dest.writeString(this.LastEngineerAvatarUrl);
        dest.writeString(this.LastEngineerPhone);
        dest.writeString(this.EstimatedWorkTime);
        dest.writeString(this.User);
        dest.writeString(this.ExpectedTime);
        dest.writeString(this.Address);
        dest.writeString(this.Country);
        dest.writeString(this.City);
        dest.writeString(this.Brand);
        dest.writeString(this.ModelNumber);
        dest.writeString(this.Serial);
        dest.writeString(this.Standard);
        dest.writeString(this.ManufactureDate);
        dest.writeString(this.EngineBrand);
        dest.writeString(this.GeneratorBrand);
        dest.writeString(this.ControllerBrand);
        dest.writeString(this.TotalRunTime);
        dest.writeString(this.CollectorToken);
        dest.writeString(this.UseDescription);
        dest.writeString(this.GenSetPanoramicPhotoUrl);
        dest.writeString(this.GenSetControlPanelPhotoUrl);
        dest.writeString(this.GenSetNamePlatePhotoUrl);
        dest.writeString(this.GenNamePlatePhotoUrl);
        dest.writeString(this.EngineNamePlatePhotoUrl);
        dest.writeString(this.GenDisplayName);
        dest.writeString(this.DetailDescribe);
        dest.writeString(this.BreakDwonTime);
        dest.writeString(this.BreakDownPartsPhotoUrl);
        dest.writeString(this.BreakDownPartsNamePlatePhotoUrl);
        dest.writeString(this.BreakDownOtherPhotoUrl);
        dest.writeString(this.BreakDownPhenomenonVideoUrl);
        dest.writeString(this.BreakDownMonitoringPanelVideoUrl);
        dest.writeString(this.BreakDownOtherVideoUrl);
        dest.writeString(this.BreakDownParts);
        dest.writeString(this.BreakDownPhenomenon);
        dest.writeString(this.Content);
        dest.writeString(this.LastServiceLogId);
        // Each flag becomes byte 1 for true and 0 for false; for example, IsCompleted true and
        // IsOutsourceToShop false are written as 1 and then 0.
        dest.writeByte(this.IsCompleted ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsOutsourceToShop ? (byte) 1 : (byte) 0);
        // This int closes the sequence, so the Parcel position afterwards is just past the ticket
        // and any data written next follows it directly.
        dest.writeInt(this.BindGenSetId);
    }

    /**
     * For building a ticket in code: ints stay 0, flags false and strings null until the setters
     * fill them.
     */
    public ServiceTicketDataBean() {
    }

    /**
     * Rebuilds a ticket from a Parcel produced by writeToParcel by reading each value in the
     * identical order. It is protected, so code outside this package and its subclasses reaches it
     * through CREATOR.
     */
    protected ServiceTicketDataBean(Parcel in) {
        // The reads start int, int, string, int, mirroring the writer; a Parcel laid out in any
        // other order would load values into the wrong fields without raising an error here.
        this.RepairSheetId = in.readInt();
        this.RepairSheetType = in.readInt();
        this.RepairSheetNumber = in.readString();
        this.CreatePersonId = in.readInt();
        this.CreateTime = in.readString();
        this.UpdateTime = in.readString();
        this.CreateName = in.readString();
        this.CreateHeaderUrl = in.readString();
        this.RepairPersonName = in.readString();
        this.RepairPersonPhone = in.readString();
        this.FieldPersonName = in.readString();
        this.FieldPersonPhone = in.readString();
        this.Status = in.readInt();
        this.SubStatus = in.readInt();
        this.LastEngineerId = in.readInt();
        this.LastEngineerName = in.readString();
        this.LastEngineerAvatarUrl = in.readString();
        this.LastEngineerPhone = in.readString();
        this.EstimatedWorkTime = in.readString();
        this.User = in.readString();
        this.ExpectedTime = in.readString();
        this.Address = in.readString();
        this.Country = in.readString();
        this.City = in.readString();
        this.Brand = in.readString();
        this.ModelNumber = in.readString();
        this.Serial = in.readString();
        this.Standard = in.readString();
        this.ManufactureDate = in.readString();
        this.EngineBrand = in.readString();
        this.GeneratorBrand = in.readString();
        this.ControllerBrand = in.readString();
        this.TotalRunTime = in.readString();
        this.CollectorToken = in.readString();
        this.UseDescription = in.readString();
        this.GenSetPanoramicPhotoUrl = in.readString();
        this.GenSetControlPanelPhotoUrl = in.readString();
        this.GenSetNamePlatePhotoUrl = in.readString();
        this.GenNamePlatePhotoUrl = in.readString();
        this.EngineNamePlatePhotoUrl = in.readString();
        this.GenDisplayName = in.readString();
        this.DetailDescribe = in.readString();
        this.BreakDwonTime = in.readString();
        this.BreakDownPartsPhotoUrl = in.readString();
        this.BreakDownPartsNamePlatePhotoUrl = in.readString();
        this.BreakDownOtherPhotoUrl = in.readString();
        this.BreakDownPhenomenonVideoUrl = in.readString();
        this.BreakDownMonitoringPanelVideoUrl = in.readString();
        this.BreakDownOtherVideoUrl = in.readString();
        this.BreakDownParts = in.readString();
        this.BreakDownPhenomenon = in.readString();
        this.Content = in.readString();
        this.LastServiceLogId = in.readString();
        // Any nonzero byte counts as true, so the 1 written for true reads back as true and the 0
        // written for false reads back as false.
        this.IsCompleted = in.readByte() != 0;
        this.IsOutsourceToShop = in.readByte() != 0;
        // The final read; after it the Parcel position is where writeToParcel stopped, so anything
        // stored after the ticket can be read next.
        this.BindGenSetId = in.readInt();
    }

    /**
     * Returns 0 because no field holds a file descriptor; every value is an int, a boolean or a
     * string.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable contract requires a public static field named CREATOR. Android calls it when
     * a Parcel holding this type is read back, for example through Parcel.readParcelable.
     */
    public static final Parcelable.Creator<ServiceTicketDataBean> CREATOR = new Parcelable.Creator<ServiceTicketDataBean>() {
        @Override
        public ServiceTicketDataBean createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which consumes exactly the values writeToParcel
            // produced.
            return new ServiceTicketDataBean(source);
        }

        @Override
        public ServiceTicketDataBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the caller fills the
            // slots.
            return new ServiceTicketDataBean[size];
        }
    };
}
