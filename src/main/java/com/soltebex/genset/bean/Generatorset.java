/*
 * Describes one generator set: a numeric ID, serials and brands for the set and its controller,
 * generator, engine and collector, map coordinates as doubles, a status code and name,
 * base-station and site text, maintenance timing strings, type codes, control flags and start/stop
 * record times. Identity rests on ID alone, because equals and hashCode read nothing else. Two
 * objects with the same ID therefore count as one in hash sets and as map keys. The long
 * constructor fills the core fields, and the rest start at null, 0 or false until their setters
 * are called.
 */
package com.soltebex.genset.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Any change to the
 * fields changes it and breaks reading instances serialized earlier.
 */
public class Generatorset implements Serializable {
    private int ID;
    private String Serial;
    private String DisplayName;
    private String Brand;
    /**
     * Coordinates are primitive doubles, so an unset position reads as 0.0, 0.0 rather than null.
     * A reader cannot tell "never set" apart from a real point at those values.
     */
    private double Longitude;
    private double Latitude;
    private int Status;
    private String StatusName;
    private boolean IsUsing;
    private String ControllerSerial;
    private String ControllerBrand;
    private int ControllerType;
    private String GeneratorSerial;
    private String GeneratorBrand;
    private String EngineSerial;
    private String EngineBrand;
    private String CollectorSerial;
    private String CollectorToken;
    private String CollectorBrand;
    private String ImgUrl;

    private String BaseStationNumber;
    private String StraseStationName;

    private String BaseStationAddress;
    private String InstallationSite;

    /**
     * NextDate and HourCountDown hold whatever text was set; no date or number parsing happens in
     * this class.
     */
    private String NextDate;
    private String HourCountDown;
    private int GeneratorSetType;
    private boolean IsControl;
    private int VoltageType;
    /**
     * The start and end record times are plain strings, and nothing here checks that the start
     * comes before the end.
     */
    private String GeneratorStartStopRecordStartTime;
    private String GeneratorStartStopRecordEndTime;

    private int CombinationBrakeType;
    private boolean IsStartup;

    /**
     * IsStartup and IsControl drop the Is in their accessors, which are named isStartup/setStartup
     * and isControl/setControl.
     */
    public boolean isStartup() {
        return IsStartup;
    }

    public void setStartup(boolean startup) {
        IsStartup = startup;
    }

    public int getCombinationBrakeType() {
        return CombinationBrakeType;
    }

    public void setCombinationBrakeType(int combinationBrakeType) {
        CombinationBrakeType = combinationBrakeType;
    }

    public void setControl(boolean control) {
        IsControl = control;
    }

    public void setVoltageType(int voltageType) {
        VoltageType = voltageType;
    }

    public void setBaseStationNumber(String baseStationNumber) {
        BaseStationNumber = baseStationNumber;
    }

    public void setStraseStationName(String straseStationName) {
        StraseStationName = straseStationName;
    }

    public void setBaseStationAddress(String baseStationAddress) {
        BaseStationAddress = baseStationAddress;
    }

    public void setInstallationSite(String installationSite) {
        InstallationSite = installationSite;
    }

    public void setGeneratorStartStopRecordEndTime(String generatorStartStopRecordEndTime) {
        GeneratorStartStopRecordEndTime = generatorStartStopRecordEndTime;
    }

    public void setGeneratorStartStopRecordStartTime(String generatorStartStopRecordStartTime) {
        GeneratorStartStopRecordStartTime = generatorStartStopRecordStartTime;
    }

    public int getGeneratorSetType() {
        return GeneratorSetType;
    }

    public void setGeneratorSetType(int generatorSetType) {
        GeneratorSetType = generatorSetType;
    }

    public String getGeneratorStartStopRecordEndTime() {
        return GeneratorStartStopRecordEndTime;
    }

    public String getGeneratorStartStopRecordStartTime() {
        return GeneratorStartStopRecordStartTime;
    }

    public String getHourCountDown() {
        return HourCountDown;
    }

