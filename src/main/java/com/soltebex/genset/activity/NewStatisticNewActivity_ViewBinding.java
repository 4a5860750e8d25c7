/*
 * Wires the statistic screen's views into fields of NewStatisticNewActivity and sends taps on six
 * of them to its single onViewClicked method. The constructor looks up each view by id under the
 * source view and fails through Utils if one is missing or has the wrong type. It keeps each
 * clickable view in its own field so unbind can remove the listener later. unbind must be called
 * exactly once after construction; it clears the activity's bound fields and those listeners.
 */
package com.soltebex.genset.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.soltebex.A8.dherss.R;

public class NewStatisticNewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; a null here marks the binding as already
   * cleared.
   */
  private NewStatisticNewActivity target;

  /**
   * view1 to view6 hold the six views that get click listeners, in the order tvBack, tvAddValue,
   * llTimeReduce, tvTimeStart, llTimeAdd and llTimeSrarch; unbind uses them to remove those
   * listeners.
   */
  private View view1;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  @UiThread
  public NewStatisticNewActivity_ViewBinding(NewStatisticNewActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewStatisticNewActivity_ViewBinding(final NewStatisticNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method that need this view.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view1 = view;
    // Each listener passes the tapped view on, so the shared onViewClicked receives all six
    // sources and must tell them apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.commonTitleRL = Utils.findRequiredViewAsType(source, R.id.common_title_RL, "field 'commonTitleRL'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_value, "field 'tvAddValue' and method 'onViewClicked'");
    target.tvAddValue = Utils.castView(view, R.id.tv_add_value, "field 'tvAddValue'", TextView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlvAlarmHistory = Utils.findRequiredViewAsType(source, R.id.rlv_alarm_history, "field 'rlvAlarmHistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_time_reduce, "field 'llTimeReduce' and method 'onViewClicked'");
    target.llTimeReduce = Utils.castView(view, R.id.ll_time_reduce, "field 'llTimeReduce'", LinearLayout.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_start, "field 'tvTimeStart' and method 'onViewClicked'");
    target.tvTimeStart = Utils.castView(view, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time_add, "field 'llTimeAdd' and method 'onViewClicked'");
    target.llTimeAdd = Utils.castView(view, R.id.ll_time_add, "field 'llTimeAdd'", LinearLayout.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time_srarch, "field 'llTimeSrarch' and method 'onViewClicked'");
    // llTimeSrarch is cast to RelativeLayout, unlike the LinearLayout time controls, so the layout
    // must declare this id as a RelativeLayout or castView throws.
    target.llTimeSrarch = Utils.castView(view, R.id.ll_time_srarch, "field 'llTimeSrarch'", RelativeLayout.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The chart and the distance text get no listener, so they need no view field for unbind.
    target.lcAlarmHistotyDetail = Utils.findRequiredViewAsType(source, R.id.lc_alarm_histoty_detail, "field 'lcAlarmHistotyDetail'", LineChart.class);
    target.tvDistanceTime = Utils.findRequiredViewAsType(source, R.id.tv_distance_time, "field 'tvDistanceTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewStatisticNewActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvName = null;
    target.commonTitleRL = null;
    target.tvAddValue = null;
    target.rlvAlarmHistory = null;
    target.llTimeReduce = null;
    target.tvTimeStart = null;
    target.llTimeAdd = null;
    target.llTimeSrarch = null;
    target.lcAlarmHistotyDetail = null;
    target.tvDistanceTime = null;

    // Listeners are removed through the kept views, because the activity's fields were just set to
    // null.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
  }
}
