/*
 * Binds ShowSubDesignListFragment's ListView field to the view with id lv_sub_design and nulls it
 * again on unbind. A missing view fails at binding, and a second unbind throws.
 */
package com.soltebex.order_form2.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class ShowSubDesignListFragment_ViewBinding implements Unbinder {
  private ShowSubDesignListFragment target;

  @UiThread
  public ShowSubDesignListFragment_ViewBinding(ShowSubDesignListFragment target, View source) {
    this.target = target;

    target.lvSubDesign = Utils.findRequiredViewAsType(source, R.id.lv_sub_design, "field 'lvSubDesign'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowSubDesignListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvSubDesign = null;
  }
}
