/*
 * Binds the tab layout and view pager of UserServiceSituationFragment from an inflated view by id,
 * and throws if either view is missing or of the wrong type. unbind nulls both fields once and
 * fails on any later call.
 */
package com.soltebex.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class UserServiceSituationFragment_ViewBinding implements Unbinder {
    private UserServiceSituationFragment target;

    @UiThread
    public UserServiceSituationFragment_ViewBinding(UserServiceSituationFragment target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserServiceSituationFragment target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
