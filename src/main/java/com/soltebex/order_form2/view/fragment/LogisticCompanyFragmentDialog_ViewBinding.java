/*
 * Sets LogisticCompanyFragmentDialog.rvLogisticCompany to the R.id.rv_logistic_company
 * RecyclerView under source, and fails if that view is absent or of another type. unbind nulls the
 * field and forgets the target. A second call throws IllegalStateException because the target is
 * already null.
 */
package com.soltebex.order_form2.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class LogisticCompanyFragmentDialog_ViewBinding implements Unbinder {
  private LogisticCompanyFragmentDialog target;

  @UiThread
  public LogisticCompanyFragmentDialog_ViewBinding(LogisticCompanyFragmentDialog target,
      View source) {
    this.target = target;

    target.rvLogisticCompany = Utils.findRequiredViewAsType(source, R.id.rv_logistic_company, "field 'rvLogisticCompany'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticCompanyFragmentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLogisticCompany = null;
  }
}
