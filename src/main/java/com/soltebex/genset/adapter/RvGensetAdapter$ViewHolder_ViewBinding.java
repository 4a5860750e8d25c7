/*
 * Fills the genset row holder's ten view fields from an inflated row and clears them again on
 * unbind. The constructor looks up each view by resource id in the source view. unbind nulls the
 * same ten fields so the holder no longer references them. ButterKnife.bind on a
 * RvGensetAdapter.ViewHolder finds this class by its name, so renaming either class breaks that
 * lookup.
 */
package com.soltebex.genset.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class RvGensetAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private RvGensetAdapter.ViewHolder target;

  @UiThread
  public RvGensetAdapter$ViewHolder_ViewBinding(RvGensetAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the row layout or
    // the view has a different class, so the row layout must contain all ten ids.
    target.ivGenset = Utils.findRequiredViewAsType(source, R.id.iv_genset, "field 'ivGenset'", ImageView.class);
    target.tvGensetName = Utils.findRequiredViewAsType(source, R.id.tv_genset_name, "field 'tvGensetName'", TextView.class);
    target.linStatusColor = Utils.findRequiredViewAsType(source, R.id.lin_status_color, "field 'linStatusColor'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.linStatus2 = Utils.findRequiredViewAsType(source, R.id.lin_status2, "field 'linStatus2'", LinearLayout.class);
    target.llInspection = Utils.findRequiredViewAsType(source, R.id.ll_inspection, "field 'llInspection'", LinearLayout.class);
    target.llRepair = Utils.findRequiredViewAsType(source, R.id.ll_repair, "field 'llRepair'", LinearLayout.class);
    target.tvInspection = Utils.findRequiredViewAsType(source, R.id.tv_inspection, "field 'tvInspection'", TextView.class);
    target.tvRepair = Utils.findRequiredViewAsType(source, R.id.tv_repair, "field 'tvRepair'", TextView.class);
    target.tvMaintenance = Utils.findRequiredViewAsType(source, R.id.tv_maintenance, "field 'tvMaintenance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvGensetAdapter.ViewHolder target = this.target;
    // A second unbind call fails here rather than nulling fields of a holder it no longer tracks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGenset = null;
    target.tvGensetName = null;
    target.linStatusColor = null;
    target.tvStatus = null;
    target.linStatus2 = null;
    target.llInspection = null;
    target.llRepair = null;
    target.tvInspection = null;
    target.tvRepair = null;
    target.tvMaintenance = null;
  }
}
