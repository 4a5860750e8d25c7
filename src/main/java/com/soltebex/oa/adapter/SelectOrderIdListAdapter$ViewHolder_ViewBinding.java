/*
 * Binds the five views of one order-selection row onto SelectOrderIdListAdapter.ViewHolder and
 * releases them again. The constructor looks up each view by id in the row's root and assigns it
 * to the holder. unbind nulls the stored target and then each field, and throws if it is called a
 * second time.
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

public class SelectOrderIdListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind, after which it is null.
   */
  private SelectOrderIdListAdapter.ViewHolder target;

  @UiThread
  public SelectOrderIdListAdapter$ViewHolder_ViewBinding(SelectOrderIdListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view has another type; the quoted name
    // appears only in that message.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvSelectOrderUser = Utils.findRequiredViewAsType(source, R.id.tv_select_order_user, "field 'tvSelectOrderUser'", TextView.class);
    target.tvSelectOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_select_order_number, "field 'tvSelectOrderNumber'", TextView.class);
    target.tvSelectOrderProductName = Utils.findRequiredViewAsType(source, R.id.tv_select_order_product_name, "field 'tvSelectOrderProductName'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectOrderIdListAdapter.ViewHolder target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvSelectOrderUser = null;
    target.tvSelectOrderNumber = null;
    target.tvSelectOrderProductName = null;
    target.tvCreateTime = null;
  }
}
