/*
 * Holds the descriptive, maintenance, ownership, location and collector-configuration data of one
 * generator set as a plain mutable object. Each field has one getter and one setter that only read
 * or assign it. Two static nested types describe the collector configuration and each programmable
 * sensor; the outer object refers to one configuration and to a list of sensors. No field is
 * computed from another, so related values stay consistent only if callers set every one of them.
 * Examples are a count and its text form, or the fixed sensor 4 and 5 fields and the sensor list.
 * No field has an initialiser, so until a setter runs, numbers read 0, flags read false and
 * everything else reads null.
 */
package com.soltebex.user.bean;

import java.util.List;

/**
 * 联机后发电机组信息  bean
 */
public class FindGeneratorSetBean {

    /**
     * Field names start with a capital letter, but the property names the accessors imply are
     * lowercase: getModel gives the bean property model. Anything that maps this object by field
     * name sees Model, and anything that goes through the accessors sees model. Renaming a field
     * or a method therefore changes only one of the two names.
     */
    private String Model;//型号
    private String Standard;//标准
    private String Manufacturer;//厂家
    private String ManufactureDate;//出厂日期
    /**
     * Rated speed, frequency and voltage are kept as text rather than numbers, so no unit or
     * numeric range is enforced here. Any parsing for arithmetic or display is left to the caller,
     * which must also cope with null when a value was never set.
     */
    private String RatedSpeed;//额定转速
    private String RatedFrequency;//额定频率
    private String RatedVoltage;//额定电压

    /**
     * Returns the stored reference unchanged; it is null until setModel runs, because the field
     * has no initialiser.
     */
    public String getModel() {
        return Model;
    }

    /**
     * The parameter name is lowercase, so the bare name on the left resolves to the field and no
     * this prefix is needed. Compare setATSModel and setID, where parameter and field share a
     * name.
     */
    public void setModel(String model) {
        Model = model;
    }

    public String getStandard() {
        return Standard;
    }

    public void setStandard(String standard) {
        Standard = standard;
    }

    public String getManufacturer() {
        return Manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        Manufacturer = manufacturer;
    }

    public String getManufactureDate() {
        return ManufactureDate;
    }

    /**
     * The date is stored as given, with no parsing or format check. Two such dates in different
     * formats are not comparable without converting them first.
     */
    public void setManufactureDate(String manufactureDate) {
        ManufactureDate = manufactureDate;
    }

    public String getRatedSpeed() {
        return RatedSpeed;
    }

    public void setRatedSpeed(String ratedSpeed) {
        RatedSpeed = ratedSpeed;
    }

    public String getRatedFrequency() {
        return RatedFrequency;
    }

    public void setRatedFrequency(String ratedFrequency) {
        RatedFrequency = ratedFrequency;
    }

    public String getRatedVoltage() {
        return RatedVoltage;
    }

    public void setRatedVoltage(String ratedVoltage) {
        RatedVoltage = ratedVoltage;
    }

    /**
     * Unlike the rated voltage and phase voltage beside it, the line voltage is an int. It reads 0
     * rather than null when never set, so an absent value cannot be told apart from a real zero.
     */
    private int RatedLineVoltage;//额定线电压
    private String RatedPhaseVoltage;//额定相电压
    private String RatedCurrent;//额定电流
    private String RatedPower;//额定功率
    private String PowerFactor;//功率因数
    private String ApparentPower;//视在功率
    /**
     * Sensor 3 carries only a name here, while sensors 4 and 5 also carry a visibility flag and a
     * unit. None of these fields is linked to the ProgrammableSensors list, so updating one leaves
     * the other unchanged.
     */
    private String ProgrammableSensor3Name;//可编程传感器3名称
    /**
     * Defaults to false, so sensor 4 counts as hidden until setIsShowProgrammableSensor4(true) is
     * called.
     */
    private boolean IsShowProgrammableSensor4;//是否显示可编程传感器4
    private String ProgrammableSensor4Name;//可编程传感器4名称
    private String ProgrammableSensor4Unit;//可编程传感器4单位
    /**
     * Defaults to false like the sensor 4 flag. The two flags are independent, so showing one
     * sensor does not show the other.
     */
    private boolean IsShowProgrammableSensor5;//是否显示可编程传感器5
    private String ProgrammableSensor5Name;//可编程传感器5名称
    private String ProgrammableSensor5Unit;//可编程传感器5单位

    /**
     * Returns a primitive, so callers never need a null check here, but they do need to treat 0 as
     * possibly unset.
     */
    public int getRatedLineVoltage() {
        return RatedLineVoltage;
    }

