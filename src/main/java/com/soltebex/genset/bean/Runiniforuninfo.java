/*
 * Holds one snapshot of generator, mains and engine-control readings as a plain mutable bean.
 * Every measurement is a String stored exactly as handed to its setter, with no parsing, unit
 * conversion or range check. Status is the only int. Data goes in through setters and comes back
 * unchanged through the matching getters. No accessor reads or touches any other field, so calls
 * may come in any order, and unset Strings read back as null. Nothing here synchronizes access, so
 * an instance shared between threads needs outside locking.
 */
package com.soltebex.genset.bean;

/**
 * Getters and setters pair with the capitalized field names by name. Adding a reading means adding
 * the field and its accessors, and also adding a term to toString if it should appear in log
 * output.
 */
public class Runiniforuninfo {
	/**
	 * Values that hold numbers still arrive as text, so any arithmetic or comparison must parse
	 * them first and decide what an empty or malformed string means.
	 */
	private String GeneratingCapacity;
	private String Mode;
	private String NextMaintenanceSince;
	private String OilLevel;
	/**
	 * Power factor is kept per phase here for L1, L2 and L3, apart from the single PowerFactor
	 * field further down. Writing one of them never updates the others.
	 */
	private String PowerFactor_L1;
	private String PowerFactor_L2;
	private String PowerFactor_L3;
	private String SeaHeight;
	private String BatteryVoltage;// 电瓶电压
	private String CoolantTemperature;
	/**
	 * The three phase currents sit side by side and are printed in L1, L2, L3 order by toString.
	 */
	private String Current_L1;// 电流L1
	private String Current_L2;// 电流L2
	private String Current_L3;// 电流L3
	private String EngineRunTime;// 运行时间
	private String EngineSpeed;// 转速
	private String Frequency;// 频率
	/**
	 * Interval is plain text with no unit fixed in this class, so any unit lives with whoever sets
	 * it.
	 */
	private String Interval;
	/**
	 * Latitude and Longitude are text as well, so no check keeps them within valid coordinate
	 * ranges.
	 */
	private String Latitude;
	private String Longitude;
	private String MainsFrequency;
	/**
	 * The mains voltages come in two kinds. Names joining two phases, such as L1_L2, hold a value
	 * between those lines. Names ending in _N pair a phase with N. The generator-side Voltage
	 * fields below follow the same naming.
	 */
	private String MainsVoltage_L1_L2;// 市电电压
	private String MainsVoltage_L1_L3;// 市电电压
	private String MainsVoltage_L1_N;// 市电电压
	private String MainsVoltage_L2_L3;// 市电电压
	private String MainsVoltage_L2_N;// 市电电压
	private String MainsVoltage_L3_N;// 市电电压
	private String OilPressure;// 压力
	private String PowerFactor;// 功率因素
	private String Voltage_L1_L2;// 电压
	private String Voltage_L1_L3;// 电压
	private String Voltage_L1_N;// 电压
	private String Voltage_L2_L3;// 电压
	private String Voltage_L2_N;// 电压
	private String Voltage_L3_N;// 电压
	private String WaterLevel;// 水位
	/**
	 * Watts, ReactivePower and ApparentPower are stored independently. Nothing here derives one
	 * from the others or checks that they agree.
	 */
	private String Watts;// 有功
	private String ReactivePower;// 无功
	private String OilTemperature;//油温
	private String ApparentPower;//视在功率
	private String GenerationCurrent;//发电电流
	private String ServerTime;//服务器时间
	private String Temperature;//温度

	/**
	 * These are five sensor slots with no meaning or unit fixed in this class. Each accessor
	 * touches only its own slot.
	 */
	private String Sensor1Value;
	private String Sensor2Value;
	private String Sensor3Value;
	private String Sensor4Value;
	private String Sensor5Value;
	
	/**
	 * Status is a primitive int, unlike the other readings, so it is never null. An instance whose
	 * status was never set reports 0, which a caller cannot tell apart from an explicit 0.
	 */
	private int Status;//发电机状态
	
	// ECU参数
	private String ECUWaterLevel;// 水位
	private String ECUOilTemperature;// 油温
	private String ECUWaterPressure;// 水压
	private String ECUOilPressure;//油压
	private String ECUInletPortTemperature;// 进口处温度
	private String ECUExhaustPortTemperature;// 排气口处温度
	private String ECUTurbinePressure;// 涡轮增压器介质压力
	private String ECUFuelTemperature;// 燃油温度
	private String ECUOilUseUp;//瞬时油耗
	private String ECUTotalOilUseUp;//发动机累计油耗


