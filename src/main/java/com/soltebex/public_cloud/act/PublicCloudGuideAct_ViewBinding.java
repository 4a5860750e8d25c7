/*
 * Finds the guide activity's views in a root view, writes them into its fields and routes clicks
 * on four of them to onViewClicked, then reverses both on unbind. Each clickable view is also kept
 * in a private field here, so unbind can detach its listener after the activity's own fields are
 * cleared. Binding must come before any use of those fields, and unbind may run only once.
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
import com.soltebex.common.view.NoScrollViewPager;

public class PublicCloudGuideAct_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, so a second unbind throws.
   */
  private PublicCloudGuideAct target;

  /**
   * Kept apart from the target's field so the listener can still be removed after that field has
   * been nulled.
   */
  private View viewLlBtnOaBack;

  private View viewLlOaPlanRight;

  private View viewTvBtnAppGuideLast;

  private View viewTvBtnAppGuideNext;

  @UiThread
  public PublicCloudGuideAct_ViewBinding(PublicCloudGuideAct target) {
    // Searches the window's decor view, so the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicCloudGuideAct_ViewBinding(final PublicCloudGuideAct target, View source) {
    this.target = target;

    View view;
    target.tvBtnReturn = Utils.findRequiredViewAsType(source, R.id.tv_btn_return, "field 'tvBtnReturn'", TextView.class);
    // Found as a plain View first because the same reference receives both the cast field and the
    // click listener; the message names the field and the method so that a missing id reports
    // both.
    view = Utils.findRequiredView(source, R.id.ll_btn_oa_back, "field 'llBtnOaBack' and method 'onViewClicked'");
    target.llBtnOaBack = Utils.castView(view, R.id.ll_btn_oa_back, "field 'llBtnOaBack'", LinearLayout.class);
    viewLlBtnOaBack = view;
    // ButterKnife's debouncing listener ignores a click that follows another debounced click too
    // closely, so a quick double tap reaches onViewClicked once; the handler tells the buttons
    // apart by view id.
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
    viewLlOaPlanRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout must hold a NoScrollViewPager under this id, or the typed lookup throws.
    target.vpAppGuide = Utils.findRequiredViewAsType(source, R.id.vp_app_guide, "field 'vpAppGuide'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_app_guide_last, "field 'tvBtnAppGuideLast' and method 'onViewClicked'");
    target.tvBtnAppGuideLast = Utils.castView(view, R.id.tv_btn_app_guide_last, "field 'tvBtnAppGuideLast'", TextView.class);
    viewTvBtnAppGuideLast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_app_guide_next, "field 'tvBtnAppGuideNext' and method 'onViewClicked'");
    target.tvBtnAppGuideNext = Utils.castView(view, R.id.tv_btn_app_guide_next, "field 'tvBtnAppGuideNext'", TextView.class);
    viewTvBtnAppGuideNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAppGuideNextAndLast = Utils.findRequiredViewAsType(source, R.id.ll_app_guide_next_and_last, "field 'llAppGuideNextAndLast'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicCloudGuideAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBtnReturn = null;
    target.llBtnOaBack = null;
    target.tvOaPlanListTitle = null;
    target.tvBtnSelect = null;
    target.tvBtnNewBuild = null;
    target.tvBtnNewAdd = null;
    target.llOaPlanRight = null;
    target.vpAppGuide = null;
    target.tvBtnAppGuideLast = null;
    target.tvBtnAppGuideNext = null;
    target.llAppGuideNextAndLast = null;

    // Listeners are removed through the views held here after the activity's fields are cleared,
    // so clicks no longer reach the activity once it is unbound.
    viewLlBtnOaBack.setOnClickListener(null);
    viewLlBtnOaBack = null;
    viewLlOaPlanRight.setOnClickListener(null);
    viewLlOaPlanRight = null;
    viewTvBtnAppGuideLast.setOnClickListener(null);
    viewTvBtnAppGuideLast = null;
    viewTvBtnAppGuideNext.setOnClickListener(null);
    viewTvBtnAppGuideNext = null;
  }
}
