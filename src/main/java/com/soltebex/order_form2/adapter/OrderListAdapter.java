/*
 * A RecyclerView adapter that shows orders, one card each, with the creator's avatar, name and
 * creation time plus the order number, due date, status and client. onCreateViewHolder and
 * onBindViewHolder only forward to createItemViewHolder and bindItem, which do the work. No method
 * here changes the list. An optional OnItemClickListener receives the tapped row view and its
 * current adapter position.
 */
package com.soltebex.order_form2.adapter;

import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.TextViewUtils;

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
import com.soltebex.order_form2.bean.Order;

import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter {

    private OnItemClickListener itemClickListener;
    /**
     * The backing list, kept as passed to the constructor. getItemCount reads its size, so it must
     * not be null.
     */
    private List<Order> orders;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // The second argument is the view type despite its name. There is only one row layout, so
        // it is ignored.
        return createItemViewHolder(parent, position);
    }

    public OrderListAdapter(List<Order> orders) {
        this.orders = orders;
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the RecyclerView's layout
        // params but leaves adding it to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_list_item, parent, false);
        return new ViewHolder(view);
    }


    public void bindItem(final ViewHolder holder, final int position) {
        Order order = orders.get(position);
        ImageViewUtils.loadImage(order.getCreateHeaderUrl(), holder.ivAvatar);
        TextViewUtils.setText(holder.tvCreateName, order.getCreateName());
        // The creation time shows both date and time, while the due time below is reduced to a
        // date.
        TextViewUtils.setText(holder.tvCreateTime, DateUtils.normalizeToDateTime(order.getCreateTime()));
        holder.etOrderNumber.setText(order.getOrderContractCustomNumber());
        holder.etSubmitTime.setText(DateUtils.normalizeToDate(order.getDueTime()));
        holder.tvStatus.setText(order.getStatusName());
        holder.etOrderCustomerName.setText(order.getClient());

        // The listener is read once per bind. Rows bound while it is null get no click handler,
        // and a listener set later reaches only rows bound after that.
        final OnItemClickListener listener = itemClickListener;
        if (listener != null) {
            holder.getRootView().setOnClickListener(view -> {
                // The position is fetched at click time rather than captured at bind, so it stays
                // correct after items move. NO_POSITION, for example while the row is being
                // removed, skips the callback.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    listener.onItemClick(holder.getRootView(), adapterPosition);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    public OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_create_name)
        TextView tvCreateName;
        @BindView(R.id.ll_name)
        LinearLayout llName;
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;
        @BindView(R.id.et_order_number)
        TitleEditView etOrderNumber;
        @BindView(R.id.et_submit_time)
        TitleEditView etSubmitTime;
        @BindView(R.id.tv_status)
        TitleEditView tvStatus;
        @BindView(R.id.et_order_customer_name)
        TitleEditView etOrderCustomerName;

        /**
         * The inflated row itself, kept so the whole card can take clicks.
         */
        View rootView;

        public View getRootView() {
            return rootView;
        }

        ViewHolder(View view) {
            super(view);
            rootView = view;
            ButterKnife.bind(this, view);
        }
    }
}
