/*
 * Binds PartNameListActivityFragment's list and refresh layout to views found by id in its
 * inflated layout, failing if either is missing or of another type. unbind nulls both fields and
 * throws if called a second time, because the target reference is cleared first.
 */
package com.soltebex.order_form2.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltebex.A8.dherss.R;

public class PartNameListActivityFragment_ViewBinding implements Unbinder {
    private PartNameListActivityFragment target;

    @UiThread
    public PartNameListActivityFragment_ViewBinding(PartNameListActivityFragment target, View source) {
        this.target = target;

        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PartNameListActivityFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvContent = null;
        target.refreshLayout = null;
    }
}
