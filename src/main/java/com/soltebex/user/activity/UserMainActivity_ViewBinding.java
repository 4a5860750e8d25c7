/*
 * Binds the views of UserMainActivity from a view tree and routes clicks on ll_btn_oa_back to
 * onViewClicked. It keeps that view in llBtnOaBackView so unbind can detach the listener as well
 * as null the fields. The one-argument constructor uses the window's decor view as the root, and
 * unbind may run only once.
 */
package com.soltebex.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class UserMainActivity_ViewBinding implements Unbinder {
  private UserMainActivity target;

  private View llBtnOaBackView;

  @UiThread
  public UserMainActivity_ViewBinding(UserMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserMainActivity_ViewBinding(final UserMainActivity target, View source) {
    this.target = target;

    target.tvBtnReturn = Utils.findRequiredViewAsType(source, R.id.tv_btn_return, "field 'tvBtnReturn'", TextView.class);
    View view;
    // This view is fetched untyped and then cast, because it serves both as a field and as a click
    // source. The description names both, so a failed lookup reports each.
    view = Utils.findRequiredView(source, R.id.ll_btn_oa_back, "field 'llBtnOaBack' and method 'onViewClicked'");
    target.llBtnOaBack = Utils.castView(view, R.id.ll_btn_oa_back, "field 'llBtnOaBack'", LinearLayout.class);
    llBtnOaBackView = view;
    // Uses ButterKnife's debouncing listener, so rapid repeated taps do not reach onViewClicked
    // several times in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvOaPlanListTitle = Utils.findRequiredViewAsType(source, R.id.tv_oa_plan_list_title, "field 'tvOaPlanListTitle'", TextView.class);
    target.tvBtnSelect = Utils.findRequiredViewAsType(source, R.id.tv_btn_select, "field 'tvBtnSelect'", TextView.class);
    target.tvBtnNewBuild = Utils.findRequiredViewAsType(source, R.id.tv_btn_new_build, "field 'tvBtnNewBuild'", TextView.class);
    target.tvBtnNewAdd = Utils.findRequiredViewAsType(source, R.id.tv_btn_new_add, "field 'tvBtnNewAdd'", ImageView.class);
    target.llOaPlanRight = Utils.findRequiredViewAsType(source, R.id.ll_oa_plan_right, "field 'llOaPlanRight'", LinearLayout.class);
    target.flUserMain = Utils.findRequiredViewAsType(source, R.id.fl_user_main, "field 'flUserMain'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMainActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBtnReturn = null;
    target.llBtnOaBack = null;
    target.tvOaPlanListTitle = null;
    target.tvBtnSelect = null;
    target.tvBtnNewBuild = null;
    target.tvBtnNewAdd = null;
    target.llOaPlanRight = null;
    target.flUserMain = null;

    // Removing the listener drops the anonymous class's reference to the activity, so a view that
    // outlives the binding does not keep it alive.
    llBtnOaBackView.setOnClickListener(null);
    llBtnOaBackView = null;
  }
}
