/*
 * Binds the four views that NewStatisticWebAct marks with @BindView and sends taps on tvBack to
 * its onViewClicked. The constructor must run after setContentView, because lookups under the
 * decor view throw for a missing id or a wrong type. unbind clears the fields and the back view's
 * listener, and it throws if called a second time.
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

public class NewStatisticWebAct_ViewBinding implements Unbinder {
  private NewStatisticWebAct target;

  /**
   * Keeps the back view so unbind can remove its click listener after the activity's field is set
   * to null.
   */
  private View view1;

  @UiThread
  public NewStatisticWebAct_ViewBinding(NewStatisticWebAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewStatisticWebAct_ViewBinding(final NewStatisticWebAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.commonTitleRL = Utils.findRequiredViewAsType(source, R.id.common_title_RL, "field 'commonTitleRL'", RelativeLayout.class);
    // The WebView must be present in act_statistic_web, since initWebView uses this field right
    // after binding.
    target.webViewStatistic = Utils.findRequiredViewAsType(source, R.id.web_view_statistic, "field 'webViewStatistic'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewStatisticWebAct target = this.target;
    // Repeated unbind calls throw rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvName = null;
    target.commonTitleRL = null;
    target.webViewStatistic = null;

    view1.setOnClickListener(null);
    view1 = null;
  }
}
