/*
 * Holds one snapshot of alarm conditions as twenty-three String fields, each with a plain getter
 * and setter. No method reads another field, converts a value or checks it, so callers fill the
 * object through setters in any order and read it back through getters. A field that was never set
 * reads null. toString renders every field, which makes the object suitable for logging a whole
 * snapshot at once.
 */
package com.soltebex.genset.bean;

/**
 * The accessors follow a getIsX/setIsX pattern, so JavaBeans introspection sees properties named
 * isCoolantTemperatureSenderFault and so on, with a lower-case first letter. The fields themselves
 * start with an upper-case I. Anything that maps by field name rather than by accessor therefore
 * meets the capitalised form, and the two spellings must not be mixed.
 */
public class Runinifoalarminfo {

	/**
	 * 冷却液温度传感器故障
	 */
	private String IsCoolantTemperatureSenderFault;

	/**
	 * 急停
	 */
	private String IsEmergencyShutDown;
	
	/**
	 *频率高
	 */
	private String IsFrequenctHigh;

	/**
	 * 频率低
	 */
	private String IsFrequencyLow;

	/**
	 * 燃油液位传感器故障
	 */
	private String IsFuelLevelSenderFault;

	/**
	 *接地故障
	 */
	private String IsGroundFault;

	/**
	 *输入告警
	 */
	private String IsInputAlarm;
	
	/**
	 * 磁力拾变器故障
	 */
	private String IsMagneticPickUpFault;

	/**
	 * 低油压
	 */
	private String IsOilPressureLow;

	/**
	 * 油压传感器故障
	 */
	private String IsOilPressureSenderFault;
	
	/**
	 * 油温传感器故障
	 */
	private String IsOilTemperatureSenderFault;

	/**
	 * 过流
	 */
	private String IsOverCurrent;

	/**
	 * 超速
	 */
	private String IsOverSpeed;

	/**
	 * 过载
	 */
	private String IsOverload;
	
	/**
	 * 相序错误
	 */
	private String IsPhaseSequenceWrong;

	/**
	 * 启动失败
	 */
	private String IsStartUpFail;

	/**
	 * 蓄电池电压故障
	 */
	private String IsStorageBatteryVoltageFail;

	/**
	 * 合闸失败
	 */
	private String IsSwitchClosingFail;

	/**
	 * 分闸失败
	 */
	private String IsSwitchCuttingFail;
	
	/**
	 * 同步失败
	 */
	private String IsSynchronousFail;

	/**
	 * 电压高
	 */
	private String IsVoltageHigh;

	/**
	 * 电压低
	 */
	private String IsVoltageLow;

	/**
	 * 水温高
	 */
	private String IsWaterTemperatureHigh;

	/**
	 * Returns the stored reference as it is, with no default put in place of null, so callers must
	 * handle an unset flag themselves.
	 */
	public String getIsCoolantTemperatureSenderFault() {
		return IsCoolantTemperatureSenderFault;
	}

	/**
	 * Accepts any String, including null or an empty string, and stores it without checking; the
	 * same holds for every setter below.
	 */
	public void setIsCoolantTemperatureSenderFault(String isCoolantTemperatureSenderFault) {
		IsCoolantTemperatureSenderFault = isCoolantTemperatureSenderFault;
	}

	public String getIsEmergencyShutDown() {
		return IsEmergencyShutDown;
	}

	public void setIsEmergencyShutDown(String isEmergencyShutDown) {
		IsEmergencyShutDown = isEmergencyShutDown;
	}

	/**
	 * The accessor keeps the field's exact spelling IsFrequenctHigh, which differs from its
	 * partner IsFrequencyLow, so a property-name mapping must use isFrequenctHigh letter for
	 * letter or the value stays null.
	 */
	public String getIsFrequenctHigh() {
		return IsFrequenctHigh;
	}

	public void setIsFrequenctHigh(String isFrequenctHigh) {
		IsFrequenctHigh = isFrequenctHigh;
	}

	public String getIsFrequencyLow() {
		return IsFrequencyLow;
	}

	public void setIsFrequencyLow(String isFrequencyLow) {
		IsFrequencyLow = isFrequencyLow;
	}

	public String getIsFuelLevelSenderFault() {
		return IsFuelLevelSenderFault;
	}

	public void setIsFuelLevelSenderFault(String isFuelLevelSenderFault) {
		IsFuelLevelSenderFault = isFuelLevelSenderFault;
	}

	public String getIsGroundFault() {
		return IsGroundFault;
	}

	public void setIsGroundFault(String isGroundFault) {
		IsGroundFault = isGroundFault;
	}

	public String getIsInputAlarm() {
		return IsInputAlarm;
	}

	public void setIsInputAlarm(String isInputAlarm) {
		IsInputAlarm = isInputAlarm;
	}

	public String getIsMagneticPickUpFault() {
		return IsMagneticPickUpFault;
	}

	public void setIsMagneticPickUpFault(String isMagneticPickUpFault) {
		IsMagneticPickUpFault = isMagneticPickUpFault;
	}

	/**
	 * Like every getter here, this reads only its own field; no flag is derived from another, so
	 * setting a sensor-fault flag changes nothing else.
	 */
	public String getIsOilPressureLow() {
		return IsOilPressureLow;
	}

