/*
 * Binds the sixteen view fields of a full sub-order row holder to views found by id under the
 * row's root view, and clears them on unbind. Construction must succeed before the holder's fields
 * are used, and unbind may be called only once per binding, since it nulls target and a second
 * call throws.
 */
package com.soltebex.order_form2.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.TitleEditView;

public class SubOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; nulled by unbind so a repeated call is detected.
   */
  private SubOrderListAdapter.ViewHolder target;

  @UiThread
  public SubOrderListAdapter$ViewHolder_ViewBinding(SubOrderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup requires the id to exist under source with the stated type; a missing or
    // differently typed view makes row creation fail, with the quoted field name identifying which
    // one.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.etProductNo = Utils.findRequiredViewAsType(source, R.id.et_product_no, "field 'etProductNo'", TitleEditView.class);
    target.etProductName = Utils.findRequiredViewAsType(source, R.id.et_product_name, "field 'etProductName'", TitleEditView.class);
    target.etModelSpecifications = Utils.findRequiredViewAsType(source, R.id.et_model_specifications, "field 'etModelSpecifications'", TitleEditView.class);
    target.etProductNumber = Utils.findRequiredViewAsType(source, R.id.et_product_number, "field 'etProductNumber'", TitleEditView.class);
    // tv_order_time and the other tv_ department fields are looked up as TitleEditView, so the
    // layout must use that type for them despite their names.
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TitleEditView.class);
    target.tvWarrantyMonth = Utils.findRequiredViewAsType(source, R.id.tv_warranty_month, "field 'tvWarrantyMonth'", TitleEditView.class);
    target.tvDesignDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_design_department_name, "field 'tvDesignDepartmentName'", TitleEditView.class);
    target.tvPurchaseDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_purchase_department_name, "field 'tvPurchaseDepartmentName'", TitleEditView.class);
    target.tvManufactureDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_manufacture_department_name, "field 'tvManufactureDepartmentName'", TitleEditView.class);
    target.tvDepartmentQualityName = Utils.findRequiredViewAsType(source, R.id.tv_department_quality_name, "field 'tvDepartmentQualityName'", TitleEditView.class);
    target.tvLogisticDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_logistic_department_name, "field 'tvLogisticDepartmentName'", TitleEditView.class);
    target.tvAfterSaleDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_department_name, "field 'tvAfterSaleDepartmentName'", TitleEditView.class);
    target.etSubOrderContent = Utils.findRequiredViewAsType(source, R.id.et_sub_order_content, "field 'etSubOrderContent'", TitleEditView.class);
    // Only these first and last fields, with tvNumber, are plain TextViews; the rest are
    // TitleEditView.
    target.tvItemHint = Utils.findRequiredViewAsType(source, R.id.tv_item_hint, "field 'tvItemHint'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubOrderListAdapter.ViewHolder target = this.target;
    // A second unbind throws rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the holder with no references to the row's views.
    target.tvNumber = null;
    target.etProductNo = null;
    target.etProductName = null;
    target.etModelSpecifications = null;
    target.etProductNumber = null;
    target.tvOrderTime = null;
    target.tvWarrantyMonth = null;
    target.tvDesignDepartmentName = null;
    target.tvPurchaseDepartmentName = null;
    target.tvManufactureDepartmentName = null;
    target.tvDepartmentQualityName = null;
    target.tvLogisticDepartmentName = null;
    target.tvAfterSaleDepartmentName = null;
    target.etSubOrderContent = null;
    target.tvItemHint = null;
    target.tvStatus = null;
  }
}
