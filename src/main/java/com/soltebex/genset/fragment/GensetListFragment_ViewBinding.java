/*
 * Links the two view fields of GensetListFragment to views in the inflated layout, then clears
 * them again. The constructor looks up rv_genset and refresh_layout and throws if either is
 * missing or of the wrong type. unbind nulls both fields and may run only once; a second call
 * throws IllegalStateException.
 */
package com.soltebex.genset.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltebex.A8.dherss.R;

public class GensetListFragment_ViewBinding implements Unbinder {
  private GensetListFragment target;

  @UiThread
  public GensetListFragment_ViewBinding(GensetListFragment target, View source) {
    this.target = target;

    target.rvGenset = Utils.findRequiredViewAsType(source, R.id.rv_genset, "field 'rvGenset'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GensetListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGenset = null;
    target.refreshLayout = null;
  }
}
