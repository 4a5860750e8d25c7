/*
 * Connects the three TextView fields of an InspectionCardAdapter.ViewHolder to views inside a row,
 * and disconnects them later. The constructor looks up each id under the source view and stores it
 * on the holder. unbind nulls those same fields and may run only once.
 */
package com.soltebex.after_sale.adapter.zings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class InspectionCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InspectionCardAdapter.ViewHolder target;

  @UiThread
  public InspectionCardAdapter$ViewHolder_ViewBinding(InspectionCardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvCreateName = Utils.findRequiredViewAsType(source, R.id.tv_create_name, "field 'tvCreateName'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionCardAdapter.ViewHolder target = this.target;
    // A second unbind finds target already nulled below and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.tvCreateName = null;
    target.tvCreateTime = null;
  }
}
