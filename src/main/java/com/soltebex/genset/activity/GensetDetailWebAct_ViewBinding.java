/*
 * Binds the back text view, title, title bar and WebView of GensetDetailWebAct into its fields,
 * and routes clicks on the back view to onViewClicked. unbind clears the fields, removes that
 * click listener and marks the binding spent, so a second unbind throws. The one-argument
 * constructor searches the whole window through its decor view.
 */
package com.soltebex.genset.activity;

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

public class GensetDetailWebAct_ViewBinding implements Unbinder {
  private GensetDetailWebAct target;

  private View tvBackView;

  @UiThread
  public GensetDetailWebAct_ViewBinding(GensetDetailWebAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GensetDetailWebAct_ViewBinding(final GensetDetailWebAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view has this id, and its message names both the field and the
    // click method that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    // Kept only so unbind can later remove the click listener from this view.
    tvBackView = view;
    // DebouncingOnClickListener drops further clicks until the re-enable it posts has run, so a
    // quick double tap calls onViewClicked once.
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
    GensetDetailWebAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvName = null;
    target.commonTitleRL = null;
    target.webViewStatistic = null;

    // Removing the listener stops a late click from calling onViewClicked on a target whose fields
    // are already cleared.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
