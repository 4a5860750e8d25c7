/*
 * Looks up each bound view of UserInternalDispatchActivity in a view tree and assigns it to its
 * field, and sets the fields back to null on unbind. The one-argument constructor uses the
 * window's decor view as the root. unbind may run only once.
 */
package com.soltebex.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltebex.A8.dherss.R;

public class UserInternalDispatchActivity_ViewBinding implements Unbinder {
  private UserInternalDispatchActivity target;

  @UiThread
  public UserInternalDispatchActivity_ViewBinding(UserInternalDispatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInternalDispatchActivity_ViewBinding(UserInternalDispatchActivity target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view is of another type, so the layout and the
    // field types must agree.
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", ImageView.class);
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRvInternalDispatch = Utils.findRequiredViewAsType(source, R.id.rv_internal_dispatch, "field 'mRvInternalDispatch'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInternalDispatchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call hits the check above and
    // throws.
    this.target = null;

    target.mTvLeft = null;
    target.mTvBack = null;
    target.mTvTitleBar = null;
    target.mTvRight = null;
    target.mRvInternalDispatch = null;
    target.mSmartRefreshLayout = null;
  }
}
