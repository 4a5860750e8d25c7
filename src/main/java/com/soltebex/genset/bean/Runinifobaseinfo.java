/*
 * Carries descriptive and status data for one generator set. It holds the identification strings
 * GeneratorSerialNumber, ImgUrl, Manufacture, ModelNumber, Name, Standard and TypeNumber, and the
 * status strings SwitchStatus, GeneratorStatus, MansStatus and ControllerStatus. It also holds
 * accumulated energy values, rated speed and power, display flags, five programmable sensor slots,
 * a controller type, a module type and an open count. Every member is a plain field with its own
 * getter and setter; nothing is computed or validated. The fields are declared in several groups
 * throughout the class, but each one lives exactly as long as the object, wherever it appears.
 */
package com.soltebex.genset.bean;

/**
 * String members default to null, and the int and boolean members default to 0 and false. An unset
 * ModuleType or Opentimes therefore cannot be told apart from a real zero, nor an unset flag from
 * a real false.
 */
public class Runinifobaseinfo{

	private String GeneratorSerialNumber;

	private String ImgUrl;

	private String Manufacture;

	private String ModelNumber;

	private String Name;
	
	private String Standard;

	private String TypeNumber;

	/**
	 * Like all the getters in this group, this returns the field exactly as it was last set, or
	 * null if it never was.
	 */
	public String getGeneratorSerialNumber() {
		return GeneratorSerialNumber;
	}

	public String getImgUrl() {
		return ImgUrl;
	}

	public String getManufacture() {
		return Manufacture;
	}

	public String getModelNumber() {
		return ModelNumber;
	}

	public String getName() {
		return Name;
	}

	public String getStandard() {
		return Standard;
	}

	public String getTypeNumber() {
		return TypeNumber;
	}

	public void setGeneratorSerialNumber(String generatorSerialNumber) {
		GeneratorSerialNumber = generatorSerialNumber;
	}

	public void setImgUrl(String imgUrl) {
		ImgUrl = imgUrl;
	}

	public void setManufacture(String manufacture) {
		Manufacture = manufacture;
	}

	public void setModelNumber(String modelNumber) {
		ModelNumber = modelNumber;
	}

	public void setName(String name) {
		Name = name;
	}

	public void setStandard(String standard) {
		Standard = standard;
	}

	public void setTypeNumber(String typeNumber) {
		TypeNumber = typeNumber;
	}

	/**
	 * The four status fields are declared after the first block of accessors; their getters and
	 * setters appear much further down the class.
	 */
	private String SwitchStatus;

	private String GeneratorStatus;

	private String MansStatus;

	private String ControllerStatus;
	
	/**
	 * 累计电能
	 */
	private String ActivePowerAddUpElectric;
	
	/**
	 * 累计电能
	 */
	private String ReactivePowerAddUpElectric;
	
	/**
	 * 累计电能
	 */
	private String ApparentPowerAddUpElectric;
	
	/**
	 * 是否支持ECU
	 */
	private boolean IsShowECU;
	
	/**
	 * A primitive boolean with the accessor isIsSwitchOpenAndClose. JavaBeans introspection strips
	 * the is prefix and lower-cases the rest, so it reads the property as isSwitchOpenAndClose,
	 * the same name it derives from the setter.
	 */
	private boolean IsSwitchOpenAndClose;
	
	/**
	 * 控制类型
	 */
	private int ModuleType;
	
	/**
	 * Returns the int exactly as it was stored, 0 if it was never set; this class gives no meaning
	 * to any value.
	 */
	public int getModuleType() {
		return ModuleType;
	}

	public void setModuleType(int moduleType) {
		ModuleType = moduleType;
	}

	/**
	 * The same isIs naming applies to IsShowECU below: the getter isIsShowECU and the setter
	 * setIsShowECU both map to the property isShowECU.
	 */
	public boolean isIsSwitchOpenAndClose() {
		return IsSwitchOpenAndClose;
	}

	public void setIsSwitchOpenAndClose(boolean isSwitchOpenAndClose) {
		IsSwitchOpenAndClose = isSwitchOpenAndClose;
	}

	public boolean isIsShowECU() {
		return IsShowECU;
	}

	public void setIsShowECU(boolean isShowECU) {
		IsShowECU = isShowECU;
	}

	/**
	 * The three accumulated values are Strings, so any parsing into numbers, and any handling of
	 * null or malformed text, is left to the caller.
	 */
	public String getActivePowerAddUpElectric() {
		return ActivePowerAddUpElectric;
	}

	public void setActivePowerAddUpElectric(String activePowerAddUpElectric) {
		ActivePowerAddUpElectric = activePowerAddUpElectric;
	}

	public String getReactivePowerAddUpElectric() {
		return ReactivePowerAddUpElectric;
	}

