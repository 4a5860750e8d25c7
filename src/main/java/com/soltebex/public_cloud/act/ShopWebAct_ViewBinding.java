/*
 * Binds ShopWebAct's title views and WebView from its layout and routes clicks on the back text to
 * onViewClicked. unbind clears those references and the listener. Any required view that is
 * missing makes binding throw. The back view is kept separately so its listener can still be
 * removed after the target's fields are cleared.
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

public class ShopWebAct_ViewBinding implements Unbinder {
  private ShopWebAct target;

  private View viewBack;

  @UiThread
  public ShopWebAct_ViewBinding(ShopWebAct target) {
    // The decor view is used as the search root, so setContentView must come before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopWebAct_ViewBinding(final ShopWebAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    viewBack = view;
    // The debouncing listener ignores a second tap that arrives right after the first, so finish
    // is not triggered twice.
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
    ShopWebAct target = this.target;
    // Unbinding twice is an error, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvName = null;
    target.commonTitleRL = null;
    target.webViewStatistic = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
