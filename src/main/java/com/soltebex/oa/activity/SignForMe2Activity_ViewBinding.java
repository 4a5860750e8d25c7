/*
 * Looks up SignForMe2Activity's title-bar, tab and pager views by id under a root view and assigns
 * them to its fields; unbind nulls them again. With one argument, the root is the activity
 * window's decor view. A second unbind throws IllegalStateException because target is cleared
 * first.
 */
package com.soltebex.oa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class SignForMe2Activity_ViewBinding implements Unbinder {
  private SignForMe2Activity target;

  @UiThread
  public SignForMe2Activity_ViewBinding(SignForMe2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignForMe2Activity_ViewBinding(SignForMe2Activity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view's type differs, for example if tv_left
    // were a TextView in the layout rather than an ImageView.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", ImageView.class);
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'tvRight1'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'tabLayout'", TabLayout.class);
    target.vpSign = Utils.findRequiredViewAsType(source, R.id.vp_sign, "field 'vpSign'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignForMe2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes the null check above reject repeated calls.
    this.target = null;

    target.tvLeft = null;
    target.tvTitleBar = null;
    target.tvRight1 = null;
    target.tvRight = null;
    target.tabLayout = null;
    target.vpSign = null;
  }
}
