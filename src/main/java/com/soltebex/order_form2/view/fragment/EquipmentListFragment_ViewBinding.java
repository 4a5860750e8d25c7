/*
 * Attaches EquipmentListFragment's two bound fields, the RecyclerView and the SmartRefreshLayout,
 * to views in its layout, throwing with the field text if either id is missing or has another
 * type. unbind() clears target first, so a repeat call throws, and then nulls both fields, which
 * is why the fragment null-checks refreshLayout.
 */
package com.soltebex.order_form2.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltebex.A8.dherss.R;

public class EquipmentListFragment_ViewBinding implements Unbinder {
  private EquipmentListFragment target;

  @UiThread
  public EquipmentListFragment_ViewBinding(EquipmentListFragment target, View source) {
    this.target = target;

    target.rvSubEquipment = Utils.findRequiredViewAsType(source, R.id.rv_sub_equipment, "field 'rvSubEquipment'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipmentListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSubEquipment = null;
    target.refreshLayout = null;
  }
}
