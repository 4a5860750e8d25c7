/*
 * Binds AlarmHistoryDetailNewActivity's fields to the views of its layout and sends clicks on two
 * views to its allClick method. Views are looked up by id from the window's decor view or from a
 * given root. The required lookups fail with an exception if an id is missing. The two clickable
 * views are kept here so that unbind can remove their listeners after it has cleared the
 * activity's fields.
 */
package com.soltebex.genset.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.soltebex.A8.dherss.R;

public class AlarmHistoryDetailNewActivity_ViewBinding implements Unbinder {
  private AlarmHistoryDetailNewActivity target;

  private View tvAddValueView;
  private View tvBackView;

  @UiThread
  public AlarmHistoryDetailNewActivity_ViewBinding(AlarmHistoryDetailNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlarmHistoryDetailNewActivity_ViewBinding(final AlarmHistoryDetailNewActivity target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.mLineChartAlrmDetail = Utils.findRequiredViewAsType(source, R.id.lc_alarm_histoty_detail, "field 'mLineChartAlrmDetail'", LineChart.class);
    target.rlvAlarmHistoryDetail = Utils.findRequiredViewAsType(source, R.id.rlv_alarm_history, "field 'rlvAlarmHistoryDetail'", RecyclerView.class);
    // tv_add_value is both stored in the field tvAddValue and wired to allClick, so the view is
    // looked up once and then cast.
    View view = Utils.findRequiredView(source, R.id.tv_add_value, "field 'tvAddValue' and method 'allClick'");
    target.tvAddValue = Utils.castView(view, R.id.tv_add_value, "field 'tvAddValue'", TextView.class);
    tvAddValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.allClick(v);
      }
    });
    // tv_back is bound only for its click, so tvBackView is its only stored reference.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'allClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.allClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmHistoryDetailNewActivity target = this.target;
    // target is set to null first, so calling unbind twice throws here instead of working on views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.mLineChartAlrmDetail = null;
    target.rlvAlarmHistoryDetail = null;
    target.tvAddValue = null;

    tvAddValueView.setOnClickListener(null);
    tvAddValueView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