	public void setIsOilPressureLow(String isOilPressureLow) {
		IsOilPressureLow = isOilPressureLow;
	}

	public String getIsOilPressureSenderFault() {
		return IsOilPressureSenderFault;
	}

	public void setIsOilPressureSenderFault(String isOilPressureSenderFault) {
		IsOilPressureSenderFault = isOilPressureSenderFault;
	}

	public String getIsOilTemperatureSenderFault() {
		return IsOilTemperatureSenderFault;
	}

	public void setIsOilTemperatureSenderFault(String isOilTemperatureSenderFault) {
		IsOilTemperatureSenderFault = isOilTemperatureSenderFault;
	}

	public String getIsOverCurrent() {
		return IsOverCurrent;
	}

	public void setIsOverCurrent(String isOverCurrent) {
		IsOverCurrent = isOverCurrent;
	}

	public String getIsOverSpeed() {
		return IsOverSpeed;
	}

	public void setIsOverSpeed(String isOverSpeed) {
		IsOverSpeed = isOverSpeed;
	}

	public String getIsOverload() {
		return IsOverload;
	}

	public void setIsOverload(String isOverload) {
		IsOverload = isOverload;
	}

	public String getIsPhaseSequenceWrong() {
		return IsPhaseSequenceWrong;
	}

	public void setIsPhaseSequenceWrong(String isPhaseSequenceWrong) {
		IsPhaseSequenceWrong = isPhaseSequenceWrong;
	}

	public String getIsStartUpFail() {
		return IsStartUpFail;
	}

	public void setIsStartUpFail(String isStartUpFail) {
		IsStartUpFail = isStartUpFail;
	}
	
	/**
	 * The value is kept as text, so whether it means active or inactive depends entirely on what
	 * the caller stored.
	 */
	public String getIsStorageBatteryVoltageFail() {
		return IsStorageBatteryVoltageFail;
	}

	public void setIsStorageBatteryVoltageFail(String isStorageBatteryVoltageFail) {
		IsStorageBatteryVoltageFail = isStorageBatteryVoltageFail;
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
	 * Alarm flags are independent: several may be set at once, and nothing here ranks them or
	 * picks one as current.
	 */
	public String getIsSynchronousFail() {
		return IsSynchronousFail;
	}

	public void setIsSynchronousFail(String isSynchronousFail) {
		IsSynchronousFail = isSynchronousFail;
	}

	public String getIsVoltageHigh() {
		return IsVoltageHigh;
	}

	public void setIsVoltageHigh(String isVoltageHigh) {
		IsVoltageHigh = isVoltageHigh;
	}

	public String getIsVoltageLow() {
		return IsVoltageLow;
	}

	public void setIsVoltageLow(String isVoltageLow) {
		IsVoltageLow = isVoltageLow;
	}

	public String getIsWaterTemperatureHigh() {
		return IsWaterTemperatureHigh;
	}

	public void setIsWaterTemperatureHigh(String isWaterTemperatureHigh) {
		IsWaterTemperatureHigh = isWaterTemperatureHigh;
	}
	
	
	/**
	 * Covers all twenty-three fields in declaration order. String concatenation prints a null
	 * field as the text null, so unset flags show up rather than being skipped.
	 */
	@Override
	public String toString() {
		// For a fresh object the result begins "Runinifoalarminfo
		// [IsCoolantTemperatureSenderFault=null, IsEmergencyShutDown=null" and ends
		// "IsWaterTemperatureHigh=null]".
		return "Runinifoalarminfo [IsCoolantTemperatureSenderFault=" + IsCoolantTemperatureSenderFault + ", IsEmergencyShutDown="
				+ IsEmergencyShutDown + ", IsFrequenctHigh=" + IsFrequenctHigh + ", IsFrequencyLow=" + IsFrequencyLow
				+ ", IsFuelLevelSenderFault=" + IsFuelLevelSenderFault + ", IsGroundFault=" + IsGroundFault
				+ ", IsInputAlarm=" + IsInputAlarm + ", IsMagneticPickUpFault=" + IsMagneticPickUpFault + ", IsOilPressureLow="
				+ IsOilPressureLow + ", IsOilPressureSenderFault=" + IsOilPressureSenderFault
				+ ", IsOilTemperatureSenderFault=" + IsOilTemperatureSenderFault + ", IsOverCurrent=" + IsOverCurrent
				+ ", IsOverSpeed=" + IsOverSpeed + ", IsOverload=" + IsOverload + ", IsPhaseSequenceWrong="
				+ IsPhaseSequenceWrong + ", IsStartUpFail=" + IsStartUpFail + ", IsStorageBatteryVoltageFail="
				+ IsStorageBatteryVoltageFail + ", IsSwitchClosingFail=" + IsSwitchClosingFail + ", IsSwitchCuttingFail="
				+ IsSwitchCuttingFail + ", IsSynchronousFail=" + IsSynchronousFail + ", IsVoltageHigh=" + IsVoltageHigh
				+ ", IsVoltageLow=" + IsVoltageLow + ", IsWaterTemperatureHigh=" + IsWaterTemperatureHigh + "]";
	}
}
