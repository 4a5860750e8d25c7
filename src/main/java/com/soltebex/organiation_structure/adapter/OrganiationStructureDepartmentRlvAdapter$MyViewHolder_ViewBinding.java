/*
 * Connects a MyViewHolder of the department adapter to the six text views in its row: department
 * name, serial, company name, and the edit, enable-state and delete buttons. The constructor
 * resolves each by id from the source view and fails if any is missing or is not a TextView.
 * unbind nulls all six.
 */
package com.soltebex.organiation_structure.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class OrganiationStructureDepartmentRlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OrganiationStructureDepartmentRlvAdapter.MyViewHolder target;

  @UiThread
  public OrganiationStructureDepartmentRlvAdapter$MyViewHolder_ViewBinding(
      OrganiationStructureDepartmentRlvAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvCompanyDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_company_department_name, "field 'tvCompanyDepartmentName'", TextView.class);
    target.tvDepartmentSerial = Utils.findRequiredViewAsType(source, R.id.tv_department_serial, "field 'tvDepartmentSerial'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvBtnDepartmentEdit = Utils.findRequiredViewAsType(source, R.id.tv_btn_department_edit, "field 'tvBtnDepartmentEdit'", TextView.class);
    target.tvBtnDepartmentForbid = Utils.findRequiredViewAsType(source, R.id.tv_btn_department_forbid, "field 'tvBtnDepartmentForbid'", TextView.class);
    target.tvBtnDepartmentDelete = Utils.findRequiredViewAsType(source, R.id.tv_btn_department_delete, "field 'tvBtnDepartmentDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganiationStructureDepartmentRlvAdapter.MyViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind fail at once rather than repeat, so
    // each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompanyDepartmentName = null;
    target.tvDepartmentSerial = null;
    target.tvCompanyName = null;
    target.tvBtnDepartmentEdit = null;
    target.tvBtnDepartmentForbid = null;
    target.tvBtnDepartmentDelete = null;
  }
}
