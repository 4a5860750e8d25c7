/*
 * Carries one snapshot of a generator set's alarm flags together with the server time it was taken
 * at, and can be serialized as a whole. Every flag is a String rather than a boolean, so whatever
 * marker the source sends is kept as is and callers must compare text. The fields sit in three
 * groups spread between the accessors, and their placement has no effect on behavior. toString
 * prints the server time and then each flag as a name and value on its own line, for logging or
 * display.
 */
package com.soltebex.genset.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's members. Adding,
 * removing or renaming any field or method changes it, and instances serialized before such a
 * change no longer read back.
 */
public class AlarminfoMode implements Serializable {
    /**
     * The fields have no access modifier, so other classes in this package can read and write them
     * directly without the setters. A field left unset stays null.
     */
    String IsOilPressureLow;//机油压力低
    String IsStartUpFail;//启动失败
    String IsStorageBatteryVoltageFail;//蓄电池电压故障
    String IsWaterTemperatureHigh;//水温高
    String IsOverSpeed;//超速
    String IsFrequencyLow;//频率低
    /**
     * The only field that is not an alarm flag; it is text and is never parsed here.
     */
    String ServerTime;//系统时间
    /**
     * The name is spelled IsFrequenctHigh, and its getter, setter and toString label all follow
     * that spelling. Renaming it means changing all three together.
     */
    String IsFrequenctHigh;//频率高

    public String getServerTime() {
        return ServerTime;
    }

    public void setServerTime(String serverTime) {
        ServerTime = serverTime;
    }

    public String getIsWaterTemperatureHigh() {
        return IsWaterTemperatureHigh;
    }

    public void setIsWaterTemperatureHigh(String isWaterTemperatureHigh) {
        IsWaterTemperatureHigh = isWaterTemperatureHigh;
    }

    public String getIsOilPressureLow() {
        return IsOilPressureLow;
    }

    public void setIsOilPressureLow(String isOilPressureLow) {
        IsOilPressureLow = isOilPressureLow;
    }

    public String getIsOverSpeed() {
        return IsOverSpeed;
    }

    public void setIsOverSpeed(String isOverSpeed) {
        IsOverSpeed = isOverSpeed;
    }

    public String getIsStorageBatteryVoltageFail() {
        return IsStorageBatteryVoltageFail;
    }

    public void setIsStorageBatteryVoltageFail(String isStorageBatteryVoltageFail) {
        IsStorageBatteryVoltageFail = isStorageBatteryVoltageFail;
    }

    public String getIsStartUpFail() {
        return IsStartUpFail;
    }

    public void setIsStartUpFail(String isStartUpFail) {
        IsStartUpFail = isStartUpFail;
    }

    /**
     * Reads a field declared further down the class; Java allows this, because a field's position
     * does not limit access to it.
     */
    public String getIsVoltageLow() {
        return IsVoltageLow;
    }

    public void setIsVoltageLow(String isVoltageLow) {
        IsVoltageLow = isVoltageLow;
    }

    public String getIsVoltageHigh() {
        return IsVoltageHigh;
    }

    public void setIsVoltageHigh(String isVoltageHigh) {
        IsVoltageHigh = isVoltageHigh;
    }

    /**
     * Declared after their accessors; serialization matches fields by name, so moving them changes
     * nothing.
     */
    String IsVoltageLow;//电压低
    String IsVoltageHigh;//电压高

    public String getIsFrequencyLow() {
        return IsFrequencyLow;
    }

    public void setIsFrequencyLow(String isFrequencyLow) {
        IsFrequencyLow = isFrequencyLow;
    }

    public String getIsFrequenctHigh() {
        return IsFrequenctHigh;
    }

    public void setIsFrequenctHigh(String isFrequenctHigh) {
        IsFrequenctHigh = isFrequenctHigh;
    }

    /**
     * The getters and setters are plain reads and writes with no conversion or check, so any
     * string, including an empty one or null, passes through.
     */
    public String getIsSynchronousFail() {
        return IsSynchronousFail;
    }

    public void setIsSynchronousFail(String isSynchronousFail) {
        IsSynchronousFail = isSynchronousFail;
    }

    public String getIsPhaseSequenceWrong() {
        return IsPhaseSequenceWrong;
    }

    public void setIsPhaseSequenceWrong(String isPhaseSequenceWrong) {
        IsPhaseSequenceWrong = isPhaseSequenceWrong;
    }

    public String getIsOverload() {
        return IsOverload;
    }

    public void setIsOverload(String isOverload) {
        IsOverload = isOverload;
    }

    public String getIsOverCurrent() {
        return IsOverCurrent;
    }

    public void setIsOverCurrent(String isOverCurrent) {
        IsOverCurrent = isOverCurrent;
    }

    public String getIsGroundFault() {
        return IsGroundFault;
    }

    public void setIsGroundFault(String isGroundFault) {
        IsGroundFault = isGroundFault;
    }

    public String getIsOilPressureSenderFault() {
        return IsOilPressureSenderFault;
    }

    public void setIsOilPressureSenderFault(String isOilPressureSenderFault) {
        IsOilPressureSenderFault = isOilPressureSenderFault;
    }

