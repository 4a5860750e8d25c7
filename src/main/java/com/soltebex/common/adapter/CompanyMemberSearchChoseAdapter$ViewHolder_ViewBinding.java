/*
 * Fills the ViewHolder of the company member search adapter with its row widgets and releases them
 * again. The constructor looks up each widget by id inside the inflated row and stores it in the
 * matching holder field. unbind clears those fields and the stored target, so it must follow the
 * constructor and can run only once.
 */
package com.soltebex.common.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class CompanyMemberSearchChoseAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets this to null, which is how a second unbind is detected.
   */
  private CompanyMemberSearchChoseAdapter.ViewHolder target;

  @UiThread
  public CompanyMemberSearchChoseAdapter$ViewHolder_ViewBinding(
      CompanyMemberSearchChoseAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing from the row or the view has another type,
    // Butter Knife throws, and the quoted text names the field in that error.
    target.ivCheckbox = Utils.findRequiredViewAsType(source, R.id.iv_checkbox, "field 'ivCheckbox'", CheckBox.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvMap = Utils.findRequiredViewAsType(source, R.id.tv_map, "field 'tvMap'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.lloutItem = Utils.findRequiredViewAsType(source, R.id.llout_item, "field 'lloutItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyMemberSearchChoseAdapter.ViewHolder target = this.target;
    // A second call finds target already null and fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row widgets, so the row views are no
    // longer held through it.
    target.ivCheckbox = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvStatus = null;
    target.ivStatus = null;
    target.tvTime = null;
    target.llTime = null;
    target.tvAddress = null;
    target.tvMap = null;
    target.llAddress = null;
    target.lloutItem = null;
  }
}
