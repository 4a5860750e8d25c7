/*
 * Connects AddOrderActivity to its layout: the constructor looks up the toolbar, three frame
 * containers and the save and submit buttons under a root view and assigns them to the activity's
 * fields. Both buttons get debounced listeners routed to onViewClicked, and unbind, allowed once,
 * clears the fields and listeners.
 */
package com.soltebex.order_form2.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class AddOrderActivity_ViewBinding implements Unbinder {
  private AddOrderActivity target;

  private View viewSaveNet;

  private View viewSubmitApproval;

  @UiThread
  public AddOrderActivity_ViewBinding(AddOrderActivity target) {
    // The decor view is the search root, covering the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrderActivity_ViewBinding(final AddOrderActivity target, View source) {
    this.target = target;

    View view;
    // Only the toolbar id is taken from the imported com.luck.picture.lib.R; the rest use the
    // fully qualified app R.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.flOrderDetail = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.fl_order_detail, "field 'flOrderDetail'", FrameLayout.class);
    target.flSubOrder = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.fl_sub_order, "field 'flSubOrder'", FrameLayout.class);
    target.flComment = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.fl_comment, "field 'flComment'", FrameLayout.class);
    // findRequiredView throws if the view is absent, quoting this field and method text.
    view = Utils.findRequiredView(source, com.soltebex.A8.dherss.R.id.btn_save_net, "field 'btnSaveNet' and method 'onViewClicked'");
    target.btnSaveNet = Utils.castView(view, com.soltebex.A8.dherss.R.id.btn_save_net, "field 'btnSaveNet'", TextView.class);
    // Saved so unbind can detach the listener after the activity's field is set to null.
    viewSaveNet = view;
    // Butterknife's debouncing listener drops further clicks on debounced views until a
    // main-thread task re-enables them, so one quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.soltebex.A8.dherss.R.id.btn_submit_approval, "field 'btnSubmitApproval' and method 'onViewClicked'");
    target.btnSubmitApproval = Utils.castView(view, com.soltebex.A8.dherss.R.id.btn_submit_approval, "field 'btnSubmitApproval'", TextView.class);
    viewSubmitApproval = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOrderActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.flOrderDetail = null;
    target.flSubOrder = null;
    target.flComment = null;
    target.btnSaveNet = null;
    target.btnSubmitApproval = null;

    viewSaveNet.setOnClickListener(null);
    viewSaveNet = null;
    viewSubmitApproval.setOnClickListener(null);
    viewSubmitApproval = null;
  }
}
