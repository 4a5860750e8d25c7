/*
 * Holds one generator set's descriptive record as a data-binding observable bean that can be
 * parcelled and cloned. The record covers nameplate ratings, controller, alternator, engine and
 * collector details, oil and filter data, base station, office and customer contacts. Most setters
 * store the value and then call notifyPropertyChanged with an integer property id, so bound views
 * re-read the matching @Bindable getter. Numeric ratings also have String accessors that show zero
 * as an empty string and parse typed text back, swallowing parse errors. Voltage wiring and
 * controller type convert between stored int codes and fixed display labels. writeToParcel and the
 * Parcel constructor move the same fields in the same order.
 */
package com.soltebex.genset.bean;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import a8.soltebex.com.precommon.util.DateUtils;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发电机组资料 & 采集器信息
 */
@Deprecated
public class GensetInfoNew extends BaseObservable implements Parcelable, Cloneable {

    /**
     * Fallback label that getVoltageTypeStr and getControllerTypeStr return for codes outside
     * their known ranges. As a static final String literal it is a compile-time constant, so
     * setVoltageTypeStr can also use it as a case label.
     */
    private static final String UNKOWN = "未知";

    private String Model;                          //机型
    private String Standard;                      //标准
    private String Manufacturer;               //机组生产厂家
    private String ManufactureDate;           //机组出厂时间
    private int RatedSpeed;                        //额定转速
    private double RatedFrequency;              //额定频率
    private double RatedVoltage;                   //额定电压
    private double RatedLineVoltage;            //额定线电压
    private double RatedPhaseVoltage;          //额定相电压
    private double RatedCurrent;                        //额定电流
    private int RatedPower;                       //额定功率
    private String ReMark;                           //机组备注
    private String ControllerModel;            //控制器型号
    private String ControllerStandard;          //控制器标准
    private String ControllerManufacturer;      //控制器生产厂家
    private String ControllerManufactureDate;   //控制器出厂日期
    private String GeneratorModel;              //交流发电机型号
    private String GeneratorStandard;              //交流发电机标准
    private String GeneratorManufacturer;                 //交流发电机生产厂家
    private String GeneratorManufactureDate;       //交流发电机出厂日期
    private String EngineModel;                //柴油机型号
    private String EngineStandard;              //柴油机标准
    private String EngineManufacturer;          //柴油机生产厂家
    private String EngineManufactureDate;   //柴油机出厂日期
    private String CollectorModel;             //采集器型号
    private String CollectorStandard;           //采集器标准
    private String CollectorManufacturer;     //采集器生产厂家
    private String CollectorManufactureDate; //采集器出厂日期
    private int ID;                                     //重要                  机组ID
    private String Serial;                                //重要      机组编号
    private String DisplayName;
    private String Brand;                     //品牌(机组品牌)
    private double Longitude;                  //经度
    private double Latitude;                  //纬度
    /**
     * Plain status code: setStatus sends no notification, while StatusName has its own bound
     * getter and notifying setter.
     */
    private int Status;
    private String StatusName;
    /**
     * Two accessor pairs, isIsUsing/setIsUsing and isUsing/setUsing, read and write this one
     * field; neither setter notifies listeners.
     */
    private boolean IsUsing;
    private String ControllerSerial;        //控制器编号
    private String ControllerBrand;        //控制器品牌
    private int ControllerType;//控制器类型 0/AMF模块 1/单机自启动模块
    private String GeneratorSerial;             //交流发电机组编号
    private String GeneratorBrand;             //交流发电机组品牌
    private String EngineSerial;               //柴油机编号
    private String EngineBrand;                //柴油机品牌
    private String CollectorSerial;                //采集器编号
    private String CollectorToken;                //采集器标识码
    private String CollectorBrand;                //采集器品牌
    /**
     * Public, so code can assign it directly and skip the notification that
     * setInspectionCardNumber sends.
     */
    public String InspectionCardNumber;         //安检卡号
    private String EngineOil;                  //机油
    private String EngineOilCapacityStr;                   //机油容量
    private String AirFilterModel;             //空气滤清器
    private String AirFilterQuantityStr;                      //空气滤清器数量
    private String OilFilterModel;             //机油滤清器
    private String OilFilterQuantityStr;         //机油滤清器数量
    private String OilFilterSideModel;         //旁通机油滤清器型号
    private String OilFilterSideQuantityStr;       //旁通机油滤清器数量
    private String DieselFilterModel;          //柴油滤清器型号
    private String DieselFilterQuantityStr;      //柴油滤清器数量
    private String WaterFilterModel;               //水滤清器
    private String WaterFilterQuantityStr;           //水滤清器数量
    /**
     * Parcelled as a string list. clone leaves this reference shared between original and copy,
     * because only ProgrammableSensors is deep-copied.
     */
    private List<String> ImagesUrls;

    private boolean IsControl;//0是有远程控制 1是没有

    private int VoltageType;//电压接线方式 0未知/ 1 1P2W/ 2 2P3W/ 3 3P3W/ 4 3P4W

    private String BaseStationNumber;//基站编号
    private String BaseStationName;//基站名称
    private String BaseStationAddress;//基站地址
    private String InstallationSite;//安装位置


    /**
     * setProgrammableSensor3Name writes into index 2 of this list, and clone rebuilds it by
     * cloning each element.
     */
    private List<ProgrammableSensorsBean> ProgrammableSensors;

    private String ProgrammableSensor3Name;//		字符串	可编程传感器3名称
    /**
     * Visibility flags for sensors 4 and 5, each parcelled as one byte (1 for true, 0 for false).
     */
    private boolean IsShowProgrammableSensor4;
    private String ProgrammableSensor4Name;//	字符串	可编程传感器4名称
    private String ProgrammableSensor4Unit;//	字符串	可编程传感器4单位
    private boolean IsShowProgrammableSensor5;
    private String ProgrammableSensor5Name;//	字符串	可编程传感器5名称
    private String ProgrammableSensor5Unit;//	字符串	可编程传感器5单位

    @Bindable
    public String getProgrammableSensor3Name() {
        return ProgrammableSensor3Name;
    }

