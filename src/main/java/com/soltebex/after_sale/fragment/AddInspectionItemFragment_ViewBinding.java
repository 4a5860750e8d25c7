/*
 * Binds the fragment's save and submit buttons from the inflated view by id and type. unbind
 * clears both fields; a second call throws IllegalStateException.
 */
package com.soltebex.after_sale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class AddInspectionItemFragment_ViewBinding implements Unbinder {
  private AddInspectionItemFragment target;

  @UiThread
  public AddInspectionItemFragment_ViewBinding(AddInspectionItemFragment target, View source) {
    this.target = target;

    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddInspectionItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the check above.
    this.target = null;

    target.btnSave = null;
    target.btnSubmit = null;
  }
}
