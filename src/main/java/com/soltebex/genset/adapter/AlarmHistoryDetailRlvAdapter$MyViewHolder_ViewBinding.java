/*
 * Wires the checkbox and label of a selectable alarm-history row holder to views found by id, and
 * releases them again. Both lookups are required and fail on a missing id or a wrong view type.
 * unbind clears the stored holder first, so calling it twice throws an IllegalStateException.
 */
package com.soltebex.genset.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class AlarmHistoryDetailRlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AlarmHistoryDetailRlvAdapter.MyViewHolder target;

  @UiThread
  public AlarmHistoryDetailRlvAdapter$MyViewHolder_ViewBinding(
      AlarmHistoryDetailRlvAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.cbControlCheckbox = Utils.findRequiredViewAsType(source, R.id.cb_control_checkbox, "field 'cbControlCheckbox'", CheckBox.class);
    target.tvControlBrand = Utils.findRequiredViewAsType(source, R.id.tv_control_brand, "field 'tvControlBrand'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmHistoryDetailRlvAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbControlCheckbox = null;
    target.tvControlBrand = null;
  }
}
