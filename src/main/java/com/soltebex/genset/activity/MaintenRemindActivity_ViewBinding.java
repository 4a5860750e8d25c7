/*
 * Binds the MaintenRemindActivity fields marked with @BindView to views in a layout, and clears
 * those fields again in unbind.
 */
package com.soltebex.genset.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class MaintenRemindActivity_ViewBinding implements Unbinder {
  private MaintenRemindActivity target;

  @UiThread
  public MaintenRemindActivity_ViewBinding(MaintenRemindActivity target) {
    // With only a target given, the activity window's decor view is used as the root for the
    // lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintenRemindActivity_ViewBinding(MaintenRemindActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call fails with an exception that names the field if the id is
    // missing or the view has a different type, so a layout change surfaces here at bind time.
    target.lin_mainten_list = Utils.findRequiredViewAsType(source, R.id.lin_mainten_list, "field 'lin_mainten_list'", LinearLayout.class);
    target.tv_mainten_list = Utils.findRequiredViewAsType(source, R.id.tv_mainten_list, "field 'tv_mainten_list'", TextView.class);
    target.lin_daishenpi = Utils.findRequiredViewAsType(source, R.id.lin_daishenpi, "field 'lin_daishenpi'", LinearLayout.class);
    target.tv_daishenpi = Utils.findRequiredViewAsType(source, R.id.tv_daishenpi, "field 'tv_daishenpi'", TextView.class);
    target.lin_pass = Utils.findRequiredViewAsType(source, R.id.lin_pass, "field 'lin_pass'", LinearLayout.class);
    target.tv_pass = Utils.findRequiredViewAsType(source, R.id.tv_pass, "field 'tv_pass'", TextView.class);
    target.lin_noshenpi = Utils.findRequiredViewAsType(source, R.id.lin_noshenpi, "field 'lin_noshenpi'", LinearLayout.class);
    target.tv_noshenpi = Utils.findRequiredViewAsType(source, R.id.tv_noshenpi, "field 'tv_noshenpi'", TextView.class);
    target.list_back_btn = Utils.findRequiredViewAsType(source, R.id.list_back_btn, "field 'list_back_btn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintenRemindActivity target = this.target;
    // unbind may be called once. A second call throws, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to the views after unbind.
    target.lin_mainten_list = null;
    target.tv_mainten_list = null;
    target.lin_daishenpi = null;
    target.tv_daishenpi = null;
    target.lin_pass = null;
    target.tv_pass = null;
    target.lin_noshenpi = null;
    target.tv_noshenpi = null;
    target.list_back_btn = null;
  }
}
