/*
 * Connects a BaseInfoFragment to its inflated layout by copying nineteen views out of a root view
 * into the fragment's fields, and later disconnects them. The constructor performs every lookup at
 * once, so all the views are usable as soon as it returns. unbind reverses this by nulling the
 * same fields. The two calls must run in that order, and unbind may run only once, because the
 * stored target also records whether the bindings are live.
 */
package com.soltebex.genset.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class BaseInfoFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. A non-null value means the bindings are active, and unbind sets it
     * to null to mark them cleared.
     */
    private BaseInfoFragment target;

    /**
     * Annotated for the UI thread because it reads the view hierarchy. source must be a root that
     * contains every id listed below.
     */
    @UiThread
    public BaseInfoFragment_ViewBinding(BaseInfoFragment target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType throws when the id is absent from source or the
        // view has another type. The quoted field text is what names the culprit in that message.
        target.tvInspectionNumber = Utils.findRequiredViewAsType(source, R.id.tv_inspection_number, "field 'tvInspectionNumber'", TextView.class);
        target.tvEngineOil = Utils.findRequiredViewAsType(source, R.id.tv_engine_oil, "field 'tvEngineOil'", TextView.class);
        target.tvEngineOilVolume = Utils.findRequiredViewAsType(source, R.id.tv_engine_oil_volume, "field 'tvEngineOilVolume'", TextView.class);
        target.tvAirCleaner = Utils.findRequiredViewAsType(source, R.id.tv_air_cleaner, "field 'tvAirCleaner'", TextView.class);
        target.tvAirCleanerQuantity = Utils.findRequiredViewAsType(source, R.id.tv_air_cleaner_quantity, "field 'tvAirCleanerQuantity'", TextView.class);
        target.tvEngineOilType = Utils.findRequiredViewAsType(source, R.id.tv_engine_oil_type, "field 'tvEngineOilType'", TextView.class);
        target.tvEngineOilTypeQuality = Utils.findRequiredViewAsType(source, R.id.tv_engine_oil_type_quality, "field 'tvEngineOilTypeQuality'", TextView.class);
        target.tvEngineOilType2 = Utils.findRequiredViewAsType(source, R.id.tv_engine_oil_type2, "field 'tvEngineOilType2'", TextView.class);
        target.tvEngineOilType2Quantity = Utils.findRequiredViewAsType(source, R.id.tv_engine_oil_type2_quantity, "field 'tvEngineOilType2Quantity'", TextView.class);
        target.tvDieselOilType = Utils.findRequiredViewAsType(source, R.id.tv_diesel_oil_type, "field 'tvDieselOilType'", TextView.class);
        target.tvDieselOilTypeQuantity = Utils.findRequiredViewAsType(source, R.id.tv_diesel_oil_type_quantity, "field 'tvDieselOilTypeQuantity'", TextView.class);
        target.tvWaterType = Utils.findRequiredViewAsType(source, R.id.tv_water_type, "field 'tvWaterType'", TextView.class);
        target.tvWaterTypeQuantity = Utils.findRequiredViewAsType(source, R.id.tv_water_type_quantity, "field 'tvWaterTypeQuantity'", TextView.class);
        target.tv_basestation_name = Utils.findRequiredViewAsType(source, R.id.tv_basestation_name, "field 'tv_basestation_name'", TextView.class);
        target.tv_basestation_number = Utils.findRequiredViewAsType(source, R.id.tv_basestation_number, "field 'tv_basestation_number'", TextView.class);
        target.tv_basestation_address = Utils.findRequiredViewAsType(source, R.id.tv_basestation_address, "field 'tv_basestation_address'", TextView.class);
        target.tv_VoltageType = Utils.findRequiredViewAsType(source, R.id.tv_VoltageType, "field 'tv_VoltageType'", TextView.class);
        // The field name and the id differ here (nsvInfo against sv_info), and btnEditImg is bound
        // as a TextView, so the layout must keep these exact view types.
        target.nsvInfo = Utils.findRequiredViewAsType(source, R.id.sv_info, "field 'nsvInfo'", NestedScrollView.class);
        target.btnEditImg = Utils.findRequiredViewAsType(source, R.id.btn_edit_img, "field 'btnEditImg'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseInfoFragment target = this.target;
        // A second call finds target already null and throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping each view reference lets the old view hierarchy be garbage collected while the
        // fragment object itself lives on.
        target.tvInspectionNumber = null;
        target.tvEngineOil = null;
        target.tvEngineOilVolume = null;
        target.tvAirCleaner = null;
        target.tvAirCleanerQuantity = null;
        target.tvEngineOilType = null;
        target.tvEngineOilTypeQuality = null;
        target.tvEngineOilType2 = null;
        target.tvEngineOilType2Quantity = null;
        target.tvDieselOilType = null;
        target.tvDieselOilTypeQuantity = null;
        target.tvWaterType = null;
        target.tvWaterTypeQuantity = null;
        target.tv_basestation_name = null;
        target.tv_basestation_number = null;
        target.tv_basestation_address = null;
        target.tv_VoltageType = null;
        target.nsvInfo = null;
        target.btnEditImg = null;
    }
}
