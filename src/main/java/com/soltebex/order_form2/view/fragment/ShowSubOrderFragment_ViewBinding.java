/*
 * Connects a ShowSubOrderFragment to its inflated layout. The constructor looks up each view by id
 * under source, casts it to the field's type and stores it in the fragment. It also gives the
 * ll_bom and ll_money containers click listeners that forward to the fragment's onViewClicked.
 * unbind reverses this: it clears every view field the constructor set and removes both listeners,
 * and it can succeed only once per binding. The constructor needs a fully inflated layout. unbind
 * should run before those views are discarded, so the fragment stops holding references to them.
 */
package com.soltebex.order_form2.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.TitleEditView;

public class ShowSubOrderFragment_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the views. Being non-null is the sign that the bindings are live, and
   * unbind sets it to null to mark them cleared.
   */
  private ShowSubOrderFragment target;

  /**
   * Kept apart from target.llBom because unbind nulls that field first and still needs this view
   * afterwards to detach its click listener.
   */
  private View viewLlBom;

  /**
   * Same role as viewLlBom, for the ll_money container, so its listener can be removed during
   * unbind.
   */
  private View viewLlMoney;

  @UiThread
  public ShowSubOrderFragment_ViewBinding(final ShowSubOrderFragment target, View source) {
    this.target = target;

    // Reused for the two clickable containers, which each need the raw View both for their field
    // and for their listener.
    View view;
    // ButterKnife's required lookups throw IllegalStateException if the id is not under source or
    // the view is not of the requested class, and the quoted description names the field in that
    // error.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.etProductNo = Utils.findRequiredViewAsType(source, R.id.et_product_no, "field 'etProductNo'", TitleEditView.class);
    target.etProductName = Utils.findRequiredViewAsType(source, R.id.et_product_name, "field 'etProductName'", TitleEditView.class);
    target.etModelSpecifications = Utils.findRequiredViewAsType(source, R.id.et_model_specifications, "field 'etModelSpecifications'", TitleEditView.class);
    target.tevRatingSpeed = Utils.findRequiredViewAsType(source, R.id.tev_rating_speed, "field 'tevRatingSpeed'", TitleEditView.class);
    target.tevRatingCurrent = Utils.findRequiredViewAsType(source, R.id.tev_rating_current, "field 'tevRatingCurrent'", TitleEditView.class);
    target.tevRatingVoltage = Utils.findRequiredViewAsType(source, R.id.tev_rating_voltage, "field 'tevRatingVoltage'", TitleEditView.class);
    target.tevRatingFrequency = Utils.findRequiredViewAsType(source, R.id.tev_rating_frequency, "field 'tevRatingFrequency'", TitleEditView.class);
    target.tevRatingPower = Utils.findRequiredViewAsType(source, R.id.tev_rating_power, "field 'tevRatingPower'", TitleEditView.class);
    target.tevEmergencyPower = Utils.findRequiredViewAsType(source, R.id.tev_emergency_power, "field 'tevEmergencyPower'", TitleEditView.class);
    target.tevPowerFactor = Utils.findRequiredViewAsType(source, R.id.tev_power_factor, "field 'tevPowerFactor'", TitleEditView.class);
    target.tevVoltageType = Utils.findRequiredViewAsType(source, R.id.tev_voltage_type, "field 'tevVoltageType'", TitleEditView.class);
    target.etProductNumber = Utils.findRequiredViewAsType(source, R.id.et_product_number, "field 'etProductNumber'", TitleEditView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TitleEditView.class);
    target.etWarrantyMonth = Utils.findRequiredViewAsType(source, R.id.et_warranty_month, "field 'etWarrantyMonth'", TitleEditView.class);
    target.etSubOrderContent = Utils.findRequiredViewAsType(source, R.id.et_sub_order_content, "field 'etSubOrderContent'", TitleEditView.class);
    // gvPicture is the one field cast to MyGridView. The layout must hold that class or a subclass
    // at gv_picture, or binding fails here.
    target.gvPicture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'gvPicture'", MyGridView.class);
    target.tvDesignDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_design_department_name, "field 'tvDesignDepartmentName'", TitleEditView.class);
    target.tvPurchaseDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_purchase_department_name, "field 'tvPurchaseDepartmentName'", TitleEditView.class);
    target.tvManufactureDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_manufacture_department_name, "field 'tvManufactureDepartmentName'", TitleEditView.class);
    target.tvDepartmentQualityName = Utils.findRequiredViewAsType(source, R.id.tv_department_quality_name, "field 'tvDepartmentQualityName'", TitleEditView.class);
    target.tvLogisticDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_logistic_department_name, "field 'tvLogisticDepartmentName'", TitleEditView.class);
    target.tvAfterSaleDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_department_name, "field 'tvAfterSaleDepartmentName'", TitleEditView.class);
    target.tvBom = Utils.findRequiredViewAsType(source, R.id.tv_bom, "field 'tvBom'", TextView.class);
    // Found as a plain View first, then cast, so that the same object can be stored in the field,
    // remembered in viewLlBom and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_bom, "field 'llBom' and method 'onViewClicked'");
    target.llBom = Utils.castView(view, R.id.ll_bom, "field 'llBom'", LinearLayout.class);
    viewLlBom = view;
    // ButterKnife's debouncing listener calls doClick and filters rapid repeat clicks, so a quick
    // double tap does not reach the fragment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // ll_bom and ll_money both forward here, so the fragment's onViewClicked must tell them
        // apart by the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    target.tvBomHint = Utils.findRequiredViewAsType(source, R.id.tv_bom_hint, "field 'tvBomHint'", TextView.class);
    target.btnAddMoney = Utils.findRequiredViewAsType(source, R.id.btn_add_money, "field 'btnAddMoney'", ImageView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tevDepositPer = Utils.findRequiredViewAsType(source, R.id.tev_deposit_per, "field 'tevDepositPer'", TitleEditView.class);
    target.tevDeliverPer = Utils.findRequiredViewAsType(source, R.id.tev_deliver_per, "field 'tevDeliverPer'", TitleEditView.class);
    target.tevOnSitePer = Utils.findRequiredViewAsType(source, R.id.tev_on_site_per, "field 'tevOnSitePer'", TitleEditView.class);
    target.tevAfterSalePer = Utils.findRequiredViewAsType(source, R.id.tev_after_sale_per, "field 'tevAfterSalePer'", TitleEditView.class);
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    target.tvDeliver = Utils.findRequiredViewAsType(source, R.id.tv_deliver, "field 'tvDeliver'", TextView.class);
    target.tvOnSite = Utils.findRequiredViewAsType(source, R.id.tv_on_site, "field 'tvOnSite'", TextView.class);
    target.tvAfterSale = Utils.findRequiredViewAsType(source, R.id.tv_after_sale, "field 'tvAfterSale'", TextView.class);
    target.tvDepositDate = Utils.findRequiredViewAsType(source, R.id.tv_deposit_date, "field 'tvDepositDate'", TextView.class);
    target.tvDeliverDate = Utils.findRequiredViewAsType(source, R.id.tv_deliver_date, "field 'tvDeliverDate'", TextView.class);
    target.tvOnSiteDate = Utils.findRequiredViewAsType(source, R.id.tv_on_site_date, "field 'tvOnSiteDate'", TextView.class);
    target.tvAfterSaleDate = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_date, "field 'tvAfterSaleDate'", TextView.class);
    // Same three-step pattern as ll_bom: find, cast into the field, keep the raw view for unbind.
    view = Utils.findRequiredView(source, R.id.ll_money, "field 'llMoney' and method 'onViewClicked'");
    target.llMoney = Utils.castView(view, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    viewLlMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This is the last lookup. If any earlier lookup throws, the fields after it stay unset and no
    // binding object is returned.
    target.tvMoneyHint = Utils.findRequiredViewAsType(source, R.id.tv_money_hint, "field 'tvMoneyHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the field can be cleared first while the fragment's fields are still
    // reachable.
    ShowSubOrderFragment target = this.target;
    // A second call, or a call after a failed clear, lands here because the first call already
    // nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields so the guard above trips on any repeated unbind.
    this.target = null;

    // Nulling every field the constructor set lets the views be released even if the fragment
    // itself outlives its layout.
    target.tvNumber = null;
    target.etProductNo = null;
    target.etProductName = null;
    target.etModelSpecifications = null;
    target.tevRatingSpeed = null;
    target.tevRatingCurrent = null;
    target.tevRatingVoltage = null;
    target.tevRatingFrequency = null;
    target.tevRatingPower = null;
    target.tevEmergencyPower = null;
    target.tevPowerFactor = null;
    target.tevVoltageType = null;
    target.etProductNumber = null;
    target.tvOrderTime = null;
    target.etWarrantyMonth = null;
    target.etSubOrderContent = null;
    target.gvPicture = null;
    target.tvDesignDepartmentName = null;
    target.tvPurchaseDepartmentName = null;
    target.tvManufactureDepartmentName = null;
    target.tvDepartmentQualityName = null;
    target.tvLogisticDepartmentName = null;
    target.tvAfterSaleDepartmentName = null;
    target.tvBom = null;
    target.llBom = null;
    target.tvBomHint = null;
    target.btnAddMoney = null;
    target.tvTotalMoney = null;
    target.tevDepositPer = null;
    target.tevDeliverPer = null;
    target.tevOnSitePer = null;
    target.tevAfterSalePer = null;
    target.tvDeposit = null;
    target.tvDeliver = null;
    target.tvOnSite = null;
    target.tvAfterSale = null;
    target.tvDepositDate = null;
    target.tvDeliverDate = null;
    target.tvOnSiteDate = null;
    target.tvAfterSaleDate = null;
    target.llMoney = null;
    target.tvMoneyHint = null;

    // The listener captures target. Removing it keeps the detached view from holding the fragment,
    // and nulling the field drops this binding's own reference.
    viewLlBom.setOnClickListener(null);
    viewLlBom = null;
    viewLlMoney.setOnClickListener(null);
    viewLlMoney = null;
  }
}