    /**
     * Any int is accepted, including zero and negative values; no range check is made.
     */
    public void setRatedLineVoltage(int ratedLineVoltage) {
        RatedLineVoltage = ratedLineVoltage;
    }

    public String getRatedPhaseVoltage() {
        return RatedPhaseVoltage;
    }

    public void setRatedPhaseVoltage(String ratedPhaseVoltage) {
        RatedPhaseVoltage = ratedPhaseVoltage;
    }

    public String getRatedCurrent() {
        return RatedCurrent;
    }

    public void setRatedCurrent(String ratedCurrent) {
        RatedCurrent = ratedCurrent;
    }

    public String getRatedPower() {
        return RatedPower;
    }

    public void setRatedPower(String ratedPower) {
        RatedPower = ratedPower;
    }

    public String getPowerFactor() {
        return PowerFactor;
    }

    public void setPowerFactor(String powerFactor) {
        PowerFactor = powerFactor;
    }

    public String getApparentPower() {
        return ApparentPower;
    }

    public void setApparentPower(String apparentPower) {
        ApparentPower = apparentPower;
    }

    public String getProgrammableSensor3Name() {
        return ProgrammableSensor3Name;
    }

    public void setProgrammableSensor3Name(String programmableSensor3Name) {
        ProgrammableSensor3Name = programmableSensor3Name;
    }

    /**
     * Because the field already begins with Is, the boolean getter comes out as
     * isIsShowProgrammableSensor4. By the JavaBeans naming rule, the property it exposes is
     * therefore isShowProgrammableSensor4.
     */
    public boolean isIsShowProgrammableSensor4() {
        return IsShowProgrammableSensor4;
    }

    /**
     * The setter name matches the property derived from isIsShowProgrammableSensor4. Together they
     * form one read-write property; renaming only one of them would split it into two read-only or
     * write-only properties.
     */
    public void setIsShowProgrammableSensor4(boolean isShowProgrammableSensor4) {
        IsShowProgrammableSensor4 = isShowProgrammableSensor4;
    }

    public String getProgrammableSensor4Name() {
        return ProgrammableSensor4Name;
    }

    public void setProgrammableSensor4Name(String programmableSensor4Name) {
        ProgrammableSensor4Name = programmableSensor4Name;
    }

    public String getProgrammableSensor4Unit() {
        return ProgrammableSensor4Unit;
    }

    public void setProgrammableSensor4Unit(String programmableSensor4Unit) {
        ProgrammableSensor4Unit = programmableSensor4Unit;
    }

    public boolean isIsShowProgrammableSensor5() {
        return IsShowProgrammableSensor5;
    }

    public void setIsShowProgrammableSensor5(boolean isShowProgrammableSensor5) {
        IsShowProgrammableSensor5 = isShowProgrammableSensor5;
    }

    public String getProgrammableSensor5Name() {
        return ProgrammableSensor5Name;
    }

    public void setProgrammableSensor5Name(String programmableSensor5Name) {
        ProgrammableSensor5Name = programmableSensor5Name;
    }

    public String getProgrammableSensor5Unit() {
        return ProgrammableSensor5Unit;
    }

    public void setProgrammableSensor5Unit(String programmableSensor5Unit) {
        ProgrammableSensor5Unit = programmableSensor5Unit;
    }

    /**
     * These accessors sit above the ReMark declaration. Java resolves fields anywhere in the class
     * body, so the order of members has no effect here.
     */
    public String getReMark() {
        return ReMark;
    }

    public void setReMark(String reMark) {
        ReMark = reMark;
    }

