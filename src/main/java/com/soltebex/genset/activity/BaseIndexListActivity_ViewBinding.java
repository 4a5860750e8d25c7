/*
 * Binds BaseIndexListActivity's annotated view fields to views found by id under a root view, and
 * clears them again. The one-argument constructor searches the window's decor view. Every lookup
 * is required, so a missing id or a mismatched view type fails at bind time instead of leaving a
 * null field. unbind clears the fields exactly once and throws IllegalStateException on a second
 * call.
 */
package com.soltebex.genset.activity;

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

public class BaseIndexListActivity_ViewBinding implements Unbinder {
  private BaseIndexListActivity target;

  @UiThread
  public BaseIndexListActivity_ViewBinding(BaseIndexListActivity target) {
    // The decor view is the activity's whole window, so every bound id must exist somewhere in its
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseIndexListActivity_ViewBinding(BaseIndexListActivity target, View source) {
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
    BaseIndexListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first is what makes a repeated unbind hit the check above.
    this.target = null;

    target.toolbar = null;
    target.idEdSearch = null;
    target.btnClearEdit = null;
    target.lvContent = null;
    target.refreshLayout = null;
    target.sideBar = null;
  }
}
