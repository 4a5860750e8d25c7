/*
 * Binds the CrewMap activity's layout views into its fields and sends clicks from five views to
 * the activity's single OnClick method: the back button, the map status button, and the transit,
 * walk and drive radio buttons. The constructor finds each view by id under a root view and casts
 * it to the field's type. It keeps the five clickable views in private fields so unbind can detach
 * their listeners later. unbind may run only once; it nulls the activity's view fields and removes
 * the listeners.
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

public class CrewMap_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards is how a second unbind is detected.
   */
  private CrewMap target;

  /**
   * The clickable views are kept here so unbind can remove their listeners, including rb_drive,
   * which has no field on the activity.
   */
  private View mapBackBtnView;
  private View mapStatusUpdateView;
  private View transitView;
  private View walkView;
  private View driveView;

  @UiThread
  public CrewMap_ViewBinding(CrewMap target) {
    // Uses the window's decor view as the root, so the content view must already be set; Butter
    // Knife's lookup throws if any required id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CrewMap_ViewBinding(final CrewMap target, View source) {
    this.target = target;

    // The quoted description goes into Butter Knife's exception message when the id is missing or
    // the view has a different type.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.id_bmapView, "field 'mapView'", MapView.class);
    View view;
    // The same view is stored in the activity field and given the click listener, so the field and
    // the listener always refer to one object.
    view = Utils.findRequiredView(source, R.id.map_back_btn, "field 'map_back_btn' and method 'OnClick'");
    target.map_back_btn = Utils.castView(view, R.id.map_back_btn, "field 'map_back_btn'", TextView.class);
    mapBackBtnView = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread has run once
    // more, so a fast double tap calls OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All five listeners call the same OnClick, which has to tell the views apart by the
        // clicked view it receives.
        target.OnClick(clickedView);
      }
    });
    target.id_maker_ly = Utils.findRequiredViewAsType(source, R.id.id_maker_ly, "field 'id_maker_ly'", LinearLayout.class);
    target.normal = Utils.findRequiredViewAsType(source, android.support.v4.R.id.normal, "field 'normal'", RadioButton.class);
    target.statellite = Utils.findRequiredViewAsType(source, R.id.statellite, "field 'statellite'", RadioButton.class);
    target.tv_mylat = Utils.findRequiredViewAsType(source, R.id.tv_mylat, "field 'tv_mylat'", TextView.class);
    target.tv_mygenset = Utils.findRequiredViewAsType(source, R.id.tv_mygenset, "field 'tv_mygenset'", TextView.class);
    target.tv_mylatitude = Utils.findRequiredViewAsType(source, R.id.tv_mylatitude, "field 'tv_mylatitude'", TextView.class);
    target.tv_mylongitude = Utils.findRequiredViewAsType(source, R.id.tv_mylongitude, "field 'tv_mylongitude'", TextView.class);
    target.tv_mylon = Utils.findRequiredViewAsType(source, R.id.tv_mylon, "field 'tv_mylon'", TextView.class);
    target.lin_my = Utils.findRequiredViewAsType(source, R.id.lin_my, "field 'lin_my'", LinearLayout.class);
    target.tv_gensetlatitude = Utils.findRequiredViewAsType(source, R.id.tv_gensetlatitude, "field 'tv_gensetlatitude'", TextView.class);
    target.tv_gensetlongitude = Utils.findRequiredViewAsType(source, R.id.tv_gensetlongitude, "field 'tv_gensetlongitude'", TextView.class);
    target.lin_genset = Utils.findRequiredViewAsType(source, R.id.lin_genset, "field 'lin_genset'", LinearLayout.class);
    target.tv_genset = Utils.findRequiredViewAsType(source, R.id.tv_genset, "field 'tv_genset'", TextView.class);
    target.tv_gensetlon = Utils.findRequiredViewAsType(source, R.id.tv_gensetlon, "field 'tv_gensetlon'", TextView.class);
    target.tv_gensetlats = Utils.findRequiredViewAsType(source, R.id.tv_gensetlats, "field 'tv_gensetlats'", TextView.class);
    view = Utils.findRequiredView(source, R.id.MapStatusUpdate_btn, "field 'MapStatusUpdate_btn' and method 'OnClick'");
    target.MapStatusUpdate_btn = Utils.castView(view, R.id.MapStatusUpdate_btn, "field 'MapStatusUpdate_btn'", ImageView.class);
    mapStatusUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_transit, "field 'rb_transit' and method 'OnClick'");
    target.rb_transit = Utils.castView(view, R.id.rb_transit, "field 'rb_transit'", RadioButton.class);
    transitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_walk, "field 'rb_walk' and method 'OnClick'");
    target.rb_walk = Utils.castView(view, R.id.rb_walk, "field 'rb_walk'", RadioButton.class);
    walkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.lin_alpha = Utils.findRequiredViewAsType(source, R.id.lin_alpha, "field 'lin_alpha'", LinearLayout.class);
    // rb_drive only gets a click listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.rb_drive, "method 'OnClick'");
    driveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CrewMap target = this.target;
    // A second call throws instead of doing nothing, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.mapView = null;
    target.map_back_btn = null;
    target.id_maker_ly = null;
    target.normal = null;
    target.statellite = null;
    target.tv_mylat = null;
    target.tv_mygenset = null;
    target.tv_mylatitude = null;
    target.tv_mylongitude = null;
    target.tv_mylon = null;
    target.lin_my = null;
    target.tv_gensetlatitude = null;
    target.tv_gensetlongitude = null;
    target.lin_genset = null;
    target.tv_genset = null;
    target.tv_gensetlon = null;
    target.tv_gensetlats = null;
    target.MapStatusUpdate_btn = null;
    target.rb_transit = null;
    target.rb_walk = null;
    target.lin_alpha = null;

    // Clearing each listener releases the anonymous listener's captured reference to the activity.
    mapBackBtnView.setOnClickListener(null);
    mapBackBtnView = null;
    mapStatusUpdateView.setOnClickListener(null);
    mapStatusUpdateView = null;
    transitView.setOnClickListener(null);
    transitView = null;
    walkView.setOnClickListener(null);
    walkView = null;
    driveView.setOnClickListener(null);
    driveView = null;
  }
}
