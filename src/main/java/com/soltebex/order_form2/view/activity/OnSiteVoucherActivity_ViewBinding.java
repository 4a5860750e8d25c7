/*
 * Binds OnSiteVoucherActivity's toolbar, amount field and image grid to the views in its layout,
 * and unbind sets them all back to null. Binding fails if any of the views is missing.
 */
package com.soltebex.order_form2.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.TitleEditView;

public class OnSiteVoucherActivity_ViewBinding implements Unbinder {
  private OnSiteVoucherActivity target;

  @UiThread
  public OnSiteVoucherActivity_ViewBinding(OnSiteVoucherActivity target) {
    // With no view given, the views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnSiteVoucherActivity_ViewBinding(OnSiteVoucherActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tevMoney = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.tev_money, "field 'tevMoney'", TitleEditView.class);
    target.gvOnSitePicture = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.gv_on_site_picture, "field 'gvOnSitePicture'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnSiteVoucherActivity target = this.target;
    // Unbinding twice throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tevMoney = null;
    target.gvOnSitePicture = null;
  }
}
