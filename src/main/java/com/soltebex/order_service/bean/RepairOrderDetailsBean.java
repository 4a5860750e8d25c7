/*
 * Holds the detail record of one repair order as a flat set of private fields, each read and
 * written through a plain getter and setter and printed in declaration order by toString. No
 * method checks, converts or links values. Coordinates, times and media links stay strings;
 * states, scores and distances stay ints; and flags stay booleans, so parsing and range checks
 * fall to callers. Each code and its matching name, flag or time is set separately, so keeping
 * such pairs consistent is up to whoever fills the object. Fields never set keep the Java defaults
 * null, 0 and false.
 */
package com.soltebex.order_service.bean;

/**
 * 维修工单详情实体
 */

public class RepairOrderDetailsBean {

    /**
     * Field names keep their capitalized spelling, while most accessors use lower-case bean
     * property names, so code that maps by field name and code that maps by accessor see different
     * spellings.
     */
    private String Processing;                                  //处理中流程
    private String RepairSituation;                             //维修情况描述
    /**
     * A single String that is never split here, so separating several links is left to the code
     * that reads it.
     */
    private String RepairSituationImageUrls;                    //维修情况上传图片链接
    /**
     * Set apart from EvaluationStateName; changing one never updates the other, so both must be
     * written together to stay matched.
     */
    private int EvaluationState;                                //评价状态
    private String EvaluationContent;                           //评价内容
    private String RepairServiceSignatureUrl;                   //维修签名图片
    private String CustomerSignatureUrl;                        //客户签名图片
    private String CustomerTelPhone;                            //客户联系电话
    private String ServiceRemark;                               //服务备注
    /**
     * Kept as text together with Latitude, each through its own setter, so one can be set without
     * the other, and nothing here checks that either parses as a number.
     */
    private String Longitude;                                   //经度
    private String Latitude;                                    //纬度
    private String RepairAddress;                               //故障位置
    /**
     * RealityTime and CompleteTime are unparsed strings; nothing here compares them or checks that
     * one comes before the other.
     */
    private String RealityTime;                                 //实际维修开始时间
    private String CompleteTime;                                //实际维修完成时间
    private int TimeSpan;                                       //实际维修时间
    private int Status;                                         //状态
    private String AgreeTime;                                   //同意处理时间
    /**
     * Like the other coordinate pairs in this class, AgreeLongitude and AgreeLatitude are set one
     * at a time and never validated.
     */
    private String AgreeLongitude;                              //同意处理经度
    private String AgreeLatitude;                               //同意处理纬度
    private String AppealContent;                               //申诉内容
    /**
     * The before and after media links and part descriptions below are plain strings; nothing here
     * requires a before value to have a matching after value.
     */
    private String BeforRepairBreakDownGenSetPanoramicPhotoUrl; //维修前故障发电机组全景照片
    private String BeforRepairBreakDownGenSetRunVideoUrl;       //维修前故障发电机组运行视频
    private String BeforeReplaceBreakDownPart;                  //更换前故障部件
    private String AfterReplaceBreakDownPart;                   //更换后故障部件
    private String AfterRepairBreakDownGenSetRunVideoUrl;       //维修后故障发电机组运行视频
    private String RepairContent;                               //维修内容
    private String ServiceLongitude;                            //服务打卡经度
    private String ServiceLatitude;                             //服务打卡纬度
    private String ServiceAddress;                              //服务打卡地址
    /**
     * Separate from CompleteTime; the two are never compared or copied into each other here.
     */
    private String ServiceCompleteTime;                         //服务完成时间
    private String BreakDownParts;                              //故障部件
    private String BreakDownPhenomenon;                         //故障现象
    /**
     * As a primitive boolean it reads false until set, which cannot be told apart from an explicit
     * false.
     */
    private boolean ServiceCompletionConfirm;                   //服务完成确认
    private int ServiceAttitudeScore;                           //服务态度评分
    private int ServiceTimelinessScore;                         //服务及时性评分
    private int ServiceCompletionRateScore;                     //服务完成率评分
    private boolean IsManagerAppeal;                            //是否客户经理申诉
    private boolean IsEngineerAppeal;                           //是否工程师申诉
    private String StatusName;                                  //状态中文描述
    private String EvaluationStateName;                         //评价中文描述
    /**
     * LineDistance and EstimateDistance are stored separately as ints with no relation enforced
     * between them, so any fractional distance has to be converted by the caller before it is
     * stored.
     */
    private int LineDistance;                                   //直线距离
    private int EstimateDistance;                               //预估距离
    /**
     * RepairServiceId and RepairSheetId both default to 0, so 0 also marks an object whose ids
     * were never filled in.
     */
    private int RepairServiceId;                                //服务ID
    private int RepairSheetId;                                  //维修单ID
    /**
     * Not linked to IsArrival; setting the time leaves the flag as it was, and the reverse holds
     * too.
     */
    private String ArrivalTime;                                 //到达时间
    private String ArrivalRoute;                                //到达路线
    private String CreateTime;                                  //创建时间
    /**
     * Set independently of RepairServiceUserName; neither setter updates the other.
     */
    private int RepairServiceUserId;
    /**
     * The only field that starts in lower case; its accessors isIsEdit and setIsEdit give
     * accessor-based bean tools the property isEdit.
     */
    private boolean isEdit;
    private String StartTime;
    /**
     * IsStart, IsArrival and IsCompleteed are flags set on their own, not derived from StartTime,
     * ArrivalTime or the completion times.
     */
    private boolean IsStart;
    /**
     * StartLongitude, StartLatitude and StartAddress are three separate strings; nothing here
     * checks that the address matches the coordinates.
     */
    private String StartLongitude;
    private String StartLatitude;
    private String StartAddress;
    private boolean IsArrival;
    private boolean IsCompleteed;
    private int RecordIdentification;
    private String RepairServiceUserName;
    /**
     * Text held beside the int Status and never computed from it.
     */
    private String CurrentStatus;
    private String CompleteName;
    private String RepairSituationStateName;
    /**
     * Written by its own setter, apart from RepairSituationStateName, so the name must be updated
     * whenever this state changes.
     */
    private int RepairSituationState;
    /**
     * Stays null unless set, in which case toString prints FailReason='null'.
     */
    private String FailReason;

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

