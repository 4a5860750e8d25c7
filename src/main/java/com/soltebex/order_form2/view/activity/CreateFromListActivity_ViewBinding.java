/*
 * Connects a CreateFromListActivity to its toolbar, tab layout, content frame and view pager. The
 * constructor finds each by id, checks its type and assigns it to the activity field. The toolbar
 * id comes from com.luck.picture.lib.R, and the rest come from com.soltebex.A8.dherss.R. unbind
 * sets all four fields back to null and can only succeed once.
 */
package com.soltebex.order_form2.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class CreateFromListActivity_ViewBinding implements Unbinder {
  private CreateFromListActivity target;

  @UiThread
  public CreateFromListActivity_ViewBinding(CreateFromListActivity target) {
    // The decor view is the top of the window's view tree, so every id in the activity's layout
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateFromListActivity_ViewBinding(CreateFromListActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the view is missing or has the wrong
    // type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateFromListActivity target = this.target;
    // A repeated unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.flContent = null;
    target.vp = null;
  }
}