	public String getTemperature() {
		return Temperature;
	}

	public void setTemperature(String temperature) {
		Temperature = temperature;
	}

	public String getSensor1Value() {
		return Sensor1Value;
	}

	public String getSensor2Value() {
		return Sensor2Value;
	}

	public String getSensor3Value() {
		return Sensor3Value;
	}

	public String getSensor4Value() {
		return Sensor4Value;
	}

	public String getSensor5Value() {
		return Sensor5Value;
	}

	public void setSensor1Value(String sensor1Value) {
		Sensor1Value = sensor1Value;
	}

	public void setSensor2Value(String sensor2Value) {
		Sensor2Value = sensor2Value;
	}

	public void setSensor3Value(String sensor3Value) {
		Sensor3Value = sensor3Value;
	}

	public void setSensor4Value(String sensor4Value) {
		Sensor4Value = sensor4Value;
	}

	public void setSensor5Value(String sensor5Value) {
		Sensor5Value = sensor5Value;
	}

	/**
	 * Returns the int passed to setStatus, or 0 before any call.
	 */
	public int getStatus() {
		return Status;
	}

	
	public void setStatus(int status) {
		Status = status;
	}

	public String getECUWaterLevel() {
		return ECUWaterLevel;
	}

	/**
	 * The parameter name lower-cases only the first letter of the field name. The same pattern
	 * repeats in every ECU setter below.
	 */
	public void setECUWaterLevel(String eCUWaterLevel) {
		ECUWaterLevel = eCUWaterLevel;
	}

	public String getECUOilTemperature() {
		return ECUOilTemperature;
	}

	public void setECUOilTemperature(String eCUOilTemperature) {
		ECUOilTemperature = eCUOilTemperature;
	}

	public String getECUWaterPressure() {
		return ECUWaterPressure;
	}

	public void setECUWaterPressure(String eCUWaterPressure) {
		ECUWaterPressure = eCUWaterPressure;
	}

	public String getECUOilPressure() {
		return ECUOilPressure;
	}

	public void setECUOilPressure(String eCUOilPressure) {
		ECUOilPressure = eCUOilPressure;
	}

	public String getECUInletPortTemperature() {
		return ECUInletPortTemperature;
	}

	public void setECUInletPortTemperature(String eCUInletPortTemperature) {
		ECUInletPortTemperature = eCUInletPortTemperature;
	}

	public String getECUExhaustPortTemperature() {
		return ECUExhaustPortTemperature;
	}

	public void setECUExhaustPortTemperature(String eCUExhaustPortTemperature) {
		ECUExhaustPortTemperature = eCUExhaustPortTemperature;
	}

	public String getECUTurbinePressure() {
		return ECUTurbinePressure;
	}

	public void setECUTurbinePressure(String eCUTurbinePressure) {
		ECUTurbinePressure = eCUTurbinePressure;
	}

	public String getECUFuelTemperature() {
		return ECUFuelTemperature;
	}

	public void setECUFuelTemperature(String eCUFuelTemperature) {
		ECUFuelTemperature = eCUFuelTemperature;
	}

	/**
	 * This is the instantaneous consumption value. The running total is held separately in
	 * ECUTotalOilUseUp and is never summed from this field.
	 */
	public String getECUOilUseUp() {
		return ECUOilUseUp;
	}

	public void setECUOilUseUp(String eCUOilUseUp) {
		ECUOilUseUp = eCUOilUseUp;
	}

	public String getECUTotalOilUseUp() {
		return ECUTotalOilUseUp;
	}

	public void setECUTotalOilUseUp(String eCUTotalOilUseUp) {
		ECUTotalOilUseUp = eCUTotalOilUseUp;
	}

	/**
	 * Returns ApparentPower as stored, or null if setApparentPower was never called. toString
	 * omits this field.
	 */
	public String getApparentPower() {
		return ApparentPower;
	}

	public String getReactivePower() {
		return ReactivePower;
	}

	public String getOilTemperature() {
		return OilTemperature;
	}

	public String getGenerationCurrent() {
		return GenerationCurrent;
	}

	public void setApparentPower(String apparentPower) {
		ApparentPower = apparentPower;
	}

	public void setReactivePower(String reactivePower) {
		ReactivePower = reactivePower;
	}

	public void setOilTemperature(String oilTemperature) {
		OilTemperature = oilTemperature;
	}

	public void setGenerationCurrent(String generationCurrent) {
		GenerationCurrent = generationCurrent;
	}

	public String getBatteryVoltage() {
		return BatteryVoltage;
	}

