/*
 * Binds the eight views of one sign-in detail item onto SignDetailAdapter.ViewHolder, including
 * two LinearLayout containers, one of which, linPic, holds the picture slots. The constructor
 * finds each view by id inside the item view and assigns it to the holder. unbind clears the
 * stored target, then nulls every field, and throws if it runs again.
 */
package com.soltebex.oa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class SignDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and null after unbind, which is how a repeated unbind is detected.
   */
  private SignDetailAdapter.ViewHolder target;

  @UiThread
  public SignDetailAdapter$ViewHolder_ViewBinding(SignDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or has another view type; the quoted
    // name appears only in the error message.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvCreateName = Utils.findRequiredViewAsType(source, R.id.tv_create_name, "field 'tvCreateName'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'tvSignTime'", TextView.class);
    target.tvSignAddress = Utils.findRequiredViewAsType(source, R.id.tv_sign_address, "field 'tvSignAddress'", TextView.class);
    target.tvCopyName = Utils.findRequiredViewAsType(source, R.id.tv_copyName, "field 'tvCopyName'", TextView.class);
    target.tvSignRemark = Utils.findRequiredViewAsType(source, R.id.tv_sign_remark, "field 'tvSignRemark'", TextView.class);
    // Only the container is bound here; its child image views are reached later by index.
    target.linPic = Utils.findRequiredViewAsType(source, R.id.lin_pic, "field 'linPic'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvCreateName = null;
    target.llName = null;
    target.tvSignTime = null;
    target.tvSignAddress = null;
    target.tvCopyName = null;
    target.tvSignRemark = null;
    target.linPic = null;
  }
}
