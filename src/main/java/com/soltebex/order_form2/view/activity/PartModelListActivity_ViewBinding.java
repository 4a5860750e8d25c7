/*
 * Finds the required toolbar under a root view, stores it in PartModelListActivity.toolbar, and
 * clears that field on unbind, which may run only once.
 */
package com.soltebex.order_form2.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class PartModelListActivity_ViewBinding implements Unbinder {
  private PartModelListActivity target;

  @UiThread
  public PartModelListActivity_ViewBinding(PartModelListActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when binding
    // starts.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartModelListActivity_ViewBinding(PartModelListActivity target, View source) {
    this.target = target;

    // Throws if no view with this id exists under source or if the view found is not a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartModelListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
