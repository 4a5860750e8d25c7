/*
 * Shows and collects a form of load-test readings for an inspection card, with one EditText per
 * value of InspectionCardItem. newInstance puts the card item and the mode's ordinal into the
 * arguments, and onCreate restores both. onCreateView inflates the layout and binds the fields,
 * and onActivityCreated uses the mode to decide whether to fill the form. bindData copies an
 * item's values into the fields and sets whether they can be edited, while readForm builds a fresh
 * InspectionCardItem from what the fields hold. The bound fields exist only between onCreateView
 * and onDestroyView, so both methods must be called in that window.
 */
package com.soltebex.after_sale.fragment;

import a8.soltebex.com.precommon.util.EnumUtils;
import a8.soltebex.com.precommon.util.TextViewUtils;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.bean.InspectionCardItem;

// 带载实验
public class LoadTestActivityFragment extends Fragment {

    /**
     * Argument keys written by newInstance and read back by onCreate.
     */
    private static final String ARG_ID = "id";
    private static final String ARG_TYPE = "type";
    private static final String ARG_DATA = "data";
    
    /**
     * ButterKnife.bind assigns all nineteen fields in onCreateView and unbinding sets them to null
     * in onDestroyView, so any use outside that window hits null.
     */
    @BindView(R.id.et_WaterTemperatureKongzai)
    EditText etWaterTemperatureKongzai;
    @BindView(R.id.et_WaterTemperatureDaizai)
    EditText etWaterTemperatureDaizai;
    @BindView(R.id.et_OilPressureKongzai)
    EditText etOilPressureKongzai;
    @BindView(R.id.et_OilPressureDaizai)
    EditText etOilPressureDaizai;
    @BindView(R.id.et_SpeedKongzai)
    EditText etSpeedKongzai;
    @BindView(R.id.et_SpeedDaizai)
    EditText etSpeedDaizai;
    @BindView(R.id.et_VoltageKongzai)
    EditText etVoltageKongzai;
    @BindView(R.id.et_VoltageDaizai)
    EditText etVoltageDaizai;
    @BindView(R.id.et_Current_Ia)
    EditText etCurrentIa;
    @BindView(R.id.et_Current_Ib)
    EditText etCurrentIb;
    @BindView(R.id.et_Current_Ic)
    EditText etCurrentIc;
    @BindView(R.id.et_ChargingVoltage)
    EditText etChargingVoltage;
    @BindView(R.id.et_AtsDelay)
    EditText etAtsDelay;
    @BindView(R.id.et_SpeedAlarm)
    EditText etSpeedAlarm;
    @BindView(R.id.et_WaterTemperatureAlarm)
    EditText etWaterTemperatureAlarm;
    @BindView(R.id.et_AutoStartStop)
    EditText etAutoStartStop;
    @BindView(R.id.et_EmergencyShutdownAlarm)
    EditText etEmergencyShutdownAlarm;
    @BindView(R.id.et_LowSpeedAlarm)
    EditText etLowSpeedAlarm;
    @BindView(R.id.et_LowOilPressureAlarm)
    EditText etLowOilPressureAlarm;
    
    /**
     * Decoded in onCreate from the ordinal stored in the arguments. It stays null if the fragment
     * has no arguments.
     */
    private AddInspectionItemFragment.Type type;
    private String           inspectionId;
    /**
     * Returned by ButterKnife.bind for the current view and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Starts as an empty item. onCreate replaces it with the parceled argument, which is null when
     * newInstance was given null, and each readForm replaces it again.
     */
    private InspectionCardItem inspectionCardItem = new InspectionCardItem();

    /**
     * The mode is stored as its ordinal and mapped back by index in onCreate, so both sides depend
     * on the same constant order. For example, a constant at index 1 is written as 1 and decoded
     * to that same constant. Unlike plain fields, the argument bundle survives the fragment being
     * recreated.
     */
    public static LoadTestActivityFragment newInstance(AddInspectionItemFragment.Type type, InspectionCardItem item) {
        LoadTestActivityFragment fragment = new LoadTestActivityFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_DATA, item);
        bundle.putInt(ARG_TYPE, type.ordinal());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, inspectionCardItem keeps its empty default and type is not set.
        if (getArguments() != null) {
            inspectionCardItem = getArguments().getParcelable(ARG_DATA);
            type = EnumUtils.getEnumByIndex(AddInspectionItemFragment.Type.class, getArguments().getInt(ARG_TYPE));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false for attachToRoot because the container adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_load_test, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound views exist. EDIT fills the form and keeps it
        // editable, and SHOW and SHOW_DB fill it read-only. The add modes leave it empty and
        // enabled.
        switch (type) {
            case ADD_NO_NUMBER:
            case ADD_NUMBER:
                break;
            case SHOW:
                bindData(inspectionCardItem, false);
                break;
            case EDIT:
                bindData(inspectionCardItem, true);
                break;
            case SHOW_DB:
                bindData(inspectionCardItem, false);
                break;
        }

    }

