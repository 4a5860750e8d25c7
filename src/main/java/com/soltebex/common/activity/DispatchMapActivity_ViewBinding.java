/*
 * Connects the views of the DispatchMapActivity layout to the activity's fields and sends clicks
 * on the iv_my_lat image to onViewClicked. The constructor looks up each view by id and assigns
 * it. unbind reverses that: it clears the target reference, nulls every bound field and removes
 * the one click listener, which is why that view is kept in viewIvMyLat. unbind can run only once
 * per binding.
 */
package com.soltebex.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.soltebex.A8.dherss.R;

public class DispatchMapActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so null here marks the binding as already
   * released.
   */
  private DispatchMapActivity target;

  /**
   * Kept only so unbind can detach the click listener registered below.
   */
  private View viewIvMyLat;

  @UiThread
  public DispatchMapActivity_ViewBinding(DispatchMapActivity target) {
    // With no source given, the activity window's decor view is searched, so the content view must
    // already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DispatchMapActivity_ViewBinding(final DispatchMapActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw if the id is absent or the view has another type, so a
    // layout missing any of these ids fails at bind time instead of later.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", ImageView.class);
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'tvRight1'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.mvDispatch = Utils.findRequiredViewAsType(source, R.id.mv_dispatch, "field 'mvDispatch'", MapView.class);
    view = Utils.findRequiredView(source, R.id.iv_my_lat, "field 'ivMyLat' and method 'onViewClicked'");
    target.ivMyLat = Utils.castView(view, R.id.iv_my_lat, "field 'ivMyLat'", ImageView.class);
    viewIvMyLat = view;
    // The debouncing listener drops a second tap that arrives before the first is handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DispatchMapActivity target = this.target;
    // Calling unbind twice throws here, because the first call nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitleBar = null;
    target.tvRight1 = null;
    target.tvRight = null;
    target.mvDispatch = null;
    target.ivMyLat = null;

    // Detaching the listener stops a late click from calling into the released activity.
    viewIvMyLat.setOnClickListener(null);
    viewIvMyLat = null;
  }
}
