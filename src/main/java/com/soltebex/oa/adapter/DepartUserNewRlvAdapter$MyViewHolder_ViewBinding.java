/*
 * Looks up the checkbox and name text view of one DepartUserNewRlvAdapter row and stores them in
 * the holder's fields, then clears those same fields on unbind. The constructor must run before
 * the holder's views are used, and unbind ends the pairing.
 */
package com.soltebex.oa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class DepartUserNewRlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DepartUserNewRlvAdapter.MyViewHolder target;

  @UiThread
  public DepartUserNewRlvAdapter$MyViewHolder_ViewBinding(DepartUserNewRlvAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if source has no view with this id or
    // the view is not of the requested class.
    target.cbDepartUser = Utils.findRequiredViewAsType(source, R.id.cb_depart_user_checkbox, "field 'cbDepartUser'", CheckBox.class);
    target.tvDepartUserName = Utils.findRequiredViewAsType(source, R.id.tv_depart_user_name, "field 'tvDepartUserName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartUserNewRlvAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbDepartUser = null;
    target.tvDepartUserName = null;
  }
}
