/*
 * Generated binder for SetName. It finds the name field, attaches click listeners to the two
 * buttons that forward to SetName.onClick, and keeps those button views so unbind can detach them.
 * unbind clears the field and the listeners, and it may run only once.
 */
package com.soltebex.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class SetName_ViewBinding implements Unbinder {
  private SetName target;

  /**
   * Kept only so unbind can remove the listeners set in the constructor.
   */
  private View weihuBackView;
  private View powerFactorView;

  @UiThread
  public SetName_ViewBinding(SetName target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetName_ViewBinding(final SetName target, View source) {
    this.target = target;

    View view;
    // Throws when user_name is missing from the tree or is not an EditText.
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.weihu_back, "method 'onClick'");
    weihuBackView = view;
    // DebouncingOnClickListener filters rapid repeated taps before calling doClick, which then
    // calls the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.PowerFactor, "method 'onClick'");
    powerFactorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetName target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_name = null;

    // Detaching the listeners drops their references to the activity held by the anonymous
    // classes.
    weihuBackView.setOnClickListener(null);
    weihuBackView = null;
    powerFactorView.setOnClickListener(null);
    powerFactorView = null;
  }
}
