/*
 * Binds ShowSubDesignTableFragment's TableView field to the view with id tab and nulls it on
 * unbind. A missing view fails at binding time, and a second unbind throws.
 */
package com.soltebex.order_form2.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.tabview.TableView;

public class ShowSubDesignTableFragment_ViewBinding implements Unbinder {
  private ShowSubDesignTableFragment target;

  @UiThread
  public ShowSubDesignTableFragment_ViewBinding(ShowSubDesignTableFragment target, View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TableView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowSubDesignTableFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
  }
}
