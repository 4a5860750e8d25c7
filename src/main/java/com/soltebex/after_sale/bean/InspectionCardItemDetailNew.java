/*
 * Holds the details of one inspection card as a plain, mutable data holder. The outer class
 * carries a flat set of card, genset, service, filter, approval and location fields. Three static
 * nested holders carry the replaced spare parts, the per-item check results and one block of
 * operating readings. Values move in and out only through paired getters and setters, each of
 * which reads or writes exactly one field with no conversion, validation or side effect. No field
 * is derived from another, so values kept in two forms stay in step only when callers set both.
 */
package com.soltebex.after_sale.bean;

import java.util.List;

/**
 * Outer card record. It declares no constructor, so only the implicit no-argument one exists. A
 * new instance starts with every int and double at 0 and every String, List and nested object at
 * null, and callers fill it field by field through the setters.
 */
public class InspectionCardItemDetailNew {


    /**
     * Integer ids here and below (card, genset, customer, creating user, maintenance record,
     * approver) read 0 until set, because a primitive int cannot be null. Code reading them cannot
     * tell an unassigned id from a real id of 0, so any "was this set" check needs its own rule,
     * such as treating 0 as absent.
     */
    private int InspectionCardId;
    private String InspectionCardNumber;
    private int GeneratorSetId;
    private int CustomerId;
    private int CreateUserId;
    /**
     * Timestamps such as this one, ApprovalTime and the replacement dates further down are kept as
     * raw Strings. Nothing in this class parses or checks their format, so comparing, sorting or
     * validating them is left entirely to the code that reads them.
     */
    private String CreateTime;
    /**
     * Type and TypeName are separate fields with no link between them. Calling setType(2) leaves
     * getTypeName() returning whatever was stored before (null on a fresh object). A caller that
     * changes one must also set the other if the two are expected to agree.
     */
    private int Type;
    private String TypeName;
    private String Remark;
    private String Suggest;
    private String CustomerFeedback;
    private String AfterRepairAccessories;
    private String AfterRepairSituation;
    private String GensetPhenomenon;
    private String GensetReason;
    private String GensetSolution;
    /**
     * CustomerSignature is a single String, and CustomerSignatureArrays further down is a list of
     * Strings. The two are stored independently, and neither setter touches the other field, so
     * filling only the list leaves this field null.
     */
    private String CustomerSignature;
    /**
     * The String form of replaced parts is independent of the NewInspectionReplacementParts list
     * of SparePart objects. Setting one never fills or clears the other.
     */
    private String InspectionCardReplacementParts;
    /**
     * Evaluation is a plain int with no range check, so any value, including negatives, is
     * accepted and 0 is returned until it is set. EvaluationRemark is stored separately and is not
     * tied to the score.
     */
    private int Evaluation;
    private String EvaluationRemark;
    private int MaintenanceRecordId;
    private String ATSModel;
    private String EngineOil;
    private String EngineOilCapacity;
    /**
     * EngineOilCapacity and EngineOilCapacityStr are both Strings and are kept separately. Writing
     * "5" through one setter leaves the other unchanged, so readers must know which of the two
     * their source filled.
     */
    private String EngineOilReplacementDate;
    /**
     * There are exactly four fixed test-id slots held as Strings. The nested item and
     * operating-data holders each carry their own InspectionCardTestId, and nothing here checks
     * that those values match one of these four slots.
     */
    private String InspectionCardTestIdFirst;
    private String InspectionCardTestIdSecond;
    private String InspectionCardTestIdThird;
    private String InspectionCardTestIdFourth;
    private String ServiceRemark;
    private String ServiceUser;
    private String Workload;
    /**
     * The approval state is spread over three independent fields. setApprovalStatus does not stamp
     * ApprovalUserId or ApprovalTime, so a caller recording an approval must set all three itself
     * or they keep their old values (0 and null on a fresh object).
     */
    private int ApprovalStatus;
    private int ApprovalUserId;
    private String ApprovalTime;
    private String GenSetAffiliation;
    private String GenSetAffiliationPhone;
    /**
     * GeneratorSetName and the later GenSetName are two distinct String fields with their own
     * accessors. A value written to one is never visible through the other.
     */
    private String GeneratorSetName;
    private String GeneratorSetOfficeName;
    private String GenSetModel;
    private String GenSetSerial;
    private String GeneratorModel;
    private String GeneratorSerial;
    private String EngineModel;
    private String EngineSerial;
    private String ControllerModel;
    private String RunningTime;
    /**
     * The voltage type, frequency and speed are ints, while RunningVoltage and RunningTime are
     * Strings. A value like "230.5" fits RunningVoltage as text, but a frequency can only be held
     * as a whole number, so fractional readings are lost there.
     */
    private int RunningVoltageType;
    private int RunningFrequency;
    private String RunningVoltage;
    private int RunningSpeed;
    /**
     * The three quality fields are ints with no bounds check. Any int is accepted, and 0 is what a
     * reader sees before they are set.
     */
    private int FuelQuality;
    private int OilQuality;
    private int CoolingQuality;
    /**
     * The three per-phase currents are stored as Strings. NewInspectionOperatingDataBean has
     * fields with the same names, and the two sets are separate copies, so changing the outer ones
     * does not change the operating-data readings.
     */
    private String Current_Ia;
    private String Current_Ib;
    private String Current_Ic;
    private String Address;
    /**
     * Coordinates here are doubles, whereas the nested operating data keeps them as Strings. A
     * fresh object reports 0.0 for both, which cannot be told apart from a real point at 0.0.
     * Moving values between the two forms needs parsing or formatting by the caller.
     */
    private double Longitude;
    private double Latitude;
    private String GenSetName;
    private String InspectionCardImageUrl;
    private String AirFilterModel;
    /**
     * Each filter kind (air, oil, oil side, diesel, water) has an int quantity here and a separate
     * String quantity in the Str group below. For example, setAirFilterQuantity(2) leaves
     * getAirFilterQuantityStr() null until setAirFilterQuantityStr("2") is also called.
     */
    private int AirFilterQuantity;
    private String AirFilterReplacementDate;
    private String OilFilterModel;
    private int OilFilterQuantity;
    private String OilFilterReplacementDate;
    private String OilFilterSideModel;
    private int OilFilterSideQuantity;
    private String OilFilterSideReplacementDate;
    private String DieselFilterModel;
    private int DieselFilterQuantity;
    private String DieselFilterReplacementDate;
    private String WaterFilterModel;
    private int WaterFilterQuantity;
    private String WaterFilterReplacementDate;
    /**
     * These Str fields are plain text versions of the capacity and quantity values. No code here
     * converts between them and the int fields above, so a non-numeric string such as "2 pcs" can
     * sit beside an int quantity of 0 without any error.
     */
    private String EngineOilCapacityStr;
    private String AirFilterQuantityStr;
    private String OilFilterQuantityStr;
    private String OilFilterSideQuantityStr;
    private String DieselFilterQuantityStr;
    private String WaterFilterQuantityStr;
    private String EngineerSignature;
    private String CreateUserName;
    /**
     * The list fields and the operating-data object are null until their setters run. Code
     * iterating a list must check for null first, or it throws NullPointerException on a card that
     * never received that list.
     */
    private List<SparePart> NewInspectionReplacementParts;
    private List<NewInspectionItemDataBean> NewInspectionItemData;
    /**
     * The operating data is held as a single nested object, not a list, so a card carries at most
     * one block of operating readings at a time. Setting a new one replaces the previous
     * reference.
     */
    private NewInspectionOperatingDataBean NewInspectionOperatingData;
    private List<String> CustomerSignatureArrays;
    private List<String> InspectionCardImageUrlArrays;
    /**
     * IsCompleted is an int rather than a boolean, so any value is accepted. A fresh object
     * reports 0.
     */
    private int IsCompleted;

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

