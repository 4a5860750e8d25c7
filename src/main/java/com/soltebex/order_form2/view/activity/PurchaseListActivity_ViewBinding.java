/*
 * Looks up the required table and toolbar of PurchaseListActivity under a root view, stores them
 * in the activity's fields, and clears them on unbind, which works only once.
 */
package com.soltebex.order_form2.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.tabview.TableView;

public class PurchaseListActivity_ViewBinding implements Unbinder {
  private PurchaseListActivity target;

  @UiThread
  public PurchaseListActivity_ViewBinding(PurchaseListActivity target) {
    // The one-argument form binds against the window's decor view, so the content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseListActivity_ViewBinding(PurchaseListActivity target, View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TableView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'toolbar'",
        Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseListActivity target = this.target;
    // A repeated unbind throws here instead of running the clearing a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.toolbar = null;
  }
}
