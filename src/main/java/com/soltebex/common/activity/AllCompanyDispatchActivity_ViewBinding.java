/*
 * Binds the company list, back icon, title, OK text and chosen-people strip of
 * AllCompanyDispatchActivity to its fields by layout ID; unbind sets those fields back to null.
 */
package com.soltebex.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class AllCompanyDispatchActivity_ViewBinding implements Unbinder {
  private AllCompanyDispatchActivity target;

  @UiThread
  public AllCompanyDispatchActivity_ViewBinding(AllCompanyDispatchActivity target) {
    // Searches from the window's decor view, so the content view must already be set, as onCreate
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllCompanyDispatchActivity_ViewBinding(AllCompanyDispatchActivity target, View source) {
    this.target = target;

    // Each lookup requires a view with the given ID and type; when one is missing, the quoted
    // field name appears in the thrown error.
    target.lvCompany = Utils.findRequiredViewAsType(source, R.id.lv_company, "field 'lvCompany'", ListView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", ImageView.class);
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rcvChose = Utils.findRequiredViewAsType(source, R.id.rcv_chose, "field 'rcvChose'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCompanyDispatchActivity target = this.target;
    // Unbinding twice throws, since the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvCompany = null;
    target.tvLeft = null;
    target.tvTitleBar = null;
    target.tvRight = null;
    target.rcvChose = null;
  }
}