    /**
     * Builds a new item rather than updating the current one. The result therefore holds only the
     * nineteen values read here, and nothing else the previous inspectionCardItem carried is
     * copied. Each value goes through TextViewUtils.getText, which takes a TextView, hence the
     * casts.
     */
    public InspectionCardItem readForm() {
        inspectionCardItem = new InspectionCardItem();
        inspectionCardItem.setWaterTemperatureKongzai(TextViewUtils.getText((TextView) etWaterTemperatureKongzai));
        inspectionCardItem.setWaterTemperatureDaizai(TextViewUtils.getText((TextView) etWaterTemperatureDaizai));
        inspectionCardItem.setOilPressureKongzai(TextViewUtils.getText((TextView) etOilPressureKongzai));
        inspectionCardItem.setOilPressureDaizai(TextViewUtils.getText((TextView) etOilPressureDaizai));
        inspectionCardItem.setSpeedKongzai(TextViewUtils.getText((TextView) etSpeedKongzai));
        inspectionCardItem.setSpeedDaizai(TextViewUtils.getText((TextView) etSpeedDaizai));
        inspectionCardItem.setVoltageKongzai(TextViewUtils.getText((TextView) etVoltageKongzai));
        inspectionCardItem.setVoltageDaizai(TextViewUtils.getText((TextView) etVoltageDaizai));
        inspectionCardItem.setCurrent_Ia(TextViewUtils.getText((TextView) etCurrentIa));
        inspectionCardItem.setCurrent_Ib(TextViewUtils.getText((TextView) etCurrentIb));
        inspectionCardItem.setCurrent_Ic(TextViewUtils.getText((TextView) etCurrentIc));
        inspectionCardItem.setChargingVoltage(TextViewUtils.getText((TextView) etChargingVoltage));
        inspectionCardItem.setAtsDelay(TextViewUtils.getText((TextView) etAtsDelay));
        inspectionCardItem.setSpeedAlarm(TextViewUtils.getText((TextView) etSpeedAlarm));
        inspectionCardItem.setWaterTemperatureAlarm(TextViewUtils.getText((TextView) etWaterTemperatureAlarm));
        inspectionCardItem.setAutoStartStop(TextViewUtils.getText((TextView) etAutoStartStop));
        inspectionCardItem.setEmergencyShutdownAlarm(TextViewUtils.getText((TextView) etEmergencyShutdownAlarm));
        inspectionCardItem.setLowSpeedAlarm(TextViewUtils.getText((TextView) etLowSpeedAlarm));
        inspectionCardItem.setLowOilPressureAlarm(TextViewUtils.getText((TextView) etLowOilPressureAlarm));
        return inspectionCardItem;
    }

    /**
     * A null item returns before any field changes, so text and enabled state stay as they were.
     * Otherwise every field gets the item's value, and then all nineteen are enabled or disabled
     * together. The parameter shadows the field of the same name and is never stored, so readForm
     * does not see it.
     */
    public void bindData(InspectionCardItem inspectionCardItem, boolean editable) {
        if (null == inspectionCardItem) {
            return;
        }
        etWaterTemperatureKongzai.setText(inspectionCardItem.getWaterTemperatureKongzai());
        etWaterTemperatureDaizai.setText(inspectionCardItem.getWaterTemperatureDaizai());
        etOilPressureKongzai.setText(inspectionCardItem.getOilPressureKongzai());
        etOilPressureDaizai.setText(inspectionCardItem.getOilPressureDaizai());
        etSpeedKongzai.setText(inspectionCardItem.getSpeedKongzai());
        etSpeedDaizai.setText(inspectionCardItem.getSpeedDaizai());
        etVoltageKongzai.setText(inspectionCardItem.getVoltageKongzai());
        etVoltageDaizai.setText(inspectionCardItem.getVoltageDaizai());
        etCurrentIa.setText(inspectionCardItem.getCurrent_Ia());
        etCurrentIb.setText(inspectionCardItem.getCurrent_Ib());
        etCurrentIc.setText(inspectionCardItem.getCurrent_Ic());
        etChargingVoltage.setText(inspectionCardItem.getChargingVoltage());
        etAtsDelay.setText(inspectionCardItem.getAtsDelay());
        etSpeedAlarm.setText(inspectionCardItem.getSpeedAlarm());
        etWaterTemperatureAlarm.setText(inspectionCardItem.getWaterTemperatureAlarm());
        etAutoStartStop.setText(inspectionCardItem.getAutoStartStop());
        etEmergencyShutdownAlarm.setText(inspectionCardItem.getEmergencyShutdownAlarm());
        etLowSpeedAlarm.setText(inspectionCardItem.getLowSpeedAlarm());
        etLowOilPressureAlarm.setText(inspectionCardItem.getLowOilPressureAlarm());
        setFieldsEnabled(editable);
    }

    /**
     * Applies one flag to all nineteen fields. Only bindData calls it, so the add modes, which
     * skip bindData, keep whatever enabled state the layout gives.
     */
    private void setFieldsEnabled(boolean enabled) {
        etWaterTemperatureKongzai.setEnabled(enabled);
        etWaterTemperatureDaizai.setEnabled(enabled);
        etOilPressureKongzai.setEnabled(enabled);
        etOilPressureDaizai.setEnabled(enabled);
        etSpeedKongzai.setEnabled(enabled);
        etSpeedDaizai.setEnabled(enabled);
        etVoltageKongzai.setEnabled(enabled);
        etVoltageDaizai.setEnabled(enabled);
        etCurrentIa.setEnabled(enabled);
        etCurrentIb.setEnabled(enabled);
        etCurrentIc.setEnabled(enabled);
        etChargingVoltage.setEnabled(enabled);
        etAtsDelay.setEnabled(enabled);
        etSpeedAlarm.setEnabled(enabled);
        etWaterTemperatureAlarm.setEnabled(enabled);
        etAutoStartStop.setEnabled(enabled);
        etEmergencyShutdownAlarm.setEnabled(enabled);
        etLowSpeedAlarm.setEnabled(enabled);
        etLowOilPressureAlarm.setEnabled(enabled);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound fields and throws if called twice, so it pairs with the single
        // bind in onCreateView; each new view gets a new unbinder.
        unbinder.unbind();
    }

}
