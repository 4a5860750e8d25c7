/*
 * Connects a MyViewHolder of the department-select adapter to the single text view that shows the
 * department name, looked up by id in the row view and cast to TextView. unbind clears that
 * reference along with the target. Calling it again throws, because the target is already gone.
 */
package com.soltebex.organiation_structure.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class OrganiationStructureDepartmentSelectRlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OrganiationStructureDepartmentSelectRlvAdapter.MyViewHolder target;

  @UiThread
  public OrganiationStructureDepartmentSelectRlvAdapter$MyViewHolder_ViewBinding(
      OrganiationStructureDepartmentSelectRlvAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvItemSelectDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_item_select_department_name, "field 'tvItemSelectDepartmentName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganiationStructureDepartmentSelectRlvAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemSelectDepartmentName = null;
  }
}
