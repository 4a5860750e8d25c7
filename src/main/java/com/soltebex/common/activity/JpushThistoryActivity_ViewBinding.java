/*
 * Connects JpushThistoryActivity to its layout: it finds the required XListView for
 * lv_jpushthistory and routes clicks on infor_back to allClick. unbind reverses both steps; it
 * throws IllegalStateException if called a second time, because the first call clears target.
 */
package com.soltebex.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.pullToRefrsh.XListView;

public class JpushThistoryActivity_ViewBinding implements Unbinder {
  private JpushThistoryActivity target;

  private View view2131297503;

  @UiThread
  public JpushThistoryActivity_ViewBinding(JpushThistoryActivity target) {
    // Searches the activity's whole decor view for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JpushThistoryActivity_ViewBinding(final JpushThistoryActivity target, View source) {
    this.target = target;

    View view;
    target.lv_jpushthistory = Utils.findRequiredViewAsType(source, R.id.lv_jpushthistory, "field 'lv_jpushthistory'", XListView.class);
    view = Utils.findRequiredView(source, R.id.infor_back, "method 'allClick'");
    view2131297503 = view;
    // DebouncingOnClickListener filters out repeated taps before allClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JpushThistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_jpushthistory = null;

    view2131297503.setOnClickListener(null);
    view2131297503 = null;
  }
}
