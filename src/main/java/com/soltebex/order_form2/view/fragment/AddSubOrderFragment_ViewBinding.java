/*
 * Copies view references from an inflated layout into the fields of an AddSubOrderFragment, and
 * later clears them again. The constructor looks up each view by its resource id under the given
 * root and casts it to the field's type. unbind then sets every one of those fields back to null.
 * The only state held here is the fragment reference, which marks whether the bindings are live,
 * so unbind must follow construction and succeeds only once per instance.
 */
package com.soltebex.order_form2.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.common.view.tabview.TableView;

/**
 * Implements Butter Knife's Unbinder, so a caller holding this object as that interface can
 * release the bindings without knowing the fragment type.
 */
public class AddSubOrderFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind and null afterwards; that null is how a
   * repeated unbind is detected.
   */
  private AddSubOrderFragment fragment;

  /**
   * Touches views, so it must run on the main thread. Every id below is searched for under source,
   * so the layout passed in must contain all of them.
   */
  @UiThread
  public AddSubOrderFragment_ViewBinding(AddSubOrderFragment fragment, View source) {
    this.fragment = fragment;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // absent or the view is not of the requested class. A layout missing any of these views
    // therefore fails here instead of leaving a null field to fail later.
    fragment.etProductNo = Utils.findRequiredViewAsType(source, R.id.et_product_no, "field 'etProductNo'", TitleEditView.class);
    fragment.etProductName = Utils.findRequiredViewAsType(source, R.id.et_product_name, "field 'etProductName'", TitleEditView.class);
    fragment.etModelSpecifications = Utils.findRequiredViewAsType(source, R.id.et_model_specifications, "field 'etModelSpecifications'", TitleEditView.class);
    fragment.etProductNumber = Utils.findRequiredViewAsType(source, R.id.et_product_number, "field 'etProductNumber'", TitleEditView.class);
    fragment.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TitleEditView.class);
    fragment.etWarrantyMonth = Utils.findRequiredViewAsType(source, R.id.et_warranty_month, "field 'etWarrantyMonth'", TitleEditView.class);
    fragment.etSubOrderContent = Utils.findRequiredViewAsType(source, R.id.et_sub_order_content, "field 'etSubOrderContent'", TitleEditView.class);
    fragment.tvDesignDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_design_department_name, "field 'tvDesignDepartmentName'", TitleEditView.class);
    // Each department comes as a pair: a TitleEditView holding the name and a LinearLayout row,
    // bound to separate fields so each can be reached on its own.
    fragment.llDesignDepartment = Utils.findRequiredViewAsType(source, R.id.ll_design_department, "field 'llDesignDepartment'", LinearLayout.class);
    fragment.tvPurchaseDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_purchase_department_name, "field 'tvPurchaseDepartmentName'", TitleEditView.class);
    fragment.llPurchaseDepartment = Utils.findRequiredViewAsType(source, R.id.ll_purchase_department, "field 'llPurchaseDepartment'", LinearLayout.class);
    fragment.tvManufactureDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_manufacture_department_name, "field 'tvManufactureDepartmentName'", TitleEditView.class);
    fragment.llManufactureDepartment = Utils.findRequiredViewAsType(source, R.id.ll_manufacture_department, "field 'llManufactureDepartment'", LinearLayout.class);
    fragment.tvDepartmentQualityName = Utils.findRequiredViewAsType(source, R.id.tv_department_quality_name, "field 'tvDepartmentQualityName'", TitleEditView.class);
    fragment.llQualityDepartment = Utils.findRequiredViewAsType(source, R.id.ll_quality_department, "field 'llQualityDepartment'", LinearLayout.class);
    fragment.tvLogisticDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_logistic_department_name, "field 'tvLogisticDepartmentName'", TitleEditView.class);
    fragment.llLogisticDepartment = Utils.findRequiredViewAsType(source, R.id.ll_logistic_department, "field 'llLogisticDepartment'", LinearLayout.class);
    fragment.tvAfterSaleDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_department_name, "field 'tvAfterSaleDepartmentName'", TitleEditView.class);
    fragment.llAfterSaleDepartment = Utils.findRequiredViewAsType(source, R.id.ll_after_sale_department, "field 'llAfterSaleDepartment'", LinearLayout.class);
    fragment.llAddDesign = Utils.findRequiredViewAsType(source, R.id.ll_add_design, "field 'llAddDesign'", LinearLayout.class);
    fragment.llAddMoneyPlan = Utils.findRequiredViewAsType(source, R.id.ll_add_money_plan, "field 'llAddMoneyPlan'", LinearLayout.class);
    // Bound as the project's MyGridView subclass, so the view at gv_picture must be that exact
    // type or the cast check fails.
    fragment.gvPicture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'gvPicture'", MyGridView.class);
    // The field name tab differs from the id table_default_bom. Error messages use the quoted
    // field name, so a failure here reports 'tab'.
    fragment.tab = Utils.findRequiredViewAsType(source, R.id.table_default_bom, "field 'tab'", TableView.class);
    // The five voltage buttons are bound one by one, and their RadioGroup separately below. Each
    // lookup is independent of the others, so their order does not matter.
    fragment.rdVoltageType0 = Utils.findRequiredViewAsType(source, R.id.rd_voltage_type_0, "field 'rdVoltageType0'", RadioButton.class);
    fragment.rdVoltageType1 = Utils.findRequiredViewAsType(source, R.id.rd_voltage_type_1, "field 'rdVoltageType1'", RadioButton.class);
    fragment.rdVoltageType2 = Utils.findRequiredViewAsType(source, R.id.rd_voltage_type_2, "field 'rdVoltageType2'", RadioButton.class);
    fragment.rdVoltageType3 = Utils.findRequiredViewAsType(source, R.id.rd_voltage_type_3, "field 'rdVoltageType3'", RadioButton.class);
    fragment.rdVoltageType4 = Utils.findRequiredViewAsType(source, R.id.rd_voltage_type_4, "field 'rdVoltageType4'", RadioButton.class);
    // The group is bound as its own field alongside its buttons.
    fragment.rgVoltage = Utils.findRequiredViewAsType(source, R.id.rg_voltage, "field 'rgVoltage'", RadioGroup.class);
    // The rating fields from here on are TitleEditViews, looked up the same way as the product
    // fields above.
    fragment.tevRatingSpeed = Utils.findRequiredViewAsType(source, R.id.tev_rating_speed, "field 'tevRatingSpeed'", TitleEditView.class);
    fragment.tevRatingCurrent = Utils.findRequiredViewAsType(source, R.id.tev_rating_current, "field 'tevRatingCurrent'", TitleEditView.class);
    fragment.tevRatingVoltage = Utils.findRequiredViewAsType(source, R.id.tev_rating_voltage, "field 'tevRatingVoltage'", TitleEditView.class);
    fragment.tevRatingFrequency = Utils.findRequiredViewAsType(source, R.id.tev_rating_frequency, "field 'tevRatingFrequency'", TitleEditView.class);
    fragment.tevRatingPower = Utils.findRequiredViewAsType(source, R.id.tev_rating_power, "field 'tevRatingPower'", TitleEditView.class);
    fragment.tevEmergencyPower = Utils.findRequiredViewAsType(source, R.id.tev_emergency_power, "field 'tevEmergencyPower'", TitleEditView.class);
    fragment.tevPowerFactor = Utils.findRequiredViewAsType(source, R.id.tev_power_factor, "field 'tevPowerFactor'", TitleEditView.class);
    // Last lookup. Adding a view needs a line here and a matching null assignment in unbind;
    // without it, that field would keep its view after unbinding.
    fragment.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", TitleEditView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the fragment reachable for the nulling below after the field itself is
    // cleared.
    AddSubOrderFragment fragment = this.fragment;
    // A second call throws instead of returning quietly, so a double unbind shows up as an error.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding drops its own reference to the
    // fragment.
    this.fragment = null;

    // Each field set in the constructor is nulled here in the same order. This drops the
    // fragment's references to the old view tree, so those views can be garbage collected while
    // the fragment object lives on.
    fragment.etProductNo = null;
    fragment.etProductName = null;
    fragment.etModelSpecifications = null;
    fragment.etProductNumber = null;
    fragment.tvOrderTime = null;
    fragment.etWarrantyMonth = null;
    fragment.etSubOrderContent = null;
    fragment.tvDesignDepartmentName = null;
    fragment.llDesignDepartment = null;
    fragment.tvPurchaseDepartmentName = null;
    fragment.llPurchaseDepartment = null;
    fragment.tvManufactureDepartmentName = null;
    fragment.llManufactureDepartment = null;
    fragment.tvDepartmentQualityName = null;
    fragment.llQualityDepartment = null;
    fragment.tvLogisticDepartmentName = null;
    fragment.llLogisticDepartment = null;
    fragment.tvAfterSaleDepartmentName = null;
    fragment.llAfterSaleDepartment = null;
    fragment.llAddDesign = null;
    fragment.llAddMoneyPlan = null;
    fragment.gvPicture = null;
    fragment.tab = null;
    fragment.rdVoltageType0 = null;
    fragment.rdVoltageType1 = null;
    fragment.rdVoltageType2 = null;
    fragment.rdVoltageType3 = null;
    fragment.rdVoltageType4 = null;
    fragment.rgVoltage = null;
    fragment.tevRatingSpeed = null;
    fragment.tevRatingCurrent = null;
    fragment.tevRatingVoltage = null;
    fragment.tevRatingFrequency = null;
    fragment.tevRatingPower = null;
    fragment.tevEmergencyPower = null;
    fragment.tevPowerFactor = null;
    // Matches etMoney, the last lookup in the constructor, and ends the cleanup; nothing is
    // returned.
    fragment.etMoney = null;
  }
}
