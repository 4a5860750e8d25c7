/*
 * Connects OrganiationStructureAddUserAct's @BindView fields to views found by id under a root
 * view, and sends clicks on the back row, department name, expiry time and save button to
 * target.onViewClicked. The one-argument constructor uses the activity's decor view as that root.
 * unbind nulls every bound field, removes the four click listeners and works only once; a second
 * call throws IllegalStateException.
 */
package com.soltebex.organiation_structure.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class OrganiationStructureAddUserAct_ViewBinding implements Unbinder {
  private OrganiationStructureAddUserAct target;

  /**
   * The four clickable views are kept here so unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  private View backView;

  private View departmentNameView;

  private View expiredTimeView;

  private View saveView;

  @UiThread
  public OrganiationStructureAddUserAct_ViewBinding(OrganiationStructureAddUserAct target) {
    // Searching from the decor view covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrganiationStructureAddUserAct_ViewBinding(final OrganiationStructureAddUserAct target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw when the id is missing or the view has the wrong type, and the
    // quoted field text names the failing field in that error.
    target.tvBtnReturn = Utils.findRequiredViewAsType(source, R.id.tv_btn_return, "field 'tvBtnReturn'", TextView.class);
    // Clickable views are fetched as plain View first so the same object can be cast into the
    // field and also kept for unbinding.
    view = Utils.findRequiredView(source, R.id.ll_btn_oa_back, "field 'llBtnOaBack' and method 'onViewClicked'");
    target.llBtnOaBack = Utils.castView(view, R.id.ll_btn_oa_back, "field 'llBtnOaBack'", LinearLayout.class);
    backView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread re-enables
    // clicks after the previous one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvOaPlanListTitle = Utils.findRequiredViewAsType(source, R.id.tv_oa_plan_list_title, "field 'tvOaPlanListTitle'", TextView.class);
    target.tvBtnSelect = Utils.findRequiredViewAsType(source, R.id.tv_btn_select, "field 'tvBtnSelect'", TextView.class);
    target.tvBtnNewBuild = Utils.findRequiredViewAsType(source, R.id.tv_btn_new_build, "field 'tvBtnNewBuild'", TextView.class);
    target.tvBtnNewAdd = Utils.findRequiredViewAsType(source, R.id.tv_btn_new_add, "field 'tvBtnNewAdd'", ImageView.class);
    target.llOaPlanRight = Utils.findRequiredViewAsType(source, R.id.ll_oa_plan_right, "field 'llOaPlanRight'", LinearLayout.class);
    target.etOrganiationStructureCompanyName = Utils.findRequiredViewAsType(source, R.id.et_organiation_structure_company_name, "field 'etOrganiationStructureCompanyName'", EditText.class);
    // Same pattern as the back row: bound field, kept reference and debounced click going to the
    // shared handler.
    view = Utils.findRequiredView(source, R.id.tv_btn_organiation_structure_department_name, "field 'tvBtnOrganiationStructureDepartmentName' and method 'onViewClicked'");
    target.tvBtnOrganiationStructureDepartmentName = Utils.castView(view, R.id.tv_btn_organiation_structure_department_name, "field 'tvBtnOrganiationStructureDepartmentName'", TextView.class);
    departmentNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etOrganiationStructureUserNumber = Utils.findRequiredViewAsType(source, R.id.et_organiation_structure_user_number, "field 'etOrganiationStructureUserNumber'", EditText.class);
    target.etOrganiationStructureUserName = Utils.findRequiredViewAsType(source, R.id.et_organiation_structure_user_name, "field 'etOrganiationStructureUserName'", EditText.class);
    target.etOrganiationStructureUserEmail = Utils.findRequiredViewAsType(source, R.id.et_organiation_structure_user_email, "field 'etOrganiationStructureUserEmail'", EditText.class);
    // The expiry label is bound the same way; its click opens the time picker in the activity.
    view = Utils.findRequiredView(source, R.id.tv_btn_organiation_structure_expired_time, "field 'tvBtnOrganiationStructureExpiredTime' and method 'onViewClicked'");
    target.tvBtnOrganiationStructureExpiredTime = Utils.castView(view, R.id.tv_btn_organiation_structure_expired_time, "field 'tvBtnOrganiationStructureExpiredTime'", TextView.class);
    expiredTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etOrganiationStructureUserPassoard = Utils.findRequiredViewAsType(source, R.id.et_organiation_structure_user_passoard, "field 'etOrganiationStructureUserPassoard'", EditText.class);
    target.etOrganiationStructureUserRepeatPassoard = Utils.findRequiredViewAsType(source, R.id.et_organiation_structure_user_repeat_passoard, "field 'etOrganiationStructureUserRepeatPassoard'", EditText.class);
    target.rlvAddUserRoles = Utils.findRequiredViewAsType(source, R.id.rlv_add_user_roles, "field 'rlvAddUserRoles'", RecyclerView.class);
    // The save button is bound the same way; its click starts submitUser in the activity.
    view = Utils.findRequiredView(source, R.id.btn_organiation_structure_user_save, "field 'btnOrganiationStructureUserSave' and method 'onViewClicked'");
    target.btnOrganiationStructureUserSave = Utils.castView(view, R.id.btn_organiation_structure_user_save, "field 'btnOrganiationStructureUserSave'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The phone field is bound without a click listener because it takes only typed input.
    target.etOrganiationStructureUserPhone = Utils.findRequiredViewAsType(source, R.id.et_organiation_structure_user_phone, "field 'etOrganiationStructureUserPhone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied and the field nulled first, so a repeated unbind hits the null check and
    // throws instead of running twice.
    OrganiationStructureAddUserAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released once the activity no longer needs them.
    target.tvBtnReturn = null;
    target.llBtnOaBack = null;
    target.tvOaPlanListTitle = null;
    target.tvBtnSelect = null;
    target.tvBtnNewBuild = null;
    target.tvBtnNewAdd = null;
    target.llOaPlanRight = null;
    target.etOrganiationStructureCompanyName = null;
    target.tvBtnOrganiationStructureDepartmentName = null;
    target.etOrganiationStructureUserNumber = null;
    target.etOrganiationStructureUserName = null;
    target.etOrganiationStructureUserEmail = null;
    target.tvBtnOrganiationStructureExpiredTime = null;
    target.etOrganiationStructureUserPassoard = null;
    target.etOrganiationStructureUserRepeatPassoard = null;
    target.rlvAddUserRoles = null;
    target.btnOrganiationStructureUserSave = null;
    target.etOrganiationStructureUserPhone = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    backView.setOnClickListener(null);
    backView = null;
    departmentNameView.setOnClickListener(null);
    departmentNameView = null;
    expiredTimeView.setOnClickListener(null);
    expiredTimeView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
