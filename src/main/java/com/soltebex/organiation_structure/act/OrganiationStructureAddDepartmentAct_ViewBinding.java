/*
 * Butter Knife binding for the add-department screen. The constructor looks up each annotated view
 * in the given root and assigns it to the activity's field. It attaches click listeners to the
 * back and save views, and both listeners forward to onViewClicked. unbind reverses this by
 * clearing the fields and detaching both listeners, and it may be called only once per binding.
 */
package com.soltebex.organiation_structure.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class OrganiationStructureAddDepartmentAct_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a second unbind call can be detected.
   */
  private OrganiationStructureAddDepartmentAct target;

  /**
   * Kept so unbind can remove the back listener after the target's field has been cleared.
   */
  private View backView;

  /**
   * Kept for the same reason for the save button.
   */
  private View saveView;

  @UiThread
  public OrganiationStructureAddDepartmentAct_ViewBinding(OrganiationStructureAddDepartmentAct target) {
    // Binds against the window's decor view, which contains the content view set in onCreate, so
    // every id in that layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrganiationStructureAddDepartmentAct_ViewBinding(final OrganiationStructureAddDepartmentAct target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or the view has another type, and the quoted
    // description names the field in the error.
    target.tvBtnReturn = Utils.findRequiredViewAsType(source, R.id.tv_btn_return, "field 'tvBtnReturn'", TextView.class);
    // The back view is fetched as a plain View first because it needs both a click listener and a
    // cast to LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_btn_oa_back, "field 'llBtnOaBack' and method 'onViewClicked'");
    target.llBtnOaBack = Utils.castView(view, R.id.ll_btn_oa_back, "field 'llBtnOaBack'", LinearLayout.class);
    backView = view;
    // Butter Knife's debouncing listener suppresses rapid repeated clicks, so one tap reaches
    // onViewClicked only once.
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
    target.etOrganiationStructureCompanyName = Utils.findRequiredViewAsType(source, R.id.et_organiation_structure_company_name, "field 'etOrganiationStructureCompanyName'", EditText.class);
    target.etOrganiationStructureDepartmentNumber = Utils.findRequiredViewAsType(source, R.id.et_organiation_structure_department_number, "field 'etOrganiationStructureDepartmentNumber'", EditText.class);
    target.etOrganiationStructureDepartmentLeader = Utils.findRequiredViewAsType(source, R.id.et_organiation_structure_department_leader, "field 'etOrganiationStructureDepartmentLeader'", EditText.class);
    target.etOrganiationStructureDepartmentName = Utils.findRequiredViewAsType(source, R.id.et_organiation_structure_department_name, "field 'etOrganiationStructureDepartmentName'", EditText.class);
    // The save button follows the same two-step lookup as the back view, since it also carries a
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_organiation_structure_department_save, "field 'btnOrganiationStructureDepartmentSave' and method 'onViewClicked'");
    target.btnOrganiationStructureDepartmentSave = Utils.castView(view, R.id.btn_organiation_structure_department_save, "field 'btnOrganiationStructureDepartmentSave'", Button.class);
    saveView = view;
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
    OrganiationStructureAddDepartmentAct target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the cleared state is recorded even if a later step
    // throws.
    this.target = null;

    target.tvBtnReturn = null;
    target.llBtnOaBack = null;
    target.tvOaPlanListTitle = null;
    target.tvBtnSelect = null;
    target.tvBtnNewBuild = null;
    target.tvBtnNewAdd = null;
    target.llOaPlanRight = null;
    target.etOrganiationStructureCompanyName = null;
    target.etOrganiationStructureDepartmentNumber = null;
    target.etOrganiationStructureDepartmentLeader = null;
    target.etOrganiationStructureDepartmentName = null;
    target.btnOrganiationStructureDepartmentSave = null;

    // Removing the listeners stops the views from keeping a reference that leads back to the
    // activity after unbinding.
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