    /**
     * Keeps the standalone name and the third list entry (index 2) in step. A null list only
     * updates the field. A non-null list must hold at least three entries, because get(2) runs
     * before the element null check, and a shorter list throws IndexOutOfBoundsException.
     */
    public void setProgrammableSensor3Name(String programmableSensor3Name) {
        ProgrammableSensor3Name = programmableSensor3Name;
        if (ProgrammableSensors != null && ProgrammableSensors.get(2) != null)
            ProgrammableSensors.get(2).setName(programmableSensor3Name);
        // The int passed here is the property id that BaseObservable hands to its registered
        // callbacks. Setters of the same property reuse one id, for example both rated-power
        // setters send 92, so changing an id here must match every other setter of that property.
        notifyPropertyChanged(84);
    }

    @Bindable
    public boolean isShowProgrammableSensor4() {
        return IsShowProgrammableSensor4;
    }

    public void setShowProgrammableSensor4(boolean showProgrammableSensor4) {
        IsShowProgrammableSensor4 = showProgrammableSensor4;
        notifyPropertyChanged(98);
    }

    @Bindable
    public String getProgrammableSensor4Name() {
        return ProgrammableSensor4Name;
    }

    public void setProgrammableSensor4Name(String programmableSensor4Name) {
        ProgrammableSensor4Name = programmableSensor4Name;
        notifyPropertyChanged(85);
    }

    @Bindable
    public String getProgrammableSensor4Unit() {
        return ProgrammableSensor4Unit;
    }

    public void setProgrammableSensor4Unit(String programmableSensor4Unit) {
        ProgrammableSensor4Unit = programmableSensor4Unit;
        notifyPropertyChanged(86);
    }

    @Bindable
    public boolean isShowProgrammableSensor5() {
        return IsShowProgrammableSensor5;
    }

    public void setShowProgrammableSensor5(boolean showProgrammableSensor5) {
        IsShowProgrammableSensor5 = showProgrammableSensor5;
        notifyPropertyChanged(99);
    }

    @Bindable
    public String getProgrammableSensor5Name() {
        return ProgrammableSensor5Name;
    }

    public void setProgrammableSensor5Name(String programmableSensor5Name) {
        ProgrammableSensor5Name = programmableSensor5Name;
        notifyPropertyChanged(87);
    }

    @Bindable
    public String getProgrammableSensor5Unit() {
        return ProgrammableSensor5Unit;
    }

    public void setProgrammableSensor5Unit(String programmableSensor5Unit) {
        ProgrammableSensor5Unit = programmableSensor5Unit;
        notifyPropertyChanged(88);
    }

    /**
     * Stores the caller's list reference, not a copy, so later edits to that list show up here
     * without notification. It does not refresh ProgrammableSensor3Name from the new list.
     */
    public void setProgrammableSensors(List<ProgrammableSensorsBean> programmableSensors) {
        ProgrammableSensors = programmableSensors;
        notifyPropertyChanged(89);

    }

    public ConfigModelBean getConfigModel() {
        return ConfigModel;
    }

    /**
     * Stores the reference only; unlike most setters in this class it sends no change
     * notification.
     */
    public void setConfigModel(ConfigModelBean configModel) {
        ConfigModel = configModel;
    }

    /**
     * Collector configuration held in the nested bean. It is outside the Parcel layout, so a copy
     * rebuilt from a Parcel has it null, and clone shares the same instance.
     */
    private ConfigModelBean ConfigModel;

    @Bindable
    public String getCollectorConfigName() {
        return CollectorConfigName;
    }

    public void setCollectorConfigName(String collectorConfigName) {
        CollectorConfigName = collectorConfigName;
        notifyPropertyChanged(16);
    }

    @Bindable
    public String getCollectorControlBrand() {
        return CollectorControlBrand;
    }

    public void setCollectorControlBrand(String collectorControlBrand) {
        CollectorControlBrand = collectorControlBrand;
        notifyPropertyChanged(17);
    }

    @Bindable
    public String getCollectorConfigId() {
        return CollectorConfigId;
    }

    public void setCollectorConfigId(String collectorConfigId) {
        CollectorConfigId = collectorConfigId;
        notifyPropertyChanged(15);
    }

    /**
     * Stored as a String, while ConfigModelBean keeps its own int CollectorConfigId; nothing in
     * this class copies one into the other. These three collector-config fields notify but are not
     * parcelled, so they come back null after crossing a Parcel.
     */
    private String CollectorConfigId;//	字符串	采集器配置文件编号
    private String CollectorConfigName;//	字符串	采集器配置文件名称
    private String CollectorControlBrand;//	字符串	控制器品牌


    /**
     * Held in memory only: the Parcel methods skip it, and clone shares the same list.
     */
    private List<File> localFiles;

    public List<File> getLocalFiles() {
        return localFiles;
    }

    public void setLocalFiles(List<File> localFiles) {
        this.localFiles = localFiles;
    }

    public List<String> getImagesUrls() {
        return ImagesUrls;
    }

    public void setImagesUrls(List<String> imagesUrls) {
        ImagesUrls = imagesUrls;
    }

    /**
     * For callers that fill the bean through setters. Every String starts null and every number 0,
     * so the rating ...Str getters return "" until a value is set.
     */
    public GensetInfoNew() {
    }

    @Bindable
    public boolean isControl() {
        return IsControl;
    }

    /**
     * Takes an int code rather than a boolean. 0 becomes true; any other value, such as 1 or -1,
     * becomes false.
     */
    public void setControl(int control) {
        IsControl = control == 0;
        notifyPropertyChanged(25);
    }

    public int getVoltageType() {
        return VoltageType;
    }

    public void setVoltageType(int voltageType) {
        VoltageType = voltageType;
        notifyPropertyChanged(110);
    }

    /**
     * Codes 1 to 4 map to wiring labels. 0 and any other code, such as 7, give UNKOWN.
     */
    @Bindable
    public String getVoltageTypeStr() {
        switch (VoltageType) {
            case 1:
                return "1P2W";
            case 2:
                return "2P3W";
            case 3:
                return "3P3W";
            case 4:
                return "3P4W";
            default:
                return UNKOWN;
        }
    }

