/*
 * Holds one generator set's record as an observable bean for Android data binding. The record
 * covers nameplate ratings, controller, generator, engine and collector details, location, site,
 * contacts, filters, programmable sensors and run and maintenance data, and the bean can also be
 * sent through a Parcel or cloned. Most setters store a value and then call notifyPropertyChanged
 * with an integer id, so observers of that id re-read the matching @Bindable getter. Paired String
 * accessors turn numeric ratings into form text and back. Two integer codes are mapped to and from
 * fixed labels by switch statements. writeToParcel and the Parcel constructor must handle the same
 * fields in the same order and with the same types.
 */
package com.soltebex.genset.bean;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import a8.soltebex.com.precommon.util.DateUtils;

import android.annotation.SuppressLint;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * BaseObservable supplies notifyPropertyChanged. Parcelable is met by writeToParcel, the protected
 * Parcel constructor and CREATOR, and Cloneable by clone, which copies only the sensor list
 * element by element.
 */
public class GensetInfo extends BaseObservable implements Parcelable,Cloneable {

    /**
     * Label returned by getVoltageTypeStr and getControllerTypeStr for any code they do not map;
     * setVoltageTypeStr also accepts it and resets VoltageType to 0.
     */
    private static final String UNKOWN = "未知";
    /**
     * Read and written only through isSIM and setSIM, which send no change notification; it is
     * carried through the Parcel as a 1 or 0 byte.
     */
    private boolean IsSIM;

    public boolean isSIM() {
        return IsSIM;
    }

    public void setSIM(boolean SIM) {
        IsSIM = SIM;
    }

    private String Model;
    private String Standard;
    private String Manufacturer;
    private String ManufactureDate;
    private int RatedSpeed;
    private double RatedFrequency;
    private double RatedVoltage;
    private double RatedLineVoltage;
    private double RatedPhaseVoltage;

    private double RatedCurrent;//额定电流
    private double RatedPower;//额定功率

    private String ReMark;
    private String ControllerModel;
    private String ControllerStandard;
    private String ControllerManufacturer;
    private String ControllerManufactureDate;
    private String GeneratorModel;
    private String GeneratorStandard;
    private String GeneratorManufacturer;
    private String GeneratorManufactureDate;
    private String EngineModel;
    private String EngineStandard;
    private String EngineManufacturer;
    private String EngineManufactureDate;
    private String CollectorModel;
    private String CollectorStandard;
    private String CollectorManufacturer;
    private String CollectorManufactureDate;
    private int ID;
    private String Serial;
    private String DisplayName;
    private String Brand;
    private double Longitude;
    private double Latitude;
    private double Altitude;//高度
    private double Temperature;//温度 环境温度
    private int Status;
    private String StatusName;
    private boolean IsUsing;
    private String ControllerSerial;
    private String ControllerBrand;
    /**
     * Code 0 to 5, shown as one of six labels by getControllerTypeStr; any other value shows
     * UNKOWN.
     */
    private int ControllerType;
    private String GeneratorSerial;
    private String GeneratorBrand;
    private String EngineSerial;
    private String EngineBrand;
    private String CollectorSerial;
    private String CollectorToken;
    private String CollectorBrand;
    public String InspectionCardNumber;


    private String EngineOil;
    private String EngineOilCapacityStr;
    private String AirFilterModel;
    private String AirFilterQuantityStr;
    private String OilFilterModel;
    private String OilFilterQuantityStr;
    private String OilFilterSideModel;
    private String OilFilterSideQuantityStr;
    private String DieselFilterModel;
    private String DieselFilterQuantityStr;
    private String WaterFilterModel;
    private String WaterFilterQuantityStr;

    /**
     * Parcelled with writeStringList and read back with createStringArrayList, so the order of the
     * URLs is kept; clone leaves original and copy sharing this same list.
     */
    private List<String> ImagesUrls;
    /**
     * Set from an int by setControl, where only 0 gives true.
     */
    private boolean IsControl;
    /**
     * Code 1 to 4 for the wiring labels in getVoltageTypeStr; 0, the value of a new instance, or
     * any other number shows UNKOWN.
     */
    private int VoltageType;

    private String BaseStationNumber;
    private String BaseStationName;
    private String BaseStationAddress;
    private String InstallationSite;

