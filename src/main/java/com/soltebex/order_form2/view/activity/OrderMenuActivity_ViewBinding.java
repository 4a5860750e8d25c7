/*
 * Connects OrderMenuActivity to its layout by finding five required views under a root view. Four
 * of them are stored as LinearLayout fields on the activity, and clicks on all five go to the
 * activity's onViewClicked. The binding keeps its own reference to each clicked view, so unbind
 * can remove the listeners after the activity fields are dropped. unbind may be called only once.
 */
package com.soltebex.order_form2.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class OrderMenuActivity_ViewBinding implements Unbinder {
  private OrderMenuActivity target;

  /**
   * Kept apart from the activity fields, so unbind can still detach listeners after those fields
   * are nulled.
   */
  private View orderCreateView;

  private View orderApprovalView;

  private View orderTrackView;

  private View orderInputView;

  private View clearView;

  @UiThread
  public OrderMenuActivity_ViewBinding(OrderMenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderMenuActivity_ViewBinding(final OrderMenuActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once and reused for both the field cast and the click listener; the
    // description names both uses for the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_order_create, "field 'llOrderCreate' and method 'onViewClicked'");
    target.llOrderCreate = Utils.castView(view, R.id.ll_order_create, "field 'llOrderCreate'", LinearLayout.class);
    orderCreateView = view;
    // The debouncing listener passes on one click and ignores further ones until the main thread
    // enables it again, so a quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_approval, "field 'llOrderApproval' and method 'onViewClicked'");
    target.llOrderApproval = Utils.castView(view, R.id.ll_order_approval, "field 'llOrderApproval'", LinearLayout.class);
    orderApprovalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_track, "field 'llOrderTrack' and method 'onViewClicked'");
    target.llOrderTrack = Utils.castView(view, R.id.ll_order_track, "field 'llOrderTrack'", LinearLayout.class);
    orderTrackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_input, "field 'llOrderInput' and method 'onViewClicked'");
    target.llOrderInput = Utils.castView(view, R.id.ll_order_input, "field 'llOrderInput'", LinearLayout.class);
    orderInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_clear is looked up only for its click; the activity has no field for it, so no cast is
    // needed.
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'onViewClicked'");
    clearView = view;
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
    OrderMenuActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the view references below that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llOrderCreate = null;
    target.llOrderApproval = null;
    target.llOrderTrack = null;
    target.llOrderInput = null;

    // Each listener is removed because the anonymous listeners hold the activity; a view that
    // outlives unbind would otherwise keep the activity reachable.
    orderCreateView.setOnClickListener(null);
    orderCreateView = null;
    orderApprovalView.setOnClickListener(null);
    orderApprovalView = null;
    orderTrackView.setOnClickListener(null);
    orderTrackView = null;
    orderInputView.setOnClickListener(null);
    orderInputView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
