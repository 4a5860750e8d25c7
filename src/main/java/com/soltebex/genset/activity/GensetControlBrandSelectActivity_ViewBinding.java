/*
 * Looks up the toolbar, list, refresh layout and cloud button of GensetControlBrandSelectActivity
 * by id, stores them in its fields, and clears them again on unbind. The one-argument constructor
 * searches the whole window through its decor view, while the two-argument one takes any root
 * view.
 */
package com.soltebex.genset.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GensetControlBrandSelectActivity_ViewBinding implements Unbinder {
  private GensetControlBrandSelectActivity target;

  @UiThread
  public GensetControlBrandSelectActivity_ViewBinding(GensetControlBrandSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GensetControlBrandSelectActivity_ViewBinding(GensetControlBrandSelectActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name goes into that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rlvControlTypeSelect = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.rlv_control_type_select, "field 'rlvControlTypeSelect'", RecyclerView.class);
    target.sflControlTypeSelect = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.sfl_control_type_select, "field 'sflControlTypeSelect'", SmartRefreshLayout.class);
    target.tvBtnCloud = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.tv_btn_cloud, "field 'tvBtnCloud'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GensetControlBrandSelectActivity target = this.target;
    // target is nulled on the first call, so any later call to unbind ends at this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rlvControlTypeSelect = null;
    target.sflControlTypeSelect = null;
    target.tvBtnCloud = null;
  }
}