    /**
     * The only field that clone copies element by element; setProgrammableSensor3Name also writes
     * the name into the third entry of this list.
     */
    private List<ProgrammableSensorsBean> ProgrammableSensors;
    private String ProgrammableSensor3Name;
    private boolean IsShowProgrammableSensor4;
    private String ProgrammableSensor4Name;
    private String ProgrammableSensor4Unit;
    private boolean IsShowProgrammableSensor5;
    private String ProgrammableSensor5Name;
    private String ProgrammableSensor5Unit;

    private String GeneratorSetOfficeName;
    private int GeneratorSetOfficeId;
    private String GeneratorSetClientNumber;
    private String GeneratorSetClientName;
    private String GensetCustomerName;
    private String GensetUserName;
    private String GensetUserPhone;
    private String MaintenCustomerName;
    private String MaintenUserName;
    private String MaintenUserPhone;
    private boolean IsComplete;
    private String CollectorConfigName;
    /**
     * Held as a String, while ConfigModelBean keeps its own collector config id as an int; no code
     * in this class keeps the two in step.
     */
    private String CollectorConfigId;
    private String CollectorControlBrand;
    private boolean IsCurve;//是否有曲线点
    private boolean IsOnduty;
    private int GeneratorSetType;
    private String  LastElectricityTime;//最后上电时间
    private String TotalRunTime;//运行时间总和
    private int RunHour;//运行时间
    private int RunMinute;//运行时间
    private int BootTimes;//启动次数
    private double TotalElectricalEnergy;//总发电量
    private boolean IsStartup;
    private String GeneratorStartStopRecordStartTime;//开关机记录起始时间
    private String GeneratorStartStopRecordEndTime;//开关机记录结束时间
    private int CombinationBrakeType;
    private double ApparentPower;//视在功率
    private int GeneratorSetMaintenanceType;//维保类型
    private String EnableDate;//启用时间
    private boolean IsRepair;
    private String PowerSection;
    private String ATSModel;
    private double LastElectricityHour;
    private String NextDate;//日期
    private int RealTimeCurve;
    private int ProtocolId;

    public void setGeneratorSetType(int generatorSetType) {
        GeneratorSetType = generatorSetType;
    }

    public String getLastElectricityTime() {
        return LastElectricityTime;
    }

    public void setLastElectricityTime(String lastElectricityTime) {
        LastElectricityTime = lastElectricityTime;
    }

    public double getAltitude() {
        return Altitude;
    }

    public void setAltitude(double altitude) {
        Altitude = altitude;
        notifyPropertyChanged(7);
    }

    /**
     * Formats the double without blanking zero, so 0 shows as "0.0" and 12.5 as "12.5", unlike the
     * rated-value Str getters, which return "" for zero.
     */
    @Bindable
    public String getAltitudeStr() {
        return Altitude + "";
    }

    public double getTemperature() {
        return Temperature;
    }

    public void setTemperature(double temperature) {
        Temperature = temperature;
        notifyPropertyChanged(107);
    }

    /**
     * Same formatting as getAltitudeStr: a temperature of 35 shows as "35.0" and 0 as "0.0".
     */
    @Bindable
    public String getTemperatureStr() {
        return Temperature + "";
    }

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

    public int getRealTimeCurve() {
        return RealTimeCurve;
    }

    public void setRealTimeCurve(int realTimeCurve) {
        RealTimeCurve = realTimeCurve;
    }

    public int getProtocolId() {
        return ProtocolId;
    }

    public void setProtocolId(int protocolId) {
        ProtocolId = protocolId;
    }

    public int getRunHour() {
        return RunHour;
    }

    public void setRunHour(int runHour) {
        RunHour = runHour;
    }

    public int getRunMinute() {
        return RunMinute;
    }

    public void setRunMinute(int runMinute) {
        RunMinute = runMinute;
    }

    public int getBootTimes() {
        return BootTimes;
    }

    public void setBootTimes(int bootTimes) {
        BootTimes = bootTimes;
    }

    public double getTotalElectricalEnergy() {
        return TotalElectricalEnergy;
    }

    public void setTotalElectricalEnergy(double totalElectricalEnergy) {
        TotalElectricalEnergy = totalElectricalEnergy;
    }

