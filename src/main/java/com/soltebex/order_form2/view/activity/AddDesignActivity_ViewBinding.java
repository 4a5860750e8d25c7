/*
 * Binds AddDesignActivity's view fields to views found under a root view and connects its two
 * buttons to onViewClicked. Each lookup fails if the view is missing or of another type, and each
 * click goes through a debouncing listener. unbind nulls the fields, detaches the listeners, and
 * may be called only once.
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

public class AddDesignActivity_ViewBinding implements Unbinder {
  private AddDesignActivity target;

  private View btnCommentView;

  private View btnSubmitView;

  @UiThread
  public AddDesignActivity_ViewBinding(AddDesignActivity target) {
    // Uses the window's decor view as the root, so the whole layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDesignActivity_ViewBinding(final AddDesignActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.flDesignDetail = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.fl_design_detail, "field 'flDesignDetail'", FrameLayout.class);
    target.flSubDesign = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.fl_sub_design, "field 'flSubDesign'", FrameLayout.class);
    target.flComment = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.fl_comment, "field 'flComment'", FrameLayout.class);
    // The button is looked up once as a plain View, kept for the listener, and then cast for the
    // field.
    view = Utils.findRequiredView(source, com.soltebex.A8.dherss.R.id.btn_comment, "field 'btnComment' and method 'onViewClicked'");
    target.btnComment = Utils.castView(view, com.soltebex.A8.dherss.R.id.btn_comment, "field 'btnComment'", TextView.class);
    // Kept so unbind can remove the click listener from this view.
    btnCommentView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
    // double tap triggers one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.soltebex.A8.dherss.R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, com.soltebex.A8.dherss.R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDesignActivity target = this.target;
    // target doubles as the bound flag: it is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.flDesignDetail = null;
    target.flSubDesign = null;
    target.flComment = null;
    target.btnComment = null;
    target.btnSubmit = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    btnCommentView.setOnClickListener(null);
    btnCommentView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
