/*
 * Fills the name label and checkbox fields of an AppModelRlvAdapter holder from the row view by
 * id. unbind nulls both fields and the stored target, so a repeated unbind throws.
 */
package com.soltebex.common.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class AppModelRlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AppModelRlvAdapter.MyViewHolder target;

  @UiThread
  public AppModelRlvAdapter$MyViewHolder_ViewBinding(AppModelRlvAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the inflated item_app_model
    // row or the view has another type.
    target.tvAppModleName = Utils.findRequiredViewAsType(source, R.id.tv_app_modle_name, "field 'tvAppModleName'", TextView.class);
    target.cbAppModel = Utils.findRequiredViewAsType(source, R.id.cb_app_model, "field 'cbAppModel'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppModelRlvAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppModleName = null;
    target.cbAppModel = null;
  }
}