    /**
     * The remark is free text with no length limit or null check.
     */
    private String ReMark;//备注
    private String ControllerModel;//控制器型号
    private String ControllerStandard; //控制器标准
    /**
     * Controller, generator, engine and collector each get the same model, standard, manufacturer
     * and date group. The groups share no fields, so, for example, setting GeneratorManufacturer
     * leaves EngineManufacturer as it was.
     */
    private String ControllerManufacturer; //控制器生产厂家
    private String ControllerManufactureDate;//控制器出厂日期
    private String GeneratorModel;//发电机型号
    private String GeneratorStandard;//发电机标准
    private String GeneratorManufacturer;//发电机生产厂家
    private String GeneratorManufactureDate;//发电机出厂日期
    private String EngineModel;//发动机型号
    private String EngineStandard;//发动机标准
    private String EngineManufacturer;//发动机生产厂家
    private String EngineManufactureDate;//发动机出厂日期
    private String CollectorModel;//采集器型号
    private String CollectorStandard;//采集器标准
    private String CollectorManufacturer;//采集器生产商
    private String CollectorManufactureDate;//采集器出厂日期
    private String InspectionCardNumber;//外检卡号
    private String EngineOil;//机油
    /**
     * Both capacity fields are String and are independent of each other. A caller that fills one
     * must fill the other too if both are read later.
     */
    private String EngineOilCapacity;
    private String EngineOilCapacityStr;
    private String EngineOilReplacementDate;//机油更换日期
    private String AirFilterModel;//空滤型号
    /**
     * The count is an int while AirFilterQuantityStr holds a separate text value, and nothing
     * converts between them. For example, after setAirFilterQuantity(2) the text field is still
     * null unless setAirFilterQuantityStr is also called.
     */
    private int AirFilterQuantity;//空滤使用数量
    private String AirFilterQuantityStr;//空滤资源数量
    private String AirFilterReplacementDate;//空滤更换日期
    private String OilFilterModel;//机滤型号
    /**
     * Same int-and-text pairing as the air filter: the int defaults to 0 and the text to null,
     * each set only through its own setter.
     */
    private int OilFilterQuantity;
    private String OilFilterQuantityStr;
    /**
     * Replacement dates here are plain text, and ordering them as strings matches date order only
     * if every value uses the same fixed-width format.
     */
    private String OilFilterReplacementDate;
    private String OilFilterSideModel;//旁滤型号
    /**
     * The side filter follows the same count, text and date pattern; a 0 count may mean either
     * none or never set.
     */
    private int OilFilterSideQuantity;
    private String OilFilterSideQuantityStr;
    private String OilFilterSideReplacementDate;
    private String DieselFilterModel;//柴滤型号
    /**
     * Diesel filter count, text and date are separate fields with no link between them.
     */
    private int DieselFilterQuantity;
    private String DieselFilterQuantityStr;
    private String DieselFilterReplacementDate;
    private String WaterFilterModel;//水滤型号
    /**
     * Water filter count, text and date are separate fields with no link between them.
     */
    private int WaterFilterQuantity;
    private String WaterFilterQuantityStr;
    private String WaterFilterReplacementDate;
    /**
     * The maintenance type is described by three independent fields: an int code, an Import text
     * and a display name. No accessor derives the name from the code, so changing the code without
     * the name leaves them out of step.
     */
    private int GeneratorSetMaintenanceType;//保养类型
    private String GeneratorSetMaintenanceTypeImport;
    private String GeneratorSetMaintenanceTypeName;//保养类型名称
    /**
     * Office id is an int, so an unassigned office reads 0, while OfficeNumber and
     * GeneratorSetOfficeName read null.
     */
    private int GeneratorSetOfficeId;//机构ID
    private String OfficeNumber;//机构编号
    private String GeneratorSetOfficeName;//机构名称
    /**
     * The enable date is free text, like the other dates in this class.
     */
    private String EnableDate;//启用日期
    /**
     * Defaults to false, so a freshly created object counts as incomplete until
     * setIsComplete(true) is called.
     */
    private boolean IsComplete;//资料是否完善(默认false)
    private String GeneratorSetClientNumber;//客户编码
    private String GeneratorSetClientName;//客户名称
    private String GensetCustomerName;//机组所属公司名称
    private String GensetUserName;//机组负责人
    private String GensetUserPhone;//机组负责人手机号
    private String MaintenCustomerName;//机组维修负责公司名称
    private String MaintenUserName;//机组维修负责人
    private String MaintenUserPhone;//机组维修负责人手机号
    private String PowerSection;//功率段
    private String ATSModel;//ATS型号
    /**
     * Holds a reference to one nested configuration object, which is null until set. The setter
     * keeps the caller's instance, so later changes made through that instance show up here as
     * well.
     */
    private ConfigModelBean ConfigModel;//采集器配置信息
    /**
     * Total run time is text, while LastElectricityHour below is a double; the two are never
     * converted into one another.
     */
    private String TotalRunTime;//机组总运行时间
    /**
     * The field name is all capitals, so setID must use this to tell the field from its same-named
     * parameter.
     */
    private int ID;//Id
    private String Serial;//产品序列号
    private String DisplayName;//机组名称
    private String Brand;//品牌
    /**
     * Longitude and latitude are strings with no range check; they must be parsed before any
     * distance or map calculation.
     */
    private String Longitude;//经度
    private String Latitude;//纬度
    /**
     * The numeric status and StatusName are set separately, so the name is not looked up from the
     * number.
     */
    private int Status;//状态
    private String StatusName;//状态名称
    /**
     * Defaults to false until setIsUsing(true) is called.
     */
    private boolean IsUsing;//是否使用中 默认false
    private String ImgUrl;//图片
    /**
     * ImageUrls is a single String, while ImagesUrls further down is a list. The names differ by
     * one letter and the two hold separate values.
     */
    private String ImageUrls;//本地多图
    private String ControllerSerial;//控制器序列号
    private String ControllerBrand;//控制器品牌
    private int ControllerType;//控制器类型
    private boolean IsControl;//是否是控制机
    private boolean IsSIM;//是否有SIM卡
    private int VoltageType;//电压类型
    private String GeneratorSerial;//发电机序列号
    private String GeneratorBrand;//发电机品牌
    private String EngineSerial;//发动机序列号
    private String EngineBrand;//发动机品牌
    private String CollectorSerial;//采集器序列号
    /**
     * The collector token is a String stored as given. ConfigModelBean has its own Token field,
     * and the two are not synchronised.
     */
    private String CollectorToken;//采集器Token
    private String CollectorBrand;//采集器品牌
    private String BaseStationName;//基站名称
    private String BaseStationNumber;//基站编号
    private String BaseStationAddress;//基站地址
    private String InstallationSite;//安装位置
    private int GeneratorSetType;//发电机组机型
    private String LastElectricityTime;//上次用电时间
    private String Altitude;//海拔
    private String Temperature;//温度
    /**
     * This is the only double field. It reads 0.0 when never set.
     */
    private double LastElectricityHour;//上次用电小时
    private String NextDate;//保养下次提醒日期
    /**
     * Any int is stored, including negatives, because the setter makes no range check.
     */
    private int HourCountDown;//下次保养倒计时（小时）
    private String GeneratorStartStopRecordStartTime;//开始时间
    private String GeneratorStartStopRecordEndTime;//结束时间
    /**
     * ConfigModelBean also has a CollectorConfigId field. Setting this one does not update the
     * nested object, nor does setting the nested one update this.
     */
    private int CollectorConfigId;//采集器配置型号Id
    /**
     * Stored as an int rather than a boolean, so the accessors pass through whatever code the
     * caller gives without mapping it to yes or no.
     */
    private int RealTimeCurve;//是否支持实时曲线
    private int CombinationBrakeType;
    /**
     * Defaults to false until setIsStartup(true) is called.
     */
    private boolean IsStartup;//机组是否启动
    /**
     * The list is null, not empty, until setProgrammableSensors runs, so callers iterating it must
     * check for null first.
     */
    private List<ProgrammableSensorsBean> ProgrammableSensors;
    /**
     * The wildcard element type means elements can only be read as Object, and only null can be
     * added through this reference.
     */
    private List<?> ImagesUrls;