	public void setReactivePowerAddUpElectric(String reactivePowerAddUpElectric) {
		ReactivePowerAddUpElectric = reactivePowerAddUpElectric;
	}

	public String getApparentPowerAddUpElectric() {
		return ApparentPowerAddUpElectric;
	}

	public void setApparentPowerAddUpElectric(String apparentPowerAddUpElectric) {
		ApparentPowerAddUpElectric = apparentPowerAddUpElectric;
	}

	/**
	 * 控制器开机次数
	 */
	private int Opentimes;

	/**
	 * A plain int with no overflow or range check, because the setter stores whatever it is given,
	 * negative values included.
	 */
	public int getOpentimes() {
		return Opentimes;
	}

	public void setOpentimes(int opentimes) {
		Opentimes = opentimes;
	}



	/**
	 * The getter for this flag follows directly below, but its setter appears much later, among
	 * the sensor setters.
	 */
	private boolean IsExistAlramReset;

	public boolean isIsExistAlramReset() {
		return IsExistAlramReset;
	}

	/**
	 * ControllerType is text while ModuleType is an int; the class keeps them separate and
	 * converts neither.
	 */
	private String ControllerType;

	public String getControllerType() {
		return ControllerType;
	}
	
	/**
	 * 是否显示可编程输入模拟量1
	 */
	private boolean IsShowProgrammableSensro1;
	
	/**
	 * 是否显示可编程输入模拟量2
	 */
	private boolean IsShowProgrammableSensro2;
	
	/**
	 * 是否显示可编程输入模拟量3
	 */
	private boolean IsShowProgrammableSensro3;
	
	/**
	 * 是否显示可编程输入模拟量4
	 */
	private boolean IsShowProgrammableSensro4;
	
	/**
	 * 是否显示可编程输入模拟量5
	 */
	private boolean IsShowProgrammableSensro5;

	/**
	 * 可编程输入模拟量1
	 */
	private String ProgrammableSensor1Name;
	
	/**
	 * 可编程输入模拟量2
	 */
	private String ProgrammableSensor2Name;
	
	/**
	 * 可编程输入模拟量3
	 */
	private String ProgrammableSensor3Name;
	
	/**
	 * 可编程输入模拟量4
	 */
	private String ProgrammableSensor4Name;
	
	/**
	 * 可编程输入模拟量5
	 */
	private String ProgrammableSensor5Name;
	
	/**
	 * 可编程输入模拟量1 单位
	 */
	private String ProgrammableSensor1Unit;
	
	/**
	 * 可编程输入模拟量2 单位
	 */
	private String ProgrammableSensor2Unit;
	
	/**
	 * 可编程输入模拟量3 单位
	 */
	private String ProgrammableSensor3Unit;
	
	/**
	 * 可编程输入模拟量4 单位
	 */
	private String ProgrammableSensor4Unit;
	
	/**
	 * 可编程输入模拟量5 单位
	 */
	private String ProgrammableSensor5Unit;

	/**
	 * Nothing ties show flag N to ProgrammableSensorNName or ProgrammableSensorNUnit, so callers
	 * must set all three for the same index themselves. The flag accessors keep the spelling
	 * Sensro, while the name and unit accessors use Sensor.
	 */
	public boolean isIsShowProgrammableSensro1() {
		return IsShowProgrammableSensro1;
	}

	public boolean isIsShowProgrammableSensro2() {
		return IsShowProgrammableSensro2;
	}

	public boolean isIsShowProgrammableSensro3() {
		return IsShowProgrammableSensro3;
	}

	public boolean isIsShowProgrammableSensro4() {
		return IsShowProgrammableSensro4;
	}

	public boolean isIsShowProgrammableSensro5() {
		return IsShowProgrammableSensro5;
	}

	public String getProgrammableSensor1Name() {
		return ProgrammableSensor1Name;
	}

	public String getProgrammableSensor2Name() {
		return ProgrammableSensor2Name;
	}

	public String getProgrammableSensor3Name() {
		return ProgrammableSensor3Name;
	}

	public String getProgrammableSensor4Name() {
		return ProgrammableSensor4Name;
	}

	public String getProgrammableSensor5Name() {
		return ProgrammableSensor5Name;
	}

	public String getProgrammableSensor1Unit() {
		return ProgrammableSensor1Unit;
	}

	public String getProgrammableSensor2Unit() {
		return ProgrammableSensor2Unit;
	}

	public String getProgrammableSensor3Unit() {
		return ProgrammableSensor3Unit;
	}

	public String getProgrammableSensor4Unit() {
		return ProgrammableSensor4Unit;
	}

	public String getProgrammableSensor5Unit() {
		return ProgrammableSensor5Unit;
	}

