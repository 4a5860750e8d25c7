/*
 * Sets FilterViewFragment.filterView to the R.id.filter_view view found under source, and fails if
 * that view is missing or is not a FilterView. unbind nulls the field and the stored target, so a
 * second unbind throws IllegalStateException.
 */
package com.soltebex.order_form2.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.FilterView;

public class FilterViewFragment_ViewBinding implements Unbinder {
  private FilterViewFragment target;

  @UiThread
  public FilterViewFragment_ViewBinding(FilterViewFragment target, View source) {
    this.target = target;

    target.filterView = Utils.findRequiredViewAsType(source, R.id.filter_view, "field 'filterView'", FilterView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterView = null;
  }
}
