/*
 * Looks up six required views of an OrderClientSearchActivity under a root view and stores them in
 * the activity's fields, then clears those fields again when unbind is called. The one-argument
 * constructor uses the window's decor view as the root, and unbind may run only once for each
 * binding.
 */
package com.soltebex.order_form2.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class OrderClientSearchActivity_ViewBinding implements Unbinder {
  private OrderClientSearchActivity target;

  @UiThread
  public OrderClientSearchActivity_ViewBinding(
      OrderClientSearchActivity target) {
    // Delegates with the activity's decor view, so setContentView must already have run, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderClientSearchActivity_ViewBinding(OrderClientSearchActivity target,
      View source) {
    this.target = target;

    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", ImageView.class);
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'tvRight1'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.pgBar = Utils.findRequiredViewAsType(source, R.id.pg_bar, "field 'pgBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderClientSearchActivity target = this.target;
    // A second unbind finds target already null and throws instead of running the clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitleBar = null;
    target.tvRight1 = null;
    target.tvRight = null;
    target.pgBar = null;
    target.webView = null;
  }
}
