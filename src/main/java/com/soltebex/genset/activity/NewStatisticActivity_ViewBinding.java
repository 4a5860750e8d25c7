/*
 * Connects NewStatisticActivity's annotated fields to views found by id in a source view and
 * routes clicks on five of those views to allClick. ButterKnife.bind(activity) builds it with the
 * activity's decor view. Each clickable view is kept in a field so that unbind can detach its
 * listener. After unbind the activity's view fields are null, and a second unbind throws.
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

import com.soltebex.A8.dherss.R;

import lecho.lib.hellocharts.view.LineChartView;

public class NewStatisticActivity_ViewBinding implements Unbinder {
  private NewStatisticActivity target;

  private View viewTimeStart;

  private View viewTimeEnd;

  private View viewAttribute;

  private View viewSearch;

  private View viewBack;

  /**
   * Uses the window's decor view as the source, so lookups search the activity's whole content.
   */
  @UiThread
  public NewStatisticActivity_ViewBinding(NewStatisticActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewStatisticActivity_ViewBinding(final NewStatisticActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent from the layout or the view has another
    // type, so a layout change fails at bind time rather than as a later null.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_time_start, "field 'tv_time_start' and method 'allClick'");
    target.tv_time_start = Utils.castView(view, R.id.tv_time_start, "field 'tv_time_start'", TextView.class);
    viewTimeStart = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap calls allClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.allClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_end, "field 'tv_time_end' and method 'allClick'");
    target.tv_time_end = Utils.castView(view, R.id.tv_time_end, "field 'tv_time_end'", TextView.class);
    viewTimeEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.allClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_attribute, "field 'tv_attribute' and method 'allClick'");
    target.tv_attribute = Utils.castView(view, R.id.tv_attribute, "field 'tv_attribute'", TextView.class);
    viewAttribute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.allClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'allClick'");
    target.btn_search = Utils.castView(view, R.id.btn_search, "field 'btn_search'", Button.class);
    viewSearch = view;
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
    // Back gets a click listener but has no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'allClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.allClick(v);
      }
    });
  }

  /**
   * target is cleared first, so a second call finds null and throws; the fields are nulled so the
   * activity holds no views after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewStatisticActivity target = this.target;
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

    // Removing the listeners stops the views from reaching target through their click callbacks.
    viewTimeStart.setOnClickListener(null);
    viewTimeStart = null;
    viewTimeEnd.setOnClickListener(null);
    viewTimeEnd = null;
    viewAttribute.setOnClickListener(null);
    viewAttribute = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
