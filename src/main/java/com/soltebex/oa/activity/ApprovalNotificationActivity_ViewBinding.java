/*
 * ButterKnife binding for ApprovalNotificationActivity. The constructor finds the pager, tab
 * layout and toolbar in the given view and assigns them to the activity's fields, and unbind
 * clears those fields again.
 */
package com.soltebex.oa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class ApprovalNotificationActivity_ViewBinding implements Unbinder {
  private ApprovalNotificationActivity target;

  @UiThread
  public ApprovalNotificationActivity_ViewBinding(ApprovalNotificationActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApprovalNotificationActivity_ViewBinding(ApprovalNotificationActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of another type; the quoted field
    // name appears in that error message.
    target.vpApproval = Utils.findRequiredViewAsType(source, R.id.vp_approval, "field 'vpApproval'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'tabLayout'", TabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalNotificationActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpApproval = null;
    target.tabLayout = null;
    target.toolbar = null;
  }
}
