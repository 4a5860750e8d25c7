/*
 * Binds the four view fields of a logistics row holder to views found by id under the row's root,
 * and clears them on unbind. Unbind may run only once per binding, because it nulls target and a
 * second call throws.
 */
package com.soltebex.order_form2.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.TitleEditView;

public class SubOrderLogisticAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubOrderLogisticAdapter.ViewHolder target;

  @UiThread
  public SubOrderLogisticAdapter$ViewHolder_ViewBinding(SubOrderLogisticAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each id must exist under source as a TitleEditView, or construction fails, naming the quoted
    // field.
    target.etLogisticCreateTime = Utils.findRequiredViewAsType(source, R.id.et_logistic_create_time, "field 'etLogisticCreateTime'", TitleEditView.class);
    target.etLogisticDepartAndUser = Utils.findRequiredViewAsType(source, R.id.et_logistic_depart_and_user, "field 'etLogisticDepartAndUser'", TitleEditView.class);
    target.tevWorkHours = Utils.findRequiredViewAsType(source, R.id.tev_work_hours, "field 'tevWorkHours'", TitleEditView.class);
    target.tevProductCost = Utils.findRequiredViewAsType(source, R.id.tev_product_cost, "field 'tevProductCost'", TitleEditView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubOrderLogisticAdapter.ViewHolder target = this.target;
    // A repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLogisticCreateTime = null;
    target.etLogisticDepartAndUser = null;
    target.tevWorkHours = null;
    target.tevProductCost = null;
  }
}