    public String getGeneratorSetOfficeName() {
        return GeneratorSetOfficeName;
    }

    public void setGeneratorSetOfficeName(String generatorSetOfficeName) {
        GeneratorSetOfficeName = generatorSetOfficeName;
    }

    /**
     * Returns the stored list reference itself. Adding to or removing from the returned list
     * changes this card's data directly.
     */
    public List<String> getCustomerSignatureArrays() {
        return CustomerSignatureArrays;
    }

    /**
     * Stores the caller's list reference as is, without copying it. Later changes the caller makes
     * to that list are visible through this object, and passing null clears the field.
     */
    public void setCustomerSignatureArrays(List<String> customerSignatureArrays
    ) {
        CustomerSignatureArrays = customerSignatureArrays;
    }

    public String getEngineerSignature() {
        return EngineerSignature;
    }

    public void setEngineerSignature(String engineerSignature) {
        EngineerSignature = engineerSignature;
    }

    public String getInspectionCardReplacementParts() {
        return InspectionCardReplacementParts;
    }

    public void setInspectionCardReplacementParts(String inspectionCardReplacementParts) {
        InspectionCardReplacementParts = inspectionCardReplacementParts;
    }

    /**
     * Returns the nested object itself, so calling its setters changes the data held by this card.
     * Returns null when no operating data has been set.
     */
    public NewInspectionOperatingDataBean getNewInspectionOperatingData() {
        return NewInspectionOperatingData;
    }

