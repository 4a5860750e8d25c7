/*
 * Binds the user-edit screen's views into fields of the target activity and routes clicks on four
 * of them (back, department name, expired time, save) to its single onViewClicked handler, which
 * receives the clicked view to tell them apart. The constructor looks up every view once, so the
 * layout must already be set, and any listed id that is missing or of another type fails the
 * binding. The four private View fields exist only so unbind can later detach those click
 * listeners, and unbind may run once only.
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

public class OrganiationStructureShowUserAct_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private OrganiationStructureShowUserAct target;

  /**
   * Raw clickable view kept so unbind can remove its listener; the next three fields serve the
   * same purpose for their views.
   */
  private View llBtnOaBackView;

  private View departmentNameView;

  private View expiredTimeView;

  private View saveButtonView;

  /**
   * Binds against the activity window's decor view, so setContentView must have run before this
   * constructor.
   */
  @UiThread
  public OrganiationStructureShowUserAct_ViewBinding(OrganiationStructureShowUserAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs every lookup and cast; target is final because the anonymous click listeners capture
   * it.
   */
  @UiThread
  public OrganiationStructureShowUserAct_ViewBinding(final OrganiationStructureShowUserAct target,
                                                     View source) {
    this.target = target;

    // Scratch reference reused for each clickable view between its lookup and its cast.
    View view;
    target.tvBtnReturn = Utils.findRequiredViewAsType(source, R.id.tv_btn_return, "field 'tvBtnReturn'", TextView.class);
    // For clickable views the lookup and the cast are split so the uncast view can be stored and
    // given a listener; the description names both field and method for the error message.
    view = Utils.findRequiredView(source, R.id.ll_btn_oa_back, "field 'llBtnOaBack' and method 'onViewClicked'");
    target.llBtnOaBack = Utils.castView(view, R.id.ll_btn_oa_back, "field 'llBtnOaBack'", LinearLayout.class);
    llBtnOaBackView = view;
    // Each debounced listener passes the clicked view on, so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOaPlanListTitle = Utils.findRequiredViewAsType(source, R.id.tv_oa_plan_list_title, "field 'tvOaPlanListTitle'", TextView.class);
    target.tvBtnSelect = Utils.findRequiredViewAsType(source, R.id.tv_btn_select, "field 'tvBtnSelect'", TextView.class);
    target.tvBtnNewBuild = Utils.findRequiredViewAsType(source, R.id.tv_btn_new_build, "field 'tvBtnNewBuild'", TextView.class);
    // The type given here must match the widget class in the layout, or the cast fails at bind
    // time.
    target.tvBtnNewAdd = Utils.findRequiredViewAsType(source, R.id.tv_btn_new_add, "field 'tvBtnNewAdd'", ImageView.class);
    target.llOaPlanRight = Utils.findRequiredViewAsType(source, R.id.ll_oa_plan_right, "field 'llOaPlanRight'", LinearLayout.class);
    target.etOrganiationStructureCompanyName = Utils.findRequiredViewAsType(source, R.id.et_organiation_structure_company_name, "field 'etOrganiationStructureCompanyName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_organiation_structure_department_name, "field 'tvBtnOrganiationStructureDepartmentName' and method 'onViewClicked'");
    target.tvBtnOrganiationStructureDepartmentName = Utils.castView(view, R.id.tv_btn_organiation_structure_department_name, "field 'tvBtnOrganiationStructureDepartmentName'", TextView.class);
    departmentNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etOrganiationStructureUserNumber = Utils.findRequiredViewAsType(source, R.id.et_organiation_structure_user_number, "field 'etOrganiationStructureUserNumber'", EditText.class);
    target.etOrganiationStructureUserName = Utils.findRequiredViewAsType(source, R.id.et_organiation_structure_user_name, "field 'etOrganiationStructureUserName'", EditText.class);
    target.etOrganiationStructureUserEmail = Utils.findRequiredViewAsType(source, R.id.et_organiation_structure_user_email, "field 'etOrganiationStructureUserEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_organiation_structure_expired_time, "field 'tvBtnOrganiationStructureExpiredTime' and method 'onViewClicked'");
    target.tvBtnOrganiationStructureExpiredTime = Utils.castView(view, R.id.tv_btn_organiation_structure_expired_time, "field 'tvBtnOrganiationStructureExpiredTime'", TextView.class);
    expiredTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etOrganiationStructureUserPassoard = Utils.findRequiredViewAsType(source, R.id.et_organiation_structure_user_passoard, "field 'etOrganiationStructureUserPassoard'", EditText.class);
    target.etOrganiationStructureUserRepeatPassoard = Utils.findRequiredViewAsType(source, R.id.et_organiation_structure_user_repeat_passoard, "field 'etOrganiationStructureUserRepeatPassoard'", EditText.class);
    target.rlvAddUserRoles = Utils.findRequiredViewAsType(source, R.id.rlv_add_user_roles, "field 'rlvAddUserRoles'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_organiation_structure_user_save, "field 'btnOrganiationStructureUserSave' and method 'onViewClicked'");
    target.btnOrganiationStructureUserSave = Utils.castView(view, R.id.btn_organiation_structure_user_save, "field 'btnOrganiationStructureUserSave'", Button.class);
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target first so a repeat call throws, then nulls every bound field so the activity
   * keeps no views.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrganiationStructureShowUserAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Listeners are detached because the anonymous classes hold target and would keep it reachable
    // from the views.
    llBtnOaBackView.setOnClickListener(null);
    llBtnOaBackView = null;
    departmentNameView.setOnClickListener(null);
    departmentNameView = null;
    expiredTimeView.setOnClickListener(null);
    expiredTimeView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
