/*
 * Connects the RepaireCardActivity title views to that activity and sends clicks on the right and
 * left views to target.onClick. The constructor finds each view by id under the source view and
 * throws if one is missing; unbind, called once afterwards, clears the activity's two fields and
 * detaches both listeners.
 */
package com.soltebex.after_sale.activity.zings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class RepaireCardActivity_ViewBinding implements Unbinder {
  private RepaireCardActivity target;

  private View viewTvRight;

  private View viewTvLeft;

  @UiThread
  public RepaireCardActivity_ViewBinding(RepaireCardActivity target) {
    // The decor view is the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepaireCardActivity_ViewBinding(final RepaireCardActivity target, View source) {
    this.target = target;

    View view;
    // The right view is both stored in tv_right and made clickable; repeated quick taps are
    // collapsed into one onClick.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_title_bar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tv_title_bar'", TextView.class);
    // The left view has no field in the activity, only a listener, so it is kept here for unbind
    // to release.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onClick'");
    viewTvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RepaireCardActivity target = this.target;
    // Throws on a second unbind rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_right = null;
    target.tv_title_bar = null;

    // Detaching the listeners stops a click after unbind from calling onClick on the activity.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
  }
}