	public String getCoolantTemperature() {
		return CoolantTemperature;
	}

	public String getCurrent_L1() {
		return Current_L1;
	}

	public String getCurrent_L2() {
		return Current_L2;
	}

	public String getCurrent_L3() {
		return Current_L3;
	}

	/**
	 * Run time is returned as the stored text, so its unit and format are set by whoever calls
	 * setEngineRunTime.
	 */
	public String getEngineRunTime() {
		return EngineRunTime;
	}

	public String getEngineSpeed() {
		return EngineSpeed;
	}

	public String getFrequency() {
		return Frequency;
	}

	public String getInterval() {
		return Interval;
	}

	/**
	 * Returns Latitude unchanged. Parsing or validating the coordinate is left to the caller.
	 */
	public String getLatitude() {
		return Latitude;
	}

	public String getLongitude() {
		return Longitude;
	}

	public String getMainsFrequency() {
		return MainsFrequency;
	}

	public String getMainsVoltage_L1_L2() {
		return MainsVoltage_L1_L2;
	}

	public String getMainsVoltage_L1_L3() {
		return MainsVoltage_L1_L3;
	}

	public String getMainsVoltage_L1_N() {
		return MainsVoltage_L1_N;
	}

	public String getMainsVoltage_L2_L3() {
		return MainsVoltage_L2_L3;
	}

	public String getMainsVoltage_L2_N() {
		return MainsVoltage_L2_N;
	}

	public String getMainsVoltage_L3_N() {
		return MainsVoltage_L3_N;
	}

	public String getOilPressure() {
		return OilPressure;
	}

	/**
	 * Returns the overall power factor only. The per-phase values come from getPowerFactor_L1
	 * through getPowerFactor_L3.
	 */
	public String getPowerFactor() {
		return PowerFactor;
	}

	public String getVoltage_L1_L2() {
		return Voltage_L1_L2;
	}

	public String getVoltage_L1_L3() {
		return Voltage_L1_L3;
	}

	public String getVoltage_L1_N() {
		return Voltage_L1_N;
	}

	public String getVoltage_L2_L3() {
		return Voltage_L2_L3;
	}

	public String getVoltage_L2_N() {
		return Voltage_L2_N;
	}

	public String getVoltage_L3_N() {
		return Voltage_L3_N;
	}

	public String getWaterLevel() {
		return WaterLevel;
	}

	public String getWatts() {
		return Watts;
	}

	/**
	 * Stores the reference as passed. Passing null clears the reading, and later calls overwrite
	 * earlier ones.
	 */
	public void setBatteryVoltage(String batteryVoltage) {
		BatteryVoltage = batteryVoltage;
	}

	public void setCoolantTemperature(String coolantTemperature) {
		CoolantTemperature = coolantTemperature;
	}

	public void setCurrent_L1(String current_L1) {
		Current_L1 = current_L1;
	}

	public void setCurrent_L2(String current_L2) {
		Current_L2 = current_L2;
	}

	public void setCurrent_L3(String current_L3) {
		Current_L3 = current_L3;
	}

	public void setEngineRunTime(String engineRunTime) {
		EngineRunTime = engineRunTime;
	}

	public void setEngineSpeed(String engineSpeed) {
		EngineSpeed = engineSpeed;
	}

	public void setFrequency(String frequency) {
		Frequency = frequency;
	}

	public void setInterval(String interval) {
		Interval = interval;
	}

	public void setLatitude(String latitude) {
		Latitude = latitude;
	}

	public void setLongitude(String longitude) {
		Longitude = longitude;
	}

	public void setMainsFrequency(String mainsFrequency) {
		MainsFrequency = mainsFrequency;
	}

	public void setMainsVoltage_L1_L2(String mainsVoltage_L1_L2) {
		MainsVoltage_L1_L2 = mainsVoltage_L1_L2;
	}

	public void setMainsVoltage_L1_L3(String mainsVoltage_L1_L3) {
		MainsVoltage_L1_L3 = mainsVoltage_L1_L3;
	}

	public void setMainsVoltage_L1_N(String mainsVoltage_L1_N) {
		MainsVoltage_L1_N = mainsVoltage_L1_N;
	}

	public void setMainsVoltage_L2_L3(String mainsVoltage_L2_L3) {
		MainsVoltage_L2_L3 = mainsVoltage_L2_L3;
	}

	public void setMainsVoltage_L2_N(String mainsVoltage_L2_N) {
		MainsVoltage_L2_N = mainsVoltage_L2_N;
	}