    public String getIsCoolantTemperatureSenderFault() {
        return IsCoolantTemperatureSenderFault;
    }

    public void setIsCoolantTemperatureSenderFault(String isCoolantTemperatureSenderFault) {
        IsCoolantTemperatureSenderFault = isCoolantTemperatureSenderFault;
    }

    public String getIsOilTemperatureSenderFault() {
        return IsOilTemperatureSenderFault;
    }

    public void setIsOilTemperatureSenderFault(String isOilTemperatureSenderFault) {
        IsOilTemperatureSenderFault = isOilTemperatureSenderFault;
    }

    public String getIsFuelLevelSenderFault() {
        return IsFuelLevelSenderFault;
    }

    public void setIsFuelLevelSenderFault(String isFuelLevelSenderFault) {
        IsFuelLevelSenderFault = isFuelLevelSenderFault;
    }

    public String getIsMagneticPickUpFault() {
        return IsMagneticPickUpFault;
    }

    public void setIsMagneticPickUpFault(String isMagneticPickUpFault) {
        IsMagneticPickUpFault = isMagneticPickUpFault;
    }

    public String getIsInputAlarm() {
        return IsInputAlarm;
    }

    public void setIsInputAlarm(String isInputAlarm) {
        IsInputAlarm = isInputAlarm;
    }

    public String getIsEmergencyShutDown() {
        return IsEmergencyShutDown;
    }

    public void setIsEmergencyShutDown(String isEmergencyShutDown) {
        IsEmergencyShutDown = isEmergencyShutDown;
    }

    public String getIsSwitchClosingFail() {
        return IsSwitchClosingFail;
    }

    public void setIsSwitchClosingFail(String isSwitchClosingFail) {
        IsSwitchClosingFail = isSwitchClosingFail;
    }

    public String getIsSwitchCuttingFail() {
        return IsSwitchCuttingFail;
    }

    public void setIsSwitchCuttingFail(String isSwitchCuttingFail) {
        IsSwitchCuttingFail = isSwitchCuttingFail;
    }

    /**
     * The largest group of flags, fourteen in all, covering sync, phase, load, current, ground,
     * sender, input, shutdown and switch failures. Each has a matching getter and setter above.
     */
    String IsSynchronousFail;//同步失败
    String IsPhaseSequenceWrong;//相序不对
    String IsOverload;//过载
    String IsOverCurrent;//过流
    String IsGroundFault;//接地故障
    String IsOilPressureSenderFault;//机油压力传感器故障
    String IsCoolantTemperatureSenderFault;//水温传感器故障
    String IsOilTemperatureSenderFault;//油温传感器故障
    String IsFuelLevelSenderFault;//燃油液位传感器故障
    String IsMagneticPickUpFault;//磁电机故障
    String IsInputAlarm;//输入报警
    String IsEmergencyShutDown;//紧急关机
    String IsSwitchClosingFail;//合闸失败
    String IsSwitchCuttingFail;//断闸失败


    @Override
    public String toString() {
        // Prints ServerTime first, then the flags in a fixed order that differs from their
        // declaration order. Each pair is a name, a colon and a value, and a newline follows every
        // pair except the last. An unset flag prints as null, for example IsOverSpeed:null.
        return "ServerTime:" + ServerTime + "\n" +
                "IsWaterTemperatureHigh:" + IsWaterTemperatureHigh + "\n" +
                "IsOilPressureLow:" + IsOilPressureLow + "\n" +
                "IsOverSpeed:" + IsOverSpeed + "\n" +
                "IsStorageBatteryVoltageFail:" + IsStorageBatteryVoltageFail + "\n" +
                "IsStartUpFail:" + IsStartUpFail + "\n" +
                "IsVoltageLow:" + IsVoltageLow + "\n" +
                "IsVoltageHigh:" + IsVoltageHigh + "\n" +
                "IsFrequencyLow:" + IsFrequencyLow + "\n" +
                "IsFrequenctHigh:" + IsFrequenctHigh + "\n" +
                "IsSynchronousFail:" + IsSynchronousFail + "\n" +
                "IsPhaseSequenceWrong:" + IsPhaseSequenceWrong + "\n" +
                "IsOverload:" + IsOverload + "\n" +
                "IsOverCurrent:" + IsOverCurrent + "\n" +
                "IsGroundFault:" + IsGroundFault + "\n" +
                "IsOilPressureSenderFault:" + IsOilPressureSenderFault + "\n" +
                "IsCoolantTemperatureSenderFault:" + IsCoolantTemperatureSenderFault + "\n" +
                "IsOilTemperatureSenderFault:" + IsOilTemperatureSenderFault + "\n" +
                "IsFuelLevelSenderFault:" + IsFuelLevelSenderFault + "\n" +
                "IsMagneticPickUpFault:" + IsMagneticPickUpFault + "\n" +
                "IsInputAlarm:" + IsInputAlarm + "\n" +
                "IsEmergencyShutDown:" + IsEmergencyShutDown + "\n" +
                "IsSwitchClosingFail:" + IsSwitchClosingFail + "\n" +
                "IsSwitchCuttingFail:" + IsSwitchCuttingFail;
    }

}
