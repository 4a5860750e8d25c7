/*
 * Binds the six child views of a repair list row into the public fields of
 * RepairMemoryAdpater.ViewHolder, and clears them again; unlike the inspection binding, there is
 * no second signature view.
 */
package com.soltebex.after_sale.adapter.zings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class RepairMemoryAdpater$ViewHolder_ViewBinding implements Unbinder {
  private RepairMemoryAdpater.ViewHolder target;

  @UiThread
  public RepairMemoryAdpater$ViewHolder_ViewBinding(RepairMemoryAdpater.ViewHolder target,
      View source) {
    this.target = target;

    // Each id must exist in the inflated row with the expected type; a missing or mistyped view
    // fails here with an error naming the quoted field.
    target.ivCustomerSignature = Utils.findRequiredViewAsType(source, R.id.iv_customer_signature, "field 'ivCustomerSignature'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.cbInspection = Utils.findRequiredViewAsType(source, R.id.cb_inspection, "field 'cbInspection'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairMemoryAdpater.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before nulling the fields is what makes a repeated unbind throw
    // instead of running again.
    this.target = null;

    target.ivCustomerSignature = null;
    target.tvTitle = null;
    target.tvStatus = null;
    target.tvError = null;
    target.tvTime = null;
    target.cbInspection = null;
  }
}
