/*
 * Fills the view fields of a PurchaseArrivalRecordAdapter row holder from an inflated row, and
 * clears them again in unbind. The constructor is reached through ButterKnife.bind in the holder
 * and looks up six views by id, casting each to its field's type. The kept target reference is the
 * only state, and it also records whether unbind has already run.
 */
package com.soltebex.order_form2.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.TitleEditView;

public class PurchaseArrivalRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PurchaseArrivalRecordAdapter.ViewHolder target;

  @UiThread
  public PurchaseArrivalRecordAdapter$ViewHolder_ViewBinding(
      PurchaseArrivalRecordAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field when the id is absent from the row
    // layout or belongs to another view type, so the row layout must contain all six ids.
    target.tevArriveTime = Utils.findRequiredViewAsType(source, R.id.tev_arrive_time, "field 'tevArriveTime'", TitleEditView.class);
    target.tevNumber = Utils.findRequiredViewAsType(source, R.id.tev_number, "field 'tevNumber'", TitleEditView.class);
    target.gvPicture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'gvPicture'", MyGridView.class);
    target.tevCaption = Utils.findRequiredViewAsType(source, R.id.tev_caption, "field 'tevCaption'", TitleEditView.class);
    target.ivCollapsing = Utils.findRequiredViewAsType(source, R.id.iv_collapsing, "field 'ivCollapsing'", ImageView.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseArrivalRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tevArriveTime = null;
    target.tevNumber = null;
    target.gvPicture = null;
    target.tevCaption = null;
    target.ivCollapsing = null;
    target.llDetail = null;
  }
}
