/*
 * Looks up the views of an A8BaiduMap screen under a given root view and stores them in the
 * screen's fields. Clicks on eight of those views are sent to the screen's single OnClick(View)
 * method through debouncing listeners. The constructor must run on the UI thread after the layout
 * is in place. unbind() reverses every assignment and detaches every listener, and may run only
 * once. Views that carry a listener are also kept in this object's own fields, so unbind() can
 * still reach them after the screen's fields are cleared.
 */
package com.soltebex.genset.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.soltebex.A8.dherss.R;

public class A8BaiduMap_ViewBinding implements Unbinder {
  /**
   * The bound screen. unbind() sets it to null, and that null is how a second unbind() call is
   * detected.
   */
  private A8BaiduMap target;

  /**
   * Kept apart from the screen's field so that unbind() can remove its listener. The same holds
   * for the next six fields and for idMakerLyView, whose view is never stored on the screen at
   * all.
   */
  private View mapBackBtnView;

  private View rbDriveView;

  private View rbTransitView;

  private View rbWalkView;

  private View mapStatusUpdateBtnView;

  private View tvToBaiduMapView;

  private View idMapChoiceView;

  private View idMakerLyView;

  @UiThread
  public A8BaiduMap_ViewBinding(A8BaiduMap target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public A8BaiduMap_ViewBinding(final A8BaiduMap target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, quoting the description that names the field, when the id is
    // absent or the view has another type. A layout change therefore fails at binding time rather
    // than as a null later on.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.id_bmapView, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.map_back_btn, "field 'map_back_btn' and method 'OnClick'");
    target.map_back_btn = Utils.castView(view, R.id.map_back_btn, "field 'map_back_btn'", TextView.class);
    mapBackBtnView = view;
    // Every listener forwards to the same OnClick(View), so that method receives the clicked view
    // and must tell the sources apart itself. The debouncing base class ignores a click that
    // arrives before the previous one has been reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_drive, "field 'rb_drive' and method 'OnClick'");
    target.rb_drive = Utils.castView(view, R.id.rb_drive, "field 'rb_drive'", RadioButton.class);
    rbDriveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_transit, "field 'rb_transit' and method 'OnClick'");
    target.rb_transit = Utils.castView(view, R.id.rb_transit, "field 'rb_transit'", RadioButton.class);
    rbTransitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_walk, "field 'rb_walk' and method 'OnClick'");
    target.rb_walk = Utils.castView(view, R.id.rb_walk, "field 'rb_walk'", RadioButton.class);
    rbWalkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // lin_alpha, like the views from normal to rice_unit below, is only stored and gets no
    // listener.
    target.lin_alpha = Utils.findRequiredViewAsType(source, R.id.lin_alpha, "field 'lin_alpha'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.MapStatusUpdate_btn, "field 'MapStatusUpdate_btn' and method 'OnClick'");
    target.MapStatusUpdate_btn = Utils.castView(view, R.id.MapStatusUpdate_btn, "field 'MapStatusUpdate_btn'", ImageView.class);
    mapStatusUpdateBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tobaidumap, "field 'tv_tobaidumap' and method 'OnClick'");
    target.tv_tobaidumap = Utils.castView(view, R.id.tv_tobaidumap, "field 'tv_tobaidumap'", LinearLayout.class);
    tvToBaiduMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.normal = Utils.findRequiredViewAsType(source, R.id.normal, "field 'normal'", RadioButton.class);
    target.statellite = Utils.findRequiredViewAsType(source, R.id.statellite, "field 'statellite'", RadioButton.class);
    target.tv_mylat = Utils.findRequiredViewAsType(source, R.id.tv_mylat, "field 'tv_mylat'", TextView.class);
    target.tv_mylatitude = Utils.findRequiredViewAsType(source, R.id.tv_mylatitude, "field 'tv_mylatitude'", TextView.class);
    target.tv_mylongitude = Utils.findRequiredViewAsType(source, R.id.tv_mylongitude, "field 'tv_mylongitude'", TextView.class);
    target.tv_mylon = Utils.findRequiredViewAsType(source, R.id.tv_mylon, "field 'tv_mylon'", TextView.class);
    target.rice_text = Utils.findRequiredViewAsType(source, R.id.rice_text, "field 'rice_text'", TextView.class);
    target.rice_unit = Utils.findRequiredViewAsType(source, R.id.rice_unit, "field 'rice_unit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_map_choice, "field 'id_map_choice' and method 'OnClick'");
    target.id_map_choice = Utils.castView(view, R.id.id_map_choice, "field 'id_map_choice'", LinearLayout.class);
    idMapChoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // This view only gets a click handler and has no field on the screen, so idMakerLyView is its
    // only reference here.
    view = Utils.findRequiredView(source, R.id.id_maker_ly, "method 'OnClick'");
    idMakerLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    A8BaiduMap target = this.target;
    // A second call fails here instead of clearing fields on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.map_back_btn = null;
    target.rb_drive = null;
    target.rb_transit = null;
    target.rb_walk = null;
    target.lin_alpha = null;
    target.MapStatusUpdate_btn = null;
    target.tv_tobaidumap = null;
    target.normal = null;
    target.statellite = null;
    target.tv_mylat = null;
    target.tv_mylatitude = null;
    target.tv_mylongitude = null;
    target.tv_mylon = null;
    target.rice_text = null;
    target.rice_unit = null;
    target.id_map_choice = null;

    // Removing the listeners means the views no longer hold the anonymous classes, which capture
    // the screen, and later clicks no longer reach it.
    mapBackBtnView.setOnClickListener(null);
    mapBackBtnView = null;
    rbDriveView.setOnClickListener(null);
    rbDriveView = null;
    rbTransitView.setOnClickListener(null);
    rbTransitView = null;
    rbWalkView.setOnClickListener(null);
    rbWalkView = null;
    mapStatusUpdateBtnView.setOnClickListener(null);
    mapStatusUpdateBtnView = null;
    tvToBaiduMapView.setOnClickListener(null);
    tvToBaiduMapView = null;
    idMapChoiceView.setOnClickListener(null);
    idMapChoiceView = null;
    idMakerLyView.setOnClickListener(null);
    idMakerLyView = null;
  }
}