    /**
     * Stores the string as given, without splitting, trimming or checking that it holds links.
     */
    public void setRepairSituationImageUrls(String repairSituationImageUrls) {
        RepairSituationImageUrls = repairSituationImageUrls;
    }

    public int getEvaluationState() {
        return EvaluationState;
    }

    public void setEvaluationState(int evaluationState) {
        EvaluationState = evaluationState;
    }

    public String getEvaluationContent() {
        return EvaluationContent;
    }

    public void setEvaluationContent(String evaluationContent) {
        EvaluationContent = evaluationContent;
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

    public String getLongitude() {
        return Longitude;
    }

    /**
     * Accepts any text, including an empty or non-numeric string, and does not touch Latitude.
     */
    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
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

    public String getCompleteTime() {
        return CompleteTime;
    }

    /**
     * Leaves TimeSpan as it was; a later time here does not recalculate the span.
     */
    public void setCompleteTime(String completeTime) {
        CompleteTime = completeTime;
    }

    public int getTimeSpan() {
        return TimeSpan;
    }

    /**
     * Stores any int, including zero or negative values, and is never compared with RealityTime or
     * CompleteTime.
     */
    public void setTimeSpan(int timeSpan) {
        TimeSpan = timeSpan;
    }

    public int getStatus() {
        return Status;
    }

    /**
     * Leaves StatusName and CurrentStatus untouched; callers must update the matching text
     * themselves.
     */
    public void setStatus(int status) {
        Status = status;
    }

    public String getAgreeTime() {
        return AgreeTime;
    }

    public void setAgreeTime(String agreeTime) {
        AgreeTime = agreeTime;
    }

    public String getAgreeLongitude() {
        return AgreeLongitude;
    }

    public void setAgreeLongitude(String agreeLongitude) {
        AgreeLongitude = agreeLongitude;
    }

    public String getAgreeLatitude() {
        return AgreeLatitude;
    }

    public void setAgreeLatitude(String agreeLatitude) {
        AgreeLatitude = agreeLatitude;
    }

    public String getAppealContent() {
        return AppealContent;
    }

    public void setAppealContent(String appealContent) {
        AppealContent = appealContent;
    }

    public String getBeforRepairBreakDownGenSetPanoramicPhotoUrl() {
        return BeforRepairBreakDownGenSetPanoramicPhotoUrl;
    }

    public void setBeforRepairBreakDownGenSetPanoramicPhotoUrl(String beforRepairBreakDownGenSetPanoramicPhotoUrl) {
        BeforRepairBreakDownGenSetPanoramicPhotoUrl = beforRepairBreakDownGenSetPanoramicPhotoUrl;
    }

    public String getBeforRepairBreakDownGenSetRunVideoUrl() {
        return BeforRepairBreakDownGenSetRunVideoUrl;
    }

    public void setBeforRepairBreakDownGenSetRunVideoUrl(String beforRepairBreakDownGenSetRunVideoUrl) {
        BeforRepairBreakDownGenSetRunVideoUrl = beforRepairBreakDownGenSetRunVideoUrl;
    }

    public String getBeforeReplaceBreakDownPart() {
        return BeforeReplaceBreakDownPart;
    }

    public void setBeforeReplaceBreakDownPart(String beforeReplaceBreakDownPart) {
        BeforeReplaceBreakDownPart = beforeReplaceBreakDownPart;
    }

    public String getAfterReplaceBreakDownPart() {
        return AfterReplaceBreakDownPart;
    }

    public void setAfterReplaceBreakDownPart(String afterReplaceBreakDownPart) {
        AfterReplaceBreakDownPart = afterReplaceBreakDownPart;
    }

    public String getAfterRepairBreakDownGenSetRunVideoUrl() {
        return AfterRepairBreakDownGenSetRunVideoUrl;
    }

    public void setAfterRepairBreakDownGenSetRunVideoUrl(String afterRepairBreakDownGenSetRunVideoUrl) {
        AfterRepairBreakDownGenSetRunVideoUrl = afterRepairBreakDownGenSetRunVideoUrl;
    }

    public String getRepairContent() {
        return RepairContent;
    }

    public void setRepairContent(String repairContent) {
        RepairContent = repairContent;
    }

    public String getServiceLongitude() {
        return ServiceLongitude;
    }

    public void setServiceLongitude(String serviceLongitude) {
        ServiceLongitude = serviceLongitude;
    }

    public String getServiceLatitude() {
        return ServiceLatitude;
    }

    public void setServiceLatitude(String serviceLatitude) {
        ServiceLatitude = serviceLatitude;
    }

    public String getServiceAddress() {
        return ServiceAddress;
    }

    public void setServiceAddress(String serviceAddress) {
        ServiceAddress = serviceAddress;
    }

    public String getServiceCompleteTime() {
        return ServiceCompleteTime;
    }

    public void setServiceCompleteTime(String serviceCompleteTime) {
        ServiceCompleteTime = serviceCompleteTime;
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

    public boolean isServiceCompletionConfirm() {
        return ServiceCompletionConfirm;
    }

    /**
     * Only flips the flag; CompleteTime and ServiceCompleteTime are not set with it.
     */
    public void setServiceCompletionConfirm(boolean serviceCompletionConfirm) {
        ServiceCompletionConfirm = serviceCompletionConfirm;
    }

    public int getServiceAttitudeScore() {
        return ServiceAttitudeScore;
    }

    /**
     * No range check, so any int, including a negative one, is stored as given, and an unset score
     * reads 0; the other two score setters behave the same way.
     */
    public void setServiceAttitudeScore(int serviceAttitudeScore) {
        ServiceAttitudeScore = serviceAttitudeScore;
    }

    public int getServiceTimelinessScore() {
        return ServiceTimelinessScore;
    }

    public void setServiceTimelinessScore(int serviceTimelinessScore) {
        ServiceTimelinessScore = serviceTimelinessScore;
    }

    public int getServiceCompletionRateScore() {
        return ServiceCompletionRateScore;
    }

    public void setServiceCompletionRateScore(int serviceCompletionRateScore) {
        ServiceCompletionRateScore = serviceCompletionRateScore;
    }

    /**
     * Named isManagerAppeal with setManagerAppeal, so accessor-based bean tools see the property
     * managerAppeal while the field keeps its Is prefix.
     */
    public boolean isManagerAppeal() {
        return IsManagerAppeal;
    }

    public void setManagerAppeal(boolean managerAppeal) {
        IsManagerAppeal = managerAppeal;
    }

    /**
     * Same naming as isManagerAppeal: the bean property seen through these accessors is
     * engineerAppeal.
     */
    public boolean isEngineerAppeal() {
        return IsEngineerAppeal;
    }

    public void setEngineerAppeal(boolean engineerAppeal) {
        IsEngineerAppeal = engineerAppeal;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    public String getEvaluationStateName() {
        return EvaluationStateName;
    }

    public void setEvaluationStateName(String evaluationStateName) {
        EvaluationStateName = evaluationStateName;
    }

    public int getLineDistance() {
        return LineDistance;
    }

    /**
     * Accepts any int and is not checked against EstimateDistance.
     */
    public void setLineDistance(int lineDistance) {
        LineDistance = lineDistance;
    }

    public int getEstimateDistance() {
        return EstimateDistance;
    }

    public void setEstimateDistance(int estimateDistance) {
        EstimateDistance = estimateDistance;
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

    /**
     * Any int is accepted, including 0, which is also what an unset id reads as.
     */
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

    public int getRepairServiceUserId() {
        return RepairServiceUserId;
    }

    public void setRepairServiceUserId(int repairServiceUserId) {
        RepairServiceUserId = repairServiceUserId;
    }

    /**
     * The doubled prefix means the property seen through this getter and setIsEdit is isEdit,
     * matching the field name.
     */
    public boolean isIsEdit() {
        return isEdit;
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    /**
     * Unlike isManagerAppeal, this isIsStart and setIsStart pair keeps the prefix, so bean tools
     * see the property isStart.
     */
    public boolean isIsStart() {
        return IsStart;
    }

    public void setIsStart(boolean isStart) {
        IsStart = isStart;
    }

    public String getStartLongitude() {
        return StartLongitude;
    }

    public void setStartLongitude(String startLongitude) {
        StartLongitude = startLongitude;
    }

    public String getStartLatitude() {
        return StartLatitude;
    }

    public void setStartLatitude(String startLatitude) {
        StartLatitude = startLatitude;
    }

    public String getStartAddress() {
        return StartAddress;
    }

    public void setStartAddress(String startAddress) {
        StartAddress = startAddress;
    }

    public boolean isIsArrival() {
        return IsArrival;
    }

    public void setIsArrival(boolean isArrival) {
        IsArrival = isArrival;
    }

    /**
     * The property seen through these accessors is isCompleteed, spelled exactly as the field is.
     */
    public boolean isIsCompleteed() {
        return IsCompleteed;
    }

    public void setIsCompleteed(boolean isCompleteed) {
        IsCompleteed = isCompleteed;
    }

    public int getRecordIdentification() {
        return RecordIdentification;
    }

    /**
     * Stores any int with no range or meaning enforced here; unset, it reads 0.
     */
    public void setRecordIdentification(int recordIdentification) {
        RecordIdentification = recordIdentification;
    }

    public String getRepairServiceUserName() {
        return RepairServiceUserName;
    }

    public void setRepairServiceUserName(String repairServiceUserName) {
        RepairServiceUserName = repairServiceUserName;
    }

    public String getCurrentStatus() {
        return CurrentStatus;
    }

    /**
     * Independent of setStatus; writing this text does not change the int Status.
     */
    public void setCurrentStatus(String currentStatus) {
        CurrentStatus = currentStatus;
    }

    public String getCompleteName() {
        return CompleteName;
    }

    public void setCompleteName(String completeName) {
        CompleteName = completeName;
    }

    public String getRepairSituationStateName() {
        return RepairSituationStateName;
    }

    public void setRepairSituationStateName(String repairSituationStateName) {
        RepairSituationStateName = repairSituationStateName;
    }

    public int getRepairSituationState() {
        return RepairSituationState;
    }

    /**
     * Does not update RepairSituationStateName.
     */
    public void setRepairSituationState(int repairSituationState) {
        RepairSituationState = repairSituationState;
    }

    public String getFailReason() {
        return FailReason;
    }

    public void setFailReason(String failReason) {
        FailReason = failReason;
    }

    @Override
    public String toString() {
        // Builds one line listing every field in declaration order: strings in single quotes, with
        // unset ones shown as 'null', and numbers and flags bare; quotes inside values are not
        // escaped. For a new instance the text begins RepairOrderDetailsBean{Processing='null',
        // RepairSituation='null', RepairSituationImageUrls='null', EvaluationState=0, and ends
        // RepairSituationState=0, FailReason='null'}.
        return "RepairOrderDetailsBean{" +
                "Processing='" + Processing + '\'' +
                ", RepairSituation='" + RepairSituation + '\'' +
                ", RepairSituationImageUrls='" + RepairSituationImageUrls + '\'' +
                ", EvaluationState=" + EvaluationState +
                ", EvaluationContent='" + EvaluationContent + '\'' +
                ", RepairServiceSignatureUrl='" + RepairServiceSignatureUrl + '\'' +
                ", CustomerSignatureUrl='" + CustomerSignatureUrl + '\'' +
                ", CustomerTelPhone='" + CustomerTelPhone + '\'' +
                ", ServiceRemark='" + ServiceRemark + '\'' +
                ", Longitude='" + Longitude + '\'' +
                ", Latitude='" + Latitude + '\'' +
                ", RepairAddress='" + RepairAddress + '\'' +
                ", RealityTime='" + RealityTime + '\'' +
                ", CompleteTime='" + CompleteTime + '\'' +
                ", TimeSpan=" + TimeSpan +
                ", Status=" + Status +
                ", AgreeTime='" + AgreeTime + '\'' +
                ", AgreeLongitude='" + AgreeLongitude + '\'' +
                ", AgreeLatitude='" + AgreeLatitude + '\'' +
                ", AppealContent='" + AppealContent + '\'' +
                ", BeforRepairBreakDownGenSetPanoramicPhotoUrl='" + BeforRepairBreakDownGenSetPanoramicPhotoUrl + '\'' +
                ", BeforRepairBreakDownGenSetRunVideoUrl='" + BeforRepairBreakDownGenSetRunVideoUrl + '\'' +
                ", BeforeReplaceBreakDownPart='" + BeforeReplaceBreakDownPart + '\'' +
                ", AfterReplaceBreakDownPart='" + AfterReplaceBreakDownPart + '\'' +
                ", AfterRepairBreakDownGenSetRunVideoUrl='" + AfterRepairBreakDownGenSetRunVideoUrl + '\'' +
                ", RepairContent='" + RepairContent + '\'' +
                ", ServiceLongitude='" + ServiceLongitude + '\'' +
                ", ServiceLatitude='" + ServiceLatitude + '\'' +
                ", ServiceAddress='" + ServiceAddress + '\'' +
                ", ServiceCompleteTime='" + ServiceCompleteTime + '\'' +
                ", BreakDownParts='" + BreakDownParts + '\'' +
                ", BreakDownPhenomenon='" + BreakDownPhenomenon + '\'' +
                ", ServiceCompletionConfirm=" + ServiceCompletionConfirm +
                ", ServiceAttitudeScore=" + ServiceAttitudeScore +
                ", ServiceTimelinessScore=" + ServiceTimelinessScore +
                ", ServiceCompletionRateScore=" + ServiceCompletionRateScore +
                ", IsManagerAppeal=" + IsManagerAppeal +
                ", IsEngineerAppeal=" + IsEngineerAppeal +
                ", StatusName='" + StatusName + '\'' +
                ", EvaluationStateName='" + EvaluationStateName + '\'' +
                ", LineDistance=" + LineDistance +
                ", EstimateDistance=" + EstimateDistance +
                ", RepairServiceId=" + RepairServiceId +
                ", RepairSheetId=" + RepairSheetId +
                ", ArrivalTime='" + ArrivalTime + '\'' +
                ", ArrivalRoute='" + ArrivalRoute + '\'' +
                ", CreateTime='" + CreateTime + '\'' +
                ", RepairServiceUserId=" + RepairServiceUserId +
                ", isEdit=" + isEdit +
                ", StartTime='" + StartTime + '\'' +
                ", IsStart=" + IsStart +
                ", StartLongitude='" + StartLongitude + '\'' +
                ", StartLatitude='" + StartLatitude + '\'' +
                ", StartAddress='" + StartAddress + '\'' +
                ", IsArrival=" + IsArrival +
                ", IsCompleteed=" + IsCompleteed +
                ", RecordIdentification=" + RecordIdentification +
                ", RepairServiceUserName='" + RepairServiceUserName + '\'' +
                ", CurrentStatus='" + CurrentStatus + '\'' +
                ", CompleteName='" + CompleteName + '\'' +
                ", RepairSituationStateName='" + RepairSituationStateName + '\'' +
                ", RepairSituationState=" + RepairSituationState +
                ", FailReason='" + FailReason + '\'' +
                '}';
    }
}
