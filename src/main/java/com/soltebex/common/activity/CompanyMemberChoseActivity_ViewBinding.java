/*
 * Binds the views of a CompanyMemberChoseActivity to its fields, wires the two title-bar buttons
 * to its onClick, and undoes all of this in unbind. Between construction and unbind, the binding
 * holds the target and both clickable views so that unbind can remove the listeners it set. Unbind
 * must run only once, on the UI thread, after the views were bound.
 */
package com.soltebex.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltebex.A8.dherss.R;

public class CompanyMemberChoseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null marks the binding as cleared, so a second unbind
   * throws.
   */
  private CompanyMemberChoseActivity target;

  /**
   * Kept so that unbind can detach the click listener even after the target's tvLeft field has
   * been nulled.
   */
  private View tvLeftView;

  private View tvRightView;

  @UiThread
  public CompanyMemberChoseActivity_ViewBinding(CompanyMemberChoseActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or each required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyMemberChoseActivity_ViewBinding(final CompanyMemberChoseActivity target, View source) {
    this.target = target;

    View view;
    target.exlvCompanycontacts = Utils.findRequiredViewAsType(source, R.id.exlv_companycontacts, "field 'exlvCompanycontacts'", ExpandableListView.class);
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    // The view is looked up once as a plain View so the same object can be cast into the field and
    // also given a listener. The description string names both uses so an error message can point
    // at either one.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", ImageView.class);
    tvLeftView = view;
    // The debouncing listener suppresses rapid repeat clicks, so quick taps on this button reach
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons route to the same onClick, which must tell them apart by the view passed
        // in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvCompanycontacts = Utils.findRequiredViewAsType(source, R.id.lv_companycontacts, "field 'lvCompanycontacts'", ListView.class);
    target.idEdSearch = Utils.findRequiredViewAsType(source, R.id.id_ed_Search, "field 'idEdSearch'", EditText.class);
    target.rcvChose = Utils.findRequiredViewAsType(source, R.id.rcv_chose, "field 'rcvChose'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyMemberChoseActivity target = this.target;
    // The target is read into a local first so that clearing this.target does not lose it before
    // its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views once the bindings are
    // cleared.
    target.exlvCompanycontacts = null;
    target.tvTitleBar = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.lvCompanycontacts = null;
    target.idEdSearch = null;
    target.rcvChose = null;
    target.refreshLayout = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
