/*
 * ButterKnife binding for OrderMessageFragment: the constructor looks up the RecyclerView and the
 * SmartRefreshLayout by id in the inflated view and assigns them to the fragment's fields. unbind
 * sets both fields back to null and drops the fragment reference. It may be called only once.
 */
package com.soltebex.order_service.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltebex.A8.dherss.R;

public class OrderMessageFragment_ViewBinding implements Unbinder{
    private OrderMessageFragment target;

    @UiThread
    public OrderMessageFragment_ViewBinding(OrderMessageFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type, so binding fails right away instead of leaving a null field.
        target.mRvOrderMessage = Utils.findRequiredViewAsType(source, R.id.rv_order_message, "field 'mRvOrderMessage'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        OrderMessageFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvOrderMessage = null;
        target.mSmartRefreshLayout = null;

    }
}