    public boolean isStartup() {
        return IsStartup;
    }

    public void setStartup(boolean startup) {
        IsStartup = startup;
    }

    public boolean isRepair() {
        return IsRepair;
    }

    public void setRepair(boolean repair) {
        IsRepair = repair;
    }

    /**
     * Stores the value without notifying observers, unlike setRatedFrequencyStr, which sends an id
     * after parsing.
     */
    public void setRatedFrequency(double ratedFrequency) {
        RatedFrequency = ratedFrequency;
    }

    public void setRatedVoltage(double ratedVoltage) {
        RatedVoltage = ratedVoltage;
    }

    public void setRatedCurrent(double ratedCurrent) {
        RatedCurrent = ratedCurrent;
    }

    public double getApparentPower() {
        return ApparentPower;
    }

    public void setApparentPower(double apparentPower) {
        ApparentPower = apparentPower;
    }

    public int getGeneratorSetMaintenanceType() {
        return GeneratorSetMaintenanceType;
    }

    public void setGeneratorSetMaintenanceType(int generatorSetMaintenanceType) {
        GeneratorSetMaintenanceType = generatorSetMaintenanceType;
    }

    public String getEnableDate() {
        return EnableDate;
    }

    public void setEnableDate(String enableDate) {
        EnableDate = enableDate;
    }

    @Bindable
    public String getPowerSection() {
        return PowerSection;
    }

    public void setPowerSection(String powerSection) {
        PowerSection = powerSection;
        notifyPropertyChanged(83);
    }

    @Bindable
    public String getATSModel() {
        return ATSModel;
    }

    public void setATSModel(String ATSModel) {
        this.ATSModel = ATSModel;
        notifyPropertyChanged(4);
    }

    public int getCombinationBrakeType() {
        return CombinationBrakeType;
    }

    public void setCombinationBrakeType(int combinationBrakeType) {
        CombinationBrakeType = combinationBrakeType;
    }

    public String getGeneratorStartStopRecordEndTime() {
        return GeneratorStartStopRecordEndTime;
    }

    public void setGeneratorStartStopRecordEndTime(String generatorStartStopRecordEndTime) {
        GeneratorStartStopRecordEndTime = generatorStartStopRecordEndTime;
    }

    public String getGeneratorStartStopRecordStartTime() {
        return GeneratorStartStopRecordStartTime;
    }

    public void setGeneratorStartStopRecordStartTime(String generatorStartStopRecordStartTime) {
        GeneratorStartStopRecordStartTime = generatorStartStopRecordStartTime;
    }

    public boolean isOnduty() {
        return IsOnduty;
    }

    public void setOnduty(boolean onduty) {
        IsOnduty = onduty;
    }

    public boolean isCurve() {
        return IsCurve;
    }

    public void setCurve(boolean curve) {
        IsCurve = curve;
    }

    private ConfigModelBean ConfigModel;

    /**
     * clone copies this reference rather than the object, so original and copy share one
     * ConfigModelBean.
     */
    @Bindable
    public ConfigModelBean getConfigModel() {
        return ConfigModel;
    }

    public void setConfigModel(ConfigModelBean configModel) {
        ConfigModel = configModel;
    }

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

    public List<File> getLocalFiles() {
        return localFiles;
    }

    public void setLocalFiles(List<File> localFiles) {
        this.localFiles = localFiles;
    }

    /**
     * Local image files kept beside the remote ImagesUrls; clone shares this list between original
     * and copy.
     */
    private List<File> localFiles;//本地图片

    public List<String> getImagesUrls() {
        return ImagesUrls;
    }

    public void setImagesUrls(List<String> imagesUrls) {
        ImagesUrls = imagesUrls;
    }

    public GensetInfo() {

    }

    @Bindable
    public boolean isControl() {
        return IsControl;
    }

