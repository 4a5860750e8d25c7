/*
 * Binds fourteen view fields of Shenpicontent and routes clicks on shenpi_btn and wh_back_btn to
 * target.OnClick, then undoes both in unbind. The one-argument constructor uses the window's decor
 * view as the lookup root and delegates to the two-argument one. Lookups are required and typed,
 * so a missing id or a view of another class fails while the binding is built. Both click
 * listeners are Butter Knife debouncing listeners, which drop rapid repeat clicks. unbind may run
 * only once.
 */
package com.soltebex.genset.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class Shenpicontent_ViewBinding implements Unbinder {
  private Shenpicontent target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View shenpiBtnView;

  /**
   * The back button has no field in the activity; this reference exists only to detach its
   * listener later.
   */
  private View backBtnView;

  @UiThread
  public Shenpicontent_ViewBinding(Shenpicontent target) {
    // The activity's content view must be set before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Shenpicontent_ViewBinding(final Shenpicontent target, View source) {
    this.target = target;

    View view;
    // Found untyped first because the same view both fills a field and gets a listener; castView
    // then checks it is a TextView.
    view = Utils.findRequiredView(source, R.id.shenpi_btn, "field 'shenpi_btn' and method 'OnClick'");
    target.shenpi_btn = Utils.castView(view, R.id.shenpi_btn, "field 'shenpi_btn'", TextView.class);
    shenpiBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.shenpi_lin_btn = Utils.findRequiredViewAsType(source, R.id.shenpi_lin_btn, "field 'shenpi_lin_btn'", LinearLayout.class);
    target.rlout_uploadsphotos = Utils.findRequiredViewAsType(source, R.id.rlout_uploadsphotos, "field 'rlout_uploadsphotos'", RelativeLayout.class);
    target.whdtory_LastDate = Utils.findRequiredViewAsType(source, R.id.whdtory_LastDate, "field 'whdtory_LastDate'", TextView.class);
    target.whdtroy_MaintenanceContent = Utils.findRequiredViewAsType(source, R.id.whdtroy_MaintenanceContent, "field 'whdtroy_MaintenanceContent'", TextView.class);
    target.whdtroy_State = Utils.findRequiredViewAsType(source, R.id.whdtroy_State, "field 'whdtroy_State'", TextView.class);
    target.whdtroy_Operator = Utils.findRequiredViewAsType(source, R.id.whdtroy_Operator, "field 'whdtroy_Operator'", TextView.class);
    target.whdtroy_LastHour = Utils.findRequiredViewAsType(source, R.id.whdtroy_LastHour, "field 'whdtroy_LastHour'", TextView.class);
    target.whdtroy_DaySetting = Utils.findRequiredViewAsType(source, R.id.whdtroy_DaySetting, "field 'whdtroy_DaySetting'", TextView.class);
    target.whdtroy_HourSetting = Utils.findRequiredViewAsType(source, R.id.whdtroy_HourSetting, "field 'whdtroy_HourSetting'", TextView.class);
    target.text_Remarks = Utils.findRequiredViewAsType(source, R.id.text_Remarks, "field 'text_Remarks'", TextView.class);
    target.text_suggession = Utils.findRequiredViewAsType(source, R.id.text_suggession, "field 'text_suggession'", TextView.class);
    target.caremaView = Utils.findRequiredViewAsType(source, R.id.caremaView, "field 'caremaView'", GridView.class);
    target.ll_suggesstion = Utils.findRequiredViewAsType(source, R.id.ll_suggesstion, "field 'll_suggesstion'", LinearLayout.class);
    // Back button is required only for its click handler, so it is not cast or stored on the
    // target.
    view = Utils.findRequiredView(source, R.id.wh_back_btn, "method 'OnClick'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Shenpicontent target = this.target;
    // A repeated unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shenpi_btn = null;
    target.shenpi_lin_btn = null;
    target.rlout_uploadsphotos = null;
    target.whdtory_LastDate = null;
    target.whdtroy_MaintenanceContent = null;
    target.whdtroy_State = null;
    target.whdtroy_Operator = null;
    target.whdtroy_LastHour = null;
    target.whdtroy_DaySetting = null;
    target.whdtroy_HourSetting = null;
    target.text_Remarks = null;
    target.text_suggession = null;
    target.caremaView = null;
    target.ll_suggesstion = null;

    // Removing the listeners stops these views from calling OnClick on an activity whose bindings
    // are cleared.
    shenpiBtnView.setOnClickListener(null);
    shenpiBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
