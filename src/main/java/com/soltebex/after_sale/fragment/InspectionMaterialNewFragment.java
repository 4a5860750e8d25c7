/*
 * Shows and collects the identifying details of a generator set for an inspection card: client,
 * office, customer phone, and the model and serial numbers of the set, engine, generator,
 * controller and ATS. newInstance packs the mode, card item and an optional GensetInfo into
 * arguments, and onCreate unpacks them. onCreateView binds the EditText fields, and
 * onActivityCreated prefills them from the GensetInfo only when the mode is ADD_NUMBER. A host
 * calls setDetail to load a saved detail and lock or unlock the inputs, and buildRepairCard to
 * read the entries into a new RepairCardNew. Both public methods dereference the bound views, so
 * they only work between onCreateView and onDestroyView.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.bean.InspectionCardItem;
import com.soltebex.after_sale.bean.InspectionCardItemDetailNew;
import com.soltebex.after_sale.bean.RepairCardNew;
import com.soltebex.genset.bean.GensetInfo;

public class InspectionMaterialNewFragment extends Fragment {
    /**
     * Argument keys shared by newInstance and onCreate. The GensetInfo goes under its own literal
     * key, inspectionData, written and read in those same two methods.
     */
    private static final String KEY_DATA = "data";
    private static final String KEY_TYPE = "type";
    private static final String KEY_ID = "id";

    Unbinder unbinder;
    @BindView(R.id.et_genst_inspection_material_address_and_company)
    EditText etGenstInspectionMaterialAddressAndCompany;
    @BindView(R.id.et_genst_inspection_material_customer_phone)
    EditText etGenstInspectionMaterialCustomerPhone;
    @BindView(R.id.et_genst_inspection_material_electric_power_genst_type)
    EditText etGenstInspectionMaterialElectricPowerGenstType;
    @BindView(R.id.et_genst_inspection_material_electric_power_genst_number)
    EditText etGenstInspectionMaterialElectricPowerGenstNumber;
    @BindView(R.id.et_genst_inspection_material_oil_engine_type)
    EditText etGenstInspectionMaterialOilEngineType;
    @BindView(R.id.et_genst_inspection_material_oil_engine_number)
    EditText etGenstInspectionMaterialOilEngineNumber;
    @BindView(R.id.et_genst_inspection_material_electric_power_type)
    EditText etGenstInspectionMaterialElectricPowerType;
    @BindView(R.id.et_genst_inspection_material_electric_power_number)
    EditText etGenstInspectionMaterialElectricPowerNumber;
    @BindView(R.id.et_genst_inspection_material_control_screen_type)
    EditText etGenstInspectionMaterialControlScreenType;
    @BindView(R.id.et_genst_inspection_material_ats_type)
    EditText etGenstInspectionMaterialAtsType;
    @BindView(R.id.et_genst_inspection_material_banshi)
    EditText etGenstInspectionMaterialBanshi;
    /**
     * Restored in onCreate from the ordinal that newInstance stored. onActivityCreated switches on
     * it, so it must be non-null by then.
     */
    private AddInspectionItemFragment.Type type;
    private String id;
    /**
     * Replaced in onCreate by the parcelable under KEY_DATA, so this default instance only remains
     * when the fragment has no arguments.
     */
    private InspectionCardItem cardItem = new InspectionCardItem();
    /**
     * Null unless newInstance received a GensetInfo, and read only for the ADD_NUMBER prefill.
     */
    private GensetInfo inspectionInfo;

    /**
     * The mode is stored by ordinal, so onCreate depends on the declaration order of
     * AddInspectionItemFragment.Type staying the same. type must not be null because ordinal() is
     * called on it. A null info leaves the inspectionData key out, and reading a missing key in
     * onCreate yields null.
     */
    public static InspectionMaterialNewFragment newInstance(AddInspectionItemFragment.Type type,
                                                            InspectionCardItem cardItem, GensetInfo info) {
        InspectionMaterialNewFragment fragment = new InspectionMaterialNewFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_DATA, cardItem);
        bundle.putInt(KEY_TYPE, type.ordinal());
        if (info != null) {
            bundle.putParcelable("inspectionData", info);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments type stays null, and switching on a null enum in onActivityCreated
        // throws NullPointerException, so create this fragment through newInstance.
        if (getArguments() != null) {
            cardItem = getArguments().getParcelable(KEY_DATA);
            int t = getArguments().getInt(KEY_TYPE);
            inspectionInfo = getArguments().getParcelable("inspectionData");
            // Looked up by the same index that newInstance wrote with type.ordinal().
            type = EnumUtils.getEnumByIndex(AddInspectionItemFragment.Type.class, t);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_genst_material_new, container, false);
        // Binds every @BindView field to the inflated layout. The returned Unbinder is kept so
        // onDestroyView can release those references.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding's unbind throws IllegalStateException on a second call. The field is nulled
        // after the first call and checked here, so repeated destroy calls stay harmless.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound fields exist when fillGensetInfo writes to them.
        // ADD_NO_NUMBER, EDIT and SHOW do nothing here and leave any content to setDetail.
        switch (type) {
            case ADD_NO_NUMBER:

                break;
            case EDIT:
                break;
            case SHOW:
                break;
            case ADD_NUMBER:
                // An ADD_NUMBER form built without a GensetInfo gets no prefill.
                if (inspectionInfo != null) {
                    fillGensetInfo(inspectionInfo);
                }
                break;
        }
    }

    /**
     * Copies ten GensetInfo values into their inputs. The client name goes into the
     * address-and-company field, and the customer phone is left untouched.
     */
    private void fillGensetInfo(GensetInfo info) {
        etGenstInspectionMaterialAddressAndCompany.setText(info.getGeneratorSetClientName());
        etGenstInspectionMaterialBanshi.setText(info.getGeneratorSetOfficeName());
        etGenstInspectionMaterialElectricPowerGenstType.setText(info.getModel());
        etGenstInspectionMaterialElectricPowerGenstNumber.setText(info.getSerial());
        etGenstInspectionMaterialOilEngineType.setText(info.getEngineModel());
        etGenstInspectionMaterialOilEngineNumber.setText(info.getEngineSerial());
        etGenstInspectionMaterialElectricPowerType.setText(info.getGeneratorModel());
        etGenstInspectionMaterialElectricPowerNumber.setText(info.getGeneratorSerial());
        etGenstInspectionMaterialControlScreenType.setText(info.getControllerModel());
        etGenstInspectionMaterialAtsType.setText(info.getATSModel());
    }

    /**
     * Reads ten inputs, each through TextViewUtils.getText, into a fresh RepairCardNew. The office
     * field that fillGensetInfo and setDetail fill is not copied into the card.
     */
    public RepairCardNew buildRepairCard() {
        RepairCardNew rcn = new RepairCardNew();
        rcn.setGenSetAffiliation(TextViewUtils.getText(etGenstInspectionMaterialAddressAndCompany));
        rcn.setGenSetAffiliationPhone(TextViewUtils.getText(etGenstInspectionMaterialCustomerPhone));
        rcn.setGenSetModel(TextViewUtils.getText(etGenstInspectionMaterialElectricPowerGenstType));
        rcn.setGenSetSerial(TextViewUtils.getText(etGenstInspectionMaterialElectricPowerGenstNumber));
        rcn.setEngineModel(TextViewUtils.getText(etGenstInspectionMaterialOilEngineType));
        rcn.setEngineSerial(TextViewUtils.getText(etGenstInspectionMaterialOilEngineNumber));
        rcn.setGeneratorModel(TextViewUtils.getText(etGenstInspectionMaterialElectricPowerType));
        rcn.setGeneratorSerial(TextViewUtils.getText(etGenstInspectionMaterialElectricPowerNumber));
        rcn.setControllerModel(TextViewUtils.getText(etGenstInspectionMaterialControlScreenType));
        rcn.setATSModel(TextViewUtils.getText(etGenstInspectionMaterialAtsType));
        return rcn;
    }

    /**
     * The enabled state is applied before the null check, so a null detail still locks or unlocks
     * the inputs but leaves their text as it was. isShowing true enables them. Unlike
     * fillGensetInfo, this also fills the customer phone.
     */
    public void setDetail(InspectionCardItemDetailNew detail, boolean isShowing) {
        setInputsEnabled(isShowing);
        if (detail == null) {
            return;
        }
        etGenstInspectionMaterialAddressAndCompany.setText(detail.getGenSetAffiliation());
        etGenstInspectionMaterialBanshi.setText(detail.getGeneratorSetOfficeName());
        etGenstInspectionMaterialCustomerPhone.setText(detail.getGenSetAffiliationPhone());
        etGenstInspectionMaterialElectricPowerGenstType.setText(detail.getGenSetModel());
        etGenstInspectionMaterialElectricPowerGenstNumber.setText(detail.getGenSetSerial());
        etGenstInspectionMaterialOilEngineType.setText(detail.getEngineModel());
        etGenstInspectionMaterialOilEngineNumber.setText(detail.getEngineSerial());
        etGenstInspectionMaterialElectricPowerType.setText(detail.getGeneratorModel());
        etGenstInspectionMaterialElectricPowerNumber.setText(detail.getGeneratorSerial());
        etGenstInspectionMaterialControlScreenType.setText(detail.getControllerModel());
        etGenstInspectionMaterialAtsType.setText(detail.getATSModel());
    }

    /**
     * Covers ten inputs. etGenstInspectionMaterialBanshi is not among them.
     */
    private void setInputsEnabled(boolean isEnable) {
        etGenstInspectionMaterialAddressAndCompany.setEnabled(isEnable);
        etGenstInspectionMaterialCustomerPhone.setEnabled(isEnable);
        etGenstInspectionMaterialElectricPowerGenstType.setEnabled(isEnable);
        etGenstInspectionMaterialElectricPowerGenstNumber.setEnabled(isEnable);
        etGenstInspectionMaterialOilEngineType.setEnabled(isEnable);
        etGenstInspectionMaterialOilEngineNumber.setEnabled(isEnable);
        etGenstInspectionMaterialElectricPowerType.setEnabled(isEnable);
        etGenstInspectionMaterialElectricPowerNumber.setEnabled(isEnable);
        etGenstInspectionMaterialControlScreenType.setEnabled(isEnable);
        etGenstInspectionMaterialAtsType.setEnabled(isEnable);
    }
}
