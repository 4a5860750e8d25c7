/*
 * Binds BaiduLocationActivity's annotated view fields to views found by id under a root view, and
 * clears them again. The one-argument constructor uses the window's decor view as the root. Each
 * lookup is required, so a missing id or a view of the wrong type fails while binding. unbind
 * nulls the fields once, and a second call throws IllegalStateException.
 */
package com.soltebex.genset.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.luck.picture.lib.R;

public class BaiduLocationActivity_ViewBinding implements Unbinder {
  private BaiduLocationActivity target;

  @UiThread
  public BaiduLocationActivity_ViewBinding(BaiduLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaiduLocationActivity_ViewBinding(BaiduLocationActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mMapView = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.map, "field 'mMapView'", MapView.class);
    target.ivMyLocation = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.iv_my_location, "field 'ivMyLocation'", ImageView.class);
    target.rvLocation = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.rv_location, "field 'rvLocation'", RecyclerView.class);
    target.ivCenter = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.iv_center, "field 'ivCenter'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaiduLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the fields is what makes a repeated unbind fail at the
    // check above.
    this.target = null;

    target.toolbar = null;
    target.mMapView = null;
    target.ivMyLocation = null;
    target.rvLocation = null;
    target.ivCenter = null;
  }
}
