/*
 * Connects the fragment's three ButterKnife fields to views found by id in the inflated layout and
 * sets them back to null on unbind. ButterKnife.bind in onCreateView creates this binding, and
 * onDestroyView calls unbind. findRequiredViewAsType throws if a view is missing or has another
 * type.
 */
package com.soltebex.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class ApplicationFortrustFragment_ViewBinding implements Unbinder {
  private ApplicationFortrustFragment target;

  @UiThread
  public ApplicationFortrustFragment_ViewBinding(ApplicationFortrustFragment target, View source) {
    this.target = target;

    target.rlvCustomAppplication = Utils.findRequiredViewAsType(source, R.id.rlv_custom_appplication, "field 'rlvCustomAppplication'", RecyclerView.class);
    target.rlvCustomOtherAppplication = Utils.findRequiredViewAsType(source, R.id.rlv_custom_other_appplication, "field 'rlvCustomOtherAppplication'", RecyclerView.class);
    target.llustomApplication = Utils.findRequiredViewAsType(source, R.id.ll_custom_application, "field 'llustomApplication'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplicationFortrustFragment target = this.target;
    // target is set to null below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvCustomAppplication = null;
    target.rlvCustomOtherAppplication = null;
    target.llustomApplication = null;
  }
}
