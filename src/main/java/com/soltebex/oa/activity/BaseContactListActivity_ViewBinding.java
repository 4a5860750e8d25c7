/*
 * Fills the six view fields of BaseContactListActivity from a view tree and clears them on unbind.
 * The toolbar id comes from com.luck.picture.lib.R, imported as R here. The other five ids are
 * written with the app's fully qualified R class, matching the ids in the activity's @BindView
 * annotations. Any missing or mistyped view makes the constructor throw, and unbind may be called
 * only once.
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

public class BaseContactListActivity_ViewBinding implements Unbinder {
  private BaseContactListActivity target;

  @UiThread
  public BaseContactListActivity_ViewBinding(BaseContactListActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set, as
    // BaseContactListActivity does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseContactListActivity_ViewBinding(BaseContactListActivity target, View source) {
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
    BaseContactListActivity target = this.target;
    // target doubles as the cleared flag: it is nulled before the fields, so a repeated unbind
    // throws here.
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