    /**
     * Stores true only for 0: setControl(0) gives true, while setControl(1) or setControl(-1)
     * gives false.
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

    @Bindable
    public String getVoltageTypeStr() {

        // Maps the stored code to a wiring label; for example VoltageType 4 yields "3P4W" and
        // VoltageType 0 yields UNKOWN.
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

    public void setVoltageTypeStr(String vt) {
        // Inverse of getVoltageTypeStr for the four labels, each of which stores its code, breaks
        // out of the switch and reaches the notification below. Matching is exact and
        // case-sensitive, so "3p4w" falls to the default branch.
        switch (vt) {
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
            // UNKOWN sets the code back to 0 and returns without the notification below.
            case UNKOWN:
                VoltageType = 0;
                return;
            // Any other text leaves VoltageType as it was and sends no notification.
            default:
                return;
        }
        // Reached only by the four known labels.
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

    @Bindable
    public String getManufactureDate() {
        // The value passes through DateUtils.normalizeToDate on the way in and again on the way
        // out, so a date assigned directly by the Parcel constructor also goes through it when
        // read.
        return DateUtils.normalizeToDate(ManufactureDate);
    }

    public void setManufactureDate(String manufactureDate) {
        // Stores the normalised form, which is also what writeToParcel sends.
        ManufactureDate = DateUtils.normalizeToDate(manufactureDate);
        notifyPropertyChanged(73);
    }

    public int getRatedSpeed() {
        return RatedSpeed;
    }

    /**
     * Zero is shown as an empty string, so a speed never entered displays blank; RatedSpeed 1500
     * shows "1500".
     */
    @Bindable
    public String getRatedSpeedStr() {
        if (RatedSpeed == 0) {
            return "";
        } else {
            return RatedSpeed + "";
        }
    }

    /**
     * Sends the same id as setRatedSpeedStr, so either setter refreshes the same observers.
     */
    public void setRatedSpeed(int ratedSpeed) {
        RatedSpeed = ratedSpeed;
        notifyPropertyChanged(94);
    }

