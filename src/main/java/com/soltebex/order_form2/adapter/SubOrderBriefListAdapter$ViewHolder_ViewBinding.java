/*
 * Binds the nine view fields of a brief-list row holder to the views found by id under the row's
 * root view, and clears them again on unbind. The constructor must finish before the holder's
 * fields are read. Unbind can run only once per binding, because it nulls target and a second call
 * finds it null.
 */
package com.soltebex.order_form2.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.TitleEditView;

public class SubOrderBriefListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; nulled by unbind so that a repeated unbind can be detected.
   */
  private SubOrderBriefListAdapter.ViewHolder target;

  @UiThread
  public SubOrderBriefListAdapter$ViewHolder_ViewBinding(SubOrderBriefListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires a view with this id and type under source, so a layout missing one
    // fails here when the row is created rather than later on a null field; the quoted name
    // identifies the field in that error.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvCreateName = Utils.findRequiredViewAsType(source, R.id.tv_create_name, "field 'tvCreateName'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    // tv_status is looked up as a TitleEditView, so the view in the layout must be one despite its
    // TextView-style name.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TitleEditView.class);
    target.etOrderNumber = Utils.findRequiredViewAsType(source, R.id.et_order_number, "field 'etOrderNumber'", TitleEditView.class);
    target.etSubmitTime = Utils.findRequiredViewAsType(source, R.id.et_submit_time, "field 'etSubmitTime'", TitleEditView.class);
    target.etOrderCustomerName = Utils.findRequiredViewAsType(source, R.id.et_order_customer_name, "field 'etOrderCustomerName'", TitleEditView.class);
    target.etOrderProductName = Utils.findRequiredViewAsType(source, R.id.et_order_product_name, "field 'etOrderProductName'", TitleEditView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubOrderBriefListAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every reference leaves the holder holding none of the row's views.
    target.ivAvatar = null;
    target.tvCreateName = null;
    target.llName = null;
    target.tvCreateTime = null;
    target.tvStatus = null;
    target.etOrderNumber = null;
    target.etSubmitTime = null;
    target.etOrderCustomerName = null;
    target.etOrderProductName = null;
  }
}
