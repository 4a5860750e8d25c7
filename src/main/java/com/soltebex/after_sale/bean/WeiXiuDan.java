/*
 * Holds a set of plain fields with getters and setters, and flattens them into an Android Parcel
 * so an instance can cross component or process boundaries. writeToParcel writes every field in a
 * fixed sequence, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same sequence. The two sequences must stay in lockstep, or values land in the wrong fields. No
 * method here validates, converts or links fields: distances, times, coordinates and status names
 * are stored exactly as set. Two accessor pairs, getRemark/setRemark and
 * getServiceRemark/setServiceRemark, share one field.
 */
package com.soltebex.after_sale.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Parcelable needs describeContents, writeToParcel and a public static CREATOR; all three are
 * below, and the protected Parcel constructor does the actual reading.
 */
public class WeiXiuDan implements Parcelable {
    /**
     * Starts as an empty string rather than null, as does CurrentStatus. The Parcel constructor
     * overwrites both with whatever was written, so a sender that set either to null delivers
     * null.
     */
    private String CompleteName = "";

    public boolean isStart() {
        return IsStart;
    }

    public void setStart(boolean start) {
        IsStart = start;
    }

    /**
     * Declared after its accessors. It defaults to false and travels in the parcel right after
     * LineDistance.
     */
    private boolean IsStart;

    private String CurrentStatus = "";

    private int RepairSituationState;
    private int EvaluationState;
    private int RepairServiceId;
    private int RepairSheetId;
    private String ArrivalTime;
    private String ArrivalRoute;
    private String CreateTime;
    private String Processing;
    private String RepairSituation;
    /**
     * Kept as a single String alongside RepairSituationImageUrlsArrays. Nothing in this class
     * derives one from the other, so setting one leaves the other unchanged.
     */
    private String RepairSituationImageUrls;
    private String EvaluationContent;
    private int RepairServiceUserId;
    private String RepairServiceSignatureUrl;
    private String CustomerSignatureUrl;
    /**
     * Lower-case name, unlike its neighbours. Its accessors are isEdit()/setEdit(), and in the
     * parcel it is the single byte after CustomerSignatureUrl.
     */
    private boolean isEdit;
    private String ServiceRemark;
    private String RepairSituationStateName;
    private String EvaluationStateName;
    private String RepairServiceUserName;
    private String CustomerTelPhone;
    /**
     * The getter returns this same list object, and the setter stores the caller's list without
     * copying it. Changes made through either reference therefore show up in this instance;
     * PartsUrls behaves the same way.
     */
    private List<String> RepairSituationImageUrlsArrays;
    private List<String> PartsUrls;
    private String Latitude;
    private String Longitude;
    private String RepairAddress;
    private String RealityTime;
    private String StartAddress;
    /**
     * Both distances are doubles, set only through their setters further down and written with
     * writeDouble, so full precision survives a parcel round trip. No unit is fixed in this class.
     */
    private double EstimateDistance;

    public double getEstimateDistance() {
        return EstimateDistance;
    }

    public double getLineDistance() {
        return LineDistance;
    }

    private double LineDistance;

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getRepairAddress() {
        return RepairAddress;
    }

    public void setRepairAddress(String repairAddress) {
        RepairAddress = repairAddress;
    }

    public String getRealityTime() {
        return RealityTime;
    }

    public void setRealityTime(String realityTime) {
        RealityTime = realityTime;
    }


    private boolean IsArrival;

    /**
     * One of three independent flags, with IsStart and IsArrival. Nothing here enforces an order
     * among them, so any combination can be stored.
     */
    private boolean IsCompleteed;
    private String FailReason;
    private String StartTime;
    private String CompleteTime;
    private String TimeSpan;
    private int RecordIdentification;


    public List<String> getPartsUrls() {
        return PartsUrls;
    }

    public void setPartsUrls(List<String> partsUrls) {
        PartsUrls = partsUrls;
    }


    public int getRepairServiceId() {
        return RepairServiceId;
    }

    public void setRepairServiceId(int repairServiceId) {
        RepairServiceId = repairServiceId;
    }

    public int getRepairSheetId() {
        return RepairSheetId;
    }

    public void setRepairSheetId(int repairSheetId) {
        RepairSheetId = repairSheetId;
    }

    public String getArrivalTime() {
        return ArrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        ArrivalTime = arrivalTime;
    }

    public String getArrivalRoute() {
        return ArrivalRoute;
    }

