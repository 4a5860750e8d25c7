/*
 * Binds the views of a GensetRealstatusAct screen to the activity's fields, and later clears them.
 * The one-argument constructor uses the activity's window decor view as the root and hands off to
 * the two-argument constructor. That constructor looks up each id under the root and casts the
 * view to the field's type. unbind drops the target reference first and then sets every field to
 * null, so calling it a second time throws IllegalStateException. Construct this on the UI thread,
 * after the layout has been set.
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

public class GensetRealstatusAct_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; a null value afterwards marks the bindings as cleared.
   */
  private GensetRealstatusAct target;

  @UiThread
  public GensetRealstatusAct_ViewBinding(GensetRealstatusAct target) {
    // The decor view only contains the layout once setContentView has run; before that, every
    // required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GensetRealstatusAct_ViewBinding(GensetRealstatusAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or if the view is not an instance of
    // the given class; the quoted field name is used only in that error message.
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
    GensetRealstatusAct target = this.target;
    // A null target means unbind has already run, so a repeated call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity drop its view references once the bindings are
    // released.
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
