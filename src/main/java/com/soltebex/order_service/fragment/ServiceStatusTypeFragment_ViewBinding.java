/*
 * Binds the two views of ServiceStatusTypeFragment by id when constructed and sets them back to
 * null on unbind.
 */
package com.soltebex.order_service.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltebex.A8.dherss.R;

public class ServiceStatusTypeFragment_ViewBinding implements Unbinder {
  private ServiceStatusTypeFragment target;

  @UiThread
  public ServiceStatusTypeFragment_ViewBinding(ServiceStatusTypeFragment target, View source) {
    this.target = target;

    // Each required lookup throws an error naming the field when the id is missing or the view has
    // a different type.
    target.mRvServiceStatus = Utils.findRequiredViewAsType(source, R.id.rv_service_status, "field 'mRvServiceStatus'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceStatusTypeFragment target = this.target;
    // A second unbind is rejected, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvServiceStatus = null;
    target.mSmartRefreshLayout = null;
  }
}
