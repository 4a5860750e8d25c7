/*
 * Binds OrderApprovalListActivity's toolbar and two content containers to the views in its layout,
 * and unbind sets them all back to null. Binding fails if any of the views is missing.
 */
package com.soltebex.order_form2.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class OrderApprovalListActivity_ViewBinding implements Unbinder {
  private OrderApprovalListActivity target;

  @UiThread
  public OrderApprovalListActivity_ViewBinding(OrderApprovalListActivity target) {
    // With no view given, the views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderApprovalListActivity_ViewBinding(OrderApprovalListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.flContent = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderApprovalListActivity target = this.target;
    // Unbinding twice throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.flContent = null;
    target.llContent = null;
  }
}
