/*
 * Finds BrandListActivityFragment's RecyclerView and SmartRefreshLayout by id in the source view
 * and stores them in its fields, throwing if either is missing or has the wrong type. unbind nulls
 * both fields, and the fragment's load callbacks check refreshLayout for null before touching the
 * views. A second unbind throws.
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

public class BrandListActivityFragment_ViewBinding implements Unbinder {
    private BrandListActivityFragment target;

    @UiThread
    public BrandListActivityFragment_ViewBinding(BrandListActivityFragment target, View source) {
        this.target = target;

        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BrandListActivityFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvContent = null;
        target.refreshLayout = null;
    }
}
