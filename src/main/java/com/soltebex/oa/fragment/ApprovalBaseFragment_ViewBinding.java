/*
 * Looks up the RecyclerView and the SmartRefreshLayout by id in the fragment's root view and
 * stores them in its fields, failing when either is missing or has another type. unbind sets both
 * fields to null, which the fragment's null checks depend on for responses that arrive after its
 * view is gone; a second unbind throws.
 */
package com.soltebex.oa.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltebex.A8.dherss.R;

public class ApprovalBaseFragment_ViewBinding implements Unbinder {
  private ApprovalBaseFragment target;

  @UiThread
  public ApprovalBaseFragment_ViewBinding(ApprovalBaseFragment target, View source) {
    this.target = target;

    target.rvApproval = Utils.findRequiredViewAsType(source, R.id.rv_approval, "field 'rvApproval'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvApproval = null;
    target.refreshLayout = null;
  }
}
