/*
 * Connects the nine view fields of a QualityAdapter list-row holder to the views of an inflated
 * row, and clears them again in unbind. The holder's constructor reaches this class through
 * ButterKnife.bind, which runs the lookups in the order listed. The target reference is the only
 * state, and it also records whether unbind already ran.
 */
package com.soltebex.order_form2.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.TitleEditView;

public class QualityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QualityAdapter.ViewHolder target;

  @UiThread
  public QualityAdapter$ViewHolder_ViewBinding(QualityAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name when the id is missing from the row or
    // resolves to a different view class, so quality_list_item must provide all nine ids.
    target.etEquipmentName = Utils.findRequiredViewAsType(source, R.id.et_equipment_name, "field 'etEquipmentName'", TitleEditView.class);
    target.etSerialNumber = Utils.findRequiredViewAsType(source, R.id.et_serial_number, "field 'etSerialNumber'", TitleEditView.class);
    target.etDate = Utils.findRequiredViewAsType(source, R.id.et_date, "field 'etDate'", TitleEditView.class);
    target.etCreateDate = Utils.findRequiredViewAsType(source, R.id.et_create_date, "field 'etCreateDate'", TitleEditView.class);
    target.llOperation = Utils.findRequiredViewAsType(source, R.id.ll_operation, "field 'llOperation'", LinearLayout.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.etStatus = Utils.findRequiredViewAsType(source, R.id.et_status, "field 'etStatus'", TitleEditView.class);
    target.etCreateUser = Utils.findRequiredViewAsType(source, R.id.et_create_user, "field 'etCreateUser'", TitleEditView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QualityAdapter.ViewHolder target = this.target;
    // On a second unbind, target is already null, so this throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEquipmentName = null;
    target.etSerialNumber = null;
    target.etDate = null;
    target.etCreateDate = null;
    target.llOperation = null;
    target.tvEdit = null;
    target.tvDelete = null;
    target.etStatus = null;
    target.etCreateUser = null;
  }
}
