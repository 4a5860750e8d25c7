/*
 * Binds the five views of one repair-order selection row onto
 * SelectServiceIdListAdapter.ViewHolder and releases them again. The constructor finds each view
 * by id inside the row's root and assigns it to the holder. unbind nulls the stored target, then
 * every field, and throws if it runs a second time.
 */
package com.soltebex.oa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class SelectServiceIdListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and null after unbind, which is how a repeated unbind is detected.
   */
  private SelectServiceIdListAdapter.ViewHolder target;

  @UiThread
  public SelectServiceIdListAdapter$ViewHolder_ViewBinding(SelectServiceIdListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the id is absent from source or the view is not of the requested type; the quoted
    // name is used only in the error text.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvSelectServiceUser = Utils.findRequiredViewAsType(source, R.id.tv_select_service_user, "field 'tvSelectServiceUser'", TextView.class);
    target.tvSelectServiceNumber = Utils.findRequiredViewAsType(source, R.id.tv_select_service_number, "field 'tvSelectServiceNumber'", TextView.class);
    target.tvSelectRepairPersonPhone = Utils.findRequiredViewAsType(source, R.id.tv_select_repair_person_phone, "field 'tvSelectRepairPersonPhone'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectServiceIdListAdapter.ViewHolder target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvSelectServiceUser = null;
    target.tvSelectServiceNumber = null;
    target.tvSelectRepairPersonPhone = null;
    target.tvCreateTime = null;
  }
}
