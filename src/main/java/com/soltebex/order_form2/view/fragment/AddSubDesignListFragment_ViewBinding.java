/*
 * Connects the two view fields of AddSubDesignListFragment to views in the inflated layout, found
 * by id, and clears those fields again on unbind.
 */
package com.soltebex.order_form2.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.CUDListView;

public class AddSubDesignListFragment_ViewBinding implements Unbinder {
  private AddSubDesignListFragment target;

  @UiThread
  public AddSubDesignListFragment_ViewBinding(AddSubDesignListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.lvSubDesign = Utils.findRequiredViewAsType(source, R.id.lv_sub_design, "field 'lvSubDesign'", CUDListView.class);
    target.tvBomTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_bom_total_price, "field 'tvBomTotalPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSubDesignListFragment target = this.target;
    // A second unbind throws, so each binding must be released exactly once; onDestroyView does
    // this once per created view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvSubDesign = null;
    target.tvBomTotalPrice = null;
  }
}
