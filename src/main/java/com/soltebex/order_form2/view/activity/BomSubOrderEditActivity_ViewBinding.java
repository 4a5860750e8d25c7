/*
 * Connects a BomSubOrderEditActivity to its views. The constructor finds the toolbar and the table
 * view by id, checks their types and stores them in the activity's fields. unbind clears both
 * fields back to null, and a second call to unbind throws.
 */
package com.soltebex.order_form2.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.soltebex.common.view.tabview.TableView;

public class BomSubOrderEditActivity_ViewBinding implements Unbinder {
  private BomSubOrderEditActivity target;

  @UiThread
  public BomSubOrderEditActivity_ViewBinding(BomSubOrderEditActivity target) {
    // The decor view as the root lets the lookup cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BomSubOrderEditActivity_ViewBinding(BomSubOrderEditActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tab = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.table_default_bom, "field 'tab'", TableView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BomSubOrderEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tab = null;
  }
}
