/*
 * Assigns the fragment's date selector, list view and refresh layout from the inflated layout, and
 * unbind clears them again. ButterKnife.bind creates this object in onCreateView, and the fragment
 * calls unbind from onDestroyView; a binding can be released only once.
 */
package com.soltebex.oa.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.DateSelectView;

public class SignForMe2ActivityFragment_ViewBinding implements Unbinder {
  private SignForMe2ActivityFragment target;

  @UiThread
  public SignForMe2ActivityFragment_ViewBinding(SignForMe2ActivityFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or has a different view
    // type, so the layout must contain all three views.
    target.dateSelectView = Utils.findRequiredViewAsType(source, R.id.date_select_view, "field 'dateSelectView'", DateSelectView.class);
    target.lvSign = Utils.findRequiredViewAsType(source, R.id.lv_sign, "field 'lvSign'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignForMe2ActivityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateSelectView = null;
    target.lvSign = null;
    target.refreshLayout = null;
  }
}
