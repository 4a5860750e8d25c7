/*
 * Shows a RecyclerView list of RepairOrders entries to pick from, with the creator's avatar, the
 * user, the repair sheet number, the repair person's phone and the creation time on each row.
 * onCreateViewHolder inflates item_select_approval_service, onBindViewHolder forwards each row to
 * bindItem, and a tap on a row sends its bound position to the optional OnServiceSelectListener.
 * The creation time comes as a "/Date(n)/" string, which bindItem converts into a formatted date.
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
import com.soltebex.order_service.bean.RepairOrders;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 报修 列表
 */

public class SelectServiceIdListAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference; a null list makes getItemCount return 0.
     */
    List<RepairOrders> orders;
    Context context;
    /**
     * Null until setListener; taps are ignored while it is null.
     */
    private OnServiceSelectListener listener;

    public interface OnServiceSelectListener {
        void onItemClick(int position);
    }

    public SelectServiceIdListAdapter(List<RepairOrders> orders, Context context) {
        this.orders = orders;
        this.context = context;
    }

    /**
     * Static, so a holder holds no reference to the adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_select_service_user)
        TextView tvSelectServiceUser;
        @BindView(R.id.tv_select_service_number)
        TextView tvSelectServiceNumber;
        @BindView(R.id.tv_select_repair_person_phone)
        TextView tvSelectRepairPersonPhone;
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
     * Inflates with the parent's context and attachToRoot false; the view type is not used, so all
     * rows share one layout.
     */
    public ViewHolder inflateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_select_approval_service, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    public void bindItem(ViewHolder holder, int p) {
        RepairOrders order = orders.get(p);
        // Null entries are skipped entirely, leaving a recycled row with its previous content.
        if (order != null) {
            ImageViewUtils.loadImage(order.getCreateHeaderUrl(), holder.ivAvatar);
            holder.tvSelectServiceUser.setText(order.getUser());
            holder.tvSelectServiceNumber.setText(order.getRepairSheetNumber());
            holder.tvSelectRepairPersonPhone.setText(order.getRepairPersonPhone());
            // Two spaces separate date and time in this pattern, and the device's default time
            // zone is used.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
            // Removing the wrapper turns "/Date(456)/" into 456 milliseconds since the epoch; any
            // other leftover text makes Long.valueOf throw NumberFormatException, and a null
            // string throws NullPointerException.
            long time = Long.valueOf(order.getCreateTime().replace("/Date(", "").replace(")/", ""));
            String new_time = simpleDateFormat.format(new Date(time));
            holder.tvCreateTime.setText(new_time);
            order.getStatus();
            order.getSubStatus();

            // Replaced on each bind so that it reports the p of the item currently in this row.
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

    public void setListener(OnServiceSelectListener listener) {
        this.listener = listener;
    }
}
