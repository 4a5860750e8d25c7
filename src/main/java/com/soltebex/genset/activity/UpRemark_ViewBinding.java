/*
 * Connects UpRemark to its layout with ButterKnife. The constructor finds the remark EditText, and
 * it attaches debounced click listeners to submit and to the back button, both forwarding to
 * UpRemark.OnClick. unbind clears the field and detaches both listeners.
 */
package com.soltebex.genset.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class UpRemark_ViewBinding implements Unbinder {
  private UpRemark target;

  private View viewSubmit;

  private View viewListBack;

  @UiThread
  public UpRemark_ViewBinding(UpRemark target) {
    // Uses the window's decor view as the lookup root, so it only finds views after setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpRemark_ViewBinding(final UpRemark target, View source) {
    this.target = target;

    View view;
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'OnClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.list_back_btn, "method 'OnClick'");
    viewListBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    UpRemark target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remark = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewListBack.setOnClickListener(null);
    viewListBack = null;
  }
}
