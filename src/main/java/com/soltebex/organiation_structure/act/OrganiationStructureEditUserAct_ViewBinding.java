/*
 * Connects the edit-user activity's fields to views in its layout and routes clicks from eight
 * views to the activity's single onViewClicked(View) handler. The constructor looks up each view
 * by resource id, casts it to the field's declared type and assigns it into the activity. It keeps
 * a private reference to every view that received a click listener. unbind() reverses this by
 * clearing the activity's view fields and detaching those listeners. It may run only once per
 * binding, because a second call finds the target already cleared and throws.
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

/**
 * Implements ButterKnife's Unbinder, so the caller releases every reference held here through one
 * unbind() call.
 */
public class OrganiationStructureEditUserAct_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind() sets it to null and uses that null as its already-unbound
   * marker.
   */
  private OrganiationStructureEditUserAct target;

  /**
   * Each View field from here down is kept only so unbind() can remove the click listener it was
   * given.
   */
  private View backView;

  private View departmentNameView;

  private View expiredTimeView;

  private View saveView;

  private View userSexView;

  private View birthdayView;

  private View forbitView;

  /**
   * This view is bound only for its click and has no matching field in the activity, so this
   * reference is the only handle unbind() has on it.
   */
  private View reversePasswordView;

  @UiThread
  public OrganiationStructureEditUserAct_ViewBinding(OrganiationStructureEditUserAct target) {
    // Uses the window's decor view as the search root, so every id below must exist in the
    // activity's content hierarchy and the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrganiationStructureEditUserAct_ViewBinding(final OrganiationStructureEditUserAct target,
      View source) {
    // Stored before any lookup, so the click listeners and unbind() work on the same activity.
    this.target = target;

    // Reused for each view that needs both a typed field and a click listener, so the untyped view
    // can be cached and given its listener after the cast.
    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted description in its
    // message, when the id is missing or has the wrong type. A changed layout therefore fails here
    // rather than leaving a null field.
    target.tvBtnReturn = Utils.findRequiredViewAsType(source, R.id.tv_btn_return, "field 'tvBtnReturn'", TextView.class);
    // Looked up untyped first because the same view is both the field value and the listener host;
    // castView then checks it against LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_btn_oa_back, "field 'llBtnOaBack' and method 'onViewClicked'");
    target.llBtnOaBack = Utils.castView(view, R.id.ll_btn_oa_back, "field 'llBtnOaBack'", LinearLayout.class);
    backView = view;
    // Every listener forwards the clicked view to the same onViewClicked, so the activity must
    // tell the views apart by id; the debouncing base filters rapid repeat clicks before doClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOaPlanListTitle = Utils.findRequiredViewAsType(source, R.id.tv_oa_plan_list_title, "field 'tvOaPlanListTitle'", TextView.class);
    target.tvBtnSelect = Utils.findRequiredViewAsType(source, R.id.tv_btn_select, "field 'tvBtnSelect'", TextView.class);
    target.tvBtnNewBuild = Utils.findRequiredViewAsType(source, R.id.tv_btn_new_build, "field 'tvBtnNewBuild'", TextView.class);
    // Cast to ImageView to match the declared type of the activity field.
    target.tvBtnNewAdd = Utils.findRequiredViewAsType(source, R.id.tv_btn_new_add, "field 'tvBtnNewAdd'", ImageView.class);
    target.llOaPlanRight = Utils.findRequiredViewAsType(source, R.id.ll_oa_plan_right, "field 'llOaPlanRight'", LinearLayout.class);
    target.etOrganiationStructureCompanyName = Utils.findRequiredViewAsType(source, R.id.et_organiation_structure_company_name, "field 'etOrganiationStructureCompanyName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_organiation_structure_department_name, "field 'tvBtnOrganiationStructureDepartmentName' and method 'onViewClicked'");
    target.tvBtnOrganiationStructureDepartmentName = Utils.castView(view, R.id.tv_btn_organiation_structure_department_name, "field 'tvBtnOrganiationStructureDepartmentName'", TextView.class);
    departmentNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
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
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the view is bound here; giving the RecyclerView its adapter is left to the activity.
    target.rlvAddUserRoles = Utils.findRequiredViewAsType(source, R.id.rlv_add_user_roles, "field 'rlvAddUserRoles'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_organiation_structure_user_save, "field 'btnOrganiationStructureUserSave' and method 'onViewClicked'");
    target.btnOrganiationStructureUserSave = Utils.castView(view, R.id.btn_organiation_structure_user_save, "field 'btnOrganiationStructureUserSave'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etOrganiationStructureUserPhone = Utils.findRequiredViewAsType(source, R.id.et_organiation_structure_user_phone, "field 'etOrganiationStructureUserPhone'", EditText.class);
    target.tvUserSex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'tvUserSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_btn_user_sex, "field 'llBtnUserSex' and method 'onViewClicked'");
    target.llBtnUserSex = Utils.castView(view, R.id.ll_btn_user_sex, "field 'llBtnUserSex'", LinearLayout.class);
    userSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_organiation_structure_user_birthday, "field 'tvBtnOrganiationStructureUserBirthday' and method 'onViewClicked'");
    target.tvBtnOrganiationStructureUserBirthday = Utils.castView(view, R.id.tv_btn_organiation_structure_user_birthday, "field 'tvBtnOrganiationStructureUserBirthday'", TextView.class);
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etOrganiationStructureUserCountry = Utils.findRequiredViewAsType(source, R.id.et_organiation_structure_user_country, "field 'etOrganiationStructureUserCountry'", EditText.class);
    target.etOrganiationStructureUserProvince = Utils.findRequiredViewAsType(source, R.id.et_organiation_structure_user_province, "field 'etOrganiationStructureUserProvince'", EditText.class);
    target.etOrganiationStructureUserZipCode = Utils.findRequiredViewAsType(source, R.id.et_organiation_structure_user_zip_code, "field 'etOrganiationStructureUserZipCode'", EditText.class);
    target.etOrganiationStructureUserApn = Utils.findRequiredViewAsType(source, R.id.et_organiation_structure_user_apn, "field 'etOrganiationStructureUserApn'", EditText.class);
    target.etOrganiationStructureUserAddress = Utils.findRequiredViewAsType(source, R.id.et_organiation_structure_user_address, "field 'etOrganiationStructureUserAddress'", EditText.class);
    target.etOrganiationStructureUserRemark = Utils.findRequiredViewAsType(source, R.id.et_organiation_structure_user_remark, "field 'etOrganiationStructureUserRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_organiation_structure_forbit, "field 'btnOrganiationStructureForbit' and method 'onViewClicked'");
    target.btnOrganiationStructureForbit = Utils.castView(view, R.id.btn_organiation_structure_forbit, "field 'btnOrganiationStructureForbit'", Button.class);
    forbitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a listener is attached, and the description names only the method, so a missing id is
    // reported against the handler.
    view = Utils.findRequiredView(source, R.id.btn_organiation_structure_reverse_password, "method 'onViewClicked'");
    reversePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganiationStructureEditUserAct target = this.target;
    // A second call finds target already null and throws, so each binding must be paired with
    // exactly one unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding counts as released, while the local copy is still used to null
    // the fields below.
    this.target = null;

    // After these assignments any later use of these activity fields throws NullPointerException
    // instead of touching views from a torn-down layout.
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
    target.rlvAddUserRoles = null;
    target.btnOrganiationStructureUserSave = null;
    target.etOrganiationStructureUserPhone = null;
    target.tvUserSex = null;
    target.llBtnUserSex = null;
    target.tvBtnOrganiationStructureUserBirthday = null;
    target.etOrganiationStructureUserCountry = null;
    target.etOrganiationStructureUserProvince = null;
    target.etOrganiationStructureUserZipCode = null;
    target.etOrganiationStructureUserApn = null;
    target.etOrganiationStructureUserAddress = null;
    target.etOrganiationStructureUserRemark = null;
    target.btnOrganiationStructureForbit = null;

    // The listeners are anonymous classes that hold the activity, so detaching them removes the
    // views' references back to it.
    backView.setOnClickListener(null);
    backView = null;
    departmentNameView.setOnClickListener(null);
    departmentNameView = null;
    expiredTimeView.setOnClickListener(null);
    expiredTimeView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    userSexView.setOnClickListener(null);
    userSexView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    forbitView.setOnClickListener(null);
    forbitView = null;
    reversePasswordView.setOnClickListener(null);
    reversePasswordView = null;
  }
}
