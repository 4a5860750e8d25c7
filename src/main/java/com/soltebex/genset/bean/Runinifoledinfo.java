/*
 * Holds the on/off state of twelve named indicators, together with a ServerTime string. Each of
 * the thirteen fields has its own getter and setter, and toString prints all of them.
 */
package com.soltebex.genset.bean;

/**
 * The indicator fields use the Boolean wrapper, so each one is null until it is set. Unboxing a
 * null, for example in if (info.getAutoLED()) on a fresh object, throws NullPointerException.
 * Callers should compare with Boolean.TRUE or check for null first.
 */
public class Runinifoledinfo{
	
	private Boolean AutoLED;
	
	private Boolean MainsExistLED;
	
	private Boolean MainsSwitchOnOrBusbarSwitchOnLED;
	
	private Boolean ManualLED;
	
	private Boolean ModulePanelLED_1;
	
	private Boolean ModulePanelLED_2;
	
	private Boolean ModulePanelLED_3;
	
	private Boolean ModulePanelLED_4;
	
	private Boolean PowerExistLED;
	
	private Boolean PowerSwitchOnLED;
	
	/**
	 * ServerTime is the only non-Boolean member; it is stored as given and never parsed.
	 */
	private String ServerTime;
	
	private Boolean SimulationTestLED;
	
	private Boolean StopOrResetLED;
	
	
	/**
	 * Returns null when the value was never set, which is distinct from false.
	 */
	public Boolean getAutoLED() {
		return AutoLED;
	}

	public Boolean getMainsExistLED() {
		return MainsExistLED;
	}

	public Boolean getMainsSwitchOnOrBusbarSwitchOnLED() {
		return MainsSwitchOnOrBusbarSwitchOnLED;
	}

	public Boolean getManualLED() {
		return ManualLED;
	}

	public Boolean getModulePanelLED_1() {
		return ModulePanelLED_1;
	}

	public Boolean getModulePanelLED_2() {
		return ModulePanelLED_2;
	}

	public Boolean getModulePanelLED_3() {
		return ModulePanelLED_3;
	}

	public Boolean getModulePanelLED_4() {
		return ModulePanelLED_4;
	}

	public Boolean getPowerExistLED() {
		return PowerExistLED;
	}

	public Boolean getPowerSwitchOnLED() {
		return PowerSwitchOnLED;
	}

	public String getServerTime() {
		return ServerTime;
	}

	public Boolean getSimulationTestLED() {
		return SimulationTestLED;
	}

	public Boolean getStopOrResetLED() {
		return StopOrResetLED;
	}

	public void setAutoLED(Boolean autoLED) {
		AutoLED = autoLED;
	}

	public void setMainsExistLED(Boolean mainsExistLED) {
		MainsExistLED = mainsExistLED;
	}

	public void setMainsSwitchOnOrBusbarSwitchOnLED(Boolean mainsSwitchOnOrBusbarSwitchOnLED) {
		MainsSwitchOnOrBusbarSwitchOnLED = mainsSwitchOnOrBusbarSwitchOnLED;
	}

	public void setManualLED(Boolean manualLED) {
		ManualLED = manualLED;
	}

	public void setModulePanelLED_1(Boolean modulePanelLED_1) {
		ModulePanelLED_1 = modulePanelLED_1;
	}

	public void setModulePanelLED_2(Boolean modulePanelLED_2) {
		ModulePanelLED_2 = modulePanelLED_2;
	}

	public void setModulePanelLED_3(Boolean modulePanelLED_3) {
		ModulePanelLED_3 = modulePanelLED_3;
	}

	public void setModulePanelLED_4(Boolean modulePanelLED_4) {
		ModulePanelLED_4 = modulePanelLED_4;
	}

	public void setPowerExistLED(Boolean powerExistLED) {
		PowerExistLED = powerExistLED;
	}

	public void setPowerSwitchOnLED(Boolean powerSwitchOnLED) {
		PowerSwitchOnLED = powerSwitchOnLED;
	}

	public void setServerTime(String serverTime) {
		ServerTime = serverTime;
	}

	public void setSimulationTestLED(Boolean simulationTestLED) {
		SimulationTestLED = simulationTestLED;
	}

	public void setStopOrResetLED(Boolean stopOrResetLED) {
		StopOrResetLED = stopOrResetLED;
	}

	/**
	 * Lists all thirteen fields in declaration order, and an unset field prints as the text null.
	 */
	@Override
	public String toString() {
		return "Runinifoledinfo [AutoLED=" + AutoLED + ", MainsExistLED=" + MainsExistLED
				+ ", MainsSwitchOnOrBusbarSwitchOnLED=" + MainsSwitchOnOrBusbarSwitchOnLED + ", ManualLED=" + ManualLED
				+ ", ModulePanelLED_1=" + ModulePanelLED_1 + ", ModulePanelLED_2=" + ModulePanelLED_2
				+ ", ModulePanelLED_3=" + ModulePanelLED_3 + ", ModulePanelLED_4=" + ModulePanelLED_4
				+ ", PowerExistLED=" + PowerExistLED + ", PowerSwitchOnLED=" + PowerSwitchOnLED + ", ServerTime="
				+ ServerTime + ", SimulationTestLED=" + SimulationTestLED + ", StopOrResetLED=" + StopOrResetLED + "]";
	}

}
