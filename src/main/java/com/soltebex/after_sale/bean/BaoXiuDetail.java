/*
 * Carries the full detail of one repair sheet (device data, people, company and department
 * routing, dispatch data and nested lists of RepairProcesssBean, WeiXiuDan, RepairEquipment and
 * UserInfo items) and implements Parcelable so Android can pass it between components.
 * writeToParcel flattens the fields in one fixed sequence, and the protected Parcel constructor,
 * reached through CREATOR, reads them back in that same sequence; because a Parcel stores no field
 * names, the two must stay in lockstep. The other members are plain getters and setters that read
 * or write one field with no checks, and lists are stored and returned by reference.
 */
package com.soltebex.after_sale.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.soltebex.common.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 故障报修单，报修单（种类：内部，维修）详情实体类
 */
public class BaoXiuDetail implements Parcelable {

    /**
     * Ints such as RepairSheetId, Status and the company and department ids are 0 when never set,
     * and that 0 is what gets parcelled.
     */
    private int RepairSheetId;
    private String RepairSheetNumber;
    private String Serial;
    private String Brand;
    private String ModelNumber;
    private String Standard;
    private String GenDisplayName;
    private int CreatePersonId;
    private String CreateTime;
    private String CreateName;
    private String CreateHeaderUrl;
    private String RepairPersonName;
    private String RepairPersonPhone;
    private String FieldPersonName;
    private String FieldPersonPhone;
    private String DetailDescribe;
    private String Address;
    private String TypeName;
    private String StatusName;
    private String Remark;
    /**
     * A null list survives a parcel round trip as null, because writeStringList records -1 for
     * null and createStringArrayList turns -1 back into null.
     */
    private ArrayList<String> ImageUrlArrays;
    /**
     * These three lists go through writeTypedList, so each element type must be Parcelable and
     * expose the CREATOR used in the Parcel constructor; a null list comes back as null.
     */
    private ArrayList<RepairProcesssBean> RepairProcesss;
    private ArrayList<WeiXiuDan> RepairServices;
    private ArrayList<RepairEquipment> RepairEquipments;
    /**
     * Parcelled as a single byte, 1 for true and 0 for false.
     */
    private boolean IsCurrentUserDepart;
    private int Status;
    /**
     * CurrentCompanyName and CurrentCompanyId, and likewise the Last, Source and Accept name and
     * id pairs below, are stored and parcelled as separate fields; nothing here checks that a name
     * matches its id.
     */
    private String CurrentCompanyName;
    private String CloseReason;
    private String LastCompanyName;
    private String LastDepartmentName;
    private int LastDepartmentId;
    private String SourceCompanyName;
    private String SourceDepartmentName;
    private int SourceCompanyId;
    private int SourceDepartmentId;
    private int CurrentCompanyId;
    private String CurrentDepartmentName;
    private int LastAssignmentManagerId;
    private int AcceptCompanyId;
    private String AcceptCompanyName;
    private int AcceptDepartmentId;
    private String AcceptDepartmentName;
    /**
     * Unlike most fields these are public, so callers can assign them without the setters; both
     * paths write the same field, and the parcel holds whichever value was set last.
     */
    public String Leave;
    public String Return;
    public String DepartureTime;
    public String EstimatedWorkTime;
    public String TravelAdvance;
    public String ServiceType;
    public String User;
    public String UserAddress;
    public String Agent;
    public String AgentAddress;
    public int CurrentDepartmentId;
    /**
     * The appointed user ids are kept twice, as this String and as AppointUserIdArray; nothing
     * here converts between them, so the two can differ.
     */
    String AppointUserIds;
    String AppointDepartmentIds;
    int RecordIdentification;

    public ArrayList<Integer> getAppointUserIdArray() {
        return AppointUserIdArray;
    }

    public void setAppointUserIdArray(ArrayList<Integer> appointUserIdArray) {
        AppointUserIdArray = appointUserIdArray;
    }

    public boolean isAgreeSheet() {
        return IsAgreeSheet;
    }

    public void setAgreeSheet(boolean agreeSheet) {
        IsAgreeSheet = agreeSheet;
    }

    public boolean isAdditional() {
        return IsAdditional;
    }

    public void setAdditional(boolean additional) {
        IsAdditional = additional;
    }