    /**
     * Reverse of getVoltageTypeStr. A known label sets 1 to 4 and breaks out to the notification.
     * UNKOWN resets the code to 0 but returns before notifying. Any other text leaves the code
     * unchanged and also skips the notification. Case matters: "3P3W" stores 3, while "3p3w"
     * matches nothing. A null argument throws NullPointerException, since a String switch
     * dereferences its value.
     */
    public void setVoltageTypeStr(String voltageTypeStr) {
        switch (voltageTypeStr) {
            case "1P2W":
                VoltageType = 1;
                break;
            case "2P3W":
                VoltageType = 2;
                break;
            case "3P3W":
                VoltageType = 3;
                break;
            case "3P4W":
                VoltageType = 4;
                break;
            case UNKOWN:
                VoltageType = 0;
                return;
            default:
                return;
        }
        notifyPropertyChanged(110);
    }


    public void setBaseStationNumber(String baseStationNumber) {
        BaseStationNumber = baseStationNumber;
        notifyPropertyChanged(12);
    }

    public void setBaseStationName(String baseStationName) {
        BaseStationName = baseStationName;
        notifyPropertyChanged(11);
    }

    public void setBaseStationAddress(String baseStationAddress) {
        BaseStationAddress = baseStationAddress;
        notifyPropertyChanged(10);
    }

    public void setInstallationSite(String installationSite) {
        InstallationSite = installationSite;
        notifyPropertyChanged(66);
    }

    @Bindable
    public String getBaseStationNumber() {
        return BaseStationNumber;
    }

    @Bindable
    public String getBaseStationName() {
        return BaseStationName;
    }

    @Bindable
    public String getBaseStationAddress() {
        return BaseStationAddress;
    }

    @Bindable
    public String getInstallationSite() {
        return InstallationSite;
    }

