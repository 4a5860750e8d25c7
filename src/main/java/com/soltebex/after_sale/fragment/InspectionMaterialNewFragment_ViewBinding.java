/*
 * Connects an InspectionMaterialNewFragment to its inflated view. The constructor looks up eleven
 * EditText views by ID and stores them in the fragment's fields, and unbind clears them again.
 * ButterKnife.bind in the fragment's onCreateView creates this object, and the fragment's
 * onDestroyView calls unbind, so those fields are non-null only between the two callbacks. The
 * fragment reference in target also works as a one-shot flag: once it is cleared, any further
 * unbind throws.
 */
package com.soltebex.after_sale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class InspectionMaterialNewFragment_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind runs. Null means the bindings were already cleared.
     */
    private InspectionMaterialNewFragment target;

    /**
     * Must run on the main thread. findRequiredViewAsType throws, with the quoted field name in
     * its message, if an ID is absent from source or its view is not an EditText. Dropping any of
     * these IDs from the layout therefore breaks onCreateView.
     */
    @UiThread
    public InspectionMaterialNewFragment_ViewBinding(InspectionMaterialNewFragment target, View source) {
        this.target = target;

        target.etGenstInspectionMaterialAddressAndCompany = Utils.findRequiredViewAsType(source, R.id.et_genst_inspection_material_address_and_company, "field 'etGenstInspectionMaterialAddressAndCompany'", EditText.class);
        target.etGenstInspectionMaterialCustomerPhone = Utils.findRequiredViewAsType(source, R.id.et_genst_inspection_material_customer_phone, "field 'etGenstInspectionMaterialCustomerPhone'", EditText.class);
        target.etGenstInspectionMaterialElectricPowerGenstType = Utils.findRequiredViewAsType(source, R.id.et_genst_inspection_material_electric_power_genst_type, "field 'etGenstInspectionMaterialElectricPowerGenstType'", EditText.class);
        target.etGenstInspectionMaterialElectricPowerGenstNumber = Utils.findRequiredViewAsType(source, R.id.et_genst_inspection_material_electric_power_genst_number, "field 'etGenstInspectionMaterialElectricPowerGenstNumber'", EditText.class);
        target.etGenstInspectionMaterialOilEngineType = Utils.findRequiredViewAsType(source, R.id.et_genst_inspection_material_oil_engine_type, "field 'etGenstInspectionMaterialOilEngineType'", EditText.class);
        target.etGenstInspectionMaterialOilEngineNumber = Utils.findRequiredViewAsType(source, R.id.et_genst_inspection_material_oil_engine_number, "field 'etGenstInspectionMaterialOilEngineNumber'", EditText.class);
        target.etGenstInspectionMaterialElectricPowerType = Utils.findRequiredViewAsType(source, R.id.et_genst_inspection_material_electric_power_type, "field 'etGenstInspectionMaterialElectricPowerType'", EditText.class);
        target.etGenstInspectionMaterialElectricPowerNumber = Utils.findRequiredViewAsType(source, R.id.et_genst_inspection_material_electric_power_number, "field 'etGenstInspectionMaterialElectricPowerNumber'", EditText.class);
        target.etGenstInspectionMaterialControlScreenType = Utils.findRequiredViewAsType(source, R.id.et_genst_inspection_material_control_screen_type, "field 'etGenstInspectionMaterialControlScreenType'", EditText.class);
        target.etGenstInspectionMaterialAtsType = Utils.findRequiredViewAsType(source, R.id.et_genst_inspection_material_ats_type, "field 'etGenstInspectionMaterialAtsType'", EditText.class);
        target.etGenstInspectionMaterialBanshi = Utils.findRequiredViewAsType(source, R.id.et_genst_inspection_material_banshi, "field 'etGenstInspectionMaterialBanshi'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InspectionMaterialNewFragment target = this.target;
        // A second unbind fails here. That is why the fragment nulls its Unbinder after the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the guard above catches every later call.
        this.target = null;

        // Dropping each view reference lets the destroyed view hierarchy be freed while the
        // fragment object itself lives on.
        target.etGenstInspectionMaterialAddressAndCompany = null;
        target.etGenstInspectionMaterialCustomerPhone = null;
        target.etGenstInspectionMaterialElectricPowerGenstType = null;
        target.etGenstInspectionMaterialElectricPowerGenstNumber = null;
        target.etGenstInspectionMaterialOilEngineType = null;
        target.etGenstInspectionMaterialOilEngineNumber = null;
        target.etGenstInspectionMaterialElectricPowerType = null;
        target.etGenstInspectionMaterialElectricPowerNumber = null;
        target.etGenstInspectionMaterialControlScreenType = null;
        target.etGenstInspectionMaterialAtsType = null;
        target.etGenstInspectionMaterialBanshi = null;
    }
}
