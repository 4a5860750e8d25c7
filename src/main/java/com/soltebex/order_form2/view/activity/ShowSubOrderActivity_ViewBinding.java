/*
 * Connects ShowSubOrderActivity's four annotated fields to their views and releases them.
 * ButterKnife.bind finds this class by name; each required lookup must find a view of the stated
 * class under the window's decor view, and unbind nulls the fields, throwing if called again.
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

public class ShowSubOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; its null state is what the second-unbind guard checks.
   */
  private ShowSubOrderActivity target;

  @UiThread
  public ShowSubOrderActivity_ViewBinding(ShowSubOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowSubOrderActivity_ViewBinding(ShowSubOrderActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.flContent = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.flShowSub = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.fl_show_sub, "field 'flShowSub'", FrameLayout.class);
    target.flComment = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.fl_comment, "field 'flComment'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowSubOrderActivity target = this.target;
    // Refuses a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.flContent = null;
    target.flShowSub = null;
    target.flComment = null;
  }
}
