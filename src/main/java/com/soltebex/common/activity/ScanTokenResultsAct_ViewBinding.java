/*
 * Connects ScanTokenResultsAct's four view fields and sends clicks on the cancel and confirm
 * buttons to its onViewClicked(View), which tells them apart by id. The two clickable views are
 * also kept here so unbind() can remove their listeners. unbind() may run only once, because it
 * clears target first.
 */
package com.soltebex.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class ScanTokenResultsAct_ViewBinding implements Unbinder {
  private ScanTokenResultsAct target;

  private View viewCancel;

  private View viewConfirm;

  @UiThread
  public ScanTokenResultsAct_ViewBinding(ScanTokenResultsAct target) {
    // Uses the window's decor view as the search root, so any view in the content layout can be
    // found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanTokenResultsAct_ViewBinding(final ScanTokenResultsAct target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is missing from the layout or the view is not a
    // TextView.
    target.tvWarnContent = Utils.findRequiredViewAsType(source, R.id.tv_warn_content, "field 'tvWarnContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_cancel, "field 'tvBtnCancel' and method 'onViewClicked'");
    target.tvBtnCancel = Utils.castView(view, R.id.tv_btn_cancel, "field 'tvBtnCancel'", TextView.class);
    viewCancel = view;
    // The debouncing listener ignores rapid repeat taps, so one double tap cannot trigger two
    // requests or two finish calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_confirm, "field 'tvBtnConfirm' and method 'onViewClicked'");
    target.tvBtnConfirm = Utils.castView(view, R.id.tv_btn_confirm, "field 'tvBtnConfirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAlarmLayout = Utils.findRequiredViewAsType(source, R.id.ll_alarm_layout, "field 'llAlarmLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanTokenResultsAct target = this.target;
    // A second unbind() throws here, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWarnContent = null;
    target.tvBtnCancel = null;
    target.tvBtnConfirm = null;
    target.llAlarmLayout = null;

    // Listeners are detached before the references are cleared, so the buttons no longer call into
    // the activity.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
