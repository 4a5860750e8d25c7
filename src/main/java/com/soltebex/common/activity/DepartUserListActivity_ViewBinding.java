/*
 * Fills DepartUserListActivity's toolbar field from its view tree and clears it again in unbind.
 * The single-argument constructor searches the window's decor view, so it must run after
 * setContentView.
 */
package com.soltebex.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class DepartUserListActivity_ViewBinding implements Unbinder {
  private DepartUserListActivity target;

  @UiThread
  public DepartUserListActivity_ViewBinding(DepartUserListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepartUserListActivity_ViewBinding(DepartUserListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartUserListActivity target = this.target;
    // The first unbind nulls target, so any later unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
