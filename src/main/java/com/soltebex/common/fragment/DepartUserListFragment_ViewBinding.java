/*
 * Connects DepartUserListFragment's six view fields to views in the inflated layout, and clears
 * them again. The constructor looks up each id under the given root and casts the view to the
 * field's type. A missing view or a view of the wrong type throws at bind time, with a message
 * naming the field. unbind sets all six fields and the stored target to null, so it can run only
 * once.
 */
package com.soltebex.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltebex.A8.dherss.R;

public class DepartUserListFragment_ViewBinding implements Unbinder {
	private DepartUserListFragment target;

	@UiThread
	public DepartUserListFragment_ViewBinding(DepartUserListFragment target, View source) {
		this.target = target;

		target.idEdSearch = Utils.findRequiredViewAsType(source, R.id.id_ed_Search, "field 'idEdSearch'", EditText.class);
		target.btnClearEdit = Utils.findRequiredViewAsType(source, R.id.btn_clear_edit, "field 'btnClearEdit'", ImageButton.class);
		target.exlvCompanycontacts = Utils.findRequiredViewAsType(source, R.id.exlv_companycontacts, "field 'exlvCompanycontacts'", ExpandableListView.class);
		target.lvCompanycontacts = Utils.findRequiredViewAsType(source, R.id.lv_companycontacts, "field 'lvCompanycontacts'", ListView.class);
		target.activityCompanyMemberClick = Utils.findRequiredViewAsType(source, R.id.activity_company_member_click, "field 'activityCompanyMemberClick'", LinearLayout.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		DepartUserListFragment target = this.target;
		// A second call finds target already null and throws rather than clearing a fragment
		// twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.idEdSearch = null;
		target.btnClearEdit = null;
		target.exlvCompanycontacts = null;
		target.lvCompanycontacts = null;
		target.activityCompanyMemberClick = null;
		target.refreshLayout = null;
	}
}
