/*
 * Binding class in ButterKnife's generated form that connects UserAgreementWebAct's annotated
 * fields and its back-button click handler to views in the layout. The constructor looks up each
 * required view by id under a root view, casts it to the field's type and stores it in the
 * activity. The back view also gets a debouncing click listener that calls onViewClicked. unbind
 * reverses this and may run only once.
 */
package com.soltebex.public_cloud.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class UserAgreementWebAct_ViewBinding implements Unbinder {
  private UserAgreementWebAct target;

  private View tvBackView;

  @UiThread
  public UserAgreementWebAct_ViewBinding(UserAgreementWebAct target) {
    // The window's decor view is used as the root, so the lookups cover the activity's whole
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAgreementWebAct_ViewBinding(final UserAgreementWebAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    // The back view is kept so unbind can detach its click listener after the activity's field has
    // been cleared.
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.commonTitleRL = Utils.findRequiredViewAsType(source, R.id.common_title_RL, "field 'commonTitleRL'", RelativeLayout.class);
    target.webViewStatistic = Utils.findRequiredViewAsType(source, R.id.web_view_statistic, "field 'webViewStatistic'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAgreementWebAct target = this.target;
    // Clearing target marks the binding as spent, so a second unbind call throws instead of
    // running on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvName = null;
    target.commonTitleRL = null;
    target.webViewStatistic = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
