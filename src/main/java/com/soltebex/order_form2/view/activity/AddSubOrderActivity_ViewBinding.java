/*
 * Binds AddSubOrderActivity's toolbar, three frame containers and next button from the layout into
 * the activity's fields. No click listeners are set here; the activity attaches its own to
 * btnNext. unbind nulls the fields and throws if the bindings were already cleared.
 */
package com.soltebex.order_form2.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class AddSubOrderActivity_ViewBinding implements Unbinder {
  private AddSubOrderActivity target;

  /**
   * Looks up views under the window's decor view, so the content view must be set first.
   */
  @UiThread
  public AddSubOrderActivity_ViewBinding(AddSubOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSubOrderActivity_ViewBinding(AddSubOrderActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.flShowSub = Utils.findRequiredViewAsType(source, R.id.fl_show_sub, "field 'flShowSub'", FrameLayout.class);
    target.flComment = Utils.findRequiredViewAsType(source, R.id.fl_comment, "field 'flComment'", FrameLayout.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying and then nulling target makes a second unbind fail fast with an
    // IllegalStateException.
    AddSubOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.flContent = null;
    target.flShowSub = null;
    target.flComment = null;
    target.btnNext = null;
  }
}
