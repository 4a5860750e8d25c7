/*
 * Binds ShowOrderProgressListFragment's RecyclerView field to the view with id rv_order_progress
 * and clears it on unbind. A missing view fails at binding time, and calling unbind a second time
 * throws.
 */
package com.soltebex.order_form2.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class ShowOrderProgressListFragment_ViewBinding implements Unbinder {
  private ShowOrderProgressListFragment target;

  @UiThread
  public ShowOrderProgressListFragment_ViewBinding(ShowOrderProgressListFragment target,
      View source) {
    this.target = target;

    target.rvOrderProgress = Utils.findRequiredViewAsType(source, R.id.rv_order_progress, "field 'rvOrderProgress'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowOrderProgressListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrderProgress = null;
  }
}
