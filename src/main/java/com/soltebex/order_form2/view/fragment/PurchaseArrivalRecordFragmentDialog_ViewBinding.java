/*
 * Binds the four view fields of PurchaseArrivalRecordFragmentDialog to views found by id under a
 * given root, and sets them back to null on unbind.
 */
package com.soltebex.order_form2.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.TitleEditView;

public class PurchaseArrivalRecordFragmentDialog_ViewBinding implements Unbinder {
  private PurchaseArrivalRecordFragmentDialog target;

  @UiThread
  public PurchaseArrivalRecordFragmentDialog_ViewBinding(
      PurchaseArrivalRecordFragmentDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change breaks at bind time and not at the first use.
    target.tevArriveTime = Utils.findRequiredViewAsType(source, R.id.tev_arrive_time, "field 'tevArriveTime'", TitleEditView.class);
    target.tevNumber = Utils.findRequiredViewAsType(source, R.id.tev_number, "field 'tevNumber'", TitleEditView.class);
    target.tevCaption = Utils.findRequiredViewAsType(source, R.id.tev_caption, "field 'tevCaption'", TitleEditView.class);
    target.gvPicture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'gvPicture'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseArrivalRecordFragmentDialog target = this.target;
    // Clearing target before the fields makes a second unbind throw rather than pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tevArriveTime = null;
    target.tevNumber = null;
    target.tevCaption = null;
    target.gvPicture = null;
  }
}
