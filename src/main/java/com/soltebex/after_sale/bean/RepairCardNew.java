/*
 * Holds one repair card as a mutable bean: the engineer's record of the repair, where it took
 * place, the customer's sign-off and rating, the spare parts used, attached images and a snapshot
 * of the generator set's nameplate data and running readings. Every member is a private field with
 * a plain getter and setter. Nothing is validated, converted or derived, so whatever a caller
 * stores comes back unchanged. Numeric readings such as voltage, frequency, speed and phase
 * currents are kept as text, which leaves parsing to whoever reads them. It implements neither
 * Parcelable nor Serializable, so it cannot be placed in an Intent or Bundle as is.
 */
package com.soltebex.after_sale.bean;

import java.io.File;
import java.util.List;

public class RepairCardNew {
    private String EngineerSignature;//工程师签名
    /**
     * This is stored as an int rather than a boolean, and no range is enforced, so any int is
     * accepted; a card that was never set reads 0.
     */
    private int IsCompleted;//完成状态

    /**
     * No value is given a meaning inside this class; an unset card reads 0.
     */
    private int Type;//维修类型
    /**
     * As a primitive this id cannot be null, so an unset card reads 0 rather than null.
     */
    private int GeneratorSetId;
    private String InspectionCardNumber;//巡检卡编号
    private String GensetPhenomenon;//机组现象
    private String GensetReason;//机组原因
    private String GensetSolution;//机组方案
    /**
     * Working hours are kept as free text, not as a number, so a value such as 2.5 is stored as
     * the text "2.5".
     */
    private String Workload;//工时
    /**
     * Longitude and Latitude are set independently and have no range check, so 200.0 is accepted;
     * when never set, both read 0.0.
     */
    private double Longitude;//经度
    private double Latitude;//纬度
    private String Address;//地址
    private String ServiceUser;//客户名单
    private String ServiceRemark;//客户备注
    private String AfterRepairSituation;//维修后情况
    private String AfterRepairAccessories;//维修后配件
    private String CustomerFeedback;//用户反馈
    private String CustomerSignature;//用户签名
    private int Evaluation;//评价
    private String EvaluationRemark;//评价内容
    /**
     * These are java.io.File handles on the device, kept apart from the image URL fields below;
     * setting one kind never changes the other.
     */
    private List<File> localFiles;//本地文件
    /**
     * This holds whatever list the setter was given, or null if it was never called.
     */
    private List<SparePart> MInspectionCardReplacementParts;//配件
    /**
     * 机组信息
     */
    private String GenSetName;//机组名称
    /**
     * The voltage type is an int code, kept separate from the RunningVoltage text; changing one
     * does not touch the other.
     */
    private int RunningVoltageType;//运行电压类型
    private String GenSetAffiliation;//机组隶属公司
    private String GenSetAffiliationPhone;//机组隶属公司联系电话
    private String GenSetModel;//发电机组型号
    private String GenSetSerial;//机组编号
    private String GeneratorModel;//发电机型号
    private String GeneratorSerial;//发电机编号
    private String EngineModel;//发动机型号
    private String EngineSerial;//发动机编号
    private String ControllerModel;//控制器型号
    private String ATSModel;//ATS型号
    private String RunningTime;//运行时间
    private String RunningVoltage;//运行电压值
    private String RunningFrequency;//运行频率
    private String RunningSpeed;//运行转速
    /**
     * CoolingQuality, FuelQuality and OilQuality are int codes that this class never interprets;
     * unset, each reads 0.
     */
    private int CoolingQuality;//冷却液质量
    private int FuelQuality;//燃料质量
    private int OilQuality;//机油质量
    /**
     *  相电流值
     */
    private String Current_Ia;
    /**
     * Ib and Ic follow Ia: each phase current is a separate String, so a reading of 12.5 is held
     * as the text "12.5" and must be parsed before it can be used in arithmetic.
     */
    private String Current_Ib;
    private String Current_Ic;

