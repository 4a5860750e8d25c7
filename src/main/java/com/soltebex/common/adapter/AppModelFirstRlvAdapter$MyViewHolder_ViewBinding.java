/*
 * Wires the four row views of an AppModelFirstRlvAdapter holder by looking each one up by id in
 * the row view and storing it in the holder's package-visible fields. unbind clears those fields
 * and the stored target, so a second unbind call finds no target and throws.
 */
package com.soltebex.common.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class AppModelFirstRlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AppModelFirstRlvAdapter.MyViewHolder target;

  @UiThread
  public AppModelFirstRlvAdapter$MyViewHolder_ViewBinding(AppModelFirstRlvAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so the item_application_custom_first layout that the adapter inflates must contain all
    // four ids with these widget types.
    target.cbAppModel = Utils.findRequiredViewAsType(source, R.id.cb_app_model, "field 'cbAppModel'", CheckBox.class);
    target.ivApplicationIcon = Utils.findRequiredViewAsType(source, R.id.iv_application_icon, "field 'ivApplicationIcon'", ImageView.class);
    target.tvApplicationTitle = Utils.findRequiredViewAsType(source, R.id.tv_application_title, "field 'tvApplicationTitle'", TextView.class);
    target.cvApplicationItem = Utils.findRequiredViewAsType(source, R.id.cv_application_item, "field 'cvApplicationItem'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppModelFirstRlvAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbAppModel = null;
    target.ivApplicationIcon = null;
    target.tvApplicationTitle = null;
    target.cvApplicationItem = null;
  }
}