    public List<String> getDispatchTimeArray() {
        return DispatchTimeArray;
    }

    public void setDispatchTimeArray(List<String> dispatchTimeArray) {
        DispatchTimeArray = dispatchTimeArray;
    }

    /**
     * Written with writeList and read back into a list the constructor creates first, so a null
     * list here arrives as an empty list, not null, after a parcel round trip.
     */
    ArrayList<Integer> AppointUserIdArray;

    /**
     * Reached through isAgreeSheet/setAgreeSheet and isAdditional/setAdditional, which drop the Is
     * prefix; each is parcelled as one byte.
     */
    boolean IsAgreeSheet;
    boolean IsAdditional;
    /**
     * Handled by writeList and readList like AppointUserIdArray, so null arrives as an empty list.
     */
    ArrayList<Integer> AllRemoveAppointUserIds; //移除人员的IDs

    public ArrayList<Integer> getAllRemoveAppointUserIds() {
        return AllRemoveAppointUserIds;
    }

    public void setAllRemoveAppointUserIds(ArrayList<Integer> allRemoveAppointUserIds) {
        AllRemoveAppointUserIds = allRemoveAppointUserIds;
    }

    /**
     * A single String held alongside the AppointName list and AppointUserModels; no code here
     * keeps the three in step.
     */
    String AppointUserName;
    String DispatchTime; // 派工时间
    /**
     * Parcelled with writeStringList, so unlike the two Integer lists a null value stays null
     * after a round trip.
     */
    private List<String> DispatchTimeArray; // 派工时间 历史

    public String getAppointUserName() {
        return AppointUserName;
    }

    public void setAppointUserName(String appointUserName) {
        AppointUserName = appointUserName;
    }

    public String getDispatchTime() {
        return DispatchTime;
    }

    public void setDispatchTime(String dispatchTime) {
        DispatchTime = dispatchTime;
    }

    public List<UserInfo> getAppointUserModels() {
        return AppointUserModels;
    }

    public void setAppointUserModels(List<UserInfo> appointUserModels) {
        AppointUserModels = appointUserModels;
    }

    /**
     * Parcelled with writeTypedList and rebuilt with UserInfo.CREATOR, so UserInfo must be
     * Parcelable; the setter and getter share the list without copying it.
     */
    private List<UserInfo> AppointUserModels;

    private List<String> AppointName;

    public List<String> getAppointName() {
        return AppointName;
    }

    public void setAppointName(List<String> appointName) {
        AppointName = appointName;
    }

    public int getRepairSheetId() {
        return RepairSheetId;
    }

    public void setRepairSheetId(int RepairSheetId) {
        this.RepairSheetId = RepairSheetId;
    }

    public String getRepairSheetNumber() {
        return RepairSheetNumber;
    }

    public void setRepairSheetNumber(String RepairSheetNumber) {
        this.RepairSheetNumber = RepairSheetNumber;
    }

    public String getSerial() {
        return Serial;
    }

