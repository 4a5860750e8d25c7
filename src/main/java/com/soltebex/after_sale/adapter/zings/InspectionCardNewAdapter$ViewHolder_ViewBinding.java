/*
 * Connects the seven view fields of an InspectionCardNewAdapter.ViewHolder to views inside a row,
 * and disconnects them later. The constructor finds each id under the source view, checks its type
 * and stores it on the holder. ButterKnife raises an error naming the field from the description
 * string when an id is missing. unbind nulls every field it set and clears target, so it may run
 * only once.
 */
package com.soltebex.after_sale.adapter.zings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class InspectionCardNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled; it is null after unbind, which is how a repeat call is
   * detected.
   */
  private InspectionCardNewAdapter.ViewHolder target;

  @UiThread
  public InspectionCardNewAdapter$ViewHolder_ViewBinding(InspectionCardNewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Typed as ImageView, unlike the TextViews after it, so a different view type under this id
    // fails the lookup.
    target.civInspectionGensetIcon = Utils.findRequiredViewAsType(source, R.id.civ_inspection_genset_icon, "field 'civInspectionGensetIcon'", ImageView.class);
    target.tvInspectionName = Utils.findRequiredViewAsType(source, R.id.tv_inspection_name, "field 'tvInspectionName'", TextView.class);
    target.tvInspectionGensetName = Utils.findRequiredViewAsType(source, R.id.tv_inspection_genset_name, "field 'tvInspectionGensetName'", TextView.class);
    target.tvInspectionGensetType = Utils.findRequiredViewAsType(source, R.id.tv_inspection_genset_type, "field 'tvInspectionGensetType'", TextView.class);
    target.tvInspectionCheckCard = Utils.findRequiredViewAsType(source, R.id.tv_inspection_check_card, "field 'tvInspectionCheckCard'", TextView.class);
    target.tvInspectionCheckTime = Utils.findRequiredViewAsType(source, R.id.tv_inspection_check_time, "field 'tvInspectionCheckTime'", TextView.class);
    target.tvXunjianNumberNew = Utils.findRequiredViewAsType(source, R.id.tv_xunjian_number_new, "field 'tvXunjianNumberNew'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionCardNewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civInspectionGensetIcon = null;
    target.tvInspectionName = null;
    target.tvInspectionGensetName = null;
    target.tvInspectionGensetType = null;
    target.tvInspectionCheckCard = null;
    target.tvInspectionCheckTime = null;
    target.tvXunjianNumberNew = null;
  }
}