    /**
     * 图片url
     */
    private String InspectionCardImageUrl;
    /**
     * The list sits beside the single InspectionCardImageUrl string, and neither is derived from
     * the other; a caller that needs both must set both.
     */
    private List<String> InspectionCardImageUrlArrays;

    public String getEngineerSignature() {
        return EngineerSignature;
    }

    public void setEngineerSignature(String engineerSignature) {
        EngineerSignature = engineerSignature;
    }

    public int getIsCompleted() {
        return IsCompleted;
    }

    public void setIsCompleted(int isCompleted) {
        IsCompleted = isCompleted;
    }

    public String getWorkload() {
        return Workload;
    }

    public void setWorkload(String workload) {
        Workload = workload;
    }

    public String getServiceUser() {
        return ServiceUser;
    }

    public void setServiceUser(String serviceUser) {
        ServiceUser = serviceUser;
    }

    public String getServiceRemark() {
        return ServiceRemark;
    }

    public void setServiceRemark(String serviceRemark) {
        ServiceRemark = serviceRemark;
    }

    public String getInspectionCardNumber() {
        return InspectionCardNumber;
    }

    public void setInspectionCardNumber(String inspectionCardNumber) {
        InspectionCardNumber = inspectionCardNumber;
    }

    public String getGenSetName() {
        return GenSetName;
    }

    public void setGenSetName(String genSetName) {
        GenSetName = genSetName;
    }

    /**
     * This returns the stored list itself, so items a caller adds or removes through it show up on
     * this card.
     */
    public List<SparePart> getMInspectionCardReplacementParts() {
        return MInspectionCardReplacementParts;
    }

    /**
     * "this." is needed because the parameter has the same name as the field; without it, the
     * parameter would be assigned to itself.
     */
    public void setMInspectionCardReplacementParts(List<SparePart> MInspectionCardReplacementParts) {
        this.MInspectionCardReplacementParts = MInspectionCardReplacementParts;
    }

    public int getGeneratorSetId() {
        return GeneratorSetId;
    }

