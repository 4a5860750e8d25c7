/*
 * Connects an AddWorkHoursActivity to the views in its layout. The constructor looks up each view
 * by id, checks its type and stores it in the matching activity field. The toolbar id comes from
 * com.luck.picture.lib.R, and the other ids come from com.soltebex.A8.dherss.R. unbind reverses
 * this once by setting the fields back to null.
 */
package com.soltebex.order_form2.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.soltebex.common.view.SignatureView;
import com.soltebex.common.view.TitleEditView;

public class AddWorkHoursActivity_ViewBinding implements Unbinder {
  private AddWorkHoursActivity target;

  @UiThread
  public AddWorkHoursActivity_ViewBinding(AddWorkHoursActivity target) {
    // The window's decor view is the root of the whole activity layout, so every id is searched
    // across the full screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddWorkHoursActivity_ViewBinding(AddWorkHoursActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws an exception naming the field if the id is absent or the
    // view has another type, so a layout mismatch fails here rather than later with a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tevStartTime = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.tev_start_time, "field 'tevStartTime'", TitleEditView.class);
    target.tevEndTime = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.tev_end_time, "field 'tevEndTime'", TitleEditView.class);
    target.tevWorkHours = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.tev_work_hours, "field 'tevWorkHours'", TitleEditView.class);
    target.tevWorkCost = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.tev_work_cost, "field 'tevWorkCost'", TitleEditView.class);
    target.tevWorkContent = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.tev_work_content, "field 'tevWorkContent'", TitleEditView.class);
    target.sgv = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.sgv, "field 'sgv'", SignatureView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddWorkHoursActivity target = this.target;
    // A second call throws because target was cleared to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tevStartTime = null;
    target.tevEndTime = null;
    target.tevWorkHours = null;
    target.tevWorkCost = null;
    target.tevWorkContent = null;
    target.sgv = null;
  }
}
