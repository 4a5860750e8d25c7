/*
 * ButterKnife binding for AddSubOrderListFragment. The constructor finds lv_sub_order in the
 * inflated view and assigns it to the fragment, and unbind clears that field again.
 */
package com.soltebex.order_form2.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.CUDListView;

public class AddSubOrderListFragment_ViewBinding implements Unbinder {
  private AddSubOrderListFragment target;

  @UiThread
  public AddSubOrderListFragment_ViewBinding(AddSubOrderListFragment target, View source) {
    this.target = target;

    target.lvSubOrder = Utils.findRequiredViewAsType(source, R.id.lv_sub_order, "field 'lvSubOrder'", CUDListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSubOrderListFragment target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvSubOrder = null;
  }
}
