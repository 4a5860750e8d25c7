/*
 * Binds the toolbar and the content frame of PartNameListActivity from a root view and nulls both
 * fields in unbind, which throws if it is called a second time.
 */
package com.soltebex.order_form2.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class PartNameListActivity_ViewBinding implements Unbinder {
  private PartNameListActivity target;

  @UiThread
  public PartNameListActivity_ViewBinding(PartNameListActivity target) {
    // The decor view is the root, so the activity's layout must be set before this runs, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartNameListActivity_ViewBinding(PartNameListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The two ids come from different R classes: the toolbar's from the picture library and the
    // frame's from the app.
    target.content = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.content, "field 'content'",
        FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartNameListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.content = null;
  }
}
