/*
 * ButterKnife binder for InspectionListFragment_Offline: the constructor finds the list view and
 * the five buttons by id in the inflated layout and stores them in the fragment's fields. unbind
 * sets those fields back to null.
 */
package com.soltebex.after_sale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class InspectionListFragment_Offline_ViewBinding implements Unbinder {
  private InspectionListFragment_Offline target;

  @UiThread
  public InspectionListFragment_Offline_ViewBinding(InspectionListFragment_Offline target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view is not the given class; the
    // quoted field description goes into the message.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.btnSelectAll = Utils.findRequiredViewAsType(source, R.id.btn_select_all, "field 'btnSelectAll'", Button.class);
    target.btnSign = Utils.findRequiredViewAsType(source, R.id.btn_sign, "field 'btnSign'", Button.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionListFragment_Offline target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.btnSelectAll = null;
    target.btnSign = null;
    target.btnSubmit = null;
    target.btnDelete = null;
    target.btnSend = null;
  }
}
