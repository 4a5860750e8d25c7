/*
 * Binds the MaintenanceActivity view fields to a layout and routes the clicks of three views to
 * the activity's OnClick method. Unbinding reverses both steps: it clears the fields and removes
 * the click listeners. Only a single unbind is allowed.
 */
package com.soltebex.genset.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class MaintenanceActivity_ViewBinding implements Unbinder {
  private MaintenanceActivity target;

  /**
   * These view references are kept only so that unbind can remove the listeners that were set on
   * them.
   */
  private View weibaoluluView;

  private View weibaolishiView;

  private View weihuBackView;

  @UiThread
  public MaintenanceActivity_ViewBinding(MaintenanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintenanceActivity_ViewBinding(final MaintenanceActivity target, View source) {
    this.target = target;

    View view;
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // findRequiredView fails when the id is absent. The description string names both the field
    // and the OnClick method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_weibaolulu, "field 'tv_weibaolulu' and method 'OnClick'");
    target.tv_weibaolulu = Utils.castView(view, R.id.tv_weibaolulu, "field 'tv_weibaolulu'", TextView.class);
    weibaoluluView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so quick double taps call OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weibaolishi, "field 'tv_weibaolishi' and method 'OnClick'");
    target.tv_weibaolishi = Utils.castView(view, R.id.tv_weibaolishi, "field 'tv_weibaolishi'", TextView.class);
    weibaolishiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_link = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tv_link'", TextView.class);
    target.vp_maintenance = Utils.findRequiredViewAsType(source, R.id.vp_maintenance, "field 'vp_maintenance'", ViewPager.class);
    // The back view has no field. It is bound only so that its clicks reach OnClick.
    view = Utils.findRequiredView(source, R.id.weihu_back, "method 'OnClick'");
    weihuBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintenanceActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_right = null;
    target.tv_name = null;
    target.tv_weibaolulu = null;
    target.tv_weibaolishi = null;
    target.tv_link = null;
    target.vp_maintenance = null;

    // Each stored view's listener is cleared before the view reference is dropped, so later clicks
    // no longer reach the activity.
    weibaoluluView.setOnClickListener(null);
    weibaoluluView = null;
    weibaolishiView.setOnClickListener(null);
    weibaolishiView = null;
    weihuBackView.setOnClickListener(null);
    weihuBackView = null;
  }
}
