/*
 * Looks up the nineteen input fields of a LoadTestActivityFragmentNew by resource id inside a
 * given root view and stores each one into the matching field of that fragment. It also clears all
 * those fields again later. The constructor does every lookup at once, so it can only run after
 * the fragment's layout has been inflated. unbind must then run exactly once when those views go
 * away; the held target reference is how it reaches the fragment.
 */
package com.soltebex.after_sale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class LoadTestActivityFragmentNew_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind treats null here as proof that it
   * already ran.
   */
  private LoadTestActivityFragmentNew target;

  /**
   * Each lookup throws if source has no view with that id or the view is not an EditText, and the
   * quoted field name goes into that error message. A layout change therefore fails here rather
   * than as a later null reference.
   */
  @UiThread
  public LoadTestActivityFragmentNew_ViewBinding(LoadTestActivityFragmentNew target, View source) {
    this.target = target;

    target.etWaterTemperatureKongzai = Utils.findRequiredViewAsType(source, R.id.et_WaterTemperatureKongzai, "field 'etWaterTemperatureKongzai'", EditText.class);
    target.etWaterTemperatureDaizai = Utils.findRequiredViewAsType(source, R.id.et_WaterTemperatureDaizai, "field 'etWaterTemperatureDaizai'", EditText.class);
    target.etOilPressureKongzai = Utils.findRequiredViewAsType(source, R.id.et_OilPressureKongzai, "field 'etOilPressureKongzai'", EditText.class);
    target.etOilPressureDaizai = Utils.findRequiredViewAsType(source, R.id.et_OilPressureDaizai, "field 'etOilPressureDaizai'", EditText.class);
    target.etSpeedKongzai = Utils.findRequiredViewAsType(source, R.id.et_SpeedKongzai, "field 'etSpeedKongzai'", EditText.class);
    target.etSpeedDaizai = Utils.findRequiredViewAsType(source, R.id.et_SpeedDaizai, "field 'etSpeedDaizai'", EditText.class);
    target.etVoltageKongzai = Utils.findRequiredViewAsType(source, R.id.et_VoltageKongzai, "field 'etVoltageKongzai'", EditText.class);
    target.etVoltageDaizai = Utils.findRequiredViewAsType(source, R.id.et_VoltageDaizai, "field 'etVoltageDaizai'", EditText.class);
    target.etCurrentIa = Utils.findRequiredViewAsType(source, R.id.et_Current_Ia, "field 'etCurrentIa'", EditText.class);
    target.etCurrentIb = Utils.findRequiredViewAsType(source, R.id.et_Current_Ib, "field 'etCurrentIb'", EditText.class);
    target.etCurrentIc = Utils.findRequiredViewAsType(source, R.id.et_Current_Ic, "field 'etCurrentIc'", EditText.class);
    target.etChargingVoltage = Utils.findRequiredViewAsType(source, R.id.et_ChargingVoltage, "field 'etChargingVoltage'", EditText.class);
    target.etAtsDelay = Utils.findRequiredViewAsType(source, R.id.et_AtsDelay, "field 'etAtsDelay'", EditText.class);
    target.etSpeedAlarm = Utils.findRequiredViewAsType(source, R.id.et_SpeedAlarm, "field 'etSpeedAlarm'", EditText.class);
    target.etWaterTemperatureAlarm = Utils.findRequiredViewAsType(source, R.id.et_WaterTemperatureAlarm, "field 'etWaterTemperatureAlarm'", EditText.class);
    target.etAutoStartStop = Utils.findRequiredViewAsType(source, R.id.et_AutoStartStop, "field 'etAutoStartStop'", EditText.class);
    target.etEmergencyShutdownAlarm = Utils.findRequiredViewAsType(source, R.id.et_EmergencyShutdownAlarm, "field 'etEmergencyShutdownAlarm'", EditText.class);
    target.etLowSpeedAlarm = Utils.findRequiredViewAsType(source, R.id.et_LowSpeedAlarm, "field 'etLowSpeedAlarm'", EditText.class);
    target.etLowOilPressureAlarm = Utils.findRequiredViewAsType(source, R.id.et_LowOilPressureAlarm, "field 'etLowOilPressureAlarm'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadTestActivityFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below so this instance stops keeping the fragment reachable and
    // any repeated unbind fails at the check above.
    this.target = null;

    // Drops every view reference the constructor set, in the same order, so the fragment holds no
    // views once its layout is gone; code that reads these fields afterwards sees null.
    target.etWaterTemperatureKongzai = null;
    target.etWaterTemperatureDaizai = null;
    target.etOilPressureKongzai = null;
    target.etOilPressureDaizai = null;
    target.etSpeedKongzai = null;
    target.etSpeedDaizai = null;
    target.etVoltageKongzai = null;
    target.etVoltageDaizai = null;
    target.etCurrentIa = null;
    target.etCurrentIb = null;
    target.etCurrentIc = null;
    target.etChargingVoltage = null;
    target.etAtsDelay = null;
    target.etSpeedAlarm = null;
    target.etWaterTemperatureAlarm = null;
    target.etAutoStartStop = null;
    target.etEmergencyShutdownAlarm = null;
    target.etLowSpeedAlarm = null;
    target.etLowOilPressureAlarm = null;
  }
}