    public void setArrivalRoute(String arrivalRoute) {
        ArrivalRoute = arrivalRoute;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getProcessing() {
        return Processing;
    }

    public void setProcessing(String processing) {
        Processing = processing;
    }

    public String getRepairSituation() {
        return RepairSituation;
    }

    public void setRepairSituation(String repairSituation) {
        RepairSituation = repairSituation;
    }

    public String getRepairSituationImageUrls() {
        return RepairSituationImageUrls;
    }

    public void setRepairSituationImageUrls(String repairSituationImageUrls) {
        RepairSituationImageUrls = repairSituationImageUrls;
    }

    public String getEvaluationContent() {
        return EvaluationContent;
    }

    public void setEvaluationContent(String evaluationContent) {
        EvaluationContent = evaluationContent;
    }

    public int getRepairServiceUserId() {
        return RepairServiceUserId;
    }

    public void setRepairServiceUserId(int repairServiceUserId) {
        RepairServiceUserId = repairServiceUserId;
    }

    public String getRepairServiceSignatureUrl() {
        return RepairServiceSignatureUrl;
    }

    public void setRepairServiceSignatureUrl(String repairServiceSignatureUrl) {
        RepairServiceSignatureUrl = repairServiceSignatureUrl;
    }

    public String getCustomerSignatureUrl() {
        return CustomerSignatureUrl;
    }

    public void setCustomerSignatureUrl(String customerSignatureUrl) {
        CustomerSignatureUrl = customerSignatureUrl;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    /**
     * Reads the same ServiceRemark field as getServiceRemark, so a value set through setRemark is
     * visible through getServiceRemark and vice versa.
     */
    public String getRemark() {
        return ServiceRemark;
    }

    public void setRemark(String remark) {
        this.ServiceRemark = remark;
    }

    public String getRepairSituationStateName() {
        return RepairSituationStateName;
    }

    public void setRepairSituationStateName(String repairSituationStateName) {
        RepairSituationStateName = repairSituationStateName;
    }

    public String getEvaluationStateName() {
        return EvaluationStateName;
    }

    public void setEvaluationStateName(String evaluationStateName) {
        EvaluationStateName = evaluationStateName;
    }

    public String getRepairServiceUserName() {
        return RepairServiceUserName;
    }

    public void setRepairServiceUserName(String repairServiceUserName) {
        RepairServiceUserName = repairServiceUserName;
    }


    public List<String> getRepairSituationImageUrlsArrays() {
        return RepairSituationImageUrlsArrays;
    }

    public void setRepairSituationImageUrlsArrays(List<String> repairSituationImageUrlsArrays) {
        RepairSituationImageUrlsArrays = repairSituationImageUrlsArrays;
    }


    public int getRepairSituationState() {
        return RepairSituationState;
    }

    public void setRepairSituationState(int repairSituationState) {
        RepairSituationState = repairSituationState;
    }

    public int getEvaluationState() {
        return EvaluationState;
    }

    public void setEvaluationState(int evaluationState) {
        EvaluationState = evaluationState;
    }

    public String getCustomerTelPhone() {
        return CustomerTelPhone;
    }

    public void setCustomerTelPhone(String customerTelPhone) {
        CustomerTelPhone = customerTelPhone;
    }

    public String getServiceRemark() {
        return ServiceRemark;
    }

    public void setServiceRemark(String serviceRemark) {
        ServiceRemark = serviceRemark;
    }

    public void setLineDistance(double lineDistance) {
        LineDistance = lineDistance;
    }

    public void setEstimateDistance(double estimateDistance) {
        EstimateDistance = estimateDistance;
    }

    public String getStartAddress() {
        return StartAddress;
    }

    public void setStartAddress(String startAddress) {
        StartAddress = startAddress;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getCompleteTime() {
        return CompleteTime;
    }

    public void setCompleteTime(String completeTime) {
        CompleteTime = completeTime;
    }

    public String getTimeSpan() {
        return TimeSpan;
    }

    public void setTimeSpan(String timeSpan) {
        TimeSpan = timeSpan;
    }

    public int getRecordIdentification() {
        return RecordIdentification;
    }

    public void setRecordIdentification(int recordIdentification) {
        RecordIdentification = recordIdentification;
    }

    public String getCompleteName() {
        return CompleteName;
    }

    public void setCompleteName(String completeName) {
        CompleteName = completeName;
    }

    public String getCurrentStatus() {
        return CurrentStatus;
    }

    public void setCurrentStatus(String currentStatus) {
        CurrentStatus = currentStatus;
    }

    public boolean isArrival() {
        return IsArrival;
    }

    public void setArrival(boolean arrival) {
        IsArrival = arrival;
    }

    public boolean isCompleteed() {
        return IsCompleteed;
    }

    public void setCompleteed(boolean completeed) {
        IsCompleteed = completeed;
    }

    public String getFailReason() {
        return FailReason;
    }

    public void setFailReason(String failReason) {
        FailReason = failReason;
    }

    @Override
    public int describeContents() {
        // Zero tells the Parcel machinery that the contents include no file descriptors.
        return 0;
    }

    /**
     * Leaves every field at its initializer or Java default (0, false, null, or the two empty
     * strings) until setters fill it.
     */
    public WeiXiuDan() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: four ints, a run of strings,
     * the isEdit byte, more strings, two string lists, coordinates and addresses, two doubles,
     * then the remaining flags and times. Adding, removing or reordering one read without the
     * matching write shifts every later value. Field initializers run first, so CompleteName and
     * CurrentStatus are empty strings for a moment before being replaced.
     */
    protected WeiXiuDan(Parcel in) {
        RepairSituationState = in.readInt();
        EvaluationState = in.readInt();
        RepairServiceId = in.readInt();
        RepairSheetId = in.readInt();
        ArrivalTime = in.readString();
        ArrivalRoute = in.readString();
        CreateTime = in.readString();
        Processing = in.readString();
        RepairSituation = in.readString();
        RepairSituationImageUrls = in.readString();
        EvaluationContent = in.readString();
        RepairServiceUserId = in.readInt();
        RepairServiceSignatureUrl = in.readString();
        CustomerSignatureUrl = in.readString();
        // Any non-zero byte reads as true; writeToParcel only ever writes 1 or 0.
        isEdit = in.readByte() != 0;
        ServiceRemark = in.readString();
        RepairSituationStateName = in.readString();
        EvaluationStateName = in.readString();
        RepairServiceUserName = in.readString();
        CustomerTelPhone = in.readString();
        // Rebuilds each list as a new list from the strings written by writeStringList. A null
        // list written on the other side comes back as null, not as an empty list.
        RepairSituationImageUrlsArrays = in.createStringArrayList();
        PartsUrls = in.createStringArrayList();
        Latitude = in.readString();
        Longitude = in.readString();
        RepairAddress = in.readString();
        RealityTime = in.readString();
        StartAddress = in.readString();
        EstimateDistance = in.readDouble();
        LineDistance = in.readDouble();
        IsStart = in.readByte() != 0;
        // CompleteTime comes before StartTime here, matching the write order, even though the
        // fields are declared the other way round.
        CompleteTime = in.readString();
        StartTime = in.readString();
        TimeSpan = in.readString();
        RecordIdentification = in.readInt();
        CompleteName = in.readString();
        CurrentStatus = in.readString();
        IsArrival = in.readByte() != 0;
        IsCompleteed = in.readByte() != 0;
        FailReason = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes all 39 fields, and this sequence is the contract with the Parcel constructor.
        // When adding a field, add it at the same position in both places; for example, a new int
        // appended after FailReason must also be read after FailReason.
        dest.writeInt(RepairSituationState);
        dest.writeInt(EvaluationState);
        dest.writeInt(RepairServiceId);
        dest.writeInt(RepairSheetId);
        dest.writeString(ArrivalTime);
        dest.writeString(ArrivalRoute);
        dest.writeString(CreateTime);
        dest.writeString(Processing);
        dest.writeString(RepairSituation);
        dest.writeString(RepairSituationImageUrls);
        dest.writeString(EvaluationContent);
        dest.writeInt(RepairServiceUserId);
        dest.writeString(RepairServiceSignatureUrl);
        dest.writeString(CustomerSignatureUrl);
        // Booleans go out as one byte each, 1 for true and 0 for false, and come back through a !=
        // 0 test on the reading side.
        dest.writeByte((byte) (isEdit ? 1 : 0));
        dest.writeString(ServiceRemark);
        dest.writeString(RepairSituationStateName);
        dest.writeString(EvaluationStateName);
        dest.writeString(RepairServiceUserName);
        dest.writeString(CustomerTelPhone);
        dest.writeStringList(RepairSituationImageUrlsArrays);
        dest.writeStringList(PartsUrls);
        dest.writeString(Latitude);
        dest.writeString(Longitude);
        dest.writeString(RepairAddress);
        dest.writeString(RealityTime);
        dest.writeString(StartAddress);
        dest.writeDouble(EstimateDistance);
        dest.writeDouble(LineDistance);
        dest.writeByte((byte) (IsStart ? 1 : 0));
        dest.writeString(CompleteTime);
        dest.writeString(StartTime);
        dest.writeString(TimeSpan);
        dest.writeInt(RecordIdentification);
        dest.writeString(CompleteName);
        dest.writeString(CurrentStatus);
        dest.writeByte((byte) (IsArrival ? 1 : 0));
        dest.writeByte((byte) (IsCompleteed ? 1 : 0));
        dest.writeString(FailReason);
    }

    /**
     * The Parcelable framework finds this public static field by the exact name CREATOR.
     * createFromParcel simply delegates to the Parcel constructor.
     */
    public static final Creator<WeiXiuDan> CREATOR = new Creator<WeiXiuDan>() {
        @Override
        public WeiXiuDan createFromParcel(Parcel in) {
            return new WeiXiuDan(in);
        }

        @Override
        public WeiXiuDan[] newArray(int size) {
            return new WeiXiuDan[size];
        }
    };
}
