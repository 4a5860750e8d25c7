/*
 * Connects the eleven view fields of an InspectionCardSelectNewAdapter.ViewHolder to views inside
 * a row, and disconnects them later. Besides the seven card fields, it also looks up the selection
 * check box, two LinearLayouts and the status TextView. The constructor needs every id present
 * with the declared type. unbind nulls each field and may run only once.
 */
package com.soltebex.after_sale.adapter.zings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class InspectionCardSelectNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a later unbind call checks this and throws.
   */
  private InspectionCardSelectNewAdapter.ViewHolder target;

  @UiThread
  public InspectionCardSelectNewAdapter$ViewHolder_ViewBinding(
      InspectionCardSelectNewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.civInspectionGensetIcon = Utils.findRequiredViewAsType(source, R.id.civ_inspection_genset_icon, "field 'civInspectionGensetIcon'", ImageView.class);
    target.tvInspectionName = Utils.findRequiredViewAsType(source, R.id.tv_inspection_name, "field 'tvInspectionName'", TextView.class);
    target.tvInspectionGensetName = Utils.findRequiredViewAsType(source, R.id.tv_inspection_genset_name, "field 'tvInspectionGensetName'", TextView.class);
    target.tvInspectionGensetType = Utils.findRequiredViewAsType(source, R.id.tv_inspection_genset_type, "field 'tvInspectionGensetType'", TextView.class);
    target.tvInspectionCheckCard = Utils.findRequiredViewAsType(source, R.id.tv_inspection_check_card, "field 'tvInspectionCheckCard'", TextView.class);
    target.tvInspectionCheckTime = Utils.findRequiredViewAsType(source, R.id.tv_inspection_check_time, "field 'tvInspectionCheckTime'", TextView.class);
    target.tvXunjianNumberNew = Utils.findRequiredViewAsType(source, R.id.tv_xunjian_number_new, "field 'tvXunjianNumberNew'", TextView.class);
    // The row's layout must hold these four extra views, or binding fails at construction.
    target.cbSelectInspection = Utils.findRequiredViewAsType(source, R.id.cb_select_inspection, "field 'cbSelectInspection'", CheckBox.class);
    target.llCheckInspectionSelect = Utils.findRequiredViewAsType(source, R.id.ll_check_inspection_select, "field 'llCheckInspectionSelect'", LinearLayout.class);
    target.llXunjianStatus = Utils.findRequiredViewAsType(source, R.id.ll_xunjian_status, "field 'llXunjianStatus'", LinearLayout.class);
    target.tvXunjianStatus = Utils.findRequiredViewAsType(source, R.id.tv_xunjian_status, "field 'tvXunjianStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionCardSelectNewAdapter.ViewHolder target = this.target;
    // Guards against a repeated unbind: target is nulled just below, so the second call stops
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the holder's references to the row's views.
    target.civInspectionGensetIcon = null;
    target.tvInspectionName = null;
    target.tvInspectionGensetName = null;
    target.tvInspectionGensetType = null;
    target.tvInspectionCheckCard = null;
    target.tvInspectionCheckTime = null;
    target.tvXunjianNumberNew = null;
    target.cbSelectInspection = null;
    target.llCheckInspectionSelect = null;
    target.llXunjianStatus = null;
    target.tvXunjianStatus = null;
  }
}
