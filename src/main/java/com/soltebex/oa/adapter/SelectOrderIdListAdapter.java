/*
 * Shows a RecyclerView list of SubOrder entries to pick from, with the creator's avatar and name,
 * the order number, the product and the creation time on each row. onCreateViewHolder inflates
 * item_select_approval_order, onBindViewHolder hands the row to bindItem, and a tap on a row
 * reports its bound position to the optional OnOrderSelectListener. The creation time arrives as a
 * "/Date(n)/" string, which bindItem turns into a formatted date.
 */
package com.soltebex.oa.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.order_form2.bean.SubOrder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 订单 列表
 */

public class SelectOrderIdListAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference; null counts as empty in getItemCount.
     */
    List<SubOrder> orders;
    Context context;
    private OnOrderSelectListener listener;

    public interface OnOrderSelectListener {
        void onItemClick(int position);

    }

    public SelectOrderIdListAdapter(List<SubOrder> orders, Context context) {
        this.orders = orders;
        this.context = context;
    }

    /**
     * Static, so a holder keeps no reference to the adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_select_order_user)
        TextView tvSelectOrderUser;
        @BindView(R.id.tv_select_order_number)
        TextView tvSelectOrderNumber;
        @BindView(R.id.tv_select_order_product_name)
        TextView tvSelectOrderProductName;
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;

        ViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }

        public View getRootView() {
            return rootView;
        }
    }

    /**
     * Inflates with the parent's context and attachToRoot false; the view type i is ignored, so
     * every row shares one layout.
     */
    public ViewHolder inflateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_select_approval_order, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    public void bindItem(ViewHolder holder, int p) {
        // A null entry skips binding entirely, so the row keeps the previous item's content.
        SubOrder order = orders.get(p);
        if (order != null) {
            ImageViewUtils.loadImage(order.getCreateHeaderUrl(), holder.ivAvatar);
            holder.tvSelectOrderUser.setText(order.getCreateName());
            holder.tvSelectOrderNumber.setText(order.getOrderFormCustomNumber());
            holder.tvSelectOrderProductName.setText(order.getOrderFormProduct());
            // The pattern puts two spaces between date and time, and formatting uses the device's
            // default time zone.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
            // Stripping the wrapper turns "/Date(123)/" into 123 milliseconds since the epoch;
            // Long.valueOf throws NumberFormatException if anything other than the number remains,
            // and a null time string throws NullPointerException.
            long time = Long.valueOf(order.getCreateTime().replace("/Date(", "").replace(")/", ""));
            String new_time = simpleDateFormat.format(new Date(time));
            holder.tvCreateTime.setText(new_time);
            order.getStatus();

            // Each bind replaces the row listener, so a tap reports the p of the item now shown.
            holder.itemView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onItemClick(p);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return orders != null ? orders.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        bindItem(holder, i);
    }

    public void setListener(OnOrderSelectListener listener) {
        this.listener = listener;
    }
}