    public String getControllerModel() {
        return ControllerModel;
    }

    public void setControllerModel(String controllerModel) {
        ControllerModel = controllerModel;
    }

    public String getControllerStandard() {
        return ControllerStandard;
    }

    public void setControllerStandard(String controllerStandard) {
        ControllerStandard = controllerStandard;
    }

    public String getControllerManufacturer() {
        return ControllerManufacturer;
    }

    public void setControllerManufacturer(String controllerManufacturer) {
        ControllerManufacturer = controllerManufacturer;
    }

    public String getControllerManufactureDate() {
        return ControllerManufactureDate;
    }

    public void setControllerManufactureDate(String controllerManufactureDate) {
        ControllerManufactureDate = controllerManufactureDate;
    }

    public String getGeneratorModel() {
        return GeneratorModel;
    }

    public void setGeneratorModel(String generatorModel) {
        GeneratorModel = generatorModel;
    }

    public String getGeneratorStandard() {
        return GeneratorStandard;
    }

    public void setGeneratorStandard(String generatorStandard) {
        GeneratorStandard = generatorStandard;
    }

    public String getGeneratorManufacturer() {
        return GeneratorManufacturer;
    }

    public void setGeneratorManufacturer(String generatorManufacturer) {
        GeneratorManufacturer = generatorManufacturer;
    }

    public String getGeneratorManufactureDate() {
        return GeneratorManufactureDate;
    }

    public void setGeneratorManufactureDate(String generatorManufactureDate) {
        GeneratorManufactureDate = generatorManufactureDate;
    }

    public String getEngineModel() {
        return EngineModel;
    }

