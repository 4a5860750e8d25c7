/*
 * Binds six views of BaseCustomerListActivity and later clears them. The one-argument constructor
 * searches the window's decor view and the two-argument one searches any given view. Each lookup
 * fills a field of the target. unbind sets those fields and the binding's own target reference
 * back to null. Utils.findRequiredViewAsType throws when an id is missing or the view has the
 * wrong type, and the quoted field name goes into that error message.
 */
package com.soltebex.oa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.luck.picture.lib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltebex.common.view.SideBar;

public class BaseCustomerListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses the null value to detect a
   * second call.
   */
  private BaseCustomerListActivity target;

  @UiThread
  public BaseCustomerListActivity_ViewBinding(BaseCustomerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseCustomerListActivity_ViewBinding(BaseCustomerListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.idEdSearch = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.id_ed_Search, "field 'idEdSearch'", EditText.class);
    target.btnClearEdit = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.btn_clear_edit, "field 'btnClearEdit'", ImageButton.class);
    target.lvContent = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.lvContent, "field 'lvContent'", SwipeMenuListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.sideBar = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.sideBar, "field 'sideBar'", SideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseCustomerListActivity target = this.target;
    // A second unbind throws here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.idEdSearch = null;
    target.btnClearEdit = null;
    target.lvContent = null;
    target.refreshLayout = null;
    target.sideBar = null;
  }
}
