/*
 * Binds the seven child views of an inspection list row into the public fields of
 * InspectionMemoryAdapter.ViewHolder, and clears them again. The constructor looks up each view by
 * id in the row's root view and casts it to the field's type. unbind nulls every field and works
 * only once per binding: a second call finds the target already cleared and throws.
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

public class InspectionMemoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InspectionMemoryAdapter.ViewHolder target;

  @UiThread
  public InspectionMemoryAdapter$ViewHolder_ViewBinding(InspectionMemoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field when the id is absent
    // from the row or the view has another type, so every id here must exist in the inflated row
    // layout.
    target.ivCustomerSignature = Utils.findRequiredViewAsType(source, R.id.iv_customer_signature, "field 'ivCustomerSignature'", ImageView.class);
    target.ivCustomerSignature2 = Utils.findRequiredViewAsType(source, R.id.iv_customer_signature2, "field 'ivCustomerSignature2'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.cbInspection = Utils.findRequiredViewAsType(source, R.id.cb_inspection, "field 'cbInspection'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionMemoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCustomerSignature = null;
    target.ivCustomerSignature2 = null;
    target.tvTitle = null;
    target.tvStatus = null;
    target.tvError = null;
    target.tvTime = null;
    target.cbInspection = null;
  }
}
