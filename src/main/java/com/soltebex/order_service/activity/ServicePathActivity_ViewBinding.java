/*
 * Binds and clears the single map view field of ServicePathActivity. The constructor requires
 * R.id.map_view to exist as a MapView under the source view, and unbind() nulls the field and
 * refuses a second call.
 */
package com.soltebex.order_service.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.soltebex.A8.dherss.R;

public class ServicePathActivity_ViewBinding implements Unbinder {
  private ServicePathActivity target;

  @UiThread
  public ServicePathActivity_ViewBinding(ServicePathActivity target) {
    // Searches the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServicePathActivity_ViewBinding(ServicePathActivity target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServicePathActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
  }
}