    public void setEngineModel(String engineModel) {
        EngineModel = engineModel;
    }

    public String getEngineStandard() {
        return EngineStandard;
    }

    public void setEngineStandard(String engineStandard) {
        EngineStandard = engineStandard;
    }

    public String getEngineManufacturer() {
        return EngineManufacturer;
    }

    public void setEngineManufacturer(String engineManufacturer) {
        EngineManufacturer = engineManufacturer;
    }

    public String getEngineManufactureDate() {
        return EngineManufactureDate;
    }

    public void setEngineManufactureDate(String engineManufactureDate) {
        EngineManufactureDate = engineManufactureDate;
    }

    public String getCollectorModel() {
        return CollectorModel;
    }

    public void setCollectorModel(String collectorModel) {
        CollectorModel = collectorModel;
    }

    public String getCollectorStandard() {
        return CollectorStandard;
    }

    public void setCollectorStandard(String collectorStandard) {
        CollectorStandard = collectorStandard;
    }

    public String getCollectorManufacturer() {
        return CollectorManufacturer;
    }

    public void setCollectorManufacturer(String collectorManufacturer) {
        CollectorManufacturer = collectorManufacturer;
    }

    public String getCollectorManufactureDate() {
        return CollectorManufactureDate;
    }

    public void setCollectorManufactureDate(String collectorManufactureDate) {
        CollectorManufactureDate = collectorManufactureDate;
    }

    public String getInspectionCardNumber() {
        return InspectionCardNumber;
    }

