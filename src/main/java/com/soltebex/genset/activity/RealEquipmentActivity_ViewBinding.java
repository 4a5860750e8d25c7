/*
 * Binds views from an inflated layout onto fields of RealEquipmentActivity and later clears them,
 * using Butterknife's Unbinder contract. The constructor looks up thirteen views by resource id
 * under a root view, casts each to its declared type and assigns it to the matching activity
 * field. unbind() releases those references and may be called only once per binding.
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

public class RealEquipmentActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bindings are live; null means unbind() has already run.
   */
  private RealEquipmentActivity target;

  @UiThread
  public RealEquipmentActivity_ViewBinding(RealEquipmentActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealEquipmentActivity_ViewBinding(RealEquipmentActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception carrying the quoted field description if the id is
    // absent under the root or the view has a different type.
    target.tabRealStatus = Utils.findRequiredViewAsType(source, R.id.tab_real_status, "field 'tabRealStatus'", TabLayout.class);
    target.llAlarm = Utils.findRequiredViewAsType(source, R.id.ll_alarm, "field 'llAlarm'", CardView.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", CardView.class);
    target.llStatistical = Utils.findRequiredViewAsType(source, R.id.ll_statistical, "field 'llStatistical'", CardView.class);
    target.llMaintenance = Utils.findRequiredViewAsType(source, R.id.ll_maintenance, "field 'llMaintenance'", CardView.class);
    target.llControl = Utils.findRequiredViewAsType(source, R.id.ll_control, "field 'llControl'", CardView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // Bound as an ImageView despite its text-style field name, so the layout element must be an
    // image view.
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
    RealEquipmentActivity target = this.target;
    // A second unbind() call lands here and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so any later call is detected as repeated.
    this.target = null;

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
