/*
 * Fills the fragment's three view fields from the inflated layout by id, and fails if a view is
 * missing or of the wrong type. unbind sets those fields back to null, which is why the fragment's
 * finish methods check for null. A binding can be unbound only once.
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
import com.soltebex.common.view.OrderListTitleFilterView;

public class SubOrderBriefListFragment_ViewBinding implements Unbinder {
    private SubOrderBriefListFragment target;

    @UiThread
    public SubOrderBriefListFragment_ViewBinding(SubOrderBriefListFragment target, View source) {
        this.target = target;

        target.rvSubOrder = Utils.findRequiredViewAsType(source, R.id.rv_sub_order, "field 'rvSubOrder'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.orderFilterView = Utils.findRequiredViewAsType(source, R.id.order_filter_view, "field 'orderFilterView'", OrderListTitleFilterView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubOrderBriefListFragment target = this.target;
        // Clearing target first means a second unbind call throws here instead of nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvSubOrder = null;
        target.refreshLayout = null;
        target.orderFilterView = null;
    }
}
