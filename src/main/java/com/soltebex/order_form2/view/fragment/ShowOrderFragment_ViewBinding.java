/*
 * Binds ShowOrderFragment's annotated view fields to views found in the inflated layout by
 * resource id. It also clears them again when the fragment's Unbinder is used. The constructor
 * fills all seventeen fields, and unbind sets the same seventeen fields back to null.
 */
package com.soltebex.order_form2.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.TitleEditView;

public class ShowOrderFragment_ViewBinding implements Unbinder {
  private ShowOrderFragment target;

  /**
   * The field-name string in each lookup is used only for the error raised when a required view is
   * missing or has the wrong type.
   */
  @UiThread
  public ShowOrderFragment_ViewBinding(ShowOrderFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without one of these ids fails here rather than leaving
    // a null field.
    target.etOrderCustomerNumber = Utils.findRequiredViewAsType(source, R.id.et_order_customer_number, "field 'etOrderCustomerNumber'", TitleEditView.class);
    target.etOrderCrmNumber = Utils.findRequiredViewAsType(source, R.id.et_order_crm_number, "field 'etOrderCrmNumber'", TitleEditView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TitleEditView.class);
    target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create, "field 'tvOrderCreateTime'", TitleEditView.class);
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TitleEditView.class);
    target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", TitleEditView.class);
    target.etOrderContent = Utils.findRequiredViewAsType(source, R.id.et_order_content, "field 'etOrderContent'", TitleEditView.class);
    target.gvPicture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'gvPicture'", MyGridView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", TitleEditView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TitleEditView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TitleEditView.class);
    target.tvWarrantyMoney = Utils.findRequiredViewAsType(source, R.id.tv_warranty_money, "field 'tvWarrantyMoney'", TitleEditView.class);
    target.tvWarrantyBackMoney = Utils.findRequiredViewAsType(source, R.id.tv_warranty_back_money, "field 'tvWarrantyBackMoney'", TitleEditView.class);
    target.ivWarrantyDetail = Utils.findRequiredViewAsType(source, R.id.iv_warranty_detail, "field 'ivWarrantyDetail'", ImageView.class);
    target.etOrderProject = Utils.findRequiredViewAsType(source, R.id.et_order_project, "field 'etOrderProject'", TitleEditView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.llProject = Utils.findRequiredViewAsType(source, R.id.ll_project, "field 'llProject'", LinearLayout.class);
  }

  /**
   * Can be called only once per binding; the target reference serves as the "still bound" flag.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShowOrderFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so that any later call hits the check
    // above.
    this.target = null;

    // Nulling the fields releases the destroyed view tree and is what ShowOrderFragment.setOrder
    // checks to decide whether it may touch views.
    target.etOrderCustomerNumber = null;
    target.etOrderCrmNumber = null;
    target.tvOrderStatus = null;
    target.tvOrderCreateTime = null;
    target.tvCustomer = null;
    target.etUserPhone = null;
    target.etOrderContent = null;
    target.gvPicture = null;
    target.etRemark = null;
    target.tvOrderTime = null;
    target.tvTotalMoney = null;
    target.tvWarrantyMoney = null;
    target.tvWarrantyBackMoney = null;
    target.ivWarrantyDetail = null;
    target.etOrderProject = null;
    target.tvProject = null;
    target.llProject = null;
  }
}
