/*
 * Binds the views of the fragment's inflated layout into GensetListNewFragment's fields and sends
 * clicks on seven of them to the fragment's onViewClicked. The constructor looks up each view by
 * resource id under the given source view, casts it to the field's type and assigns it. A missing
 * or wrongly typed view therefore fails at bind time rather than later. Each view that gets a
 * listener is also kept in a field of this object so unbind can detach it. unbind then clears
 * every fragment field and every listener, and may be called only once.
 */
package com.soltebex.genset.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltebex.A8.dherss.R;

public class GensetListNewFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind; a null value is what marks the binding as
   * already cleared.
   */
  private GensetListNewFragment target;

  /**
   * This and the six fields below hold the clickable views only so unbind can remove their click
   * listeners after the fragment's own fields have been nulled.
   */
  private View viewFlabGensetRepair;

  private View viewLlBtnGensetAll;

  private View viewLlBtnGensetAlarm;

  private View viewLlBtnGensetWarn;

  private View viewLlBtnGensetWorking;

  private View viewLlBtnGensetStop;

  private View viewLlBtnGensetUnline;

  /**
   * Must run on the UI thread once the layout exists; source is the root searched for every id,
   * and target receives both the views and the click callbacks.
   */
  @UiThread
  public GensetListNewFragment_ViewBinding(final GensetListNewFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, carrying it from lookup through cast to listener
    // registration.
    View view;
    // findRequiredViewAsType throws an IllegalStateException quoting the description string if the
    // id is absent or the view has another type, so the layout and the fragment fields must stay
    // in step.
    target.rvGenset = Utils.findRequiredViewAsType(source, R.id.rv_genset, "field 'rvGenset'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Clickable views are first looked up untyped so the same View can be cast into the field and
    // also given a listener; the description names both the field and the method for error
    // messages.
    view = Utils.findRequiredView(source, R.id.flab_genset_repair, "field 'flabGensetRepair' and method 'onViewClicked'");
    target.flabGensetRepair = Utils.castView(view, R.id.flab_genset_repair, "field 'flabGensetRepair'", FloatingActionButton.class);
    viewFlabGensetRepair = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous click's
    // re-enable has run on the main thread, so a fast double tap reaches onViewClicked once; all
    // seven listeners pass the clicked view on, and the fragment tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvGensetAllLeft = Utils.findRequiredViewAsType(source, R.id.tv_genset_all_left, "field 'tvGensetAllLeft'", TextView.class);
    // Requested without a type, so the fragment field receives a plain View with no cast check.
    target.lineGensetAll = Utils.findRequiredView(source, R.id.line_genset_all, "field 'lineGensetAll'");
    view = Utils.findRequiredView(source, R.id.ll_btn_genset_all, "field 'llBtnGensetAll' and method 'onViewClicked'");
    target.llBtnGensetAll = Utils.castView(view, R.id.ll_btn_genset_all, "field 'llBtnGensetAll'", LinearLayout.class);
    viewLlBtnGensetAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvGensetAlarmLeft = Utils.findRequiredViewAsType(source, R.id.tv_genset_alarm_left, "field 'tvGensetAlarmLeft'", TextView.class);
    target.tvGensetAlarmCount = Utils.findRequiredViewAsType(source, R.id.tv_genset_alarm_count, "field 'tvGensetAlarmCount'", TextView.class);
    target.tvGensetAlarmRight = Utils.findRequiredViewAsType(source, R.id.tv_genset_alarm_right, "field 'tvGensetAlarmRight'", TextView.class);
    // The id and field name are spelled as written here and must match the layout resource and the
    // fragment field exactly, or binding fails.
    target.lineGesentAlarm = Utils.findRequiredView(source, R.id.line_gesent_alarm, "field 'lineGesentAlarm'");
    view = Utils.findRequiredView(source, R.id.ll_btn_genset_alarm, "field 'llBtnGensetAlarm' and method 'onViewClicked'");
    target.llBtnGensetAlarm = Utils.castView(view, R.id.ll_btn_genset_alarm, "field 'llBtnGensetAlarm'", LinearLayout.class);
    viewLlBtnGensetAlarm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvGensetWarnLeft = Utils.findRequiredViewAsType(source, R.id.tv_genset_warn_left, "field 'tvGensetWarnLeft'", TextView.class);
    target.tvGensetWarnCount = Utils.findRequiredViewAsType(source, R.id.tv_genset_warn_count, "field 'tvGensetWarnCount'", TextView.class);
    target.tvGensetWarnRight = Utils.findRequiredViewAsType(source, R.id.tv_genset_warn_right, "field 'tvGensetWarnRight'", TextView.class);
    target.lineGesentWorn = Utils.findRequiredView(source, R.id.line_gesent_worn, "field 'lineGesentWorn'");
    view = Utils.findRequiredView(source, R.id.ll_btn_genset_warn, "field 'llBtnGensetWarn' and method 'onViewClicked'");
    target.llBtnGensetWarn = Utils.castView(view, R.id.ll_btn_genset_warn, "field 'llBtnGensetWarn'", LinearLayout.class);
    viewLlBtnGensetWarn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvGensetWorkingLeft = Utils.findRequiredViewAsType(source, R.id.tv_genset_working_left, "field 'tvGensetWorkingLeft'", TextView.class);
    target.tvGensetWorkingCount = Utils.findRequiredViewAsType(source, R.id.tv_genset_working_count, "field 'tvGensetWorkingCount'", TextView.class);
    target.tvGensetWorkingRight = Utils.findRequiredViewAsType(source, R.id.tv_genset_working_right, "field 'tvGensetWorkingRight'", TextView.class);
    target.lineGesentWorking = Utils.findRequiredView(source, R.id.line_gesent_working, "field 'lineGesentWorking'");
    view = Utils.findRequiredView(source, R.id.ll_btn_genset_working, "field 'llBtnGensetWorking' and method 'onViewClicked'");
    target.llBtnGensetWorking = Utils.castView(view, R.id.ll_btn_genset_working, "field 'llBtnGensetWorking'", LinearLayout.class);
    viewLlBtnGensetWorking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvGensetStopLeft = Utils.findRequiredViewAsType(source, R.id.tv_genset_stop_left, "field 'tvGensetStopLeft'", TextView.class);
    target.tvGensetStopCount = Utils.findRequiredViewAsType(source, R.id.tv_genset_stop_count, "field 'tvGensetStopCount'", TextView.class);
    target.tvGensetStopRight = Utils.findRequiredViewAsType(source, R.id.tv_genset_stop_right, "field 'tvGensetStopRight'", TextView.class);
    target.lineGesentStop = Utils.findRequiredView(source, R.id.line_gesent_stop, "field 'lineGesentStop'");
    view = Utils.findRequiredView(source, R.id.ll_btn_genset_stop, "field 'llBtnGensetStop' and method 'onViewClicked'");
    target.llBtnGensetStop = Utils.castView(view, R.id.ll_btn_genset_stop, "field 'llBtnGensetStop'", LinearLayout.class);
    viewLlBtnGensetStop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvGensetUnlineLeft = Utils.findRequiredViewAsType(source, R.id.tv_genset_unline_left, "field 'tvGensetUnlineLeft'", TextView.class);
    target.tvGensetUnlineCount = Utils.findRequiredViewAsType(source, R.id.tv_genset_unline_count, "field 'tvGensetUnlineCount'", TextView.class);
    target.tvGensetUnlineRight = Utils.findRequiredViewAsType(source, R.id.tv_genset_unline_right, "field 'tvGensetUnlineRight'", TextView.class);
    target.lineGesentunline = Utils.findRequiredView(source, R.id.line_gesentunline, "field 'lineGesentunline'");
    view = Utils.findRequiredView(source, R.id.ll_btn_genset_unline, "field 'llBtnGensetUnline' and method 'onViewClicked'");
    target.llBtnGensetUnline = Utils.castView(view, R.id.ll_btn_genset_unline, "field 'llBtnGensetUnline'", LinearLayout.class);
    viewLlBtnGensetUnline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound last and with no listener, so it is nulled in unbind but has no matching listener
    // field here.
    target.llIncludeGensetTabFlow = Utils.findRequiredViewAsType(source, R.id.ll_include_genset_tab_flow, "field 'llIncludeGensetTabFlow'", LinearLayout.class);
  }

  /**
   * Releases the fragment's references to the bound views and detaches the click listeners, so the
   * view tree no longer calls into the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    GensetListNewFragment target = this.target;
    // A second call finds target null and throws. target is cleared before the fields, so a
    // failure partway through still marks the binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGenset = null;
    target.refreshLayout = null;
    target.flabGensetRepair = null;
    target.tvGensetAllLeft = null;
    target.lineGensetAll = null;
    target.llBtnGensetAll = null;
    target.tvGensetAlarmLeft = null;
    target.tvGensetAlarmCount = null;
    target.tvGensetAlarmRight = null;
    target.lineGesentAlarm = null;
    target.llBtnGensetAlarm = null;
    target.tvGensetWarnLeft = null;
    target.tvGensetWarnCount = null;
    target.tvGensetWarnRight = null;
    target.lineGesentWorn = null;
    target.llBtnGensetWarn = null;
    target.tvGensetWorkingLeft = null;
    target.tvGensetWorkingCount = null;
    target.tvGensetWorkingRight = null;
    target.lineGesentWorking = null;
    target.llBtnGensetWorking = null;
    target.tvGensetStopLeft = null;
    target.tvGensetStopCount = null;
    target.tvGensetStopRight = null;
    target.lineGesentStop = null;
    target.llBtnGensetStop = null;
    target.tvGensetUnlineLeft = null;
    target.tvGensetUnlineCount = null;
    target.tvGensetUnlineRight = null;
    target.lineGesentunline = null;
    target.llBtnGensetUnline = null;
    target.llIncludeGensetTabFlow = null;

    // Listeners are removed through the saved View copies because the fragment fields that also
    // pointed at these views were nulled just above.
    viewFlabGensetRepair.setOnClickListener(null);
    viewFlabGensetRepair = null;
    viewLlBtnGensetAll.setOnClickListener(null);
    viewLlBtnGensetAll = null;
    viewLlBtnGensetAlarm.setOnClickListener(null);
    viewLlBtnGensetAlarm = null;
    viewLlBtnGensetWarn.setOnClickListener(null);
    viewLlBtnGensetWarn = null;
    viewLlBtnGensetWorking.setOnClickListener(null);
    viewLlBtnGensetWorking = null;
    viewLlBtnGensetStop.setOnClickListener(null);
    viewLlBtnGensetStop = null;
    viewLlBtnGensetUnline.setOnClickListener(null);
    viewLlBtnGensetUnline = null;
  }
}
