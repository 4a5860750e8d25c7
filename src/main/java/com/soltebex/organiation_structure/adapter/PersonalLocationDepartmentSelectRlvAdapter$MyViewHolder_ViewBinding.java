/*
 * Connects the three views of one department row to the holder's fields and later detaches them.
 * The constructor looks up each view by id in the inflated row and assigns it with its expected
 * type. unbind drops the holder reference and nulls those fields.
 */
package com.soltebex.organiation_structure.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class PersonalLocationDepartmentSelectRlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PersonalLocationDepartmentSelectRlvAdapter.MyViewHolder target;

  @UiThread
  public PersonalLocationDepartmentSelectRlvAdapter$MyViewHolder_ViewBinding(PersonalLocationDepartmentSelectRlvAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The quoted description is used only in Butter Knife's error when the id is absent or the
    // view has a different type.
    target.tvCompanyDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_company_department_name, "field 'tvCompanyDepartmentName'", TextView.class);
    target.tvDepartmentSerial = Utils.findRequiredViewAsType(source, R.id.tv_department_serial, "field 'tvDepartmentSerial'", TextView.class);
    target.llItemSelect = Utils.findRequiredViewAsType(source, R.id.ll_item_select, "field 'llItemSelect'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalLocationDepartmentSelectRlvAdapter.MyViewHolder target = this.target;
    // Because target is nulled next, a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompanyDepartmentName = null;
    target.tvDepartmentSerial = null;
    target.llItemSelect = null;
  }
}
