/*
 * ButterKnife Unbinder for VerticalLineView1.ViewHolder: the constructor finds the top and bottom
 * text views in source and sets them on the holder, and unbind sets both back to null.
 */
package com.soltebex.common.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class VerticalLineView1$ViewHolder_ViewBinding implements Unbinder {
  private VerticalLineView1.ViewHolder target;

  @UiThread
  public VerticalLineView1$ViewHolder_ViewBinding(VerticalLineView1.ViewHolder target, View source) {
    this.target = target;

    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerticalLineView1.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTop = null;
    target.tvBottom = null;
  }
}
