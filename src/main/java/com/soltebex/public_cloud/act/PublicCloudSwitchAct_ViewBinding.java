/*
 * Wires PublicCloudSwitchAct's annotated fields to views from its layout. It routes clicks from
 * the five clickable views into onViewClicked, and unbind later clears those references and
 * listeners. A required view that is missing from the layout makes binding throw instead of
 * leaving a null field. The five clickable views are kept in their own fields so unbind can detach
 * their listeners after the target's fields are cleared.
 */
package com.soltebex.public_cloud.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class PublicCloudSwitchAct_ViewBinding implements Unbinder {
  private PublicCloudSwitchAct target;

  private View viewPublicCloud;

  private View viewAddNewCloud;

  private View viewOtherCloud;

  private View viewOaBack;

  private View viewPlanRight;

  @UiThread
  public PublicCloudSwitchAct_ViewBinding(PublicCloudSwitchAct target) {
    // With no explicit root, the window's decor view is searched, so the content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicCloudSwitchAct_ViewBinding(final PublicCloudSwitchAct target, View source) {
    this.target = target;

    View view;
    target.tvBtnReturn = Utils.findRequiredViewAsType(source, R.id.tv_btn_return, "field 'tvBtnReturn'", TextView.class);
    // The error text names both the field and the method, so a missing view reports everything
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.ll_btn_oa_back, "field 'llBtnOaBack' and method 'onViewClicked'");
    target.llBtnOaBack = Utils.castView(view, R.id.ll_btn_oa_back, "field 'llBtnOaBack'", LinearLayout.class);
    viewOaBack = view;
    // DebouncingOnClickListener drops a second click that arrives right after the first. A quick
    // double tap therefore opens one dialog or activity, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOaPlanListTitle = Utils.findRequiredViewAsType(source, R.id.tv_oa_plan_list_title, "field 'tvOaPlanListTitle'", TextView.class);
    target.tvBtnSelect = Utils.findRequiredViewAsType(source, R.id.tv_btn_select, "field 'tvBtnSelect'", TextView.class);
    target.tvBtnNewBuild = Utils.findRequiredViewAsType(source, R.id.tv_btn_new_build, "field 'tvBtnNewBuild'", TextView.class);
    target.tvBtnNewAdd = Utils.findRequiredViewAsType(source, R.id.tv_btn_new_add, "field 'tvBtnNewAdd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_oa_plan_right, "field 'llOaPlanRight' and method 'onViewClicked'");
    target.llOaPlanRight = Utils.castView(view, R.id.ll_oa_plan_right, "field 'llOaPlanRight'", LinearLayout.class);
    viewPlanRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPublicCloudTitle = Utils.findRequiredViewAsType(source, R.id.tv_public_cloud_title, "field 'tvPublicCloudTitle'", TextView.class);
    target.tvPublicCloudType = Utils.findRequiredViewAsType(source, R.id.tv_public_cloud_type, "field 'tvPublicCloudType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_btn_public_cloud, "field 'llBtnPublicCloud' and method 'onViewClicked'");
    target.llBtnPublicCloud = Utils.castView(view, R.id.ll_btn_public_cloud, "field 'llBtnPublicCloud'", LinearLayout.class);
    viewPublicCloud = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOtherCloudTitle = Utils.findRequiredViewAsType(source, R.id.tv_other_cloud_title, "field 'tvOtherCloudTitle'", TextView.class);
    target.tvOtherCloudType = Utils.findRequiredViewAsType(source, R.id.tv_other_cloud_type, "field 'tvOtherCloudType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_btn_other_cloud, "field 'llBtnOtherCloud' and method 'onViewClicked'");
    target.llBtnOtherCloud = Utils.castView(view, R.id.ll_btn_other_cloud, "field 'llBtnOtherCloud'", LinearLayout.class);
    viewOtherCloud = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_add_new_cloud, "field 'llBtnAddNewCloud' and method 'onViewClicked'");
    target.llBtnAddNewCloud = Utils.castView(view, R.id.ll_btn_add_new_cloud, "field 'llBtnAddNewCloud'", LinearLayout.class);
    viewAddNewCloud = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Single-use: target is nulled first, so a second call throws IllegalStateException instead of
   * clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    PublicCloudSwitchAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBtnReturn = null;
    target.llBtnOaBack = null;
    target.tvOaPlanListTitle = null;
    target.tvBtnSelect = null;
    target.tvBtnNewBuild = null;
    target.tvBtnNewAdd = null;
    target.llOaPlanRight = null;
    target.tvPublicCloudTitle = null;
    target.tvPublicCloudType = null;
    target.llBtnPublicCloud = null;
    target.tvOtherCloudTitle = null;
    target.tvOtherCloudType = null;
    target.llBtnOtherCloud = null;
    target.llBtnAddNewCloud = null;

    // Listeners are removed from the saved views, because the target's fields were already nulled
    // above and no longer reach them.
    viewOaBack.setOnClickListener(null);
    viewOaBack = null;
    viewPlanRight.setOnClickListener(null);
    viewPlanRight = null;
    viewPublicCloud.setOnClickListener(null);
    viewPublicCloud = null;
    viewOtherCloud.setOnClickListener(null);
    viewOtherCloud = null;
    viewAddNewCloud.setOnClickListener(null);
    viewAddNewCloud = null;
  }
}