    public void setSerial(String Serial) {
        this.Serial = Serial;
    }

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String Brand) {
        this.Brand = Brand;
    }

    public String getModelNumber() {
        return ModelNumber;
    }

    public void setModelNumber(String ModelNumber) {
        this.ModelNumber = ModelNumber;
    }

    public String getStandard() {
        return Standard;
    }

    public void setStandard(String Standard) {
        this.Standard = Standard;
    }

    public String getGenDisplayName() {
        return GenDisplayName;
    }

    public void setGenDisplayName(String GenDisplayName) {
        this.GenDisplayName = GenDisplayName;
    }

    public int getCreatePersonId() {
        return CreatePersonId;
    }

    public void setCreatePersonId(int CreatePersonId) {
        this.CreatePersonId = CreatePersonId;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getCreateName() {
        return CreateName;
    }

    public void setCreateName(String CreateName) {
        this.CreateName = CreateName;
    }

    public String getCreateHeaderUrl() {
        return CreateHeaderUrl;
    }

    public void setCreateHeaderUrl(String CreateHeaderUrl) {
        this.CreateHeaderUrl = CreateHeaderUrl;
    }

    public String getRepairPersonName() {
        return RepairPersonName;
    }

    public void setRepairPersonName(String RepairPersonName) {
        this.RepairPersonName = RepairPersonName;
    }

    public String getRepairPersonPhone() {
        return RepairPersonPhone;
    }

    public void setRepairPersonPhone(String RepairPersonPhone) {
        this.RepairPersonPhone = RepairPersonPhone;
    }

    public String getFieldPersonName() {
        return FieldPersonName;
    }

    public void setFieldPersonName(String FieldPersonName) {
        this.FieldPersonName = FieldPersonName;
    }

    public String getFieldPersonPhone() {
        return FieldPersonPhone;
    }

    public void setFieldPersonPhone(String FieldPersonPhone) {
        this.FieldPersonPhone = FieldPersonPhone;
    }

    public String getDetailDescribe() {
        return DetailDescribe;
    }

    public void setDetailDescribe(String DetailDescribe) {
        this.DetailDescribe = DetailDescribe;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String TypeName) {
        this.TypeName = TypeName;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String StatusName) {
        this.StatusName = StatusName;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public ArrayList<String> getImageUrlArrays() {
        return ImageUrlArrays;
    }

    public void setImageUrlArrays(ArrayList<String> ImageUrlArrays) {
        this.ImageUrlArrays = ImageUrlArrays;
    }

    public ArrayList<RepairProcesssBean> getRepairProcesss() {
        return RepairProcesss;
    }

    public void setRepairProcesss(ArrayList<RepairProcesssBean> RepairProcesss) {
        this.RepairProcesss = RepairProcesss;
    }

    public ArrayList<WeiXiuDan> getRepairServices() {
        return RepairServices;
    }

    public void setRepairServices(ArrayList<WeiXiuDan> RepairServices) {
        this.RepairServices = RepairServices;
    }

    public ArrayList<RepairEquipment> getRepairEquipments() {
        return RepairEquipments;
    }

    public void setRepairEquipments(ArrayList<RepairEquipment> RepairEquipments) {
        this.RepairEquipments = RepairEquipments;
    }

    /**
     * The getter and setter drop the Is prefix of the field, giving isCurrentUserDepart and
     * setCurrentUserDepart.
     */
    public boolean isCurrentUserDepart() {
        return IsCurrentUserDepart;
    }

    public void setCurrentUserDepart(boolean currentUserDepart) {
        IsCurrentUserDepart = currentUserDepart;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getCurrentCompanyName() {
        return CurrentCompanyName;
    }

    public void setCurrentCompanyName(String currentCompanyName) {
        CurrentCompanyName = currentCompanyName;
    }

    public String getCloseReason() {
        return CloseReason;
    }

    public void setCloseReason(String closeReason) {
        CloseReason = closeReason;
    }

    public String getLastCompanyName() {
        return LastCompanyName;
    }

    public void setLastCompanyName(String lastCompanyName) {
        LastCompanyName = lastCompanyName;
    }

    public String getLastDepartmentName() {
        return LastDepartmentName;
    }

    public void setLastDepartmentName(String lastDepartmentName) {
        LastDepartmentName = lastDepartmentName;
    }

    public int getLastDepartmentId() {
        return LastDepartmentId;
    }

    public void setLastDepartmentId(int lastDepartmentId) {
        LastDepartmentId = lastDepartmentId;
    }

    public String getSourceCompanyName() {
        return SourceCompanyName;
    }

    public void setSourceCompanyName(String sourceCompanyName) {
        SourceCompanyName = sourceCompanyName;
    }

    public String getSourceDepartmentName() {
        return SourceDepartmentName;
    }

    public void setSourceDepartmentName(String sourceDepartmentName) {
        SourceDepartmentName = sourceDepartmentName;
    }

    public int getSourceCompanyId() {
        return SourceCompanyId;
    }

    public void setSourceCompanyId(int sourceCompanyId) {
        SourceCompanyId = sourceCompanyId;
    }

    public int getSourceDepartmentId() {
        return SourceDepartmentId;
    }

    public void setSourceDepartmentId(int sourceDepartmentId) {
        SourceDepartmentId = sourceDepartmentId;
    }

    public int getCurrentCompanyId() {
        return CurrentCompanyId;
    }

    public void setCurrentCompanyId(int currentCompanyId) {
        CurrentCompanyId = currentCompanyId;
    }

    public String getCurrentDepartmentName() {
        return CurrentDepartmentName;
    }

    public void setCurrentDepartmentName(String currentDepartmentName) {
        CurrentDepartmentName = currentDepartmentName;
    }

    public int getLastAssignmentManagerId() {
        return LastAssignmentManagerId;
    }

    public void setLastAssignmentManagerId(int lastAssignmentManagerId) {
        LastAssignmentManagerId = lastAssignmentManagerId;
    }

    public int getAcceptCompanyId() {
        return AcceptCompanyId;
    }

    public void setAcceptCompanyId(int acceptCompanyId) {
        AcceptCompanyId = acceptCompanyId;
    }

    public String getAcceptCompanyName() {
        return AcceptCompanyName;
    }

    public void setAcceptCompanyName(String acceptCompanyName) {
        AcceptCompanyName = acceptCompanyName;
    }

    public int getAcceptDepartmentId() {
        return AcceptDepartmentId;
    }

    public void setAcceptDepartmentId(int acceptDepartmentId) {
        AcceptDepartmentId = acceptDepartmentId;
    }

    public String getAcceptDepartmentName() {
        return AcceptDepartmentName;
    }

    public void setAcceptDepartmentName(String acceptDepartmentName) {
        AcceptDepartmentName = acceptDepartmentName;
    }

    public String getAgentAddress() {
        return AgentAddress;
    }

    public void setAgentAddress(String agentAddress) {
        AgentAddress = agentAddress;
    }

    public String getLeave() {
        return Leave;
    }

    public void setLeave(String leave) {
        Leave = leave;
    }

    public String getReturn() {
        return Return;
    }

    /**
     * The parameter is named aReturn because return is a Java keyword; it still writes the Return
     * field.
     */
    public void setReturn(String aReturn) {
        Return = aReturn;
    }

    public String getDepartureTime() {
        return DepartureTime;
    }

    public void setDepartureTime(String departureTime) {
        DepartureTime = departureTime;
    }

    public String getEstimatedWorkTime() {
        return EstimatedWorkTime;
    }

    public void setEstimatedWorkTime(String estimatedWorkTime) {
        EstimatedWorkTime = estimatedWorkTime;
    }

    public String getTravelAdvance() {
        return TravelAdvance;
    }

    public void setTravelAdvance(String travelAdvance) {
        TravelAdvance = travelAdvance;
    }

    public String getServiceType() {
        return ServiceType;
    }

    public void setServiceType(String serviceType) {
        ServiceType = serviceType;
    }

    public String getUser() {
        return User;
    }

    public void setUser(String user) {
        User = user;
    }

    public String getUserAddress() {
        return UserAddress;
    }

    public void setUserAddress(String userAddress) {
        UserAddress = userAddress;
    }

    public String getAgent() {
        return Agent;
    }

    public void setAgent(String agent) {
        Agent = agent;
    }

    public int getCurrentDepartmentId() {
        return CurrentDepartmentId;
    }

    public void setCurrentDepartmentId(int currentDepartmentId) {
        CurrentDepartmentId = currentDepartmentId;
    }

    public String getAppointUserIds() {
        return AppointUserIds;
    }

    public void setAppointUserIds(String appointUserIds) {
        AppointUserIds = appointUserIds;
    }

    public String getAppointDepartmentIds() {
        return AppointDepartmentIds;
    }

    public void setAppointDepartmentIds(String appointDepartmentIds) {
        AppointDepartmentIds = appointDepartmentIds;
    }

    public int getRecordIdentification() {
        return RecordIdentification;
    }

    public void setRecordIdentification(int recordIdentification) {
        RecordIdentification = recordIdentification;
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors; this method writes none
     * directly.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each write is paired with one read in the Parcel constructor at the same position and of the
     * matching kind: writeInt with readInt, writeString with readString, writeByte with readByte,
     * writeStringList with createStringArrayList, writeTypedList with createTypedArrayList and
     * writeList with readList. To add a field, append a write here and the matching read at the
     * same place in the constructor; inserting a String after Brand only here would make the
     * reader put it into ModelNumber and shift every later field by one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is not read, so the output is the same whatever flags the caller passes.
        dest.writeInt(this.RepairSheetId);
        dest.writeString(this.RepairSheetNumber);
        dest.writeString(this.Serial);
        dest.writeString(this.Brand);
        dest.writeString(this.ModelNumber);
        dest.writeString(this.Standard);
        dest.writeString(this.GenDisplayName);
        dest.writeInt(this.CreatePersonId);
        dest.writeString(this.CreateTime);
        dest.writeString(this.CreateName);
        dest.writeString(this.CreateHeaderUrl);
        dest.writeString(this.RepairPersonName);
        dest.writeString(this.RepairPersonPhone);
        dest.writeString(this.FieldPersonName);
        dest.writeString(this.FieldPersonPhone);
        dest.writeString(this.DetailDescribe);
        dest.writeString(this.Address);
        dest.writeString(this.TypeName);
        dest.writeString(this.StatusName);
        dest.writeString(this.Remark);
        // Each list writer first records a count, or -1 for null, then the elements, which tells
        // the reader how many values follow.
        dest.writeStringList(this.ImageUrlArrays);
        dest.writeTypedList(this.RepairProcesss);
        dest.writeTypedList(this.RepairServices);
        dest.writeTypedList(this.RepairEquipments);
        // A boolean is stored as a byte here: true becomes 1 and false becomes 0.
        dest.writeByte(this.IsCurrentUserDepart ? (byte) 1 : (byte) 0);
        dest.writeInt(this.Status);
        dest.writeString(this.CurrentCompanyName);
        dest.writeString(this.CloseReason);
        dest.writeString(this.LastCompanyName);
        dest.writeString(this.LastDepartmentName);
        dest.writeInt(this.LastDepartmentId);
        dest.writeString(this.SourceCompanyName);
        dest.writeString(this.SourceDepartmentName);
        dest.writeInt(this.SourceCompanyId);
        dest.writeInt(this.SourceDepartmentId);
        dest.writeInt(this.CurrentCompanyId);
        dest.writeString(this.CurrentDepartmentName);
        dest.writeInt(this.LastAssignmentManagerId);
        dest.writeInt(this.AcceptCompanyId);
        dest.writeString(this.AcceptCompanyName);
        dest.writeInt(this.AcceptDepartmentId);
        dest.writeString(this.AcceptDepartmentName);
        dest.writeString(this.Leave);
        dest.writeString(this.Return);
        dest.writeString(this.DepartureTime);
        dest.writeString(this.EstimatedWorkTime);
        dest.writeString(this.TravelAdvance);
        dest.writeString(this.ServiceType);
        dest.writeString(this.User);
        dest.writeString(this.UserAddress);
        dest.writeString(this.Agent);
        dest.writeString(this.AgentAddress);
        // CurrentDepartmentId is written here, after AgentAddress, rather than beside
        // CurrentDepartmentName, so the read side must take it at this same position.
        dest.writeInt(this.CurrentDepartmentId);
        dest.writeString(this.AppointUserIds);
        dest.writeString(this.AppointDepartmentIds);
        dest.writeInt(this.RecordIdentification);
        // writeList writes the element count and then each Integer with a type tag; a null list
        // writes only -1.
        dest.writeList(this.AppointUserIdArray);
        dest.writeByte(this.IsAgreeSheet ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsAdditional ? (byte) 1 : (byte) 0);
        dest.writeList(this.AllRemoveAppointUserIds);
        dest.writeString(this.AppointUserName);
        dest.writeString(this.DispatchTime);
        dest.writeStringList(this.DispatchTimeArray);
        // Each UserInfo is written through its own writeToParcel, so a change to UserInfo's layout
        // also changes what this parcel contains.
        dest.writeTypedList(this.AppointUserModels);
        // Last value written, so the constructor must also read AppointName last.
        dest.writeStringList(this.AppointName);
    }

    /**
     * Leaves every field at its Java default of 0, false or null, lists included, until setters
     * run or public fields are assigned.
     */
    public BaoXiuDetail() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote; being protected, it is reached from outside
     * the package and subclasses through CREATOR.
     */
    protected BaoXiuDetail(Parcel in) {
        this.RepairSheetId = in.readInt();
        this.RepairSheetNumber = in.readString();
        this.Serial = in.readString();
        this.Brand = in.readString();
        this.ModelNumber = in.readString();
        this.Standard = in.readString();
        this.GenDisplayName = in.readString();
        this.CreatePersonId = in.readInt();
        this.CreateTime = in.readString();
        this.CreateName = in.readString();
        this.CreateHeaderUrl = in.readString();
        this.RepairPersonName = in.readString();
        this.RepairPersonPhone = in.readString();
        this.FieldPersonName = in.readString();
        this.FieldPersonPhone = in.readString();
        this.DetailDescribe = in.readString();
        this.Address = in.readString();
        this.TypeName = in.readString();
        this.StatusName = in.readString();
        this.Remark = in.readString();
        // createStringArrayList returns null when the stored count is -1, so a list that was null
        // on write is null again here.
        this.ImageUrlArrays = in.createStringArrayList();
        // Each CREATOR passed here must belong to the type whose writeToParcel produced those
        // elements, or the elements are read with the wrong layout.
        this.RepairProcesss = in.createTypedArrayList(RepairProcesssBean.CREATOR);
        this.RepairServices = in.createTypedArrayList(WeiXiuDan.CREATOR);
        this.RepairEquipments = in.createTypedArrayList(RepairEquipment.CREATOR);
        // Any non-zero byte reads as true, so the 1 written for true gives true and the 0 gives
        // false.
        this.IsCurrentUserDepart = in.readByte() != 0;
        this.Status = in.readInt();
        this.CurrentCompanyName = in.readString();
        this.CloseReason = in.readString();
        this.LastCompanyName = in.readString();
        this.LastDepartmentName = in.readString();
        this.LastDepartmentId = in.readInt();
        this.SourceCompanyName = in.readString();
        this.SourceDepartmentName = in.readString();
        this.SourceCompanyId = in.readInt();
        this.SourceDepartmentId = in.readInt();
        this.CurrentCompanyId = in.readInt();
        this.CurrentDepartmentName = in.readString();
        this.LastAssignmentManagerId = in.readInt();
        this.AcceptCompanyId = in.readInt();
        this.AcceptCompanyName = in.readString();
        this.AcceptDepartmentId = in.readInt();
        this.AcceptDepartmentName = in.readString();
        this.Leave = in.readString();
        this.Return = in.readString();
        this.DepartureTime = in.readString();
        this.EstimatedWorkTime = in.readString();
        this.TravelAdvance = in.readString();
        this.ServiceType = in.readString();
        this.User = in.readString();
        this.UserAddress = in.readString();
        this.Agent = in.readString();
        this.AgentAddress = in.readString();
        this.CurrentDepartmentId = in.readInt();
        this.AppointUserIds = in.readString();
        this.AppointDepartmentIds = in.readString();
        this.RecordIdentification = in.readInt();
        // The list is created first because readList only appends into an existing list; when the
        // stored count is -1 nothing is added, so the field ends up empty rather than null.
        this.AppointUserIdArray = new ArrayList<Integer>();
        // Reads the count written by writeList, then that many Integer elements into the list.
        in.readList(this.AppointUserIdArray, Integer.class.getClassLoader());
        this.IsAgreeSheet = in.readByte() != 0;
        this.IsAdditional = in.readByte() != 0;
        this.AllRemoveAppointUserIds = new ArrayList<Integer>();
        in.readList(this.AllRemoveAppointUserIds, Integer.class.getClassLoader());
        this.AppointUserName = in.readString();
        this.DispatchTime = in.readString();
        // Read with createStringArrayList, so unlike the two Integer lists above, a null
        // DispatchTimeArray stays null.
        this.DispatchTimeArray = in.createStringArrayList();
        // The elements are new UserInfo objects built by UserInfo.CREATOR, not the instances that
        // were written.
        this.AppointUserModels = in.createTypedArrayList(UserInfo.CREATOR);
        this.AppointName = in.createStringArrayList();
    }

    /**
     * Parcelable needs this static CREATOR field: Android calls createFromParcel to rebuild an
     * instance and newArray to allocate arrays of this type.
     */
    public static final Creator<BaoXiuDetail> CREATOR = new Creator<BaoXiuDetail>() {
        @Override
        public BaoXiuDetail createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which consumes the values in the order
            // writeToParcel wrote them.
            return new BaoXiuDetail(source);
        }

        @Override
        public BaoXiuDetail[] newArray(int size) {
            // Returns an array of the given size with every slot null, for the caller to fill.
            return new BaoXiuDetail[size];
        }
    };
}
