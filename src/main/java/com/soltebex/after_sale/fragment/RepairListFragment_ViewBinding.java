/*
 * Binds and releases the four view fields of a RepairListFragment. The constructor looks up each
 * id in the given root view and casts it to the field's type. unbind sets them back to null.
 * unbind works only once per binding: it clears the stored fragment first and throws if called
 * again.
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

public class RepairListFragment_ViewBinding implements Unbinder {
  private RepairListFragment fragment;

  @UiThread
  public RepairListFragment_ViewBinding(RepairListFragment fragment, View source) {
    this.fragment = fragment;

    // The quoted text names the field in the failure message when the required view is not in the
    // layout.
    fragment.lv_inpection = Utils.findRequiredViewAsType(source, R.id.lv_inspection, "field 'lv_inpection'", ListView.class);
    fragment.tv_genset_name = Utils.findRequiredViewAsType(source, R.id.tv_genset_name, "field 'tv_genset_name'", TextView.class);
    fragment.tv_genset_number = Utils.findRequiredViewAsType(source, R.id.tv_genset_number, "field 'tv_genset_number'", TextView.class);
    fragment.ll_genset_number = Utils.findRequiredViewAsType(source, R.id.ll_genset_number, "field 'll_genset_number'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairListFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.lv_inpection = null;
    fragment.tv_genset_name = null;
    fragment.tv_genset_number = null;
    fragment.ll_genset_number = null;
  }
}
