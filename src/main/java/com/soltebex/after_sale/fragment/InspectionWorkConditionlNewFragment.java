/*
 * Records how a generator set was running during an inspection. Time, voltage, frequency, speed
 * and three currents are free text, and four other values (phase, cooling, fuel quality and oil
 * quality) are picked in single-choice dialogs. newInstance and onCreate carry the mode and card
 * item through arguments, onCreateView binds the views, and onActivityCreated loads the four
 * option arrays from resources. Each picked value is kept twice, as the label in its TextView and
 * as its array position in an int field. setDetail sets both, the click handler rebuilds the
 * position from the label before opening a dialog, and a pick updates both. fillRepairCard copies
 * the texts and the four positions into a caller's RepairCardNew.
 */
package com.soltebex.after_sale.fragment;

import a8.soltebex.com.precommon.util.EnumUtils;
import a8.soltebex.com.precommon.util.TextViewUtils;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.bean.InspectionCardItem;
import com.soltebex.after_sale.bean.InspectionCardItemDetailNew;
import com.soltebex.after_sale.bean.RepairCardNew;

public class InspectionWorkConditionlNewFragment extends Fragment {
    private static final String KEY_DATA = "data";
    private static final String KEY_TYPE = "type";
    private static final String KEY_ID = "id";

    /**
     * Restored from its ordinal in onCreate. onActivityCreated switches on it, so it must be set
     * by then.
     */
    private AddInspectionItemFragment.Type type;
    private String label;
    private Unbinder unbinder;
    /**
     * Option labels filled by loadOptionArrays during onActivityCreated and null before that.
     * setDetail and every picker index into them, so both need onActivityCreated to have run.
     */
    private String[] phaseNames;
    private String[] coolingNames;
    private String[] fuelQualityNames;
    private String[] oilQualityNames;
    private InspectionCardItem cardItem = new InspectionCardItem();
    /**
     * Array positions of the current picks, indexing phaseNames, fuelQualityNames, oilQualityNames
     * and coolingNames in turn. They start at 0 and are the values fillRepairCard sends.
     */
    private int runningVoltageType;
    private int fuelQuality;
    private int oilQuality;
    private int coolingQuality;
    @BindView(R.id.et_genst_inspection_work_condition_time)
    EditText etGenstInspectionWorkConditionTime;
    /**
     * The phases, water, oil quality and machine oil views are plain TextViews that open a picker
     * in onViewClicked instead of taking typed text.
     */
    @BindView(R.id.et_genst_inspection_work_condition_phases)
    TextView etGenstInspectionWorkConditionPhases;
    @BindView(R.id.et_genst_inspection_work_condition_water)
    TextView etGenstInspectionWorkConditionWater;
    @BindView(R.id.et_genst_inspection_work_condition_valtage)
    EditText etGenstInspectionWorkConditionValtage;
    @BindView(R.id.et_genst_inspection_work_condition_oil_quality)
    TextView etGenstInspectionWorkConditionOilQuality;
    @BindView(R.id.et_genst_inspection_work_condition_tate)
    EditText etGenstInspectionWorkConditionTate;
    @BindView(R.id.et_genst_inspection_work_condition_machine_oil)
    TextView etGenstInspectionWorkConditionMachineOil;
    @BindView(R.id.et_genst_inspection_work_condition_speed)
    EditText etGenstInspectionWorkConditionSpeed;
    @BindView(R.id.et_genst_inspection_work_condition_machine_ia)
    EditText etGenstInspectionWorkConditionMachineIa;
    @BindView(R.id.et_genst_inspection_work_condition_ib)
    EditText etGenstInspectionWorkConditionIb;
    @BindView(R.id.et_genst_inspection_work_condition_ic)
    EditText etGenstInspectionWorkConditionIc;

