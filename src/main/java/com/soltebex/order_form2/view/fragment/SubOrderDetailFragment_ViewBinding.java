/*
 * Connects SubOrderDetailFragment to its inflated layout. The constructor finds each view by id in
 * the given root, casts it to the declared type and assigns it to the matching fragment field. It
 * also attaches click listeners that forward to the fragment's onViewClicked. The views that carry
 * listeners are kept here as well, so unbind can detach them after clearing every field it set;
 * unbind may succeed only once per instance.
 */
package com.soltebex.order_form2.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.TitleEditView;

/**
 * Serves as the fragment's Unbinder; the fragment calls unbind on it from onDestroyView.
 */
public class SubOrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; setting it to null is what marks the bindings as
   * cleared.
   */
  private SubOrderDetailFragment target;

  /**
   * Kept only so unbind can remove their click listeners. btn_work_hours has no fragment field, so
   * viewBtnWorkHours is the only reference to it.
   */
  private View viewBtnCenterClose;
  private View viewBtnTopClose;
  private View viewBtnCenterWarrantyRecovery;
  private View viewBtnTopWarrantyRecovery;
  private View viewBtnWorkHours;

  @UiThread
  public SubOrderDetailFragment_ViewBinding(final SubOrderDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.etProductNo = Utils.findRequiredViewAsType(source, R.id.et_product_no, "field 'etProductNo'", TitleEditView.class);
    target.etProductName = Utils.findRequiredViewAsType(source, R.id.et_product_name, "field 'etProductName'", TitleEditView.class);
    target.etModelSpecifications = Utils.findRequiredViewAsType(source, R.id.et_model_specifications, "field 'etModelSpecifications'", TitleEditView.class);
    target.etProductNumber = Utils.findRequiredViewAsType(source, R.id.et_product_number, "field 'etProductNumber'", TitleEditView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TitleEditView.class);
    target.tvDesignDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_design_department_name, "field 'tvDesignDepartmentName'", TitleEditView.class);
    target.tvPurchaseDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_purchase_department_name, "field 'tvPurchaseDepartmentName'", TitleEditView.class);
    target.tvManufactureDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_manufacture_department_name, "field 'tvManufactureDepartmentName'", TitleEditView.class);
    target.tvDepartmentQualityName = Utils.findRequiredViewAsType(source, R.id.tv_department_quality_name, "field 'tvDepartmentQualityName'", TitleEditView.class);
    target.tvLogisticDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_logistic_department_name, "field 'tvLogisticDepartmentName'", TitleEditView.class);
    target.tvAfterSaleDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_department_name, "field 'tvAfterSaleDepartmentName'", TitleEditView.class);
    target.tvItemHint = Utils.findRequiredViewAsType(source, R.id.tv_item_hint, "field 'tvItemHint'", TextView.class);
    target.tvWarrantyMonth = Utils.findRequiredViewAsType(source, R.id.tv_warranty_month, "field 'tvWarrantyMonth'", TitleEditView.class);
    target.flDesign = Utils.findRequiredViewAsType(source, R.id.fl_design, "field 'flDesign'", FrameLayout.class);
    target.flPurchase = Utils.findRequiredViewAsType(source, R.id.fl_purchase, "field 'flPurchase'", FrameLayout.class);
    target.flManufacture = Utils.findRequiredViewAsType(source, R.id.fl_manufacture, "field 'flManufacture'", FrameLayout.class);
    target.flQuality = Utils.findRequiredViewAsType(source, R.id.fl_quality, "field 'flQuality'", FrameLayout.class);
    target.flLogistic = Utils.findRequiredViewAsType(source, R.id.fl_logistic, "field 'flLogistic'", FrameLayout.class);
    target.flOnSite = Utils.findRequiredViewAsType(source, R.id.fl_on_site, "field 'flOnSite'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // Clickable views are found untyped first, so the same view can be cast into its field and
    // also given a listener.
    view = Utils.findRequiredView(source, R.id.btn_center_close, "field 'btnCenterClose' and method 'onViewClicked'");
    target.btnCenterClose = Utils.castView(view, R.id.btn_center_close, "field 'btnCenterClose'", TextView.class);
    viewBtnCenterClose = view;
    // The debouncing listener drops rapid repeat clicks, so one tap does not open the close dialog
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the center button; both end up in onViewClicked, which treats them alike.
    view = Utils.findRequiredView(source, R.id.btn_top_close, "field 'btnTopClose' and method 'onViewClicked'");
    target.btnTopClose = Utils.castView(view, R.id.btn_top_close, "field 'btnTopClose'", TextView.class);
    viewBtnTopClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", NestedScrollView.class);
    // The warranty-recovery pair is wired the same way, each click reaching the same dialog case.
    view = Utils.findRequiredView(source, R.id.btn_center_warranty_recovery, "field 'btnCenterWarrantyRecovery' and method 'onViewClicked'");
    target.btnCenterWarrantyRecovery = Utils.castView(view, R.id.btn_center_warranty_recovery, "field 'btnCenterWarrantyRecovery'", TextView.class);
    viewBtnCenterWarrantyRecovery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_top_warranty_recovery, "field 'btnTopWarrantyRecovery' and method 'onViewClicked'");
    target.btnTopWarrantyRecovery = Utils.castView(view, R.id.btn_top_warranty_recovery, "field 'btnTopWarrantyRecovery'", TextView.class);
    viewBtnTopWarrantyRecovery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSubOrderContent = Utils.findRequiredViewAsType(source, R.id.et_sub_order_content, "field 'etSubOrderContent'", TitleEditView.class);
    target.tvBom = Utils.findRequiredViewAsType(source, R.id.tv_bom, "field 'tvBom'", TextView.class);
    target.llBom = Utils.findRequiredViewAsType(source, R.id.ll_bom, "field 'llBom'", LinearLayout.class);
    // Bound only for its click, since no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.btn_work_hours, "method 'onViewClicked'");
    viewBtnWorkHours = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local and nulls the field before clearing anything, so a second call
    // fails the check instead of repeating the work.
    SubOrderDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets its own null checks detect a destroyed view and
    // drops references to the old hierarchy.
    target.tvNumber = null;
    target.etProductNo = null;
    target.etProductName = null;
    target.etModelSpecifications = null;
    target.etProductNumber = null;
    target.tvOrderTime = null;
    target.tvDesignDepartmentName = null;
    target.tvPurchaseDepartmentName = null;
    target.tvManufactureDepartmentName = null;
    target.tvDepartmentQualityName = null;
    target.tvLogisticDepartmentName = null;
    target.tvAfterSaleDepartmentName = null;
    target.tvItemHint = null;
    target.tvWarrantyMonth = null;
    target.flDesign = null;
    target.flPurchase = null;
    target.flManufacture = null;
    target.flQuality = null;
    target.flLogistic = null;
    target.flOnSite = null;
    target.refreshLayout = null;
    target.tvStatus = null;
    target.btnCenterClose = null;
    target.btnTopClose = null;
    target.sv = null;
    target.btnCenterWarrantyRecovery = null;
    target.btnTopWarrantyRecovery = null;
    target.etSubOrderContent = null;
    target.tvBom = null;
    target.llBom = null;

    // Removing the listeners stops these views from calling back into the fragment once it has
    // lost its view.
    viewBtnCenterClose.setOnClickListener(null);
    viewBtnCenterClose = null;
    viewBtnTopClose.setOnClickListener(null);
    viewBtnTopClose = null;
    viewBtnCenterWarrantyRecovery.setOnClickListener(null);
    viewBtnCenterWarrantyRecovery = null;
    viewBtnTopWarrantyRecovery.setOnClickListener(null);
    viewBtnTopWarrantyRecovery = null;
    viewBtnWorkHours.setOnClickListener(null);
    viewBtnWorkHours = null;
  }
}
