/*
 * Shows and collects the same nineteen load-test readings as LoadTestActivityFragment, with the
 * same view ids, inside the fragment_load_test_new layout. newInstance stores the arguments and
 * onCreate restores them, while the fields are bound in onCreateView and released in
 * onDestroyView. The form is filled only through bindData, which reads the operating-data bean
 * nested in an InspectionCardItemDetailNew. readForm returns the values as a flat
 * InspectionCardItem, so data goes in as one type and comes out as another. Both methods must be
 * called while the view is bound.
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
import com.soltebex.after_sale.bean.InspectionCardItemDetailNew;

// 带载实验
public class LoadTestActivityFragmentNew extends Fragment {

    /**
     * Keys under which newInstance stores arguments and onCreate reads them.
     */
    private static final String ARG_ID = "id";
    private static final String ARG_TYPE = "type";
    private static final String ARG_DATA = "data";
    
    /**
     * ButterKnife resolves these ids in the new layout, and bind throws in onCreateView if any
     * required one is missing there.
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
     * The mode, decoded by index in onCreate from the ordinal that newInstance stored.
     */
    private AddInspectionItemFragment.Type type;
    private String           inspectionId;
    /**
     * Holds the binding of the current view until onDestroyView releases it.
     */
    Unbinder unbinder;

    /**
     * onCreate replaces this with the parceled argument, and each readForm replaces it with a
     * fresh object.
     */
    private InspectionCardItem inspectionCardItem = new InspectionCardItem();

    /**
     * Stores the mode as its ordinal and the item as a Parcelable under fixed keys. The argument
     * bundle survives the fragment being recreated, unlike plain fields.
     */
    public static LoadTestActivityFragmentNew newInstance(AddInspectionItemFragment.Type type, InspectionCardItem item) {
        LoadTestActivityFragmentNew fragment = new LoadTestActivityFragmentNew();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_DATA, item);
        bundle.putInt(ARG_TYPE, type.ordinal());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the empty default item is kept and type is not set.
        if (getArguments() != null) {
            inspectionCardItem = getArguments().getParcelable(ARG_DATA);
            type = EnumUtils.getEnumByIndex(AddInspectionItemFragment.Type.class, getArguments().getInt(ARG_TYPE));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates fragment_load_test_new rather than fragment_load_test. attachToRoot is false
        // because the container attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_load_test_new, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        switch (type) {
            default:
                break;
        }

    }

    /**
     * Reads the current text of all nineteen fields through the flat InspectionCardItem setters,
     * not the nested detail bean that bindData reads. A fill followed by a read therefore turns a
     * detail's operating data into an InspectionCardItem. The new object also replaces
     * inspectionCardItem.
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
     * Two guards apply: a null detail, or a detail with no operating data, returns before any text
     * or enabled state changes. For example, if getNewInspectionOperatingData() is null, a form
     * filled earlier keeps its old values and editability.
     */
    public void bindData(InspectionCardItemDetailNew inspectionCardItemDetailNew, boolean editable) {
        if (null == inspectionCardItemDetailNew) {
            return;
        }
        if(inspectionCardItemDetailNew.getNewInspectionOperatingData() == null){
            return;
        }
        // Fetched once into a local after the null check, and each getter's string goes into the
        // field with the matching name.
        InspectionCardItemDetailNew.NewInspectionOperatingDataBean data = inspectionCardItemDetailNew.getNewInspectionOperatingData();
        etWaterTemperatureKongzai.setText(data.getWaterTemperatureKongzai());
        etWaterTemperatureDaizai.setText(data.getWaterTemperatureDaizai());
        etOilPressureKongzai.setText(data.getOilPressureKongzai());
        etOilPressureDaizai.setText(data.getOilPressureDaizai());
        etSpeedKongzai.setText(data.getSpeedKongzai());
        etSpeedDaizai.setText(data.getSpeedDaizai());
        etVoltageKongzai.setText(data.getVoltageKongzai());
        etVoltageDaizai.setText(data.getVoltageDaizai());
        etCurrentIa.setText(data.getCurrent_Ia());
        etCurrentIb.setText(data.getCurrent_Ib());
        etCurrentIc.setText(data.getCurrent_Ic());
        etChargingVoltage.setText(data.getChargingVoltage());
        etAtsDelay.setText(data.getAtsDelay());
        etSpeedAlarm.setText(data.getSpeedAlarm());
        etWaterTemperatureAlarm.setText(data.getWaterTemperatureAlarm());
        etAutoStartStop.setText(data.getAutoStartStop());
        etEmergencyShutdownAlarm.setText(data.getEmergencyShutdownAlarm());
        etLowSpeedAlarm.setText(data.getLowSpeedAlarm());
        etLowOilPressureAlarm.setText(data.getLowOilPressureAlarm());
        // Reached only when the operating data was present, and only after all nineteen values are
        // set.
        setFieldsEnabled(editable);
    }

    /**
     * Applies one flag to all nineteen fields. Its only caller is bindData, so the fields are
     * enabled or disabled only when operating data was bound.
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
        // Releases the bindings of the destroyed view. A second unbind on the same unbinder would
        // throw, so this pairs with the one bind in onCreateView.
        unbinder.unbind();
    }

}