	/**
	 * This setter is the only way to set IsExistAlramReset, whose getter is declared near the
	 * field.
	 */
	public void setIsExistAlramReset(boolean isExistAlramReset) {
		IsExistAlramReset = isExistAlramReset;
	}

	public void setControllerType(String controllerType) {
		ControllerType = controllerType;
	}

	public void setIsShowProgrammableSensro1(boolean isShowProgrammableSensro1) {
		IsShowProgrammableSensro1 = isShowProgrammableSensro1;
	}

	public void setIsShowProgrammableSensro2(boolean isShowProgrammableSensro2) {
		IsShowProgrammableSensro2 = isShowProgrammableSensro2;
	}

	public void setIsShowProgrammableSensro3(boolean isShowProgrammableSensro3) {
		IsShowProgrammableSensro3 = isShowProgrammableSensro3;
	}

	public void setIsShowProgrammableSensro4(boolean isShowProgrammableSensro4) {
		IsShowProgrammableSensro4 = isShowProgrammableSensro4;
	}

	public void setIsShowProgrammableSensro5(boolean isShowProgrammableSensro5) {
		IsShowProgrammableSensro5 = isShowProgrammableSensro5;
	}

	public void setProgrammableSensor1Name(String programmableSensor1Name) {
		ProgrammableSensor1Name = programmableSensor1Name;
	}

	public void setProgrammableSensor2Name(String programmableSensor2Name) {
		ProgrammableSensor2Name = programmableSensor2Name;
	}

	public void setProgrammableSensor3Name(String programmableSensor3Name) {
		ProgrammableSensor3Name = programmableSensor3Name;
	}

	public void setProgrammableSensor4Name(String programmableSensor4Name) {
		ProgrammableSensor4Name = programmableSensor4Name;
	}

	public void setProgrammableSensor5Name(String programmableSensor5Name) {
		ProgrammableSensor5Name = programmableSensor5Name;
	}

	public void setProgrammableSensor1Unit(String programmableSensor1Unit) {
		ProgrammableSensor1Unit = programmableSensor1Unit;
	}

	public void setProgrammableSensor2Unit(String programmableSensor2Unit) {
		ProgrammableSensor2Unit = programmableSensor2Unit;
	}

	public void setProgrammableSensor3Unit(String programmableSensor3Unit) {
		ProgrammableSensor3Unit = programmableSensor3Unit;
	}

	public void setProgrammableSensor4Unit(String programmableSensor4Unit) {
		ProgrammableSensor4Unit = programmableSensor4Unit;
	}

	public void setProgrammableSensor5Unit(String programmableSensor5Unit) {
		ProgrammableSensor5Unit = programmableSensor5Unit;
	}

	/**
	 * Each status string is returned as it was stored; its format and allowed values are not
	 * checked here.
	 */
	public String getSwitchStatus() {
		return SwitchStatus;
	}

	public String getGeneratorStatus() {
		return GeneratorStatus;
	}

	public String getMansStatus() {
		return MansStatus;
	}

	public String getControllerStatus() {
		return ControllerStatus;
	}

	public void setSwitchStatus(String switchStatus) {
		SwitchStatus = switchStatus;
	}

	public void setGeneratorStatus(String generatorStatus) {
		GeneratorStatus = generatorStatus;
	}

	public void setMansStatus(String mansStatus) {
		MansStatus = mansStatus;
	}

	public void setControllerStatus(String controllerStatus) {
		ControllerStatus = controllerStatus;
	}
	
	/**
	 * 额定转速
	 */
	private String RateSpeed;
	/**
	 * 额定功率
	 */
	private String RatePower;

	/**
	 * Rated speed and power are kept as Strings, so no unit or numeric range is enforced.
	 */
	public String getRateSpeed() {
		return RateSpeed;
	}

	public void setRateSpeed(String rateSpeed) {
		RateSpeed = rateSpeed;
	}

	public String getRatePower() {
		return RatePower;
	}

	public void setRatePower(String ratePower) {
		RatePower = ratePower;
	}

	/**
	 * Prints only the seven identification fields. Status, energy, rating, sensor, type and
	 * counter fields are left out, so log output shows nothing about them.
	 */
	@Override
	public String toString() {
		// With only Name set to "A", the result is "Runinifobaseinfo [GeneratorSerialNumber=null,
		// ImgUrl=null, Manufacture=null, ModelNumber=null, Name=A, Standard=null,
		// TypeNumber=null]".
		return "Runinifobaseinfo [GeneratorSerialNumber=" + GeneratorSerialNumber + ", ImgUrl=" + ImgUrl
				+ ", Manufacture=" + Manufacture + ", ModelNumber=" + ModelNumber + ", Name=" + Name + ", Standard="
				+ Standard + ", TypeNumber=" + TypeNumber + "]";
	}
}