    public void setRatedSpeedStr(String ratedSpeedStr) {
        // Null or empty text stores 0. Text that does not parse as an int, such as "15a0" or
        // "1500.0", logs the stack trace and keeps the old speed.
        if (TextUtils.isEmpty(ratedSpeedStr))
            RatedSpeed = 0;
        else {
            try {
                RatedSpeed = Integer.parseInt(ratedSpeedStr);
            } catch (NumberFormatException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        // Sent on every path, so observers re-read the value even when parsing failed and the
        // field did not change.
        notifyPropertyChanged(94);
    }

    @Bindable
    public double getRatedFrequency() {
        return RatedFrequency;
    }

    /**
     * Parses with Double.parseDouble, so "50" and "50.0" both store 50.0; null or empty text
     * stores 0, and text that does not parse keeps the previous frequency.
     */
    public void setRatedFrequencyStr(String ratedFrequencyStr) {
        if (TextUtils.isEmpty(ratedFrequencyStr))
            RatedFrequency = 0;
        else {
            try {
                RatedFrequency = Double.parseDouble(ratedFrequencyStr);
            } catch (NumberFormatException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        // Sent even after a failed parse, as in the other Str setters.
        notifyPropertyChanged(91);
    }

    public String getRatedFrequencyStr() {


        if (RatedFrequency == 0)
            return "";
        else {
            return RatedFrequency + "";
        }
    }

    @Bindable
    public double getRatedVoltage() {
        return RatedVoltage;
    }

    /**
     * A typed "0" comes back blank: setRatedVoltageStr("0") stores 0.0 and this method then
     * returns "".
     */
    public String getRatedVoltageStr() {

        if (RatedVoltage == 0)
            return "";
        else {
            return RatedVoltage + "";
        }
    }

    /**
     * Null or empty text stores 0. Bad text such as "380V" logs the stack trace and keeps the old
     * voltage, and the notification below still fires.
     */
    public void setRatedVoltageStr(String ratedVoltageStr) {
        if (TextUtils.isEmpty(ratedVoltageStr))
            RatedVoltage = 0;
        else {
            try {
                RatedVoltage = Double.parseDouble(ratedVoltageStr);
            } catch (NumberFormatException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        notifyPropertyChanged(95);
    }

    public double getRatedLineVoltage() {
        return RatedLineVoltage;
    }

    /**
     * Line and phase voltages have plain accessors only, with no text form and no notification.
     */
    public void setRatedLineVoltage(double ratedLineVoltage) {
        RatedLineVoltage = ratedLineVoltage;
    }

    public double getRatedPhaseVoltage() {
        return RatedPhaseVoltage;
    }

    public void setRatedPhaseVoltage(double ratedPhaseVoltage) {
        RatedPhaseVoltage = ratedPhaseVoltage;
    }

    @Bindable
    public double getPowerFactor() {
        return PowerFactor;
    }

    /**
     * Same rules as the other rated Str setters: empty gives 0, and a failed parse keeps the old
     * factor. "0.8" stores 0.8, which getPowerFactorStr returns as "0.8".
     */
    public void setPowerFactorStr(String powerFactorStr) {
        if (TextUtils.isEmpty(powerFactorStr))
            PowerFactor = 0;
        else {
            try {
                PowerFactor = Double.parseDouble(powerFactorStr);
            } catch (NumberFormatException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        notifyPropertyChanged(82);
    }

    public String getPowerFactorStr() {

        if (PowerFactor == 0)
            return "";
        else {
            return PowerFactor + "";
        }
    }

    /**
     * Set only through setPowerFactorStr; the class has no numeric setter for this field.
     */
    private double PowerFactor;

    @Bindable
    public double getRatedCurrent() {
        return RatedCurrent;
    }

    /**
     * Zero gives ""; 125.5 gives "125.5" and 100 gives "100.0".
     */
    public String getRatedCurrentStr() {
        if (RatedCurrent == 0)
            return "";
        else {
            return RatedCurrent + "";
        }
    }

    /**
     * A failed parse logs the stack trace and leaves RatedCurrent unchanged, but observers are
     * still notified.
     */
    public void setRatedCurrentStr(String ratedCurrentStr) {
        if (TextUtils.isEmpty(ratedCurrentStr))
            RatedCurrent = 0;
        else {
            try {
                RatedCurrent = Double.parseDouble(ratedCurrentStr);
            } catch (NumberFormatException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        notifyPropertyChanged(90);
    }

    @Bindable
    public double getRatedPower() {
        return RatedPower;
    }

    public void setRatedPower(double ratedPower) {
        RatedPower = ratedPower;
        notifyPropertyChanged(92);
    }

    /**
     * Blank for 0, so a rating of 0 and one never entered look the same; 250 shows "250.0".
     */
    public String getRatedPowerStr() {


        if (RatedPower == 0)
            return "";
        else {
            return RatedPower + "";
        }
    }

    /**
     * Same empty/parse rules, and the same id 92 as setRatedPower, so observers of the id hear
     * about both setters.
     */
    public void setRatedPowerStr(String ratedPowerStr) {
        // Null or blank text resets RatedPower to 0 rather than leaving the old value in place.
        if (TextUtils.isEmpty(ratedPowerStr))
            RatedPower = 0;
        else {
            try {
                RatedPower = Double.parseDouble(ratedPowerStr);
            } catch (NumberFormatException e) {
                // A parse failure keeps the previous RatedPower; only the stack trace is logged.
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

    /**
     * The same normalise-on-set-and-get handling as getManufactureDate; each component date sends
     * its own id when set.
     */
    @Bindable
    public String getControllerManufactureDate() {
        return DateUtils.normalizeToDate(ControllerManufactureDate);
    }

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

    /**
     * Normalised both when stored and when read, as for the other manufacture dates.
     */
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

    /**
     * Normalised both when stored and when read, as for the other manufacture dates.
     */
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

    /**
     * Normalised both when stored and when read, as for the other manufacture dates.
     */
    @Bindable
    public String getCollectorManufactureDate() {
        return DateUtils.normalizeToDate(CollectorManufactureDate);
    }

    public void setCollectorManufactureDate(String collectorManufactureDate) {
        CollectorManufactureDate = DateUtils.normalizeToDate(collectorManufactureDate);
        notifyPropertyChanged(18);
    }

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
     * Formats without blanking zero: 0 gives "0.0" and 116.4 gives "116.4".
     */
    @Bindable
    public String getLongitudeStr() {
        return Longitude + "";
    }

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
     * Changes only the code. StatusName is a separate field with its own setter and is not derived
     * from Status in this class.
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

    @Bindable
    public String getTotalRunTime() {
        return TotalRunTime;
    }

    public void setTotalRunTime(String totalRunTime) {
        TotalRunTime = totalRunTime;
    }

    /**
     * isIsUsing with setIsUsing, and isUsing with setUsing below, all read and write the same
     * IsUsing field, so either pair sees a change made through the other.
     */
    public boolean isIsUsing() {
        return IsUsing;
    }

    public void setIsUsing(boolean IsUsing) {
        this.IsUsing = IsUsing;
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

    @Bindable
    public String getControllerTypeStr() {

        // Codes 0 to 5 map to the six labels in order; for example ControllerType 2 gives the
        // third label, and 6 or -1 gives UNKOWN.
        switch (ControllerType) {

            case 0:
                return "AMF模块";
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
            default:
                return UNKOWN;
        }
    }

    /**
     *  AMF模块,0
     单机自启动模块,1
     单机并联模块,2
     市电与单机并联模块,3
     市电与母排并联模块,4
     母排与母排并联模块,5
     */
    public void setControllerTypeStr(String controllerType) {

        // Exact string match against the six labels listed above.
        switch (controllerType){
            case "AMF模块":
                ControllerType=0;
                break;
            case "单机自启动模块":
                ControllerType=1;
                break;
            case "单机并联模块":
                ControllerType=2;
                break;
            case "市电与单机并联模块":
                ControllerType=3;
                break;
            case "市电与母排并联模块":
                ControllerType=4;
                break;
            case "母排与母排并联模块":
                ControllerType=5;
                break;
            // Any other text, including UNKOWN and the empty string, stores 0, so an unrecognised
            // label reads back through getControllerTypeStr as the code-0 label rather than
            // UNKOWN.
            default:
                ControllerType=0;
                break;
        }
        // Sent for every input, with the same id as setControllerType.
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

    /**
     * Passes id 14, the collector brand's own id.
     */
    public void setCollectorBrand(String collectorBrand) {
        CollectorBrand = collectorBrand;
        notifyPropertyChanged(14);
    }


    /**
     * Returns the list object itself rather than a copy, so changes made through it send no
     * notification.
     */
    @Bindable
    public List<ProgrammableSensorsBean> getProgrammableSensors() {
        return ProgrammableSensors;
    }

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
     * Kept as text, unlike the rated values, so nothing is parsed and an empty string stays empty.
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

    @Bindable
    public String getProgrammableSensor3Name() {
        return ProgrammableSensor3Name;
    }

    /**
     * The name is mirrored into the third sensor (index 2) whenever the list holds one.
     */
    public void setProgrammableSensor3Name(String programmableSensor3Name) {
        ProgrammableSensor3Name = programmableSensor3Name;

        // A null list, a list of two or fewer entries, or a null third entry each skip the
        // mirroring; the name is still stored and announced in every case.
        if (ProgrammableSensors != null && ProgrammableSensors.size() > 2) {
            if (ProgrammableSensors.get(2) != null) {
                ProgrammableSensors.get(2).setName(programmableSensor3Name);
            }
        }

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

    /**
     * Unlike sensor 3, the sensor 4 and 5 names and units are stored only in their own fields and
     * are never copied into the sensor list.
     */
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
     * Replaces the list reference only; ProgrammableSensor3Name is not written into the new list's
     * third entry, so set the list before the name if both must agree.
     */
    public void setProgrammableSensors(List<ProgrammableSensorsBean> programmableSensors) {
        ProgrammableSensors = programmableSensors;
        notifyPropertyChanged(89);
    }

    @Bindable
    public String getGeneratorSetOfficeName() {
        return GeneratorSetOfficeName;
    }

    public void setGeneratorSetOfficeName(String generatorSetOfficeName) {
        GeneratorSetOfficeName = generatorSetOfficeName;
        notifyPropertyChanged(58);
    }

    public int getGeneratorSetOfficeId() {
        return GeneratorSetOfficeId;
    }

    public void setGeneratorSetOfficeId(int generatorSetOfficeId) {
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

    public boolean isComplete() {
        return IsComplete;
    }

    public void setComplete(boolean complete) {
        IsComplete = complete;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {

        // super.clone copies every field by value or reference, so Strings, ImagesUrls, localFiles
        // and ConfigModel end up shared between original and copy.
        GensetInfo tmp = (GensetInfo) super.clone();
        // A fresh list of cloned sensors keeps edits to the copy's sensors from reaching the
        // original; for three sensors the copy gets the three results of
        // ProgrammableSensorsBean.clone in the same order.
        List<ProgrammableSensorsBean> sensors = new ArrayList<>();
        for (int i = 0; i < tmp.ProgrammableSensors.size(); i++) {
            sensors.add((ProgrammableSensorsBean) tmp.ProgrammableSensors.get(i).clone());
        }
        tmp.ProgrammableSensors = sensors;
        return tmp;
    }

    @SuppressLint("ParcelCreator")
    public static class ConfigModelBean implements Parcelable {

        /**
         * An int here, while the outer class keeps CollectorConfigId as a String.
         */
        private int CollectorConfigId;
        private String CollectorConfigName;
        private String CreateTime;
        private int Baudrate;
        private String ModelBusAddress;
        private String Brand;
        private String ModelType;
        private String Token;
        private String Version;
        private int FunctionCode;
        private int UserId;
        private String UserName;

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

        @Override
        public int describeContents() {
            // 0 means the parcelled contents hold no special objects such as file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {

        }
    }


    /**
     * The Parcel constructor reads each value back at the same position and with the same type.
     * Adding, removing or reordering a write on one side only shifts every later read and corrupts
     * the rebuilt object, so a new field belongs at the end of both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Model);
        dest.writeString(this.Standard);
        dest.writeString(this.Manufacturer);
        // Sends the raw stored date, which its setter has already normalised.
        dest.writeString(this.ManufactureDate);
        dest.writeInt(this.RatedSpeed);
        dest.writeDouble(this.RatedFrequency);
        dest.writeDouble(this.RatedVoltage);
        dest.writeDouble(this.RatedLineVoltage);
        dest.writeDouble(this.RatedPhaseVoltage);
        dest.writeDouble(this.RatedCurrent);
        dest.writeDouble(this.RatedPower);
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
        dest.writeDouble(this.Altitude);
        dest.writeDouble(this.Temperature);

        dest.writeInt(this.Status);
        dest.writeString(this.StatusName);
        // Booleans travel as one byte, 1 for true and 0 for false; the reader treats any non-zero
        // byte as true.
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
        // Parcel handles a null list here, and createStringArrayList then returns null.
        dest.writeStringList(this.ImagesUrls);
        dest.writeByte(this.IsControl ? (byte) 1 : (byte) 0);
        dest.writeInt(this.VoltageType);
        dest.writeString(this.BaseStationNumber);
        dest.writeString(this.BaseStationName);
        dest.writeString(this.BaseStationAddress);
        dest.writeString(this.InstallationSite);
        // Read back with createTypedArrayList and ProgrammableSensorsBean.CREATOR, so each sensor
        // must write and read its own fields in matching order too.
        dest.writeTypedList(this.ProgrammableSensors);
        dest.writeString(this.ProgrammableSensor3Name);
        dest.writeByte(this.IsShowProgrammableSensor4 ? (byte) 1 : (byte) 0);
        dest.writeString(this.ProgrammableSensor4Name);
        dest.writeString(this.ProgrammableSensor4Unit);
        dest.writeByte(this.IsShowProgrammableSensor5 ? (byte) 1 : (byte) 0);
        dest.writeString(this.ProgrammableSensor5Name);
        dest.writeString(this.ProgrammableSensor5Unit);
        dest.writeString(this.GeneratorSetOfficeName);
        dest.writeInt(this.GeneratorSetOfficeId);
        dest.writeString(this.GeneratorSetClientNumber);
        dest.writeString(this.GeneratorSetClientName);
        dest.writeString(this.GensetCustomerName);
        dest.writeString(this.GensetUserName);
        dest.writeString(this.GensetUserPhone);
        dest.writeString(this.MaintenCustomerName);
        dest.writeString(this.MaintenUserName);
        dest.writeString(this.MaintenUserPhone);
        dest.writeByte(this.IsComplete ? (byte) 1 : (byte) 0);
        dest.writeString(this.CollectorConfigName);
        // Sent as a String to match the field's type; the reader uses readString at the same
        // position.
        dest.writeString(this.CollectorConfigId);
        dest.writeString(this.CollectorControlBrand);
        dest.writeByte(this.IsCurve ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsOnduty ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsSIM ? (byte) 1 : (byte) 0);
        dest.writeInt(this.GeneratorSetType);
        dest.writeString(this.LastElectricityTime);
        dest.writeDouble(this.Altitude);
        dest.writeDouble(this.Temperature);
        dest.writeDouble(this.LastElectricityHour);
        dest.writeString(this.NextDate);
        dest.writeInt(this.RealTimeCurve);
        dest.writeInt(this.ProtocolId);
        dest.writeDouble(this.ApparentPower);
        dest.writeInt(this.GeneratorSetMaintenanceType);
        dest.writeString(this.EnableDate);
        dest.writeString(this.PowerSection);
        // Last value written; the constructor's last read must match it.
        dest.writeString(this.ATSModel);
    }

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel and is called by CREATOR. Fields
     * are assigned directly, so no notifyPropertyChanged fires and no date normalisation runs
     * until a getter is called.
     */
    protected GensetInfo(Parcel in) {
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
        this.RatedPower = in.readDouble();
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
        this.Altitude = in.readDouble();
        this.Temperature = in.readDouble();

        this.Status = in.readInt();
        this.StatusName = in.readString();
        // Any non-zero byte counts as true, matching the 1 or 0 written by writeToParcel.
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
        // Returns null when a null list was written, otherwise a new ArrayList with the same
        // strings in order.
        this.ImagesUrls = in.createStringArrayList();
        this.IsControl = in.readByte() != 0;
        this.VoltageType = in.readInt();
        this.BaseStationNumber = in.readString();
        this.BaseStationName = in.readString();
        this.BaseStationAddress = in.readString();
        this.InstallationSite = in.readString();
        // Yields null when a null list was written; otherwise each sensor is rebuilt by
        // ProgrammableSensorsBean.CREATOR.
        this.ProgrammableSensors = in.createTypedArrayList(ProgrammableSensorsBean.CREATOR);
        this.ProgrammableSensor3Name = in.readString();
        this.IsShowProgrammableSensor4 = in.readByte() != 0;
        this.ProgrammableSensor4Name = in.readString();
        this.ProgrammableSensor4Unit = in.readString();
        this.IsShowProgrammableSensor5 = in.readByte() != 0;
        this.ProgrammableSensor5Name = in.readString();
        this.ProgrammableSensor5Unit = in.readString();
        this.GeneratorSetOfficeName = in.readString();
        this.GeneratorSetOfficeId = in.readInt();
        this.GeneratorSetClientNumber = in.readString();
        this.GeneratorSetClientName = in.readString();
        this.GensetCustomerName = in.readString();
        this.GensetUserName = in.readString();
        this.GensetUserPhone = in.readString();
        this.MaintenCustomerName = in.readString();
        this.MaintenUserName = in.readString();
        this.MaintenUserPhone = in.readString();
        this.IsComplete = in.readByte() != 0;
        this.CollectorConfigName = in.readString();
        this.CollectorConfigId = in.readString();
        this.CollectorControlBrand = in.readString();
        this.IsCurve = in.readByte() != 0;
        this.IsOnduty = in.readByte() != 0;
        this.IsSIM = in.readByte() != 0;
        this.GeneratorSetType = in.readInt();
        this.LastElectricityTime = in.readString();
        this.Altitude = in.readDouble();
        this.Temperature = in.readDouble();
        this.LastElectricityHour = in.readDouble();
        this.NextDate = in.readString();
        this.RealTimeCurve = in.readInt();
        this.ProtocolId = in.readInt();
        this.ApparentPower = in.readDouble();
        this.GeneratorSetMaintenanceType = in.readInt();
        this.EnableDate = in.readString();
        this.PowerSection=in.readString();
        // Final read, paired with the final write of ATSModel in writeToParcel.
        this.ATSModel=in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Used by Android to rebuild GensetInfo objects: createFromParcel passes the Parcel to the
     * protected constructor, and newArray allocates an array of the requested size with every slot
     * null.
     */
    public static final Creator<GensetInfo> CREATOR = new Creator<GensetInfo>() {
        @Override
        public GensetInfo createFromParcel(Parcel source) {
            return new GensetInfo(source);
        }

        @Override
        public GensetInfo[] newArray(int size) {
            return new GensetInfo[size];
        }
    };
}
