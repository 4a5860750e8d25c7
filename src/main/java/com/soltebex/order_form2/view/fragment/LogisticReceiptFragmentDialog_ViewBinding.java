/*
 * Sets the arrival-time field, caption field and picture grid of LogisticReceiptFragmentDialog to
 * the views with ids tev_arrive_time, tev_caption and gv_picture under source. Each lookup fails
 * if the view is missing or of another type. unbind nulls all three fields and the stored target,
 * so calling it a second time throws IllegalStateException.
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

public class LogisticReceiptFragmentDialog_ViewBinding implements Unbinder {
  private LogisticReceiptFragmentDialog target;

  @UiThread
  public LogisticReceiptFragmentDialog_ViewBinding(LogisticReceiptFragmentDialog target,
      View source) {
    this.target = target;

    target.tevArriveTime = Utils.findRequiredViewAsType(source, R.id.tev_arrive_time, "field 'tevArriveTime'", TitleEditView.class);
    target.tevCaption = Utils.findRequiredViewAsType(source, R.id.tev_caption, "field 'tevCaption'", TitleEditView.class);
    target.gvPicture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'gvPicture'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticReceiptFragmentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tevArriveTime = null;
    target.tevCaption = null;
    target.gvPicture = null;
  }
}
