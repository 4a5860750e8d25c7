/*
 * Connects the fields and click handlers of AlarmHistoryDetailActivity to the views of its layout,
 * and later undoes that link. The constructor looks up each view by id, stores it in the
 * activity's field, and attaches a debounced click listener that sends every click to
 * target.allClick. The five clickable views are also kept in this object's own fields, so that
 * unbind can remove their listeners after it has cleared the activity's fields. unbind may run
 * only once, after the constructor.
 */
package com.soltebex.genset.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.soltebex.A8.dherss.R;

import lecho.lib.hellocharts.view.LineChartView;

public class AlarmHistoryDetailActivity_ViewBinding implements Unbinder {
  private AlarmHistoryDetailActivity target;

  private View tvTimeStartView;
  private View tvTimeEndView;
  private View tvAttributeView;
  private View btnSearchView;
  private View tvBackView;

  @UiThread
  public AlarmHistoryDetailActivity_ViewBinding(AlarmHistoryDetailActivity target) {
    // With no source view given, the lookup searches the whole window through its decor view, so
    // every bound id must be somewhere in the activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlarmHistoryDetailActivity_ViewBinding(final AlarmHistoryDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // findRequiredView fails with an exception if the id is missing. The description string names
    // both the field and the method, so that the error shows which binding failed; castView then
    // checks the type before assigning.
    view = Utils.findRequiredView(source, R.id.tv_time_start, "field 'tv_time_start' and method 'allClick'");
    target.tv_time_start = Utils.castView(view, R.id.tv_time_start, "field 'tv_time_start'", TextView.class);
    tvTimeStartView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap calls allClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.allClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_end, "field 'tv_time_end' and method 'allClick'");
    target.tv_time_end = Utils.castView(view, R.id.tv_time_end, "field 'tv_time_end'", TextView.class);
    tvTimeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.allClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_attribute, "field 'tv_attribute' and method 'allClick'");
    target.tv_attribute = Utils.castView(view, R.id.tv_attribute, "field 'tv_attribute'", TextView.class);
    tvAttributeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.allClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'allClick'");
    target.btn_search = Utils.castView(view, R.id.btn_search, "field 'btn_search'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.allClick(v);
      }
    });
    target.tv_danweiX = Utils.findRequiredViewAsType(source, R.id.tv_danweiX, "field 'tv_danweiX'", TextView.class);
    target.tv_danweiY = Utils.findRequiredViewAsType(source, R.id.tv_danweiY, "field 'tv_danweiY'", TextView.class);
    target.tv_shuxing = Utils.findRequiredViewAsType(source, R.id.tv_shuxing, "field 'tv_shuxing'", TextView.class);
    target.mLineChartView = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mLineChartView'", LineChartView.class);
    target.mLineChartAlrmDetail = Utils.findRequiredViewAsType(source, R.id.lc_alarm_histoty_detail, "field 'mLineChartAlrmDetail'", LineChart.class);
    // tv_back has only a click binding and no field in the activity, so its view is kept only
    // here, in tvBackView.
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
    AlarmHistoryDetailActivity target = this.target;
    // target is cleared before any other work, so a second unbind call fails here at once instead
    // of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_time_start = null;
    target.tv_time_end = null;
    target.tv_attribute = null;
    target.btn_search = null;
    target.tv_danweiX = null;
    target.tv_danweiY = null;
    target.tv_shuxing = null;
    target.mLineChartView = null;
    target.mLineChartAlrmDetail = null;

    // The listeners are removed through the fields saved in the constructor, because the
    // activity's own fields were set to null just above and the back view never had one.
    tvTimeStartView.setOnClickListener(null);
    tvTimeStartView = null;
    tvTimeEndView.setOnClickListener(null);
    tvTimeEndView = null;
    tvAttributeView.setOnClickListener(null);
    tvAttributeView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
