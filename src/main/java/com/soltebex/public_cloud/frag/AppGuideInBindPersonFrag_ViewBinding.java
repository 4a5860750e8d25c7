/*
 * Connects the views of the bind-person layout to the fields of AppGuideInBindPersonFrag and sends
 * clicks on five of them to its onViewClicked. The constructor fills eleven fields by id lookup
 * and cast. For the company-edit icon and for the add-department and add-user icons and labels, it
 * also keeps the view and attaches a debouncing listener. unbind undoes this once: it nulls every
 * field, including the refresh layout and both lists, and detaches the five listeners.
 */
package com.soltebex.public_cloud.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltebex.A8.dherss.R;

public class AppGuideInBindPersonFrag_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a second call finds it null and throws.
   */
  private AppGuideInBindPersonFrag target;

  /**
   * Held only so that unbind can detach the listeners. These are the same five ids listed in the
   * fragment's OnClick annotation.
   */
  private View ivBtnCompanyEditView;
  private View ivBtnAddDepartmentView;
  private View tvBtnAddDepartmentView;
  private View ivBtnAddDepartmentUsersView;
  private View tvBtnAddDepartmentUsersView;

  /**
   * Must run on the UI thread. Every id below must exist in source with a compatible type, or the
   * lookup throws and names the field. The fragment creates this binding through ButterKnife.bind
   * on each createView, always on its reused rootView.
   */
  @UiThread
  public AppGuideInBindPersonFrag_ViewBinding(final AppGuideInBindPersonFrag target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched once as View, cast for the field, then given the listener. The
    // field, the listener and unbind therefore all refer to the same instance.
    view = Utils.findRequiredView(source, R.id.iv_btn_company_edit, "field 'ivBtnCompanyEdit' and method 'onViewClicked'");
    target.ivBtnCompanyEdit = Utils.castView(view, R.id.iv_btn_company_edit, "field 'ivBtnCompanyEdit'", ImageView.class);
    ivBtnCompanyEditView = view;
    // Each listener forwards the pressed view itself. The fragment's switch on its id is what
    // separates company edit, add department and add user.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyContactPersonName = Utils.findRequiredViewAsType(source, R.id.tv_company_contact_person_name, "field 'tvCompanyContactPersonName'", TextView.class);
    target.tvCompanyContactPersonPhone = Utils.findRequiredViewAsType(source, R.id.tv_company_contact_person_phone, "field 'tvCompanyContactPersonPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_add_department, "field 'ivBtnAddDepartment' and method 'onViewClicked'");
    target.ivBtnAddDepartment = Utils.castView(view, R.id.iv_btn_add_department, "field 'ivBtnAddDepartment'", ImageView.class);
    ivBtnAddDepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_add_department, "field 'tvBtnAddDepartment' and method 'onViewClicked'");
    target.tvBtnAddDepartment = Utils.castView(view, R.id.tv_btn_add_department, "field 'tvBtnAddDepartment'", TextView.class);
    tvBtnAddDepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The two lists are bound without listeners. The fragment attaches managers and adapters to
    // them in initAdapters.
    target.rlvDepartment = Utils.findRequiredViewAsType(source, R.id.rlv_department, "field 'rlvDepartment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_add_department_users, "field 'ivBtnAddDepartmentUsers' and method 'onViewClicked'");
    target.ivBtnAddDepartmentUsers = Utils.castView(view, R.id.iv_btn_add_department_users, "field 'ivBtnAddDepartmentUsers'", ImageView.class);
    ivBtnAddDepartmentUsersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_add_department_users, "field 'tvBtnAddDepartmentUsers' and method 'onViewClicked'");
    target.tvBtnAddDepartmentUsers = Utils.castView(view, R.id.tv_btn_add_department_users, "field 'tvBtnAddDepartmentUsers'", TextView.class);
    tvBtnAddDepartmentUsersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlvDepartmentUsers = Utils.findRequiredViewAsType(source, R.id.rlv_department_users, "field 'rlvDepartmentUsers'", RecyclerView.class);
    // The refresh layout is bound last. The fragment null-checks this field in onResume,
    // setUserVisibleHint and finishRefresh, because it is absent before binding and after unbind.
    target.srlOrganiationStructure = Utils.findRequiredViewAsType(source, R.id.srl_organiation_structure, "field 'srlOrganiationStructure'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is nulled before anything else, so a repeated unbind throws at once instead of
    // touching views that were already cleared.
    AppGuideInBindPersonFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBtnCompanyEdit = null;
    target.tvCompanyName = null;
    target.tvCompanyContactPersonName = null;
    target.tvCompanyContactPersonPhone = null;
    target.ivBtnAddDepartment = null;
    target.tvBtnAddDepartment = null;
    target.rlvDepartment = null;
    target.ivBtnAddDepartmentUsers = null;
    target.tvBtnAddDepartmentUsers = null;
    target.rlvDepartmentUsers = null;
    target.srlOrganiationStructure = null;

    // Each listener is an anonymous class that holds the final target. Detaching the listeners
    // stops these views from keeping the fragment reachable.
    ivBtnCompanyEditView.setOnClickListener(null);
    ivBtnCompanyEditView = null;
    ivBtnAddDepartmentView.setOnClickListener(null);
    ivBtnAddDepartmentView = null;
    tvBtnAddDepartmentView.setOnClickListener(null);
    tvBtnAddDepartmentView = null;
    ivBtnAddDepartmentUsersView.setOnClickListener(null);
    ivBtnAddDepartmentUsersView = null;
    tvBtnAddDepartmentUsersView.setOnClickListener(null);
    tvBtnAddDepartmentUsersView = null;
  }
}
