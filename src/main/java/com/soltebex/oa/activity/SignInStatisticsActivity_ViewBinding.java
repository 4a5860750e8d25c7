/*
 * Binds the chart, the two header text views and the toolbar of SignInStatisticsActivity by
 * resource id. unbind nulls those four fields, and a second call to it throws.
 */
package com.soltebex.oa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.soltebex.A8.dherss.R;

public class SignInStatisticsActivity_ViewBinding implements Unbinder {
  private SignInStatisticsActivity target;

  /**
   * Takes the decor view as root, so the content view must already be set.
   */
  @UiThread
  public SignInStatisticsActivity_ViewBinding(SignInStatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInStatisticsActivity_ViewBinding(SignInStatisticsActivity target, View source) {
    this.target = target;

    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'mChart'", BarChart.class);
    target.tvSignName = Utils.findRequiredViewAsType(source, R.id.tv_sign_name, "field 'tvSignName'", TextView.class);
    target.tvSignTimes = Utils.findRequiredViewAsType(source, R.id.tv_sign_times, "field 'tvSignTimes'", TextView.class);
    // The toolbar id comes from another library's R class, so the layout must use that same id.
    target.toolbar = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInStatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChart = null;
    target.tvSignName = null;
    target.tvSignTimes = null;
    target.toolbar = null;
  }
}
