/*
 * Binds the four view fields of InspectionCardListFragment to views found by id in the inflated
 * layout, and sets them back to null on unbind.
 */
package com.soltebex.after_sale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class InspectionCardListFragment_ViewBinding implements Unbinder {
  private InspectionCardListFragment target;

  @UiThread
  public InspectionCardListFragment_ViewBinding(InspectionCardListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the quoted field in the message.
    target.lv_inpection = Utils.findRequiredViewAsType(source, R.id.lv_inspection, "field 'lv_inpection'", ListView.class);
    target.tv_genset_name = Utils.findRequiredViewAsType(source, R.id.tv_genset_name, "field 'tv_genset_name'", TextView.class);
    target.tv_genset_number = Utils.findRequiredViewAsType(source, R.id.tv_genset_number, "field 'tv_genset_number'", TextView.class);
    target.ll_genset_number = Utils.findRequiredViewAsType(source, R.id.ll_genset_number, "field 'll_genset_number'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionCardListFragment target = this.target;
    // Unbinding is allowed only once; target is cleared next, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These null fields are how the fragment can tell that its view is gone.
    target.lv_inpection = null;
    target.tv_genset_name = null;
    target.tv_genset_number = null;
    target.ll_genset_number = null;
  }
}
