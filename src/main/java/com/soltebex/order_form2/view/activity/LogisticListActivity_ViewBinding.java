/*
 * Connects LogisticListActivity's annotated fields to views found under a source view, and routes
 * clicks on the submit button to onViewClicked through a debouncing listener. unbind clears every
 * field and the listener, and it may run only once.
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

public class LogisticListActivity_ViewBinding implements Unbinder {
  private LogisticListActivity target;

  private View btnSubmitView;

  @UiThread
  public LogisticListActivity_ViewBinding(LogisticListActivity target) {
    // Uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticListActivity_ViewBinding(final LogisticListActivity target, View source) {
    this.target = target;
    View view;
    // Each required lookup fails with the quoted field description if the view is missing or is of
    // another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lvLogistic = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.lv_logistic, "field 'lvLogistic'", ListView.class);
    view = Utils.findRequiredView(source, com.soltebex.A8.dherss.R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, com.soltebex.A8.dherss.R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    // Kept so that unbind can remove the click listener after the target's field has been cleared.
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvLogisticNumber = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.tv_logistic_number, "field 'tvLogisticNumber'", TextView.class);
    target.tvLogisticNumberExplain = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.tv_logistic_number_explain, "field 'tvLogisticNumberExplain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticListActivity target = this.target;
    // A second call throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.lvLogistic = null;
    target.btnSubmit = null;
    target.refreshLayout = null;
    target.tvLogisticNumber = null;
    target.tvLogisticNumberExplain = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
