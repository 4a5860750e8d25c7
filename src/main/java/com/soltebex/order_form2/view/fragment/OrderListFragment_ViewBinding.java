/*
 * Binds OrderListFragment's four view fields to views in its inflated layout and releases them
 * again. The constructor looks each one up by id and type and fails if one is missing; unbind
 * nulls the fields and may run only once.
 */
package com.soltebex.order_form2.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.OrderListTitleFilterView;

public class OrderListFragment_ViewBinding implements Unbinder {
    private OrderListFragment target;

    @UiThread
    public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
        this.target = target;

        target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.orderFilterView = Utils.findRequiredViewAsType(source, R.id.order_filter_view, "field 'orderFilterView'", OrderListTitleFilterView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared before the fields are, so a repeated unbind reaches the
        // IllegalStateException check instead of touching a released fragment.
        OrderListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvOrder = null;
        target.refreshLayout = null;
        target.llContent = null;
        target.orderFilterView = null;
    }
}
