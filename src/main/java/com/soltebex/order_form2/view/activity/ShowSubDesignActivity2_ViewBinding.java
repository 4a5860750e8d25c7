/*
 * Connects ShowSubDesignActivity2's four annotated fields to their views and releases them.
 * ButterKnife.bind finds this class by name; the constructors search the window's decor view for
 * each id, requiring the view to exist and to have the stated class, and unbind nulls the fields
 * and refuses a second call.
 */
package com.soltebex.order_form2.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class ShowSubDesignActivity2_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the binding is already
   * released.
   */
  private ShowSubDesignActivity2 target;

  @UiThread
  public ShowSubDesignActivity2_ViewBinding(ShowSubDesignActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowSubDesignActivity2_ViewBinding(ShowSubDesignActivity2 target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.flDesignDetail = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.fl_design_detail, "field 'flDesignDetail'", FrameLayout.class);
    target.flSubDesign = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.fl_sub_design, "field 'flSubDesign'", FrameLayout.class);
    target.flComment = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.fl_comment, "field 'flComment'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowSubDesignActivity2 target = this.target;
    // Throws on a second unbind instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.flDesignDetail = null;
    target.flSubDesign = null;
    target.flComment = null;
  }
}