    /**
     * Packs arguments the same way as InspectionMaterialNewFragment.newInstance, but without a
     * GensetInfo. type must not be null because its ordinal is stored.
     */
    public static InspectionWorkConditionlNewFragment newInstance(AddInspectionItemFragment.Type type,
                                                                  InspectionCardItem cardItem) {
        InspectionWorkConditionlNewFragment fragment = new InspectionWorkConditionlNewFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_DATA, cardItem);
        bundle.putInt(KEY_TYPE, type.ordinal());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments type stays null and the switch in onActivityCreated throws
        // NullPointerException, so build this fragment through newInstance.
        if (getArguments() != null) {
            cardItem = getArguments().getParcelable(KEY_DATA);
            int t = getArguments().getInt(KEY_TYPE);
            type = EnumUtils.getEnumByIndex(AddInspectionItemFragment.Type.class, t);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_genst_work_condition_new, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in the latest onCreateView. A binding may be unbound only once,
        // and each new view gets a new binding.
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must precede any setDetail call or click, because both read these arrays by position.
        loadOptionArrays();
        // Every mode is a no-op here. The fields get content only from setDetail, from typing or
        // from the pickers.
        switch (type) {
            case ADD_NO_NUMBER:

                break;
            case EDIT:
                break;
            case SHOW:
                break;
            case ADD_NUMBER:

                break;
        }
    }

    private void loadOptionArrays() {
        phaseNames = getResources().getStringArray(R.array.dialog_phases);
        coolingNames = getResources().getStringArray(R.array.dialog_water);
        fuelQualityNames = getResources().getStringArray(R.array.dialog_oil_quality);
        oilQualityNames = getResources().getStringArray(R.array.dialog_machine_oil_quality);
    }

    /**
     * Writes into the caller's object and returns it, so it can take the card that
     * InspectionMaterialNewFragment.buildRepairCard produces. The four picks go out as positions,
     * e.g. choosing the second label in the phase dialog sends runningVoltageType 1.
     */
    public RepairCardNew fillRepairCard(RepairCardNew rcn) {
        rcn.setRunningTime(TextViewUtils.getText(etGenstInspectionWorkConditionTime));
        rcn.setRunningVoltageType(runningVoltageType);
        rcn.setCoolingQuality(coolingQuality);
        rcn.setRunningVoltage(TextViewUtils.getText(etGenstInspectionWorkConditionValtage));
        rcn.setOilQuality(oilQuality);
        rcn.setRunningFrequency(TextViewUtils.getText(etGenstInspectionWorkConditionTate));
        rcn.setFuelQuality(fuelQuality);
        rcn.setRunningSpeed(TextViewUtils.getText(etGenstInspectionWorkConditionSpeed));
        rcn.setCurrent_Ia(TextViewUtils.getText(etGenstInspectionWorkConditionMachineIa));
        rcn.setCurrent_Ib(TextViewUtils.getText(etGenstInspectionWorkConditionIb));
        rcn.setCurrent_Ic(TextViewUtils.getText(etGenstInspectionWorkConditionIc));
        return rcn;
    }

