/*
 * Binds AddSubDesignActivity2's toolbar, three frame containers and two text buttons from the
 * layout into the activity's fields. Clicks on both buttons are routed to the activity's
 * onViewClicked. unbind clears the fields, detaches the two listeners and throws if it is called a
 * second time.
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

import com.soltebex.A8.dherss.R;

public class AddSubDesignActivity2_ViewBinding implements Unbinder {
  private AddSubDesignActivity2 target;

  private View btnCommentView;

  private View btnSubmitView;

  /**
   * Searches from the window's decor view, so setContentView must run before binding, as it does
   * in onCreate.
   */
  @UiThread
  public AddSubDesignActivity2_ViewBinding(AddSubDesignActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSubDesignActivity2_ViewBinding(final AddSubDesignActivity2 target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.flDesignDetail = Utils.findRequiredViewAsType(source, R.id.fl_design_detail, "field 'flDesignDetail'", FrameLayout.class);
    target.flSubDesign = Utils.findRequiredViewAsType(source, R.id.fl_sub_design, "field 'flSubDesign'", FrameLayout.class);
    target.flComment = Utils.findRequiredViewAsType(source, R.id.fl_comment, "field 'flComment'", FrameLayout.class);
    // Both buttons share one handler, and the clicked view is passed through so the handler can
    // branch on its id.
    view = Utils.findRequiredView(source, R.id.btn_comment, "field 'btnComment' and method 'onViewClicked'");
    target.btnComment = Utils.castView(view, R.id.btn_comment, "field 'btnComment'", TextView.class);
    btnCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    // The debouncing listener suppresses a second tap that arrives before its reset runs.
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
    AddSubDesignActivity2 target = this.target;
    // A null target means unbind already ran, so a repeat call fails fast instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.flDesignDetail = null;
    target.flSubDesign = null;
    target.flComment = null;
    target.btnComment = null;
    target.btnSubmit = null;

    // The kept view references let the listeners be removed after the target's fields have been
    // nulled.
    btnCommentView.setOnClickListener(null);
    btnCommentView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
