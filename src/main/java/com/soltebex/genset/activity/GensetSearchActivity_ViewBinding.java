/*
 * Binds the six views of a GensetSearchActivity screen to the activity's fields, and clears them
 * again. The one-argument constructor uses the window decor view as the root, so setContentView
 * must already have run. Each lookup throws if its id is missing or the view has the wrong type.
 * unbind drops the target first and then nulls every field, so a second call throws
 * IllegalStateException.
 */
package com.soltebex.genset.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class GensetSearchActivity_ViewBinding implements Unbinder {
  private GensetSearchActivity target;

  @UiThread
  public GensetSearchActivity_ViewBinding(GensetSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GensetSearchActivity_ViewBinding(GensetSearchActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.rvGenset = Utils.findRequiredViewAsType(source, R.id.rv_genset, "field 'rvGenset'", RecyclerView.class);
    target.swipeGenset = Utils.findRequiredViewAsType(source, R.id.swipe_genset, "field 'swipeGenset'", SwipeRefreshLayout.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GensetSearchActivity target = this.target;
    // The null check is what makes a repeated unbind fail instead of passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.toolbar = null;
    target.rvHistory = null;
    target.rvGenset = null;
    target.swipeGenset = null;
    target.ivDelete = null;
  }
}