    /**
     * The four quality values from detail are used directly as array indexes, so each must lie
     * within its array's bounds. Both the labels and the stored indexes are set here. The stored
     * indexes are worked out again from the label text when a picker opens.
     */
    public void setDetail(InspectionCardItemDetailNew detail, boolean isShowing) {
        // A null detail changes nothing, the enabled state included.
        if (detail == null) return;
        runningVoltageType = detail.getRunningVoltageType();
        coolingQuality = detail.getCoolingQuality();
        fuelQuality = detail.getFuelQuality();
        oilQuality = detail.getOilQuality();
        // TextUtils.isEmpty is true for both null and "", so either shows as 0. The same rule
        // covers voltage and the three currents, but not frequency and speed.
        etGenstInspectionWorkConditionTime.setText(TextUtils.isEmpty(detail.getRunningTime()) ? "0" : String.valueOf(detail.getRunningTime()));
        // Labels are taken by position, e.g. a voltage type of 1 shows phaseNames[1]. A later
        // click maps that label back to a position before the dialog opens.
        etGenstInspectionWorkConditionPhases.setText(phaseNames[detail.getRunningVoltageType()]);
        etGenstInspectionWorkConditionWater.setText(coolingNames[detail.getCoolingQuality()]);
        etGenstInspectionWorkConditionValtage.setText(TextUtils.isEmpty(detail.getRunningVoltage()) ? "0" : String.valueOf(detail.getRunningVoltage()));
        etGenstInspectionWorkConditionOilQuality.setText(fuelQualityNames[detail.getFuelQuality()]);
        // Concatenating with "" turns whatever getRunningFrequency returns into text, with no
        // empty check.
        etGenstInspectionWorkConditionTate.setText("" + detail.getRunningFrequency());
        etGenstInspectionWorkConditionMachineOil.setText(oilQualityNames[detail.getOilQuality()]);
        etGenstInspectionWorkConditionSpeed.setText("" + detail.getRunningSpeed());
        etGenstInspectionWorkConditionMachineIa.setText(TextUtils.isEmpty(detail.getCurrent_Ia()) ? "0" : String.valueOf(detail.getCurrent_Ia()));
        etGenstInspectionWorkConditionIb.setText(TextUtils.isEmpty(detail.getCurrent_Ib()) ? "0" : String.valueOf(detail.getCurrent_Ib()));
        etGenstInspectionWorkConditionIc.setText(TextUtils.isEmpty(detail.getCurrent_Ic()) ? "0" : String.valueOf(detail.getCurrent_Ic()));
        // Applied after the texts. With false, the four pickers are disabled too, and a disabled
        // view does not deliver clicks, so their dialogs no longer open.
        setInputsEnabled(isShowing);
    }

    private void setInputsEnabled(boolean isShowing) {
        etGenstInspectionWorkConditionTime.setEnabled(isShowing);
        etGenstInspectionWorkConditionPhases.setEnabled(isShowing);
        etGenstInspectionWorkConditionWater.setEnabled(isShowing);
        etGenstInspectionWorkConditionValtage.setEnabled(isShowing);
        etGenstInspectionWorkConditionOilQuality.setEnabled(isShowing);
        etGenstInspectionWorkConditionTate.setEnabled(isShowing);
        etGenstInspectionWorkConditionMachineOil.setEnabled(isShowing);
        etGenstInspectionWorkConditionSpeed.setEnabled(isShowing);
        etGenstInspectionWorkConditionMachineIa.setEnabled(isShowing);
        etGenstInspectionWorkConditionIb.setEnabled(isShowing);
        etGenstInspectionWorkConditionIc.setEnabled(isShowing);
    }

    /**
     * ButterKnife routes clicks from the four picker views here, and the view ID chooses which
     * value is edited. Every case derives the current position from the label, preselects it in a
     * single-choice dialog, and on a pick stores label and position and then dismisses.
     */
    @OnClick({R.id.et_genst_inspection_work_condition_machine_oil, R.id.et_genst_inspection_work_condition_oil_quality,
            R.id.et_genst_inspection_work_condition_phases, R.id.et_genst_inspection_work_condition_water})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_genst_inspection_work_condition_machine_oil:
                String oilQualityValue = TextViewUtils.getText(etGenstInspectionWorkConditionMachineOil);
                // Resetting to 0 first means an empty or unknown label falls back to the first
                // option. A label found in the option array maps to its position, and the two fixed
                // labels map to 0 and 1.
                oilQuality = Math.max(0, Arrays.asList(oilQualityNames).indexOf(oilQualityValue));
                // If either fixed label also sits elsewhere in the array, these checks override
                // the array position.
                if (TextUtils.equals("良好", oilQualityValue)) {
                    oilQuality = 0;
                } else if (TextUtils.equals("及格", oilQualityValue)) {
                    oilQuality = 1;
                }

