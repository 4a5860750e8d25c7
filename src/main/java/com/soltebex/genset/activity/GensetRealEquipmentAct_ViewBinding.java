/*
 * Looks up the views of the genset equipment screen by resource id and stores them in the
 * activity's fields, then clears those fields again on unbind. The one-argument constructor
 * delegates to the two-argument one, using the activity's window as the search root. The target
 * reference is the only state here, and it doubles as the flag that prevents a second unbind.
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

public class GensetRealEquipmentAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are already cleared.
   */
  private GensetRealEquipmentAct target;

  @UiThread
  public GensetRealEquipmentAct_ViewBinding(GensetRealEquipmentAct target) {
    // Searching from the decor view covers the whole window, so the content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GensetRealEquipmentAct_ViewBinding(GensetRealEquipmentAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted field name only labels that error message.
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
    GensetRealEquipmentAct target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the views be collected even while the activity object
    // lives on.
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