	public void setMainsVoltage_L3_N(String mainsVoltage_L3_N) {
		MainsVoltage_L3_N = mainsVoltage_L3_N;
	}

	public void setOilPressure(String oilPressure) {
		OilPressure = oilPressure;
	}

	/**
	 * Setting the overall power factor leaves the three per-phase fields as they were.
	 */
	public void setPowerFactor(String powerFactor) {
		PowerFactor = powerFactor;
	}

	public void setVoltage_L1_L2(String voltage_L1_L2) {
		Voltage_L1_L2 = voltage_L1_L2;
	}

	public void setVoltage_L1_L3(String voltage_L1_L3) {
		Voltage_L1_L3 = voltage_L1_L3;
	}

	public void setVoltage_L1_N(String voltage_L1_N) {
		Voltage_L1_N = voltage_L1_N;
	}

	public void setVoltage_L2_L3(String voltage_L2_L3) {
		Voltage_L2_L3 = voltage_L2_L3;
	}

	public void setVoltage_L2_N(String voltage_L2_N) {
		Voltage_L2_N = voltage_L2_N;
	}

	public void setVoltage_L3_N(String voltage_L3_N) {
		Voltage_L3_N = voltage_L3_N;
	}

	public void setWaterLevel(String waterLevel) {
		WaterLevel = waterLevel;
	}

	public void setWatts(String watts) {
		Watts = watts;
	}

	/**
	 * Builds a bracketed name=value list from string concatenation, so a null field prints as the
	 * word null. It covers only the fields from BatteryVoltage through Watts. Status, the sensor
	 * slots, the ECU readings, the power values, ServerTime, Temperature and the per-phase power
	 * factors never appear in the output.
	 */
	@Override
	public String toString() {
		return "Runiniforuninfo [BatteryVoltage=" + BatteryVoltage + ", CoolantTemperature=" + CoolantTemperature
				+ ", Current_L1=" + Current_L1 + ", Current_L2=" + Current_L2 + ", Current_L3=" + Current_L3
				+ ", EngineRunTime=" + EngineRunTime + ", EngineSpeed=" + EngineSpeed + ", Frequency=" + Frequency
				+ ", Interval=" + Interval + ", Latitude=" + Latitude + ", Longitude=" + Longitude + ", MainsFrequency="
				+ MainsFrequency + ", MainsVoltage_L1_L2=" + MainsVoltage_L1_L2 + ", MainsVoltage_L1_L3="
				+ MainsVoltage_L1_L3 + ", MainsVoltage_L1_N=" + MainsVoltage_L1_N + ", MainsVoltage_L2_L3="
				+ MainsVoltage_L2_L3 + ", MainsVoltage_L2_N=" + MainsVoltage_L2_N + ", MainsVoltage_L3_N="
				+ MainsVoltage_L3_N + ", OilPressure=" + OilPressure + ", PowerFactor=" + PowerFactor
				+ ", Voltage_L1_L2=" + Voltage_L1_L2 + ", Voltage_L1_L3=" + Voltage_L1_L3 + ", Voltage_L1_N="
				+ Voltage_L1_N + ", Voltage_L2_L3=" + Voltage_L2_L3 + ", Voltage_L2_N=" + Voltage_L2_N
				+ ", Voltage_L3_N=" + Voltage_L3_N + ", WaterLevel=" + WaterLevel + ", Watts=" + Watts + "]";
	}

	/**
	 * ServerTime is held as text in whatever format its setter received, so any ordering or
	 * comparison by time needs the caller to parse it.
	 */
	public String getServerTime() {
		return ServerTime;
	}

	public void setServerTime(String serverTime) {
		ServerTime = serverTime;
	}


	/**
	 * Returns GeneratingCapacity as stored, or null when it holds no value.
	 */
	public String getGeneratingCapacity() {
		return GeneratingCapacity;
	}

	public String getMode() {
		return Mode;
	}

	/**
	 * Returns NextMaintenanceSince as text. Its unit and meaning are not fixed anywhere in this
	 * class.
	 */
	public String getNextMaintenanceSince() {
		return NextMaintenanceSince;
	}

	public String getOilLevel() {
		return OilLevel;
	}

	public String getPowerFactor_L1() {
		return PowerFactor_L1;
	}

	public String getPowerFactor_L2() {
		return PowerFactor_L2;
	}

	public String getPowerFactor_L3() {
		return PowerFactor_L3;
	}

	/**
	 * Returns SeaHeight as stored text, or null when no value is held.
	 */
	public String getSeaHeight() {
		return SeaHeight;
	}
}
