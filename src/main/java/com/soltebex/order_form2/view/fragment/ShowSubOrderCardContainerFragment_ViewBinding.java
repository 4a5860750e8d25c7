/*
 * Binds the container fragment's ViewPager and TabLayout from its inflated view and clears them
 * again. The constructor finds each view by id, checks its type and assigns it to the target's
 * field. unbind nulls those fields and forgets the target, so a second unbind throws
 * IllegalStateException.
 */
package com.soltebex.order_form2.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class ShowSubOrderCardContainerFragment_ViewBinding implements Unbinder {
  private ShowSubOrderCardContainerFragment target;

  @UiThread
  public ShowSubOrderCardContainerFragment_ViewBinding(ShowSubOrderCardContainerFragment target,
      View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is missing or the
    // type does not match.
    target.vpSubOrder = Utils.findRequiredViewAsType(source, R.id.vp_sub_order, "field 'vpSubOrder'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowSubOrderCardContainerFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpSubOrder = null;
    target.tabLayout = null;
  }
}