    public void setNewInspectionOperatingData(NewInspectionOperatingDataBean newInspectionOperatingData) {
        NewInspectionOperatingData = newInspectionOperatingData;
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

    public String getEngineOilCapacity() {
        return EngineOilCapacity;
    }

    public void setEngineOilCapacity(String engineOilCapacity) {
        EngineOilCapacity = engineOilCapacity;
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

    /**
     * Returns the int quantity, 0 if never set. This is independent of the String form returned by
     * getAirFilterQuantityStr.
     */
    public int getAirFilterQuantity() {
        return AirFilterQuantity;
    }

    public void setAirFilterQuantity(int airFilterQuantity) {
        AirFilterQuantity = airFilterQuantity;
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

    public int getMaintenanceRecordId() {
        return MaintenanceRecordId;
    }

    public void setMaintenanceRecordId(int maintenanceRecordId) {
        MaintenanceRecordId = maintenanceRecordId;
    }

    /**
     * Returns only the Str variant. getEngineOilCapacity returns the other String field, and the
     * two can hold different values.
     */
    public String getEngineOilCapacityStr() {
        return EngineOilCapacityStr;
    }

    public void setEngineOilCapacityStr(String engineOilCapacityStr) {
        EngineOilCapacityStr = engineOilCapacityStr;
    }

    public String getAirFilterQuantityStr() {
        return AirFilterQuantityStr;
    }

    public void setAirFilterQuantityStr(String airFilterQuantityStr) {
        AirFilterQuantityStr = airFilterQuantityStr;
    }

    public String getOilFilterQuantityStr() {
        return OilFilterQuantityStr;
    }

    public void setOilFilterQuantityStr(String oilFilterQuantityStr) {
        OilFilterQuantityStr = oilFilterQuantityStr;
    }

    public String getOilFilterSideQuantityStr() {
        return OilFilterSideQuantityStr;
    }

    public void setOilFilterSideQuantityStr(String oilFilterSideQuantityStr) {
        OilFilterSideQuantityStr = oilFilterSideQuantityStr;
    }

    public String getDieselFilterQuantityStr() {
        return DieselFilterQuantityStr;
    }

    public void setDieselFilterQuantityStr(String dieselFilterQuantityStr) {
        DieselFilterQuantityStr = dieselFilterQuantityStr;
    }

    public String getWaterFilterQuantityStr() {
        return WaterFilterQuantityStr;
    }

    public void setWaterFilterQuantityStr(String waterFilterQuantityStr) {
        WaterFilterQuantityStr = waterFilterQuantityStr;
    }

    /**
     * Returns the single URL String. The list form is read through
     * getInspectionCardImageUrlArrays, and nothing here splits one into the other.
     */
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

    /**
     * Returns 0.0 when no longitude was set, the same value a real coordinate of 0.0 would give.
     */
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

    public String getGenSetName() {
        return GenSetName;
    }

    public void setGenSetName(String genSetName) {
        GenSetName = genSetName;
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
     * Uses this. because the parameter has the same name as the field. Without it the assignment
     * would write the parameter to itself, and the field would stay null.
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
     * Returns the raw int type code with no lookup or translation. Any value stored by the setter
     * comes back unchanged.
     */
    public int getRunningVoltageType() {
        return RunningVoltageType;
    }

    public void setRunningVoltageType(int runningVoltageType) {
        RunningVoltageType = runningVoltageType;
    }

    public int getRunningFrequency() {
        return RunningFrequency;
    }

    public void setRunningFrequency(int runningFrequency) {
        RunningFrequency = runningFrequency;
    }

    public String getRunningVoltage() {
        return RunningVoltage;
    }

    public void setRunningVoltage(String runningVoltage) {
        RunningVoltage = runningVoltage;
    }

    public int getRunningSpeed() {
        return RunningSpeed;
    }

    public void setRunningSpeed(int runningSpeed) {
        RunningSpeed = runningSpeed;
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

    public int getCoolingQuality() {
        return CoolingQuality;
    }

    public void setCoolingQuality(int coolingQuality) {
        CoolingQuality = coolingQuality;
    }

    /**
     * Reads the outer copy of the phase A current. The operating-data holder's getCurrent_Ia is a
     * separate field that may hold a different value.
     */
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

    public int getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(int customerId) {
        CustomerId = customerId;
    }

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

    public String getGenSetAffiliation() {
        return GenSetAffiliation;
    }

    public void setGenSetAffiliation(String genSetAffiliation) {
        GenSetAffiliation = genSetAffiliation;
    }

    public String getCreateUserName() {
        return CreateUserName;
    }

    public void setCreateUserName(String createUserName) {
        CreateUserName = createUserName;
    }

    public String getGeneratorSetName() {
        return GeneratorSetName;
    }

    public void setGeneratorSetName(String generatorSetName) {
        GeneratorSetName = generatorSetName;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    /**
     * Returns the stored list of SparePart objects itself, or null if it was never set. Elements
     * added through this reference become part of the card.
     */
    public List<SparePart> getNewInspectionReplacementParts() {
        return NewInspectionReplacementParts;
    }

    public void setNewInspectionReplacementParts(List<SparePart> newInspectionReplacementParts) {
        NewInspectionReplacementParts = newInspectionReplacementParts;
    }

    public List<NewInspectionItemDataBean> getNewInspectionItemData() {
        return NewInspectionItemData;
    }

    public void setNewInspectionItemData(List<NewInspectionItemDataBean> newInspectionItemData) {
        NewInspectionItemData = newInspectionItemData;
    }

    /**
     * Returns the image URL list by reference, or null. It is separate from the single
     * InspectionCardImageUrl String.
     */
    public List<String> getInspectionCardImageUrlArrays() {
        return InspectionCardImageUrlArrays;
    }

    public void setInspectionCardImageUrlArrays(List<String> inspectionCardImageUrlArrays) {
        InspectionCardImageUrlArrays = inspectionCardImageUrlArrays;
    }

    /**
     * Static nested holder for one replaced part. Being static, it keeps no reference to an
     * enclosing card, so its own InspectionCardId must be set explicitly. Nothing checks that it
     * equals the owning card's id.
     */
    public static class SparePart {

        private int InspectionReplacementPartId;
        private int InspectionCardId;
        private String ReplacementPartName;
        private String ReplacementPartModel;
        /**
         * The quantity is an int with no lower bound, so 0 (the default) and negative values are
         * accepted as is.
         */
        private int ReplacementPartQuantity;
        /**
         * The warehouse number is text, so values with leading zeros or letters are kept exactly
         * as given.
         */
        private String WarehouseNumber;

        public int getInspectionReplacementPartId() {
            return InspectionReplacementPartId;
        }

        public void setInspectionReplacementPartId(int inspectionReplacementPartId) {
            InspectionReplacementPartId = inspectionReplacementPartId;
        }

        public int getInspectionCardId() {
            return InspectionCardId;
        }

        public void setInspectionCardId(int inspectionCardId) {
            InspectionCardId = inspectionCardId;
        }

        public String getReplacementPartName() {
            return ReplacementPartName;
        }

        public void setReplacementPartName(String replacementPartName) {
            ReplacementPartName = replacementPartName;
        }

        public String getReplacementPartModel() {
            return ReplacementPartModel;
        }

        public void setReplacementPartModel(String replacementPartModel) {
            ReplacementPartModel = replacementPartModel;
        }

        public int getReplacementPartQuantity() {
            return ReplacementPartQuantity;
        }

        public void setReplacementPartQuantity(int replacementPartQuantity) {
            ReplacementPartQuantity = replacementPartQuantity;
        }

        public String getWarehouseNumber() {
            return WarehouseNumber;
        }

        public void setWarehouseNumber(String warehouseNumber) {
            WarehouseNumber = warehouseNumber;
        }
    }

    /**
     * Static nested holder for the result of one inspection item on a card. Instances are built
     * and filled independently of any outer card object.
     */
    public static class NewInspectionItemDataBean {

        private int InspectionCardItemDataId;
        private int InspectionItemId;
        /**
         * Unlike the int ids beside it, the test id here is a String, matching the outer card's
         * four test-id String slots rather than an int.
         */
        private String InspectionCardTestId;
        /**
         * Status is an int and StatusName a separate String. Setting Status does not update
         * StatusName, and StatusRemark is a third independent field.
         */
        private int Status;
        private String StatusRemark;
        private String StatusName;
        /**
         * The item content is stored as plain text with no length or null check.
         */
        private String InspectionItemContent;

        public String getInspectionCardTestId() {
            return InspectionCardTestId;
        }

        public void setInspectionCardTestId(String inspectionCardTestId) {
            InspectionCardTestId = inspectionCardTestId;
        }

        public int getInspectionCardItemDataId() {
            return InspectionCardItemDataId;
        }

        public void setInspectionCardItemDataId(int inspectionCardItemDataId) {
            InspectionCardItemDataId = inspectionCardItemDataId;
        }

        public int getInspectionItemId() {
            return InspectionItemId;
        }

        public void setInspectionItemId(int inspectionItemId) {
            InspectionItemId = inspectionItemId;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            Status = status;
        }

        public String getStatusRemark() {
            return StatusRemark;
        }

        public void setStatusRemark(String statusRemark) {
            StatusRemark = statusRemark;
        }

        public String getStatusName() {
            return StatusName;
        }

        public void setStatusName(String statusName) {
            StatusName = statusName;
        }

        public String getInspectionItemContent() {
            return InspectionItemContent;
        }

        public void setInspectionItemContent(String inspectionItemContent) {
            InspectionItemContent = inspectionItemContent;
        }
    }

    /**
     * Static nested holder for one block of operating readings taken during an inspection. It
     * repeats several outer field names (RunningTime, the currents, CustomerSignature, Address,
     * coordinates, StatusRemark), and each repeat is a separate value.
     */
    public static class NewInspectionOperatingDataBean {

        private int InspectionCardOperatingDataId;
        private String InspectionNumber;
        private String InspectionTime;
        private int InspectionUserId;
        private String InspectionUserName;
        private String RunningTime;
        /**
         * Each reading comes as a pair of fields with the suffixes Kongzai and Daizai. All are
         * Strings, so numeric parsing, units and range checks are left to whoever reads them.
         */
        private String WaterTemperatureKongzai;
        private String WaterTemperatureDaizai;
        private String OilPressureKongzai;
        private String OilPressureDaizai;
        private String SpeedKongzai;
        private String SpeedDaizai;
        private String VoltageKongzai;
        private String VoltageDaizai;
        private String Current_Ia;
        private String Current_Ib;
        private String Current_Ic;
        private String ChargingVoltage;
        /**
         * The ATS delay and the alarm and auto start-stop results are stored as Strings. No fixed
         * set of allowed values is enforced here.
         */
        private String AtsDelay;
        private String SpeedAlarm;
        private String WaterTemperatureAlarm;
        private String AutoStartStop;
        private String EmergencyShutdownAlarm;
        private String LowSpeedAlarm;
        private String LowOilPressureAlarm;
        /**
         * Running time is held in four independent forms: RunningTime, the int hour and minute,
         * and RunningTimeForHourMinute. Setting hour 3 and minute 15 does not produce a combined
         * "3:15" string, and minutes are not range checked, so 75 is accepted as is.
         */
        private int RunningTimeForHour;
        private int RunningTimeForMinute;
        private String RunningTimeForHourMinute;
        private String CustomerSignature;
        private String Address;
        /**
         * Coordinates here are Strings, unlike the outer card's doubles, so a value like "113.25"
         * must be parsed by the caller before use as a number.
         */
        private String Longitude;
        private String Latitude;
        private String InspectionCardDataImageUrl;
        /**
         * A second signature String kept apart from CustomerSignature. Neither setter affects the
         * other field.
         */
        private String CustomerSignatureSecond;
        private String InspectionCardTestId;
        /**
         * This field is the only one here named with a lowercase first letter. Its accessors are
         * still getDataValue and setDataValue.
         */
        private String dataValue;
        /**
         * The list form of the data image URLs is independent of the single
         * InspectionCardDataImageUrl String above it.
         */
        private List<String> InspectionCardDataImageUrlArrays;
        private String StatusRemark;
        /**
         * Item ids are held as one String, not a list. No splitting or parsing of its contents
         * happens in this class.
         */
        private String Itemids;

        public String getInspectionCardTestId() {
            return InspectionCardTestId;
        }

        public void setInspectionCardTestId(String inspectionCardTestId) {
            InspectionCardTestId = inspectionCardTestId;
        }

        public int getInspectionUserId() {
            return InspectionUserId;
        }

        public void setInspectionUserId(int inspectionUserId) {
            InspectionUserId = inspectionUserId;
        }

        public String getCustomerSignature() {
            return CustomerSignature;
        }

        public void setCustomerSignature(String customerSignature) {
            CustomerSignature = customerSignature;
        }

        public String getCustomerSignatureSecond() {
            return CustomerSignatureSecond;
        }

        public void setCustomerSignatureSecond(String customerSignatureSecond) {
            CustomerSignatureSecond = customerSignatureSecond;
        }

        public String getInspectionCardDataImageUrl() {
            return InspectionCardDataImageUrl;
        }

        public void setInspectionCardDataImageUrl(String inspectionCardDataImageUrl) {
            InspectionCardDataImageUrl = inspectionCardDataImageUrl;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            Address = address;
        }

        /**
         * Returns the longitude exactly as stored text, or null if unset. No numeric conversion
         * happens here.
         */
        public String getLongitude() {
            return Longitude;
        }

        public void setLongitude(String longitude) {
            Longitude = longitude;
        }

        public String getLatitude() {
            return Latitude;
        }

        public void setLatitude(String latitude) {
            Latitude = latitude;
        }

        /**
         * Returns the stored hour count, 0 if unset. It is not derived from RunningTime or
         * RunningTimeForHourMinute.
         */
        public int getRunningTimeForHour() {
            return RunningTimeForHour;
        }

        public void setRunningTimeForHour(int runningTimeForHour) {
            RunningTimeForHour = runningTimeForHour;
        }

        public int getRunningTimeForMinute() {
            return RunningTimeForMinute;
        }

        public void setRunningTimeForMinute(int runningTimeForMinute) {
            RunningTimeForMinute = runningTimeForMinute;
        }

        public String getRunningTimeForHourMinute() {
            return RunningTimeForHourMinute;
        }

        /**
         * Stores the combined text as given. It does not update the separate hour and minute ints.
         */
        public void setRunningTimeForHourMinute(String runningTimeForHourMinute) {
            RunningTimeForHourMinute = runningTimeForHourMinute;
        }

        public String getWaterTemperatureKongzai() {
            return WaterTemperatureKongzai;
        }

        public void setWaterTemperatureKongzai(String waterTemperatureKongzai) {
            WaterTemperatureKongzai = waterTemperatureKongzai;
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

        /**
         * Reads the operating-data copy of the phase A current, separate from the outer card's
         * field of the same name.
         */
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

        public String getAtsDelay() {
            return AtsDelay;
        }

        public void setAtsDelay(String atsDelay) {
            AtsDelay = atsDelay;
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

        public String getInspectionNumber() {
            return InspectionNumber;
        }

        public void setInspectionNumber(String inspectionNumber) {
            InspectionNumber = inspectionNumber;
        }

        public int getInspectionCardOperatingDataId() {
            return InspectionCardOperatingDataId;
        }

        public void setInspectionCardOperatingDataId(int inspectionCardOperatingDataId) {
            InspectionCardOperatingDataId = inspectionCardOperatingDataId;
        }

        public String getRunningTime() {
            return RunningTime;
        }

        public void setRunningTime(String runningTime) {
            RunningTime = runningTime;
        }

        public String getInspectionTime() {
            return InspectionTime;
        }

        public void setInspectionTime(String inspectionTime) {
            InspectionTime = inspectionTime;
        }

        public String getInspectionUserName() {
            return InspectionUserName;
        }

        public void setInspectionUserName(String inspectionUserName) {
            InspectionUserName = inspectionUserName;
        }

        public String getItemids() {
            return Itemids;
        }

        public void setItemids(String itemids) {
            Itemids = itemids;
        }

        public String getDataValue() {
            return dataValue;
        }

        /**
         * Needs this. because the parameter name matches the field name exactly. A bare assignment
         * would leave the field unchanged.
         */
        public void setDataValue(String dataValue) {
            this.dataValue = dataValue;
        }

        public String getStatusRemark() {
            return StatusRemark;
        }

        public void setStatusRemark(String statusRemark) {
            StatusRemark = statusRemark;
        }

        /**
         * Returns the stored list reference, or null if never set. Edits made through it change
         * this holder's data.
         */
        public List<String> getInspectionCardDataImageUrlArrays() {
            return InspectionCardDataImageUrlArrays;
        }

        /**
         * Keeps the caller's list reference without copying it. Passing null clears the field.
         */
        public void setInspectionCardDataImageUrlArrays(List<String> inspectionCardDataImageUrlArrays) {
            InspectionCardDataImageUrlArrays = inspectionCardDataImageUrlArrays;
        }
    }

}
