/*
 * ButterKnife Unbinder for VerticalLineView.ViewHolder: the constructor finds the top text, center
 * circle image and bottom text views inside source and stores them on the holder, and unbind
 * clears them again.
 */
package com.soltebex.common.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VerticalLineView$ViewHolder_ViewBinding implements Unbinder {
  private VerticalLineView.ViewHolder target;

  @UiThread
  public VerticalLineView$ViewHolder_ViewBinding(VerticalLineView.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the string names the field in that error.
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", CircleImageView.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerticalLineView.ViewHolder target = this.target;
    // A second unbind call fails here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTop = null;
    target.tvCenter = null;
    target.tvBottom = null;
  }
}
