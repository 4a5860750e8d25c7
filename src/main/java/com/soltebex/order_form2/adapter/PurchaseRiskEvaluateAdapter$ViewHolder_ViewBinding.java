/*
 * Fills the two view fields of a PurchaseRiskEvaluateAdapter row holder by id and type, throwing
 * an exception that names the field if either view is missing or of another type. unbind nulls the
 * target before clearing the fields, so a second unbind throws instead of running twice.
 */
package com.soltebex.order_form2.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.TitleEditView;

public class PurchaseRiskEvaluateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PurchaseRiskEvaluateAdapter.ViewHolder target;

  @UiThread
  public PurchaseRiskEvaluateAdapter$ViewHolder_ViewBinding(
      PurchaseRiskEvaluateAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tevRisk = Utils.findRequiredViewAsType(source, R.id.tev_risk, "field 'tevRisk'", TitleEditView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TitleEditView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseRiskEvaluateAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tevRisk = null;
    target.tvTime = null;
  }
}
