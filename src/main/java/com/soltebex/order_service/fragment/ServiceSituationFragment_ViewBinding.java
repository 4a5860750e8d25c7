/*
 * ButterKnife binding for ServiceSituationFragment: the constructor finds the TabLayout and the
 * ViewPager by id and assigns them to the fragment. unbind sets both back to null and may be
 * called only once.
 */
package com.soltebex.order_service.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class ServiceSituationFragment_ViewBinding implements Unbinder{
    private ServiceSituationFragment target;

    @UiThread
    public ServiceSituationFragment_ViewBinding(ServiceSituationFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so a
        // field is never left silently null.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'",TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source,R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceSituationFragment target = this.target;
        // Calling unbind twice throws, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
