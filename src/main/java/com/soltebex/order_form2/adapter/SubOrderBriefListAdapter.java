/*
 * Feeds a RecyclerView with one brief row per SubOrder in the list given to the constructor.
 * onCreateViewHolder inflates the row layout into a ViewHolder whose fields ButterKnife fills, and
 * onBindViewHolder copies the order's creator, times, status, number, client and product into
 * them. The list is held by reference, so the row count follows the caller's list, but nothing
 * here notifies the RecyclerView when it changes. A click listener is attached to each row's root
 * only when that row is bound.
 */
package com.soltebex.order_form2.adapter;

import a8.soltebex.com.precommon.util.DateUtils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.order_form2.bean.OnItemClickListener;
import com.soltebex.order_form2.bean.SubOrder;

import java.util.List;

/**
 * 订单列表
 */
public class SubOrderBriefListAdapter extends RecyclerView.Adapter<SubOrderBriefListAdapter.ViewHolder> {
    private Context context;
    /**
     * Shared with the caller rather than copied; getItemCount and bindItemView both read it
     * directly.
     */
    private List<SubOrder> orders;
    private OnItemClickListener onItemClickListener;

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItemView(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public SubOrderBriefListAdapter(Context context, List<SubOrder> orders) {
        this.context = context;
        this.orders = orders;
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false applies the parent's layout params to
        // the row while leaving the RecyclerView to add the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_show_sub_brief_list_item, parent, false);
        return new ViewHolder(view);
    }

    public void bindItemView(ViewHolder holder, final int position) {
        // Position must lie within the list, or get throws IndexOutOfBoundsException.
        SubOrder order = orders.get(position);
        ImageViewUtils.loadImage(order.getCreateHeaderUrl(), holder.ivAvatar);
        holder.tvCreateName.setText(order.getCreateName());
        // Creation time is shown down to the second, while the due time below is shown as a date
        // only.
        holder.tvCreateTime.setText(DateUtils.normalizeToDateTimeSecond(order.getCreateTime()));
        holder.tvStatus.setText(order.getStatusName());
        holder.etOrderNumber.setText(order.getOrderFormCustomNumber());
        // The submit-time field is filled from the order's due time.
        holder.etSubmitTime.setText(DateUtils.normalizeToDate(order.getDueTime()));
        holder.etOrderCustomerName.setText(order.getClient());
        holder.etOrderProductName.setText(order.getOrderFormProduct());
        // The listener is checked at bind time, so one set after rows are already bound reaches
        // them only when they are next bound.
        if (onItemClickListener != null) {
            // The lambda captures the position passed to this bind; a row bound at position 2
            // reports 2 until it is bound again.
            holder.getRootView().setOnClickListener(v -> onItemClickListener.onItemClick(holder.getRootView(), position));
        }
    }

    @Override

    public int getItemCount() {
        // One row per order; an empty list gives no rows.
        return orders.size();
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Keeps the inflated root so click handlers can cover the whole row, not just one child view.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_create_name)
        TextView tvCreateName;
        @BindView(R.id.ll_name)
        LinearLayout llName;
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;
        @BindView(R.id.tv_status)
        TitleEditView tvStatus;
        @BindView(R.id.et_order_number)
        TitleEditView etOrderNumber;
        @BindView(R.id.et_submit_time)
        TitleEditView etSubmitTime;
        @BindView(R.id.et_order_customer_name)
        TitleEditView etOrderCustomerName;
        @BindView(R.id.et_order_product_name)
        TitleEditView etOrderProductName;
        View rootView;

        ViewHolder(View view) {
            super(view);
            rootView = view;
            // Fills every @BindView field below from view, failing if any id is missing from the
            // row layout.
            ButterKnife.bind(this, view);
        }

        public View getRootView() {
            return rootView;
        }
    }
}