                // getActivity() supplies the dialog's context, so this only works while the
                // fragment is attached.
                new AlertDialog.Builder(getActivity())
                        .setTitle("请选择机油品质：")
                        .setSingleChoiceItems(oilQualityNames, oilQuality, (dialogInterface, i) -> {
                            etGenstInspectionWorkConditionMachineOil.setText(oilQualityNames[i]);
                            // Storing i keeps the int in step with the label just shown, so
                            // fillRepairCard sends the picked position without reopening the
                            // dialog.
                            oilQuality = i;
                            dialogInterface.dismiss();
                        })
                        .create()
                        .show();
                break;
            case R.id.et_genst_inspection_work_condition_oil_quality:
                String fuelQualityValue = TextViewUtils.getText(etGenstInspectionWorkConditionOilQuality);
                // Same recovery as for oil quality: a label in the option array gives its
                // position, the two fixed labels give 0 and 1, anything else gives 0.
                fuelQuality = Math.max(0, Arrays.asList(fuelQualityNames).indexOf(fuelQualityValue));
                if (TextUtils.equals("良好", fuelQualityValue)) {
                    fuelQuality = 0;
                } else if (TextUtils.equals("及格", fuelQualityValue)) {
                    fuelQuality = 1;
                }

                // Same dialog as for oil quality, but over fuelQualityNames and writing into the
                // fuel-quality TextView.
                new AlertDialog.Builder(getActivity())
                        .setTitle("请选择燃油品质：")
                        .setSingleChoiceItems(fuelQualityNames, fuelQuality, (dialogInterface, i) -> {
                            etGenstInspectionWorkConditionOilQuality.setText(fuelQualityNames[i]);
                            fuelQuality = i;
                            dialogInterface.dismiss();
                        })
                        .create()
                        .show();
                break;
            case R.id.et_genst_inspection_work_condition_phases:
                String phasesValue = TextViewUtils.getText(etGenstInspectionWorkConditionPhases);
                // Unlike the other three cases, this one does not look the label up in phaseNames.
                // Only the two fixed labels are recognised, and any other label, even one at a
                // later position in phaseNames, preselects position 0.
                runningVoltageType = 0;
                if (TextUtils.equals("单相", phasesValue)) {
                    runningVoltageType = 0;
                } else if (TextUtils.equals("三相", phasesValue)) {
                    runningVoltageType = 1;
                }

                new AlertDialog.Builder(getActivity())
                        .setTitle("请选择相数：")
                        .setSingleChoiceItems(phaseNames, runningVoltageType, (dialogInterface, i) -> {
                            etGenstInspectionWorkConditionPhases.setText(phaseNames[i]);
                            runningVoltageType = i;
                            dialogInterface.dismiss();
                        })
                        .create()
                        .show();
                break;
            case R.id.et_genst_inspection_work_condition_water:
                String coolingValue = TextViewUtils.getText(etGenstInspectionWorkConditionWater);
                // Cooling uses the same recovery as the quality pickers. An unmatched label
                // gives 0.
                coolingQuality = Math.max(0, Arrays.asList(coolingNames).indexOf(coolingValue));
                if (TextUtils.equals("良好", coolingValue)) {
                    coolingQuality = 0;
                } else if (TextUtils.equals("及格", coolingValue)) {
                    coolingQuality = 1;
                }
                // Picks are stored as positions in coolingNames, and fillRepairCard sends them as
                // coolingQuality.
                new AlertDialog.Builder(getActivity())
                        .setTitle("请选择冷却水量：")
                        .setSingleChoiceItems(coolingNames, coolingQuality, (dialogInterface, i) -> {
                            etGenstInspectionWorkConditionWater.setText(coolingNames[i]);
                            coolingQuality = i;
                            dialogInterface.dismiss();
                        })
                        .create()
                        .show();
                break;
        }
    }

}
