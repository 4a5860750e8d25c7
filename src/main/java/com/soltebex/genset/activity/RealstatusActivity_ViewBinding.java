/*
 * Binds thirteen view fields of a RealstatusActivity to views looked up by id under a source view,
 * and clears them again in unbind. The one-argument constructor uses the window's decor view as
 * the source and delegates to the two-argument one. Each lookup is required and typed, so a
 * missing id or a view of another class fails while the binding is being built. unbind may run
 * only once per binding.
 */
package com.soltebex.genset.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class RealstatusActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; null afterwards marks the binding as
   * cleared.
   */
  private RealstatusActivity target;

  @UiThread
  public RealstatusActivity_ViewBinding(RealstatusActivity target) {
    // The decor view is the root of the whole window, so the activity's content view must already
    // be set when this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealstatusActivity_ViewBinding(RealstatusActivity target, View source) {
    this.target = target;

    // Each call throws if the id is not found under source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.tabRealStatus = Utils.findRequiredViewAsType(source, R.id.tab_real_status, "field 'tabRealStatus'", TabLayout.class);
    target.llAlarm = Utils.findRequiredViewAsType(source, R.id.ll_alarm, "field 'llAlarm'", CardView.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", CardView.class);
    target.llStatistical = Utils.findRequiredViewAsType(source, R.id.ll_statistical, "field 'llStatistical'", CardView.class);
    target.llMaintenance = Utils.findRequiredViewAsType(source, R.id.ll_maintenance, "field 'llMaintenance'", CardView.class);
    target.llControl = Utils.findRequiredViewAsType(source, R.id.ll_control, "field 'llControl'", CardView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", ImageView.class);
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'tvRight1'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.vpUnitdetails = Utils.findRequiredViewAsType(source, R.id.vp_unitdetails, "field 'vpUnitdetails'", ViewPager.class);
    target.tvBtnRightShare = Utils.findRequiredViewAsType(source, R.id.tv_btn_right_share, "field 'tvBtnRightShare'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealstatusActivity target = this.target;
    // A second unbind, or one after the target was cleared, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the bound views.
    target.tabRealStatus = null;
    target.llAlarm = null;
    target.llLocation = null;
    target.llStatistical = null;
    target.llMaintenance = null;
    target.llControl = null;
    target.llBottom = null;
    target.tvLeft = null;
    target.tvTitleBar = null;
    target.tvRight1 = null;
    target.tvRight = null;
    target.vpUnitdetails = null;
    target.tvBtnRightShare = null;
  }
}
