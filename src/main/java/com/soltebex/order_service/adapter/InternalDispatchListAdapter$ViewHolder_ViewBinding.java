/*
 * Binds the four views of one dispatch-list row into InternalDispatchListAdapter.ViewHolder, whose
 * constructor creates this binding through ButterKnife.bind. The constructor looks each id up
 * under the row's root view, and unbind nulls the same fields, once only.
 */
package com.soltebex.order_service.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class InternalDispatchListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InternalDispatchListAdapter.ViewHolder target;

  @UiThread
  public InternalDispatchListAdapter$ViewHolder_ViewBinding(InternalDispatchListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each id must exist under the row view with the stated class, or Butter Knife throws and
    // names the field in the message.
    target.mCb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'mCb'", CheckBox.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvDisplayName = Utils.findRequiredViewAsType(source, R.id.tv_display_name, "field 'mTvDisplayName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InternalDispatchListAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws here, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCb = null;
    target.mIvAvatar = null;
    target.mTvDisplayName = null;
    target.mTvPhone = null;
  }
}
