/*
 * Resolves the views of an OrderListAdapter row holder from its inflated layout, and clears them
 * on unbind. ButterKnife.bind in the holder's constructor makes one instance per holder. The
 * constructor must find every one of the eight views, and unbind may run only once.
 */
package com.soltebex.order_form2.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.TitleEditView;

public class OrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The bound holder. It becomes null after unbind.
     */
    private OrderListAdapter.ViewHolder holder;

    @UiThread
    public OrderListAdapter$ViewHolder_ViewBinding(OrderListAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        // Each view is looked up by id beneath source and checked against the expected class. The
        // field-name string appears only in the error raised for a missing or mistyped view, so a
        // broken layout fails as soon as a row is bound.
        holder.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field \'ivAvatar\'", ImageView.class);
        holder.tvCreateName = Utils.findRequiredViewAsType(source, R.id.tv_create_name, "field \'tvCreateName\'", TextView.class);
        holder.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field \'llName\'", LinearLayout.class);
        holder.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field \'tvCreateTime\'", TextView.class);
        holder.etOrderNumber = Utils.findRequiredViewAsType(source, R.id.et_order_number, "field \'etOrderNumber\'", TitleEditView.class);
        holder.etSubmitTime = Utils.findRequiredViewAsType(source, R.id.et_submit_time, "field \'etSubmitTime\'", TitleEditView.class);
        holder.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field \'tvStatus\'", TitleEditView.class);
        holder.etOrderCustomerName = Utils.findRequiredViewAsType(source, R.id.et_order_customer_name, "field \'etOrderCustomerName\'", TitleEditView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderListAdapter.ViewHolder holder = this.holder;
        // Guards against a second unbind: the holder was already released, so this throws.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding stops referring to the holder even while it
        // nulls them.
        this.holder = null;
        holder.ivAvatar = null;
        holder.tvCreateName = null;
        holder.llName = null;
        holder.tvCreateTime = null;
        holder.etOrderNumber = null;
        holder.etSubmitTime = null;
        holder.tvStatus = null;
        holder.etOrderCustomerName = null;
    }
}
