/*
 * Binds OnSiteListActivity's view fields to the views in its layout and routes clicks on the
 * submit button to onViewClicked. unbind reverses this by clearing each field and the click
 * listener, and it may run only once.
 */
package com.soltebex.order_form2.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OnSiteListActivity_ViewBinding implements Unbinder {
  private OnSiteListActivity target;

  private View submitView;

  @UiThread
  public OnSiteListActivity_ViewBinding(OnSiteListActivity target) {
    // With no view given, the views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnSiteListActivity_ViewBinding(final OnSiteListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lvOnsite = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.lv_onsite, "field 'lvOnsite'", ListView.class);
    // The submit view is kept in submitView so that unbind can later remove its click listener.
    view = Utils.findRequiredView(source, com.soltebex.A8.dherss.R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, com.soltebex.A8.dherss.R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    submitView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap opens only one confirmation
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvOnSiteNumber = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.tv_on_site_number, "field 'tvOnSiteNumber'", TextView.class);
    target.tvOnSiteNumberExplain = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.tv_on_site_number_explain, "field 'tvOnSiteNumberExplain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnSiteListActivity target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.lvOnsite = null;
    target.btnSubmit = null;
    target.refreshLayout = null;
    target.tvOnSiteNumber = null;
    target.tvOnSiteNumberExplain = null;

    // Removing the listener releases the anonymous class, which holds a reference to the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
