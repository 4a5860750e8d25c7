/*
 * Looks up the RecyclerView with id rv_sub_order in the fragment's view, assigns it to rvSubOrder,
 * and clears that field again in unbind.
 */
package com.soltebex.order_form2.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class ShowSubOrderListFragment_ViewBinding implements Unbinder {
  private ShowSubOrderListFragment target;

  @UiThread
  public ShowSubOrderListFragment_ViewBinding(ShowSubOrderListFragment target, View source) {
    this.target = target;

    // Throws an IllegalStateException if the layout lacks the id or the view is not a
    // RecyclerView.
    target.rvSubOrder = Utils.findRequiredViewAsType(source, R.id.rv_sub_order, "field 'rvSubOrder'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowSubOrderListFragment target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSubOrder = null;
  }
}
