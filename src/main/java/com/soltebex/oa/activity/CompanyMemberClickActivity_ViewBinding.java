/*
 * Binds the member picker's title bar, search box, expandable department list, flat search list
 * and refresh layout from the activity's layout into its fields, and nulls them again on unbind.
 * No listeners are attached here; the activity wires its own. A second unbind throws.
 */
package com.soltebex.oa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltebex.A8.dherss.R;

public class CompanyMemberClickActivity_ViewBinding implements Unbinder {
  private CompanyMemberClickActivity target;

  @UiThread
  public CompanyMemberClickActivity_ViewBinding(CompanyMemberClickActivity target) {
    // Uses the decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyMemberClickActivity_ViewBinding(CompanyMemberClickActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong class, naming the field in
    // the error.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", ImageView.class);
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.idEdSearch = Utils.findRequiredViewAsType(source, R.id.id_ed_Search, "field 'idEdSearch'", EditText.class);
    target.exlvCompanycontacts = Utils.findRequiredViewAsType(source, R.id.exlv_companycontacts, "field 'exlvCompanycontacts'", ExpandableListView.class);
    target.lvCompanyContacts = Utils.findRequiredViewAsType(source, R.id.lv_companycontacts, "field 'lvCompanyContacts'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyMemberClickActivity target = this.target;
    // Nulling target before the fields makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitleBar = null;
    target.tvRight = null;
    target.idEdSearch = null;
    target.exlvCompanycontacts = null;
    target.lvCompanyContacts = null;
    target.refreshLayout = null;
  }
}
