/*
 * Binds the five views of an approval-progress row to
 * OrderProgressAdapter.OrderProgressViewHolder, and releases them on unbind. ButterKnife.bind in
 * the holder's constructor creates one for each holder.
 */
package com.soltebex.order_form2.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class OrderProgressAdapter$OrderProgressViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are set. unbind clears it first.
     */
    private OrderProgressAdapter.OrderProgressViewHolder holder;

    @UiThread
    public OrderProgressAdapter$OrderProgressViewHolder_ViewBinding(OrderProgressAdapter.OrderProgressViewHolder holder, View source) {
        this.holder = holder;
        // A missing id or a wrong view class fails here with the quoted field name, before any row
        // is filled.
        holder.ivApprovalStatus = Utils.findRequiredViewAsType(source, R.id.iv_approval_status, "field \'ivApprovalStatus\'", ImageView.class);
        holder.tvApprovalPeople = Utils.findRequiredViewAsType(source, R.id.tv_approval_people, "field \'tvApprovalPeople\'", TextView.class);
        holder.tvApprovalStatus = Utils.findRequiredViewAsType(source, R.id.tv_approval_status, "field \'tvApprovalStatus\'", TextView.class);
        holder.tvApprovalTime = Utils.findRequiredViewAsType(source, R.id.tv_approval_time, "field \'tvApprovalTime\'", TextView.class);
        holder.tvAgreeContent = Utils.findRequiredViewAsType(source, R.id.tv_agree_content, "field \'tvAgreeContent\'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderProgressAdapter.OrderProgressViewHolder holder = this.holder;
        // unbind may run only once. A null holder marks it as already done, so the call throws.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;
        holder.ivApprovalStatus = null;
        holder.tvApprovalPeople = null;
        holder.tvApprovalStatus = null;
        holder.tvApprovalTime = null;
        holder.tvAgreeContent = null;
    }
}