    @Bindable
    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        Model = model;
        notifyPropertyChanged(75);
    }

    @Bindable
    public String getStandard() {
        return Standard;
    }

    public void setStandard(String standard) {
        Standard = standard;
        notifyPropertyChanged(102);
    }

    @Bindable
    public String getManufacturer() {
        return Manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        Manufacturer = manufacturer;
        notifyPropertyChanged(74);
    }

    /**
     * Normalizes again on read. A value placed in the field by the Parcel constructor bypasses the
     * setter, yet still passes through DateUtils.normalizeToDate before a view sees it.
     */
    @Bindable
    public String getManufactureDate() {
        return DateUtils.normalizeToDate(ManufactureDate);
    }

    /**
     * Stores the normalized form rather than the raw input, so writeToParcel sends the normalized
     * text.
     */
    public void setManufactureDate(String manufactureDate) {
        ManufactureDate = DateUtils.normalizeToDate(manufactureDate);
        notifyPropertyChanged(73);
    }

    /**
     * Raw int with no binding; views read getRatedSpeedStr instead.
     */
    public int getRatedSpeed() {
        return RatedSpeed;
    }

    /**
     * An unset speed shows blank: 0 gives "" and 1500 gives "1500". A real zero rating looks the
     * same as an unset one here.
     */
    @Bindable
    public String getRatedSpeedStr() {
        if (RatedSpeed == 0)
            return "";
        else
            return RatedSpeed + "";
    }

    /**
     * Sends the same id as setRatedSpeedStr, so both entry points refresh the same binding.
     */
    public void setRatedSpeed(int ratedSpeed) {
        RatedSpeed = ratedSpeed;
        notifyPropertyChanged(94);
    }

    /**
     * Parses text coming back from an input field. Null or empty resets the speed to 0, and "1500"
     * stores 1500. Text that Integer.parseInt rejects, such as "1500.5" or "abc", prints a stack
     * trace and keeps the previous value. The notification fires in all three cases.
     */
    public void setRatedSpeedStr(String ratedSpeedStr) {
        if (TextUtils.isEmpty(ratedSpeedStr))
            this.RatedSpeed = 0;
        else {
            try {
                this.RatedSpeed = Integer.parseInt(ratedSpeedStr);
            } catch (NumberFormatException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        notifyPropertyChanged(94);
    }

    @Bindable
    public double getRatedFrequency() {
        return RatedFrequency;
    }


    /**
     * Same empty, parse and keep rules as setRatedSpeedStr, but with Double.parseDouble. "50" and
     * "50.0" both store 50.0; "50Hz" leaves the old value.
     */
    public void setRatedFrequencyStr(String ratedFrequencyStr) {
        if (TextUtils.isEmpty(ratedFrequencyStr))
            this.RatedFrequency = 0;
        else {
            try {
                this.RatedFrequency = Double.parseDouble(ratedFrequencyStr);
            } catch (NumberFormatException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        notifyPropertyChanged(91);
    }

    /**
     * Uses String.valueOf, so a stored 50 reads back as "50.0" rather than the "50" that was
     * typed. Zero, including -0.0 since it compares equal to 0, reads back as "".
     */
    public String getRatedFrequencyStr() {
        if (RatedFrequency == 0) {
            return "";
        } else
            return String.valueOf(RatedFrequency);
    }

    @Bindable
    public double getRatedVoltage() {
        return RatedVoltage;
    }

    /**
     * Same formatting as getRatedFrequencyStr: 220 reads "220.0" and 0 reads "".
     */
    public String getRatedVoltageStr() {
        if (RatedVoltage == 0) {
            return "";
        } else
            return String.valueOf(RatedVoltage);
    }

    /**
     * Same rules as setRatedFrequencyStr: "380" stores 380.0, empty stores 0, and unparsable text
     * keeps the previous voltage.
     */
    public void setRatedVoltageStr(String ratedVoltageStr) {
        if (TextUtils.isEmpty(ratedVoltageStr))
            this.RatedVoltage = 0;
        else {
            try {
                this.RatedVoltage = Double.parseDouble(ratedVoltageStr);
            } catch (NumberFormatException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        notifyPropertyChanged(95);
    }

    /**
     * Line and phase voltages have plain accessors only, with no String form and no notification,
     * though both are parcelled.
     */
    public double getRatedLineVoltage() {
        return RatedLineVoltage;
    }

    public void setRatedLineVoltage(double ratedLineVoltage) {
        RatedLineVoltage = ratedLineVoltage;
    }

    public double getRatedPhaseVoltage() {
        return RatedPhaseVoltage;
    }

    public void setRatedPhaseVoltage(double ratedPhaseVoltage) {
        RatedPhaseVoltage = ratedPhaseVoltage;
    }

    /**
     * Backed by PowerFactor, which is declared further down next to the Parcel code.
     */
    @Bindable
    public double getPowerFactor() {
        return PowerFactor;
    }

    /**
     * Same parse rules as setRatedFrequencyStr: "0.8" stores 0.8, empty stores 0, and unparsable
     * text keeps the previous factor.
     */
    public void setPowerFactorStr(String powerFactorStr) {
        if (TextUtils.isEmpty(powerFactorStr))
            this.PowerFactor = 0;
        else {
            try {
                this.PowerFactor = Double.parseDouble(powerFactorStr);
            } catch (NumberFormatException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        notifyPropertyChanged(82);
    }

    /**
     * String concatenation of a double formats like String.valueOf: 0.8 reads "0.8", 1 reads "1.0"
     * and 0 reads "".
     */
    public String getPowerFactorStr() {
        if (PowerFactor == 0) {
            return "";
        } else
            return PowerFactor + "";
    }

    @Bindable
    public double getRatedCurrent() {
        return RatedCurrent;
    }

    /**
     * Zero reads as ""; 12.5 reads "12.5".
     */
    public String getRatedCurrentStr() {
        if (RatedCurrent == 0) {
            return "";
        } else
            return RatedCurrent + "";
    }

    /**
     * Empty gives 0, "12.5" stores 12.5, and unparsable text keeps the previous current; the
     * notification fires in every case.
     */
    public void setRatedCurrentStr(String ratedCurrent) {
        if (TextUtils.isEmpty(ratedCurrent))
            this.RatedCurrent = 0;
        else {
            try {
                this.RatedCurrent = Double.parseDouble(ratedCurrent);
            } catch (NumberFormatException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        notifyPropertyChanged(90);
    }

    public int getRatedPower() {
        return RatedPower;
    }

    /**
     * Shares id 92 with setRatedPowerStr.
     */
    public void setRatedPower(int ratedPower) {
        RatedPower = ratedPower;
        notifyPropertyChanged(92);
    }

    @Bindable
    public String getRatedPowerStr() {
        if (RatedPower == 0) {
            return "";
        } else
            return RatedPower + "";
    }

    /**
     * Integer parse: "200" stores 200, while "200.0" fails Integer.parseInt and leaves the
     * previous power in place.
     */
    public void setRatedPowerStr(String ratedPowerStr) {
        if (TextUtils.isEmpty(ratedPowerStr))
            this.RatedPower = 0;
        else {
            try {
                this.RatedPower = Integer.parseInt(ratedPowerStr);
            } catch (NumberFormatException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        notifyPropertyChanged(92);
    }

    public String getReMark() {
        return ReMark;
    }

    public void setReMark(String reMark) {
        ReMark = reMark;
    }

    @Bindable
    public String getControllerModel() {
        return ControllerModel;
    }

    public void setControllerModel(String controllerModel) {
        ControllerModel = controllerModel;
        notifyPropertyChanged(29);
    }

    @Bindable
    public String getControllerStandard() {
        return ControllerStandard;
    }

    public void setControllerStandard(String controllerStandard) {
        ControllerStandard = controllerStandard;
        notifyPropertyChanged(31);
    }

    @Bindable
    public String getControllerManufacturer() {
        return ControllerManufacturer;
    }

    public void setControllerManufacturer(String controllerManufacturer) {
        ControllerManufacturer = controllerManufacturer;
        notifyPropertyChanged(28);
    }

    @Bindable
    public String getControllerManufactureDate() {
        return DateUtils.normalizeToDate(ControllerManufactureDate);
    }

    /**
     * Same normalize-on-write and normalize-on-read handling as the genset manufacture date. The
     * generator, engine and collector dates below follow the same pattern.
     */
    public void setControllerManufactureDate(String controllerManufactureDate) {
        ControllerManufactureDate = DateUtils.normalizeToDate(controllerManufactureDate);
        notifyPropertyChanged(27);
    }

    @Bindable
    public String getGeneratorModel() {
        return GeneratorModel;
    }

    public void setGeneratorModel(String generatorModel) {
        GeneratorModel = generatorModel;
        notifyPropertyChanged(54);
    }

    @Bindable
    public String getGeneratorStandard() {
        return GeneratorStandard;
    }

    public void setGeneratorStandard(String generatorStandard) {
        GeneratorStandard = generatorStandard;
        notifyPropertyChanged(59);
    }

    @Bindable
    public String getGeneratorManufacturer() {
        return GeneratorManufacturer;
    }

    public void setGeneratorManufacturer(String generatorManufacturer) {
        GeneratorManufacturer = generatorManufacturer;
        notifyPropertyChanged(53);
    }

    @Bindable
    public String getGeneratorManufactureDate() {
        return DateUtils.normalizeToDate(GeneratorManufactureDate);
    }

    public void setGeneratorManufactureDate(String generatorManufactureDate) {
        GeneratorManufactureDate = DateUtils.normalizeToDate(generatorManufactureDate);
        notifyPropertyChanged(52);
    }

    @Bindable
    public String getEngineModel() {
        return EngineModel;
    }

    public void setEngineModel(String engineModel) {
        EngineModel = engineModel;
        notifyPropertyChanged(46);
    }

    @Bindable
    public String getEngineStandard() {
        return EngineStandard;
    }

    public void setEngineStandard(String engineStandard) {
        EngineStandard = engineStandard;
        notifyPropertyChanged(50);
    }

    @Bindable
    public String getEngineManufacturer() {
        return EngineManufacturer;
    }

    public void setEngineManufacturer(String engineManufacturer) {
        EngineManufacturer = engineManufacturer;
        notifyPropertyChanged(45);
    }

    @Bindable
    public String getEngineManufactureDate() {
        return DateUtils.normalizeToDate(EngineManufactureDate);
    }

    public void setEngineManufactureDate(String engineManufactureDate) {
        EngineManufactureDate = DateUtils.normalizeToDate(engineManufactureDate);
        notifyPropertyChanged(44);
    }

    @Bindable
    public String getCollectorModel() {
        return CollectorModel;
    }

    public void setCollectorModel(String collectorModel) {
        CollectorModel = collectorModel;
        notifyPropertyChanged(20);
    }

    @Bindable
    public String getCollectorStandard() {
        return CollectorStandard;
    }

    public void setCollectorStandard(String collectorStandard) {
        CollectorStandard = collectorStandard;
        notifyPropertyChanged(22);
    }

    @Bindable
    public String getCollectorManufacturer() {
        return CollectorManufacturer;
    }

    public void setCollectorManufacturer(String collectorManufacturer) {
        CollectorManufacturer = collectorManufacturer;
        notifyPropertyChanged(19);
    }

    @Bindable
    public String getCollectorManufactureDate() {
        return DateUtils.normalizeToDate(CollectorManufactureDate);
    }

    public void setCollectorManufactureDate(String collectorManufactureDate) {
        CollectorManufactureDate = DateUtils.normalizeToDate(collectorManufactureDate);
        notifyPropertyChanged(18);
    }

    /**
     * The ID has no binding and setID sends no notification; it is parcelled as an int.
     */
    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    @Bindable
    public String getSerial() {
        return Serial;
    }

    public void setSerial(String serial) {
        Serial = serial;
        notifyPropertyChanged(96);
    }

    @Bindable
    public String getDisplayName() {
        return DisplayName;
    }

    public void setDisplayName(String displayName) {
        DisplayName = displayName;
        notifyPropertyChanged(39);
    }

    @Bindable
    public String getBrand() {
        return Brand;
    }

    public void setBrand(String brand) {
        Brand = brand;
        notifyPropertyChanged(13);
    }

    public double getLongitude() {
        return Longitude;
    }

    /**
     * Unlike the rating ...Str getters, zero is not blanked. An unset longitude reads "0.0", and
     * 113.25 reads "113.25".
     */
    @Bindable
    public String getLongitudeStr() {
        return Longitude + "";
    }

    /**
     * Same formatting as getLongitudeStr; there is no String setter, so typed coordinates must be
     * parsed by the caller.
     */
    @Bindable
    public String getLatitudeStr() {
        return Latitude + "";
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
        notifyPropertyChanged(69);
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
        notifyPropertyChanged(68);
    }

    public int getStatus() {
        return Status;
    }

    /**
     * Stores the code without notifying; only StatusName is bound.
     */
    public void setStatus(int status) {
        Status = status;
    }

    @Bindable
    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
        notifyPropertyChanged(104);
    }

    public boolean isIsUsing() {
        return IsUsing;
    }

    public void setIsUsing(boolean isUsing) {
        IsUsing = isUsing;
    }

    @Bindable
    public String getControllerSerial() {
        return ControllerSerial;
    }

    public void setControllerSerial(String controllerSerial) {
        ControllerSerial = controllerSerial;
        notifyPropertyChanged(30);
    }

    @Bindable
    public String getControllerBrand() {
        return ControllerBrand;
    }

    public void setControllerBrand(String controllerBrand) {
        ControllerBrand = controllerBrand;
        notifyPropertyChanged(26);
    }

    public int getControllerType() {
        return ControllerType;
    }

    /**
     * Codes 0 to 5 map to module labels; any other code, for example 6 or -1, gives UNKOWN.
     */
    @Bindable
    public String getControllerTypeStr() {
        switch (ControllerType) {
            case 1:
                return "单机自启动模块";
            case 2:
                return "单机并联模块";
            case 3:
                return "市电与单机并联模块";
            case 4:
                return "市电与母排并联模块";
            case 5:
                return "母排与母排并联模块";
            case 0:
                return "AMF模块";
            default:
                return UNKOWN;
        }
    }

    /**
     * Unlike setVoltageTypeStr, every call here notifies, and any text not listed stores 0,
     * including UNKOWN and an empty string. A code of 9 shows UNKOWN; writing that label back
     * stores 0, after which the getter shows the code-0 label. A null argument throws
     * NullPointerException from the String switch.
     */
    public void setControllerTypeStr(String controllerTypeStr) {
        switch (controllerTypeStr) {
            case "单机自启动模块":
                ControllerType = 1;
                break;
            case "单机并联模块":
                ControllerType = 2;
                break;
            case "市电与单机并联模块":
                ControllerType = 3;
                break;
            case "市电与母排并联模块":
                ControllerType = 4;
                break;
            case "母排与母排并联模块":
                ControllerType = 5;
                break;
            default:
                ControllerType = 0;
        }
        notifyPropertyChanged(32);
    }

    public void setControllerType(int controllerType) {
        ControllerType = controllerType;
        notifyPropertyChanged(32);
    }

    @Bindable
    public String getGeneratorSerial() {
        return GeneratorSerial;
    }

    public void setGeneratorSerial(String generatorSerial) {
        GeneratorSerial = generatorSerial;
        notifyPropertyChanged(55);
    }

    @Bindable
    public String getGeneratorBrand() {
        return GeneratorBrand;
    }

    public void setGeneratorBrand(String generatorBrand) {
        GeneratorBrand = generatorBrand;
        notifyPropertyChanged(51);
    }

    @Bindable
    public String getEngineSerial() {
        return EngineSerial;
    }

    public void setEngineSerial(String engineSerial) {
        EngineSerial = engineSerial;
        notifyPropertyChanged(49);
    }

    @Bindable
    public String getEngineBrand() {
        return EngineBrand;
    }

    public void setEngineBrand(String engineBrand) {
        EngineBrand = engineBrand;
        notifyPropertyChanged(43);
    }

    @Bindable
    public String getCollectorSerial() {
        return CollectorSerial;
    }

    public void setCollectorSerial(String collectorSerial) {
        CollectorSerial = collectorSerial;
        notifyPropertyChanged(21);
    }

    @Bindable
    public String getCollectorToken() {
        return CollectorToken;
    }

    public void setCollectorToken(String collectorToken) {
        CollectorToken = collectorToken;
        notifyPropertyChanged(23);
    }

    @Bindable
    public String getCollectorBrand() {
        return CollectorBrand;
    }

    public void setCollectorBrand(String collectorBrand) {
        CollectorBrand = collectorBrand;
        // Notifies the collector brand id.
        notifyPropertyChanged(14);
    }

    /**
     * Returns the live list. Callers that edit it change this bean without any notification.
     */
    @Bindable
    public List<ProgrammableSensorsBean> getProgrammableSensors() {
        return ProgrammableSensors;
    }


    /**
     * Second accessor pair on IsUsing, same effect as isIsUsing/setIsUsing.
     */
    public boolean isUsing() {
        return IsUsing;
    }

    public void setUsing(boolean using) {
        IsUsing = using;
    }

    @Bindable
    public String getInspectionCardNumber() {
        return InspectionCardNumber;
    }

    public void setInspectionCardNumber(String inspectionCardNumber) {
        InspectionCardNumber = inspectionCardNumber;
        notifyPropertyChanged(65);
    }

    @Bindable
    public String getEngineOil() {
        return EngineOil;
    }

    public void setEngineOil(String engineOil) {
        EngineOil = engineOil;
        notifyPropertyChanged(47);
    }

    @Bindable
    public String getEngineOilCapacityStr() {
        return EngineOilCapacityStr;
    }

    /**
     * Capacity and the filter quantities are kept as raw text with no parsing, unlike the rating
     * fields, so a non-numeric entry is stored exactly as typed.
     */
    public void setEngineOilCapacityStr(String engineOilCapacityStr) {
        EngineOilCapacityStr = engineOilCapacityStr;
        notifyPropertyChanged(48);
    }

    @Bindable
    public String getAirFilterModel() {
        return AirFilterModel;
    }

    public void setAirFilterModel(String airFilterModel) {
        AirFilterModel = airFilterModel;
        notifyPropertyChanged(5);
    }

    @Bindable
    public String getAirFilterQuantityStr() {
        return AirFilterQuantityStr;
    }

    public void setAirFilterQuantityStr(String airFilterQuantityStr) {
        AirFilterQuantityStr = airFilterQuantityStr;
        notifyPropertyChanged(6);
    }

    @Bindable
    public String getOilFilterQuantityStr() {
        return OilFilterQuantityStr;
    }

    public void setOilFilterQuantityStr(String oilFilterQuantityStr) {
        OilFilterQuantityStr = oilFilterQuantityStr;
        notifyPropertyChanged(79);
    }

    @Bindable
    public String getOilFilterSideQuantityStr() {
        return OilFilterSideQuantityStr;
    }

    public void setOilFilterSideQuantityStr(String oilFilterSideQuantityStr) {
        OilFilterSideQuantityStr = oilFilterSideQuantityStr;
        notifyPropertyChanged(81);
    }

    @Bindable
    public String getDieselFilterQuantityStr() {
        return DieselFilterQuantityStr;
    }

    public void setDieselFilterQuantityStr(String dieselFilterQuantityStr) {
        DieselFilterQuantityStr = dieselFilterQuantityStr;
        notifyPropertyChanged(38);
    }

    @Bindable
    public String getWaterFilterQuantityStr() {
        return WaterFilterQuantityStr;
    }

    public void setWaterFilterQuantityStr(String waterFilterQuantityStr) {
        WaterFilterQuantityStr = waterFilterQuantityStr;
        notifyPropertyChanged(112);
    }

    @Bindable
    public String getOilFilterModel() {
        return OilFilterModel;
    }

    public void setOilFilterModel(String oilFilterModel) {
        OilFilterModel = oilFilterModel;
        notifyPropertyChanged(78);
    }

    @Bindable
    public String getOilFilterSideModel() {
        return OilFilterSideModel;
    }

    public void setOilFilterSideModel(String oilFilterSideModel) {
        OilFilterSideModel = oilFilterSideModel;
        notifyPropertyChanged(80);
    }

    @Bindable
    public String getDieselFilterModel() {
        return DieselFilterModel;
    }

    public void setDieselFilterModel(String dieselFilterModel) {
        DieselFilterModel = dieselFilterModel;
        notifyPropertyChanged(37);
    }

    @Bindable
    public String getWaterFilterModel() {
        return WaterFilterModel;
    }

    public void setWaterFilterModel(String waterFilterModel) {
        WaterFilterModel = waterFilterModel;
        notifyPropertyChanged(111);
    }

    private String GeneratorSetOfficeName;//	字符串	机组所在办事处名称
    private long GeneratorSetOfficeId;//	long	机组所在办事处编号

    @Bindable
    public String getGeneratorSetOfficeName() {
        return GeneratorSetOfficeName;
    }

    public void setGeneratorSetOfficeName(String generatorSetOfficeName) {
        GeneratorSetOfficeName = generatorSetOfficeName;
        notifyPropertyChanged(58);
    }

    public long getGeneratorSetOfficeId() {
        return GeneratorSetOfficeId;
    }

    /**
     * The office id is a long with no binding and no notification; it is parcelled with writeLong.
     */
    public void setGeneratorSetOfficeId(long generatorSetOfficeId) {
        GeneratorSetOfficeId = generatorSetOfficeId;
    }

    @Bindable
    public String getGeneratorSetClientNumber() {
        return GeneratorSetClientNumber;
    }

    public void setGeneratorSetClientNumber(String generatorSetClientNumber) {
        GeneratorSetClientNumber = generatorSetClientNumber;
        notifyPropertyChanged(57);
    }

    @Bindable
    public String getGeneratorSetClientName() {
        return GeneratorSetClientName;
    }

    public void setGeneratorSetClientName(String generatorSetClientName) {
        GeneratorSetClientName = generatorSetClientName;
        notifyPropertyChanged(56);
    }

    private String GeneratorSetClientNumber;//	字符串	机组客户编号
    private String GeneratorSetClientName;//		字符串	机组客户名称
    private String GensetCustomerName;//		字符串	发电机组客户名称
    private String GensetUserName;//			字符串	发电机组现场人名称
    private String GensetUserPhone;//			字符串	发电机组现场人电话
    private String MaintenCustomerName;//		字符串	维修客户名称
    private String MaintenUserName;//		字符串	维修客户联系人名称
    private String MaintenUserPhone;


    @Bindable
    public String getGensetCustomerName() {
        return GensetCustomerName;
    }

    public void setGensetCustomerName(String gensetCustomerName) {
        GensetCustomerName = gensetCustomerName;
        notifyPropertyChanged(60);
    }

    @Bindable
    public String getGensetUserName() {
        return GensetUserName;
    }

    public void setGensetUserName(String gensetUserName) {
        GensetUserName = gensetUserName;
        notifyPropertyChanged(61);
    }

    @Bindable
    public String getGensetUserPhone() {
        return GensetUserPhone;
    }

    public void setGensetUserPhone(String gensetUserPhone) {
        GensetUserPhone = gensetUserPhone;
        notifyPropertyChanged(62);
    }

    @Bindable
    public String getMaintenCustomerName() {
        return MaintenCustomerName;
    }

    public void setMaintenCustomerName(String maintenCustomerName) {
        MaintenCustomerName = maintenCustomerName;
        notifyPropertyChanged(70);
    }

    @Bindable
    public String getMaintenUserName() {
        return MaintenUserName;
    }

    public void setMaintenUserName(String maintenUserName) {
        MaintenUserName = maintenUserName;
        notifyPropertyChanged(71);
    }

    @Bindable
    public String getMaintenUserPhone() {
        return MaintenUserPhone;
    }

    public void setMaintenUserPhone(String maintenUserPhone) {
        MaintenUserPhone = maintenUserPhone;
        notifyPropertyChanged(72);
    }

    /**
     * Parcelled as the last byte of the layout; setComplete sends no notification.
     */
    private boolean IsComplete;

    public boolean isComplete() {
        return IsComplete;
    }

    public void setComplete(boolean complete) {
        IsComplete = complete;
    }

    /**
     * Starts with Object's shallow copy, then swaps in a new list of cloned sensor entries, so
     * editing a sensor on the copy leaves the original's sensors alone. ProgrammableSensors and
     * each of its elements must be non-null, since size() and clone() are called on them directly.
     * Every other reference, such as ImagesUrls, localFiles and ConfigModel, stays shared between
     * the two objects.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        GensetInfoNew clone = (GensetInfoNew) super.clone();
        List<ProgrammableSensorsBean> mList = new ArrayList<>();
        for (int i = 0; i < clone.ProgrammableSensors.size(); i++) {
            mList.add((ProgrammableSensorsBean) clone.ProgrammableSensors.get(i).clone());
        }
        clone.ProgrammableSensors = mList;
        return clone;
    }

    /**
     * Not part of the Parcel layout, so a copy rebuilt from a Parcel starts at 0 and
     * getPowerFactorStr returns "".
     */
    private double PowerFactor;             //机组功率因数 额定


    /**
     * Returns 0: this bean reports no special content flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Writes fields in a fixed sequence that the Parcel constructor reads back one for one.
     * Inserting, removing or reordering a write without the matching read shifts every later
     * value. Booleans go out as a byte, 1 for true and 0 for false. Fields not written here come
     * back at their Java defaults.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Model);
        dest.writeString(this.Standard);
        dest.writeString(this.Manufacturer);
        // Writes the stored text, which the setter has already normalized.
        dest.writeString(this.ManufactureDate);
        dest.writeInt(this.RatedSpeed);
        dest.writeDouble(this.RatedFrequency);
        dest.writeDouble(this.RatedVoltage);
        dest.writeDouble(this.RatedLineVoltage);
        dest.writeDouble(this.RatedPhaseVoltage);
        dest.writeDouble(this.RatedCurrent);
        dest.writeInt(this.RatedPower);
        dest.writeString(this.ReMark);
        dest.writeString(this.ControllerModel);
        dest.writeString(this.ControllerStandard);
        dest.writeString(this.ControllerManufacturer);
        dest.writeString(this.ControllerManufactureDate);
        dest.writeString(this.GeneratorModel);
        dest.writeString(this.GeneratorStandard);
        dest.writeString(this.GeneratorManufacturer);
        dest.writeString(this.GeneratorManufactureDate);
        dest.writeString(this.EngineModel);
        dest.writeString(this.EngineStandard);
        dest.writeString(this.EngineManufacturer);
        dest.writeString(this.EngineManufactureDate);
        dest.writeString(this.CollectorModel);
        dest.writeString(this.CollectorStandard);
        dest.writeString(this.CollectorManufacturer);
        dest.writeString(this.CollectorManufactureDate);
        dest.writeInt(this.ID);
        dest.writeString(this.Serial);
        dest.writeString(this.DisplayName);
        dest.writeString(this.Brand);
        dest.writeDouble(this.Longitude);
        dest.writeDouble(this.Latitude);
        dest.writeInt(this.Status);
        dest.writeString(this.StatusName);
        dest.writeByte(this.IsUsing ? (byte) 1 : (byte) 0);
        dest.writeString(this.ControllerSerial);
        dest.writeString(this.ControllerBrand);
        dest.writeInt(this.ControllerType);
        dest.writeString(this.GeneratorSerial);
        dest.writeString(this.GeneratorBrand);
        dest.writeString(this.EngineSerial);
        dest.writeString(this.EngineBrand);
        dest.writeString(this.CollectorSerial);
        dest.writeString(this.CollectorToken);
        dest.writeString(this.CollectorBrand);
        dest.writeString(this.InspectionCardNumber);
        dest.writeString(this.EngineOil);
        dest.writeString(this.EngineOilCapacityStr);
        dest.writeString(this.AirFilterModel);
        dest.writeString(this.AirFilterQuantityStr);
        dest.writeString(this.OilFilterModel);
        dest.writeString(this.OilFilterQuantityStr);
        dest.writeString(this.OilFilterSideModel);
        dest.writeString(this.OilFilterSideQuantityStr);
        dest.writeString(this.DieselFilterModel);
        dest.writeString(this.DieselFilterQuantityStr);
        dest.writeString(this.WaterFilterModel);
        dest.writeString(this.WaterFilterQuantityStr);
        // Read back with createStringArrayList, so the rebuilt bean gets its own list instance.
        dest.writeStringList(this.ImagesUrls);
        dest.writeByte(this.IsControl ? (byte) 1 : (byte) 0);
        dest.writeInt(this.VoltageType);
        dest.writeString(this.BaseStationNumber);
        dest.writeString(this.BaseStationName);
        dest.writeString(this.BaseStationAddress);
        dest.writeString(this.InstallationSite);
        // Each sensor writes itself. The reader rebuilds the entries through
        // ProgrammableSensorsBean.CREATOR, so that class's own write and read order must agree
        // too.
        dest.writeTypedList(this.ProgrammableSensors);
        dest.writeString(this.ProgrammableSensor3Name);
        dest.writeByte(this.IsShowProgrammableSensor4 ? (byte) 1 : (byte) 0);
        dest.writeString(this.ProgrammableSensor4Name);
        dest.writeString(this.ProgrammableSensor4Unit);
        dest.writeByte(this.IsShowProgrammableSensor5 ? (byte) 1 : (byte) 0);
        dest.writeString(this.ProgrammableSensor5Name);
        dest.writeString(this.ProgrammableSensor5Unit);
        dest.writeString(this.GeneratorSetOfficeName);
        dest.writeLong(this.GeneratorSetOfficeId);
        dest.writeString(this.GeneratorSetClientNumber);
        dest.writeString(this.GeneratorSetClientName);
        dest.writeString(this.GensetCustomerName);
        dest.writeString(this.GensetUserName);
        dest.writeString(this.GensetUserPhone);
        dest.writeString(this.MaintenCustomerName);
        dest.writeString(this.MaintenUserName);
        dest.writeString(this.MaintenUserPhone);
        dest.writeByte(this.IsComplete ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in exactly the order writeToParcel writes. It assigns fields directly, so no
     * notifications fire, and date fields keep whatever text was parcelled until a getter
     * normalizes it.
     */
    protected GensetInfoNew(Parcel in) {
        this.Model = in.readString();
        this.Standard = in.readString();
        this.Manufacturer = in.readString();
        this.ManufactureDate = in.readString();
        this.RatedSpeed = in.readInt();
        this.RatedFrequency = in.readDouble();
        this.RatedVoltage = in.readDouble();
        this.RatedLineVoltage = in.readDouble();
        this.RatedPhaseVoltage = in.readDouble();
        this.RatedCurrent = in.readDouble();
        this.RatedPower = in.readInt();
        this.ReMark = in.readString();
        this.ControllerModel = in.readString();
        this.ControllerStandard = in.readString();
        this.ControllerManufacturer = in.readString();
        this.ControllerManufactureDate = in.readString();
        this.GeneratorModel = in.readString();
        this.GeneratorStandard = in.readString();
        this.GeneratorManufacturer = in.readString();
        this.GeneratorManufactureDate = in.readString();
        this.EngineModel = in.readString();
        this.EngineStandard = in.readString();
        this.EngineManufacturer = in.readString();
        this.EngineManufactureDate = in.readString();
        this.CollectorModel = in.readString();
        this.CollectorStandard = in.readString();
        this.CollectorManufacturer = in.readString();
        this.CollectorManufactureDate = in.readString();
        this.ID = in.readInt();
        this.Serial = in.readString();
        this.DisplayName = in.readString();
        this.Brand = in.readString();
        this.Longitude = in.readDouble();
        this.Latitude = in.readDouble();
        this.Status = in.readInt();
        this.StatusName = in.readString();
        // Any non-zero byte counts as true, which matches the 1/0 bytes written for each boolean.
        this.IsUsing = in.readByte() != 0;
        this.ControllerSerial = in.readString();
        this.ControllerBrand = in.readString();
        this.ControllerType = in.readInt();
        this.GeneratorSerial = in.readString();
        this.GeneratorBrand = in.readString();
        this.EngineSerial = in.readString();
        this.EngineBrand = in.readString();
        this.CollectorSerial = in.readString();
        this.CollectorToken = in.readString();
        this.CollectorBrand = in.readString();
        this.InspectionCardNumber = in.readString();
        this.EngineOil = in.readString();
        this.EngineOilCapacityStr = in.readString();
        this.AirFilterModel = in.readString();
        this.AirFilterQuantityStr = in.readString();
        this.OilFilterModel = in.readString();
        this.OilFilterQuantityStr = in.readString();
        this.OilFilterSideModel = in.readString();
        this.OilFilterSideQuantityStr = in.readString();
        this.DieselFilterModel = in.readString();
        this.DieselFilterQuantityStr = in.readString();
        this.WaterFilterModel = in.readString();
        this.WaterFilterQuantityStr = in.readString();
        this.ImagesUrls = in.createStringArrayList();
        this.IsControl = in.readByte() != 0;
        this.VoltageType = in.readInt();
        this.BaseStationNumber = in.readString();
        this.BaseStationName = in.readString();
        this.BaseStationAddress = in.readString();
        this.InstallationSite = in.readString();
        this.ProgrammableSensors = in.createTypedArrayList(ProgrammableSensorsBean.CREATOR);
        this.ProgrammableSensor3Name = in.readString();
        this.IsShowProgrammableSensor4 = in.readByte() != 0;
        this.ProgrammableSensor4Name = in.readString();
        this.ProgrammableSensor4Unit = in.readString();
        this.IsShowProgrammableSensor5 = in.readByte() != 0;
        this.ProgrammableSensor5Name = in.readString();
        this.ProgrammableSensor5Unit = in.readString();
        this.GeneratorSetOfficeName = in.readString();
        this.GeneratorSetOfficeId = in.readLong();
        this.GeneratorSetClientNumber = in.readString();
        this.GeneratorSetClientName = in.readString();
        this.GensetCustomerName = in.readString();
        this.GensetUserName = in.readString();
        this.GensetUserPhone = in.readString();
        this.MaintenCustomerName = in.readString();
        this.MaintenUserName = in.readString();
        this.MaintenUserPhone = in.readString();
        this.IsComplete = in.readByte() != 0;
    }

    /**
     * Used by the Parcel framework to rebuild beans. createFromParcel delegates to the protected
     * constructor; newArray returns an array of the requested size with every slot null.
     */
    public static final Creator<GensetInfoNew> CREATOR = new Creator<GensetInfoNew>() {
        @Override
        public GensetInfoNew createFromParcel(Parcel source) {
            return new GensetInfoNew(source);
        }

        @Override
        public GensetInfoNew[] newArray(int size) {
            return new GensetInfoNew[size];
        }
    };

    /**
     * Plain holder for a collector configuration record. Each accessor reads or writes a single
     * field, with no binding and no notifications. The outer bean reaches it only through
     * getConfigModel and setConfigModel.
     */
    public static class ConfigModelBean implements Parcelable {

        private int UserId;//	int	用户ID
        private String UserName;//	字符串	用户名称
        private int CollectorConfigId;//	int	采集器配置编号
        private String CollectorConfigName;//	字符串	采集器配置名称
        private String CreateTime;//	字符串	创建时间
        private int Baudrate;//	int	波特率
        private String ModelBusAddress;//	字符串	总线地址
        private String Brand;//	字符串	品牌
        private String ModelType;//	字符串	机型
        private String Token;//	字符串	标识码
        private String Version;//	字符串	版本
        private int FunctionCode;//	int	功能码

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

        /**
         * Returns 0: no special content flags for this bean.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }
    }
}