    public void setGeneratorSetId(int generatorSetId) {
        GeneratorSetId = generatorSetId;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getGensetPhenomenon() {
        return GensetPhenomenon;
    }

    public void setGensetPhenomenon(String gensetPhenomenon) {
        GensetPhenomenon = gensetPhenomenon;
    }

    public String getGensetReason() {
        return GensetReason;
    }

    public void setGensetReason(String gensetReason) {
        GensetReason = gensetReason;
    }

    public String getGensetSolution() {
        return GensetSolution;
    }

    public void setGensetSolution(String gensetSolution) {
        GensetSolution = gensetSolution;
    }

    public String getAfterRepairAccessories() {
        return AfterRepairAccessories;
    }

    public void setAfterRepairAccessories(String afterRepairAccessories) {
        AfterRepairAccessories = afterRepairAccessories;
    }

    public String getAfterRepairSituation() {
        return AfterRepairSituation;
    }

    public void setAfterRepairSituation(String afterRepairSituation) {
        AfterRepairSituation = afterRepairSituation;
    }

    public String getCustomerFeedback() {
        return CustomerFeedback;
    }

    public void setCustomerFeedback(String customerFeedback) {
        CustomerFeedback = customerFeedback;
    }

    public String getCustomerSignature() {
        return CustomerSignature;
    }

    public void setCustomerSignature(String customerSignature) {
        CustomerSignature = customerSignature;
    }

    /**
     * Like the other int fields, the rating has no bounds check, and it reads 0 when it was never
     * set.
     */
    public int getEvaluation() {
        return Evaluation;
    }

    public void setEvaluation(int evaluation) {
        Evaluation = evaluation;
    }

    public String getEvaluationRemark() {
        return EvaluationRemark;
    }

    public void setEvaluationRemark(String evaluationRemark) {
        EvaluationRemark = evaluationRemark;
    }

    public String getInspectionCardImageUrl() {
        return InspectionCardImageUrl;
    }

    public void setInspectionCardImageUrl(String inspectionCardImageUrl) {
        InspectionCardImageUrl = inspectionCardImageUrl;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    /**
     * This returns the same list instance that was passed to setLocalFiles, or null.
     */
    public List<File> getLocalFiles() {
        return localFiles;
    }

    public void setLocalFiles(List<File> localFiles) {
        this.localFiles = localFiles;
    }

    /**
     * This is the same list reference the setter received; it is not a copy.
     */
    public List<String> getInspectionCardImageUrlArrays() {
        return InspectionCardImageUrlArrays;
    }

    public void setInspectionCardImageUrlArrays(List<String> inspectionCardImageUrlArrays) {
        InspectionCardImageUrlArrays = inspectionCardImageUrlArrays;
    }

    public String getGenSetAffiliation() {
        return GenSetAffiliation;
    }

    public void setGenSetAffiliation(String genSetAffiliation) {
        GenSetAffiliation = genSetAffiliation;
    }

    public String getGenSetAffiliationPhone() {
        return GenSetAffiliationPhone;
    }

    public void setGenSetAffiliationPhone(String genSetAffiliationPhone) {
        GenSetAffiliationPhone = genSetAffiliationPhone;
    }

    public String getGenSetModel() {
        return GenSetModel;
    }

    public void setGenSetModel(String genSetModel) {
        GenSetModel = genSetModel;
    }

    public String getGenSetSerial() {
        return GenSetSerial;
    }

    public void setGenSetSerial(String genSetSerial) {
        GenSetSerial = genSetSerial;
    }

    public String getGeneratorModel() {
        return GeneratorModel;
    }

    public void setGeneratorModel(String generatorModel) {
        GeneratorModel = generatorModel;
    }

    public String getGeneratorSerial() {
        return GeneratorSerial;
    }

    public void setGeneratorSerial(String generatorSerial) {
        GeneratorSerial = generatorSerial;
    }

    public String getEngineModel() {
        return EngineModel;
    }

    public void setEngineModel(String engineModel) {
        EngineModel = engineModel;
    }

    public String getEngineSerial() {
        return EngineSerial;
    }

    public void setEngineSerial(String engineSerial) {
        EngineSerial = engineSerial;
    }

    public String getControllerModel() {
        return ControllerModel;
    }

    public void setControllerModel(String controllerModel) {
        ControllerModel = controllerModel;
    }

    public String getATSModel() {
        return ATSModel;
    }

    /**
     * The parameter shadows the field, so "this." is what makes the assignment reach the field.
     */
    public void setATSModel(String ATSModel) {
        this.ATSModel = ATSModel;
    }

    public String getRunningTime() {
        return RunningTime;
    }

    public void setRunningTime(String runningTime) {
        RunningTime = runningTime;
    }

    /**
     * Any int is accepted; the int is not checked against RunningVoltage.
     */
    public int getRunningVoltageType() {
        return RunningVoltageType;
    }

    public void setRunningVoltageType(int runningVoltageType) {
        RunningVoltageType = runningVoltageType;
    }

    public String getRunningFrequency() {
        return RunningFrequency;
    }

    public void setRunningFrequency(String runningFrequency) {
        RunningFrequency = runningFrequency;
    }

    public String getRunningVoltage() {
        return RunningVoltage;
    }

    public void setRunningVoltage(String runningVoltage) {
        RunningVoltage = runningVoltage;
    }

    public String getRunningSpeed() {
        return RunningSpeed;
    }

    public void setRunningSpeed(String runningSpeed) {
        RunningSpeed = runningSpeed;
    }

    public int getCoolingQuality() {
        return CoolingQuality;
    }

    public void setCoolingQuality(int coolingQuality) {
        CoolingQuality = coolingQuality;
    }

    public int getFuelQuality() {
        return FuelQuality;
    }

    public void setFuelQuality(int fuelQuality) {
        FuelQuality = fuelQuality;
    }

    public int getOilQuality() {
        return OilQuality;
    }

    public void setOilQuality(int oilQuality) {
        OilQuality = oilQuality;
    }

    public String getCurrent_Ia() {
        return Current_Ia;
    }

    /**
     * The value is stored as given, including null or text that is not a number.
     */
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
}
