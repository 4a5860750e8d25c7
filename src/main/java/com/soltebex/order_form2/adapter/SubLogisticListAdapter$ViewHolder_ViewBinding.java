/*
 * Binds the three TitleEditView fields of a SubLogisticListAdapter row holder to views found by id
 * in an inflated row, and nulls them in unbind. Any missing or wrongly typed view makes the
 * constructor throw with the field's name. After unbind the target is gone, so a second call
 * throws as well.
 */
package com.soltebex.order_form2.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.TitleEditView;

public class SubLogisticListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubLogisticListAdapter.ViewHolder target;

  @UiThread
  public SubLogisticListAdapter$ViewHolder_ViewBinding(SubLogisticListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.etLogisticNumber = Utils.findRequiredViewAsType(source, R.id.et_logistic_number, "field 'etLogisticNumber'", TitleEditView.class);
    target.etLogisticTime = Utils.findRequiredViewAsType(source, R.id.et_logistic_time, "field 'etLogisticTime'", TitleEditView.class);
    target.etLogisticType = Utils.findRequiredViewAsType(source, R.id.et_logistic_type, "field 'etLogisticType'", TitleEditView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubLogisticListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLogisticNumber = null;
    target.etLogisticTime = null;
    target.etLogisticType = null;
  }
}