    public void setInspectionCardNumber(String inspectionCardNumber) {
        InspectionCardNumber = inspectionCardNumber;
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

    public String getOilFilterQuantityStr() {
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

    public int getOilFilterSideQuantity() {
        return OilFilterSideQuantity;
    }

    public void setOilFilterSideQuantity(int oilFilterSideQuantity) {
        OilFilterSideQuantity = oilFilterSideQuantity;
    }

    public String getOilFilterSideQuantityStr() {
        return OilFilterSideQuantityStr;
    }

    public void setOilFilterSideQuantityStr(String oilFilterSideQuantityStr) {
        OilFilterSideQuantityStr = oilFilterSideQuantityStr;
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

    public String getDieselFilterQuantityStr() {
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

    public String getWaterFilterQuantityStr() {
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

    public int getGeneratorSetMaintenanceType() {
        return GeneratorSetMaintenanceType;
    }

    public void setGeneratorSetMaintenanceType(int generatorSetMaintenanceType) {
        GeneratorSetMaintenanceType = generatorSetMaintenanceType;
    }

    public String getGeneratorSetMaintenanceTypeImport() {
        return GeneratorSetMaintenanceTypeImport;
    }

    public void setGeneratorSetMaintenanceTypeImport(String generatorSetMaintenanceTypeImport) {
        GeneratorSetMaintenanceTypeImport = generatorSetMaintenanceTypeImport;
    }

    public String getGeneratorSetMaintenanceTypeName() {
        return GeneratorSetMaintenanceTypeName;
    }

    public void setGeneratorSetMaintenanceTypeName(String generatorSetMaintenanceTypeName) {
        GeneratorSetMaintenanceTypeName = generatorSetMaintenanceTypeName;
    }

    public int getGeneratorSetOfficeId() {
        return GeneratorSetOfficeId;
    }

    public void setGeneratorSetOfficeId(int generatorSetOfficeId) {
        GeneratorSetOfficeId = generatorSetOfficeId;
    }

    public String getOfficeNumber() {
        return OfficeNumber;
    }

    public void setOfficeNumber(String officeNumber) {
        OfficeNumber = officeNumber;
    }

    public String getGeneratorSetOfficeName() {
        return GeneratorSetOfficeName;
    }

    public void setGeneratorSetOfficeName(String generatorSetOfficeName) {
        GeneratorSetOfficeName = generatorSetOfficeName;
    }

    public String getEnableDate() {
        return EnableDate;
    }

    public void setEnableDate(String enableDate) {
        EnableDate = enableDate;
    }

    public boolean isIsComplete() {
        return IsComplete;
    }

    public void setIsComplete(boolean isComplete) {
        IsComplete = isComplete;
    }

    public String getGeneratorSetClientNumber() {
        return GeneratorSetClientNumber;
    }

    public void setGeneratorSetClientNumber(String generatorSetClientNumber) {
        GeneratorSetClientNumber = generatorSetClientNumber;
    }

    public String getGeneratorSetClientName() {
        return GeneratorSetClientName;
    }

    public void setGeneratorSetClientName(String generatorSetClientName) {
        GeneratorSetClientName = generatorSetClientName;
    }

    public String getGensetCustomerName() {
        return GensetCustomerName;
    }

    public void setGensetCustomerName(String gensetCustomerName) {
        GensetCustomerName = gensetCustomerName;
    }

    public String getGensetUserName() {
        return GensetUserName;
    }

    public void setGensetUserName(String gensetUserName) {
        GensetUserName = gensetUserName;
    }

    public String getGensetUserPhone() {
        return GensetUserPhone;
    }

    public void setGensetUserPhone(String gensetUserPhone) {
        GensetUserPhone = gensetUserPhone;
    }

    public String getMaintenCustomerName() {
        return MaintenCustomerName;
    }

    public void setMaintenCustomerName(String maintenCustomerName) {
        MaintenCustomerName = maintenCustomerName;
    }

    public String getMaintenUserName() {
        return MaintenUserName;
    }

    public void setMaintenUserName(String maintenUserName) {
        MaintenUserName = maintenUserName;
    }

    public String getMaintenUserPhone() {
        return MaintenUserPhone;
    }

    public void setMaintenUserPhone(String maintenUserPhone) {
        MaintenUserPhone = maintenUserPhone;
    }

    public String getPowerSection() {
        return PowerSection;
    }

    public void setPowerSection(String powerSection) {
        PowerSection = powerSection;
    }

    /**
     * Because the name starts with two capital letters, the JavaBeans rule keeps the property name
     * as ATSModel rather than lowercasing its first letter.
     */
    public String getATSModel() {
        return ATSModel;
    }

    /**
     * The parameter has the same name as the field, so this is needed. Without it, the assignment
     * would copy the parameter onto itself and the field would stay null.
     */
    public void setATSModel(String ATSModel) {
        this.ATSModel = ATSModel;
    }

    public ConfigModelBean getConfigModel() {
        return ConfigModel;
    }

    /**
     * Stores the given reference directly. Passing null clears the configuration, and a shared
     * instance can be changed from outside.
     */
    public void setConfigModel(ConfigModelBean configModel) {
        ConfigModel = configModel;
    }

    public String getTotalRunTime() {
        return TotalRunTime;
    }

    public void setTotalRunTime(String totalRunTime) {
        TotalRunTime = totalRunTime;
    }

    /**
     * As with ATSModel, the all-capital name makes the bean property ID rather than iD.
     */
    public int getID() {
        return ID;
    }

    /**
     * this distinguishes the field from the parameter of the same name; dropping it would leave
     * the field at 0.
     */
    public void setID(int ID) {
        this.ID = ID;
    }

    public String getSerial() {
        return Serial;
    }

    public void setSerial(String serial) {
        Serial = serial;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public void setDisplayName(String displayName) {
        DisplayName = displayName;
    }

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }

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

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    /**
     * Follows the isIs prefix pattern of the other boolean accessors, so the bean property is
     * isUsing.
     */
    public boolean isIsUsing() {
        return IsUsing;
    }

    public void setIsUsing(boolean isUsing) {
        IsUsing = isUsing;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getImageUrls() {
        return ImageUrls;
    }

    public void setImageUrls(String imageUrls) {
        ImageUrls = imageUrls;
    }

    public String getControllerSerial() {
        return ControllerSerial;
    }

    public void setControllerSerial(String controllerSerial) {
        ControllerSerial = controllerSerial;
    }

    public String getControllerBrand() {
        return ControllerBrand;
    }

    public void setControllerBrand(String controllerBrand) {
        ControllerBrand = controllerBrand;
    }

    public int getControllerType() {
        return ControllerType;
    }

    public void setControllerType(int controllerType) {
        ControllerType = controllerType;
    }

    public boolean isIsControl() {
        return IsControl;
    }

    public void setIsControl(boolean isControl) {
        IsControl = isControl;
    }

    public boolean isIsSIM() {
        return IsSIM;
    }

    public void setIsSIM(boolean isSIM) {
        IsSIM = isSIM;
    }

    public int getVoltageType() {
        return VoltageType;
    }

    public void setVoltageType(int voltageType) {
        VoltageType = voltageType;
    }

    public String getGeneratorSerial() {
        return GeneratorSerial;
    }

    public void setGeneratorSerial(String generatorSerial) {
        GeneratorSerial = generatorSerial;
    }

    public String getGeneratorBrand() {
        return GeneratorBrand;
    }

    public void setGeneratorBrand(String generatorBrand) {
        GeneratorBrand = generatorBrand;
    }

    public String getEngineSerial() {
        return EngineSerial;
    }

    public void setEngineSerial(String engineSerial) {
        EngineSerial = engineSerial;
    }

    public String getEngineBrand() {
        return EngineBrand;
    }

    public void setEngineBrand(String engineBrand) {
        EngineBrand = engineBrand;
    }

    public String getCollectorSerial() {
        return CollectorSerial;
    }

    public void setCollectorSerial(String collectorSerial) {
        CollectorSerial = collectorSerial;
    }

    public String getCollectorToken() {
        return CollectorToken;
    }

    public void setCollectorToken(String collectorToken) {
        CollectorToken = collectorToken;
    }

    public String getCollectorBrand() {
        return CollectorBrand;
    }

    public void setCollectorBrand(String collectorBrand) {
        CollectorBrand = collectorBrand;
    }

    public String getBaseStationName() {
        return BaseStationName;
    }

    public void setBaseStationName(String baseStationName) {
        BaseStationName = baseStationName;
    }

    public String getBaseStationNumber() {
        return BaseStationNumber;
    }

    public void setBaseStationNumber(String baseStationNumber) {
        BaseStationNumber = baseStationNumber;
    }

    public String getBaseStationAddress() {
        return BaseStationAddress;
    }

    public void setBaseStationAddress(String baseStationAddress) {
        BaseStationAddress = baseStationAddress;
    }

    public String getInstallationSite() {
        return InstallationSite;
    }

    public void setInstallationSite(String installationSite) {
        InstallationSite = installationSite;
    }

    public int getGeneratorSetType() {
        return GeneratorSetType;
    }

    public void setGeneratorSetType(int generatorSetType) {
        GeneratorSetType = generatorSetType;
    }

    public String getLastElectricityTime() {
        return LastElectricityTime;
    }

    public void setLastElectricityTime(String lastElectricityTime) {
        LastElectricityTime = lastElectricityTime;
    }

    public String getAltitude() {
        return Altitude;
    }

    public void setAltitude(String altitude) {
        Altitude = altitude;
    }

    public String getTemperature() {
        return Temperature;
    }

    public void setTemperature(String temperature) {
        Temperature = temperature;
    }

    /**
     * Returns a primitive double, never null.
     */
    public double getLastElectricityHour() {
        return LastElectricityHour;
    }

    public void setLastElectricityHour(double lastElectricityHour) {
        LastElectricityHour = lastElectricityHour;
    }

    public String getNextDate() {
        return NextDate;
    }

    public void setNextDate(String nextDate) {
        NextDate = nextDate;
    }

    public int getHourCountDown() {
        return HourCountDown;
    }

    public void setHourCountDown(int hourCountDown) {
        HourCountDown = hourCountDown;
    }

    public String getGeneratorStartStopRecordStartTime() {
        return GeneratorStartStopRecordStartTime;
    }

    public void setGeneratorStartStopRecordStartTime(String generatorStartStopRecordStartTime) {
        GeneratorStartStopRecordStartTime = generatorStartStopRecordStartTime;
    }

    public String getGeneratorStartStopRecordEndTime() {
        return GeneratorStartStopRecordEndTime;
    }

    public void setGeneratorStartStopRecordEndTime(String generatorStartStopRecordEndTime) {
        GeneratorStartStopRecordEndTime = generatorStartStopRecordEndTime;
    }

    public int getCollectorConfigId() {
        return CollectorConfigId;
    }

    public void setCollectorConfigId(int collectorConfigId) {
        CollectorConfigId = collectorConfigId;
    }

    /**
     * Returns the raw int code exactly as stored.
     */
    public int getRealTimeCurve() {
        return RealTimeCurve;
    }

    public void setRealTimeCurve(int realTimeCurve) {
        RealTimeCurve = realTimeCurve;
    }

    public int getCombinationBrakeType() {
        return CombinationBrakeType;
    }

    public void setCombinationBrakeType(int combinationBrakeType) {
        CombinationBrakeType = combinationBrakeType;
    }

    /**
     * Returns false for any object whose startup flag was never set.
     */
    public boolean isIsStartup() {
        return IsStartup;
    }

    public void setIsStartup(boolean isStartup) {
        IsStartup = isStartup;
    }

    /**
     * A static nested class, so it can be created on its own with new
     * FindGeneratorSetBean.ConfigModelBean(), without an outer instance. It follows the same
     * one-getter-one-setter pattern, with no validation.
     */
    public static class ConfigModelBean {

        /**
         * Separate from the outer CollectorConfigId, so each must be set independently.
         */
        private int CollectorConfigId;
        private String CollectorConfigName;
        private String CreateTime;
        /**
         * The baud rate is an int that defaults to 0 when not set; no check restricts it to
         * particular values.
         */
        private int Baudrate;
        private String ModelBusAddress;
        /**
         * This brand belongs only to the configuration and is independent of the outer Brand and
         * CollectorBrand fields.
         */
        private String Brand;
        private String ModelType;
        private String Series;
        private String Token;
        private String Version;
        /**
         * Stored as a plain int with no range check.
         */
        private int FunctionCode;
        private int UserId;
        private String UserName;
        /**
         * Customer id defaults to 0 and customer name to null; the two are set separately and not
         * cross-checked.
         */
        private int CustomerId;
        private String CustomerName;

        public int getCollectorConfigId() {
            return CollectorConfigId;
        }

        public void setCollectorConfigId(int collectorConfigId) {
            CollectorConfigId = collectorConfigId;
        }

        public String getCollectorConfigName() {
            return CollectorConfigName;
        }

        public void setCollectorConfigName(String collectorConfigName) {
            CollectorConfigName = collectorConfigName;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public int getBaudrate() {
            return Baudrate;
        }

        public void setBaudrate(int baudrate) {
            Baudrate = baudrate;
        }

        public String getModelBusAddress() {
            return ModelBusAddress;
        }

        public void setModelBusAddress(String modelBusAddress) {
            ModelBusAddress = modelBusAddress;
        }

        public String getBrand() {
            return Brand;
        }

        public void setBrand(String brand) {
            Brand = brand;
        }

        public String getModelType() {
            return ModelType;
        }

        public void setModelType(String modelType) {
            ModelType = modelType;
        }

        public String getSeries() {
            return Series;
        }

        public void setSeries(String series) {
            Series = series;
        }

        public String getToken() {
            return Token;
        }

        public void setToken(String token) {
            Token = token;
        }

        public String getVersion() {
            return Version;
        }

        public void setVersion(String version) {
            Version = version;
        }

        public int getFunctionCode() {
            return FunctionCode;
        }

        public void setFunctionCode(int functionCode) {
            FunctionCode = functionCode;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int userId) {
            UserId = userId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public int getCustomerId() {
            return CustomerId;
        }

        public void setCustomerId(int customerId) {
            CustomerId = customerId;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String customerName) {
            CustomerName = customerName;
        }
    }

    /**
     * A static nested class giving one element of the ProgrammableSensors list. Each instance
     * holds its own visibility flag, name, unit and two edit flags.
     */
    public static class ProgrammableSensorsBean {

        /**
         * All three flags default to false, so a new sensor entry is hidden and not editable until
         * set otherwise.
         */
        private boolean IsShow;
        private String Name;
        private String Unit;
        private boolean IsEdit;
        private boolean IsEditName;

        /**
         * The Is-prefixed field yields the getter isIsShow, whose bean property is isShow.
         */
        public boolean isIsShow() {
            return IsShow;
        }

        public void setIsShow(boolean isShow) {
            IsShow = isShow;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getUnit() {
            return Unit;
        }

        public void setUnit(String unit) {
            Unit = unit;
        }

        public boolean isIsEdit() {
            return IsEdit;
        }

        /**
         * Sets only the general edit flag; IsEditName is separate and must be set on its own.
         */
        public void setIsEdit(boolean isEdit) {
            IsEdit = isEdit;
        }

        public boolean isIsEditName() {
            return IsEditName;
        }

        public void setIsEditName(boolean isEditName) {
            IsEditName = isEditName;
        }
    }

    /**
     * Returns the stored list itself, so changes made through the returned reference change this
     * object's list. It is null until set.
     */
    public List<ProgrammableSensorsBean> getProgrammableSensors() {
        return ProgrammableSensors;
    }

    /**
     * Keeps the caller's list as given, null included, without copying it.
     */
    public void setProgrammableSensors(List<ProgrammableSensorsBean> programmableSensors) {
        ProgrammableSensors = programmableSensors;
    }

    /**
     * Returns the stored list reference, typed with a wildcard, so callers must cast its elements
     * to use them as anything more specific than Object.
     */
    public List<?> getImagesUrls() {
        return ImagesUrls;
    }

    /**
     * Accepts a list of any element type and keeps the given reference as is.
     */
    public void setImagesUrls(List<?> imagesUrls) {
        ImagesUrls = imagesUrls;
    }
}
