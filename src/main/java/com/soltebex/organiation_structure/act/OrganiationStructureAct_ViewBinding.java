/*
 * Binds the views of the OrganiationStructureAct layout to that activity's fields by id, and
 * routes clicks on seven of them to its onViewClicked method; unbind undoes both. Every lookup is
 * required and fails when an id is missing or has the wrong view type, so binding must run after
 * the activity's content view is set. The seven clickable views are also kept in this object's own
 * fields, so unbind can remove their listeners after the activity's fields have been nulled.
 */
package com.soltebex.organiation_structure.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltebex.A8.dherss.R;

public class OrganiationStructureAct_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind is detected.
   */
  private OrganiationStructureAct target;

  /**
   * Kept so unbind can detach this view's click listener; the six view fields below serve the same
   * purpose for the other click targets.
   */
  private View llBtnOaBackView;

  private View ivBtnCompanyEditView;

  private View ivBtnAddDepartmentView;

  private View tvBtnAddDepartmentView;

  private View ivBtnAddDepartmentUsersView;

  private View tvBtnAddDepartmentUsersView;

  private View tvBtnMoreDepartmentUsersView;

  /**
   * Uses the window's decor view as the lookup root, so setContentView must already have run.
   */
  @UiThread
  public OrganiationStructureAct_ViewBinding(OrganiationStructureAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches under source by id and casts the result to the field's type. The string
   * argument names the field, and the method where there is one, in the error raised when a view
   * is absent or of the wrong type.
   */
  @UiThread
  public OrganiationStructureAct_ViewBinding(final OrganiationStructureAct target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the activity's field, saved in
    // this object's field, and then given a listener.
    View view;
    target.tvBtnReturn = Utils.findRequiredViewAsType(source, R.id.tv_btn_return, "field 'tvBtnReturn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_btn_oa_back, "field 'llBtnOaBack' and method 'onViewClicked'");
    target.llBtnOaBack = Utils.castView(view, R.id.ll_btn_oa_back, "field 'llBtnOaBack'", LinearLayout.class);
    llBtnOaBackView = view;
    // The debouncing listener ignores further clicks in quick succession and passes the clicked
    // view to onViewClicked, which tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOaPlanListTitle = Utils.findRequiredViewAsType(source, R.id.tv_oa_plan_list_title, "field 'tvOaPlanListTitle'", TextView.class);
    target.tvBtnSelect = Utils.findRequiredViewAsType(source, R.id.tv_btn_select, "field 'tvBtnSelect'", TextView.class);
    target.tvBtnNewBuild = Utils.findRequiredViewAsType(source, R.id.tv_btn_new_build, "field 'tvBtnNewBuild'", TextView.class);
    target.tvBtnNewAdd = Utils.findRequiredViewAsType(source, R.id.tv_btn_new_add, "field 'tvBtnNewAdd'", ImageView.class);
    target.llOaPlanRight = Utils.findRequiredViewAsType(source, R.id.ll_oa_plan_right, "field 'llOaPlanRight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_company_edit, "field 'ivBtnCompanyEdit' and method 'onViewClicked'");
    target.ivBtnCompanyEdit = Utils.castView(view, R.id.iv_btn_company_edit, "field 'ivBtnCompanyEdit'", ImageView.class);
    ivBtnCompanyEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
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
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_add_department, "field 'tvBtnAddDepartment' and method 'onViewClicked'");
    target.tvBtnAddDepartment = Utils.castView(view, R.id.tv_btn_add_department, "field 'tvBtnAddDepartment'", TextView.class);
    tvBtnAddDepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlvDepartment = Utils.findRequiredViewAsType(source, R.id.rlv_department, "field 'rlvDepartment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_add_department_users, "field 'ivBtnAddDepartmentUsers' and method 'onViewClicked'");
    target.ivBtnAddDepartmentUsers = Utils.castView(view, R.id.iv_btn_add_department_users, "field 'ivBtnAddDepartmentUsers'", ImageView.class);
    ivBtnAddDepartmentUsersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_add_department_users, "field 'tvBtnAddDepartmentUsers' and method 'onViewClicked'");
    target.tvBtnAddDepartmentUsers = Utils.castView(view, R.id.tv_btn_add_department_users, "field 'tvBtnAddDepartmentUsers'", TextView.class);
    tvBtnAddDepartmentUsersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_more_department_users, "field 'tvBtnMoreDepartmentUsers' and method 'onViewClicked'");
    target.tvBtnMoreDepartmentUsers = Utils.castView(view, R.id.tv_btn_more_department_users, "field 'tvBtnMoreDepartmentUsers'", TextView.class);
    tvBtnMoreDepartmentUsersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlvDepartmentUsers = Utils.findRequiredViewAsType(source, R.id.rlv_department_users, "field 'rlvDepartmentUsers'", RecyclerView.class);
    target.srlOrganiationStructure = Utils.findRequiredViewAsType(source, R.id.srl_organiation_structure, "field 'srlOrganiationStructure'", SmartRefreshLayout.class);
  }

  /**
   * Clears the target first so a repeated call throws. It then nulls every bound activity field
   * and removes each click listener, so the views no longer hold callbacks into the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrganiationStructureAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBtnReturn = null;
    target.llBtnOaBack = null;
    target.tvOaPlanListTitle = null;
    target.tvBtnSelect = null;
    target.tvBtnNewBuild = null;
    target.tvBtnNewAdd = null;
    target.llOaPlanRight = null;
    target.ivBtnCompanyEdit = null;
    target.tvCompanyName = null;
    target.tvCompanyContactPersonName = null;
    target.tvCompanyContactPersonPhone = null;
    target.ivBtnAddDepartment = null;
    target.tvBtnAddDepartment = null;
    target.rlvDepartment = null;
    target.ivBtnAddDepartmentUsers = null;
    target.tvBtnAddDepartmentUsers = null;
    target.tvBtnMoreDepartmentUsers = null;
    target.rlvDepartmentUsers = null;
    target.srlOrganiationStructure = null;

    // The listeners are removed through the saved views, because the activity fields holding the
    // same views were nulled above.
    llBtnOaBackView.setOnClickListener(null);
    llBtnOaBackView = null;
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
    tvBtnMoreDepartmentUsersView.setOnClickListener(null);
    tvBtnMoreDepartmentUsersView = null;
  }
}