    public void setHourCountDown(String hourCountDown) {
        HourCountDown = hourCountDown;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getNextDate() {
        return NextDate;
    }

    public void setNextDate(String nextDate) {
        NextDate = nextDate;
    }

    public boolean isControl() {
        return IsControl;
    }

    public int getVoltageType() {
        return VoltageType;
    }

    public String getBaseStationNumber() {
        return BaseStationNumber;
    }

    public String getStraseStationName() {
        return StraseStationName;
    }

    public String getBaseStationAddress() {
        return BaseStationAddress;
    }

    public String getInstallationSite() {
        return InstallationSite;
    }

    public Generatorset() {
    }

    /**
     * Assigns 19 of the fields, from ID through CollectorBrand. ImgUrl, the base-station and site
     * fields, NextDate, HourCountDown, the type codes, IsControl, the record times and IsStartup
     * stay at null, 0 or false until set.
     */
    public Generatorset(int ID, String serial, String displayName,
                        String brand, double longitude, double latitude, int status,
                        String statusName, boolean isUsing, String controllerSerial,
                        String controllerBrand, int controllerType,
                        String generatorSerial, String generatorBrand,
                        String engineSerial, String engineBrand, String collectorSerial,
                        String collectorToken, String collectorBrand) {
        super();
        this.ID = ID;
        Serial = serial;
        DisplayName = displayName;
        Brand = brand;
        Longitude = longitude;
        Latitude = latitude;
        Status = status;
        StatusName = statusName;
        IsUsing = isUsing;
        ControllerSerial = controllerSerial;
        ControllerBrand = controllerBrand;
        ControllerType = controllerType;
        GeneratorSerial = generatorSerial;
        GeneratorBrand = generatorBrand;
        EngineSerial = engineSerial;
        EngineBrand = engineBrand;
        CollectorSerial = collectorSerial;
        CollectorToken = collectorToken;
        CollectorBrand = collectorBrand;
    }

    public int getID() {
        return ID;
    }

    /**
     * ID drives both equals and hashCode. Changing it while the instance sits in a HashSet or
     * serves as a HashMap key makes later lookups miss it.
     */
    public void setID(int iD) {
        ID = iD;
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

    public boolean isUsing() {
        return IsUsing;
    }

    public void setUsing(boolean isUsing) {
        IsUsing = isUsing;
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

    @Override
    public boolean equals(Object o) {
        // Compares only ID; every other field is ignored. For example, two new Generatorset()
        // objects both have ID 0, so they are equal and a HashSet keeps only one of them. A null
        // argument fails instanceof and gives false, and a subclass instance with the same ID is
        // counted equal.
        return o instanceof Generatorset && ((Generatorset) o).getID() == ID;
    }

    @Override
    public int hashCode() {
        // Returns ID directly, which keeps it consistent with equals: objects with equal IDs
        // always get equal hash codes.
        return ID;
    }


    @Override
    public String toString() {
        // Leaves out the base-station and site fields, GeneratorSetType, IsControl, VoltageType,
        // both record times, CombinationBrakeType and IsStartup. Output from it does not show
        // those 11 values.
        return "Generatorset{" +
                "ID=" + ID +
                ", Serial='" + Serial + '\'' +
                ", DisplayName='" + DisplayName + '\'' +
                ", Brand='" + Brand + '\'' +
                ", Longitude=" + Longitude +
                ", Latitude=" + Latitude +
                ", Status=" + Status +
                ", StatusName='" + StatusName + '\'' +
                ", IsUsing=" + IsUsing +
                ", ControllerSerial='" + ControllerSerial + '\'' +
                ", ControllerBrand='" + ControllerBrand + '\'' +
                ", ControllerType=" + ControllerType +
                ", GeneratorSerial='" + GeneratorSerial + '\'' +
                ", GeneratorBrand='" + GeneratorBrand + '\'' +
                ", EngineSerial='" + EngineSerial + '\'' +
                ", EngineBrand='" + EngineBrand + '\'' +
                ", CollectorSerial='" + CollectorSerial + '\'' +
                ", CollectorToken='" + CollectorToken + '\'' +
                ", ImgUrl='" + ImgUrl + '\'' +
                ", CollectorBrand='" + CollectorBrand + '\'' +
                ", NextDate='" + NextDate + '\'' +
                ", HourCountDown='" + HourCountDown + '\'' +
                '}';
    }
}
