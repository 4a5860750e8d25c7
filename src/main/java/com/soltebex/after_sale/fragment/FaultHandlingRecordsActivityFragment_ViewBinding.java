/*
 * Looks up by id the six views the fault-record fragment uses and stores them in its fields,
 * throwing if one is missing or of another type. unbind clears the fields again so no views
 * outlive the fragment's view, and it throws if called twice.
 */
package com.soltebex.after_sale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.MylistView;

public class FaultHandlingRecordsActivityFragment_ViewBinding implements Unbinder {
  private FaultHandlingRecordsActivityFragment target;

  @UiThread
  public FaultHandlingRecordsActivityFragment_ViewBinding(FaultHandlingRecordsActivityFragment target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lvAddrecord = Utils.findRequiredViewAsType(source, R.id.lv_addrecord, "field 'lvAddrecord'", MylistView.class);
    target.tvAddlists = Utils.findRequiredViewAsType(source, R.id.tv_addlists, "field 'tvAddlists'", TextView.class);
    // The field named llAdd is bound to llout_boom, so the layout id and the field name differ.
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.llout_boom, "field 'llAdd'", LinearLayout.class);
    target.btConserve = Utils.findRequiredViewAsType(source, R.id.bt_conserve, "field 'btConserve'", Button.class);
    target.scrollviewChailvdan = Utils.findRequiredViewAsType(source, R.id.scrollview_chailvdan, "field 'scrollviewChailvdan'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaultHandlingRecordsActivityFragment target = this.target;
    // The target is cleared before the fields, so only the first unbind gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lvAddrecord = null;
    target.tvAddlists = null;
    target.llAdd = null;
    target.btConserve = null;
    target.scrollviewChailvdan = null;
  }
}
