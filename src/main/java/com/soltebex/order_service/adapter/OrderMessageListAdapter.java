/*
 * Lists repair orders, one row each, and turns taps on a row's buttons into callbacks or a screen
 * launch. onBindViewHolder fills a row from the RepairOrders at that index: avatar, sheet number,
 * a type label, the creation time, and action buttons whose visibility depends on the order's
 * status and on selectedPosition. The review and cancel buttons report through
 * OnOrderActionListener with a flag that tells them apart, while the re-review button opens
 * OrderReviewActivity directly.
 */
package com.soltebex.order_service.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.AppState;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.order_service.activity.OrderReviewActivity;
import com.soltebex.order_service.bean.RepairOrders;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class OrderMessageListAdapter extends RecyclerView.Adapter<OrderMessageListAdapter.ViewHolder> {

    ArrayList<RepairOrders> orders;
    Context context;

    /**
     * Public and also settable through setOnOrderActionListener; while it is null, review and
     * cancel taps are ignored.
     */
    public OnOrderActionListener actionListener;

    public OrderMessageListAdapter(ArrayList<RepairOrders> orders, Context context) {
        this.orders = orders;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_message_item_list, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    /**
     * The row at this index shows the cancel actions whatever its status.
     */
    private int selectedPosition = -1;// 选中的位置，-1 表示没有选中

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // An app-wide flag read on every bind, so while it is true every row gets the same review
        // texts; while it is false these views keep the text they already have.
        if (AppState.showAwaitingAcceptance) {
            holder.mTvReview.setText("等待接单");
            holder.mTvReview.setTextColor(Color.parseColor("#3E50B4"));
            holder.mTvOrderReview.setText("查看订单");
        }
        RepairOrders item = orders.get(position);
        ImageViewUtils.loadImage(item.getCreateHeaderUrl(), holder.mIvAvatar);
        holder.mTvRepairNumber.setText(item.getRepairSheetNumber());

        // Types 0, 1 and 2 map to their labels; any other value leaves the type view empty.
        int repairSheetType = item.getRepairSheetType();
        String type = "";
        switch (repairSheetType){
            case 0:
                type = "维修";
                break;
            case 1:
                type = "维保";
                break;
            case 2:
                type = "安装调试";
                break;
            default:
                break;
        }
        holder.mTvType.setText(type);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The time arrives as "/Date(ms)/", and stripping the wrapper leaves epoch milliseconds:
        // "/Date(0)/" gives 0, shown as 1970-01-01 00:00 when the device zone is UTC, since the
        // format uses the default time zone; any other text inside, such as an offset, makes
        // Long.valueOf throw.
        long ly = Long.valueOf(item.getCreateTime().replace("/Date(","").replace(")/",""));
        String ye = simpleDateFormat.format(new Date(ly));
        holder.mTvCreateTime.setText(ye);

        // Review taps pass isCancel false; cancel taps below pass true with the same position.
        holder.mTvOrderReview.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onOrderAction(v, position, false);
            }
        });

        // Status 6 (sent back) shows the cancel actions and every other status the review actions.
        int status = item.getStatus();
        if (status == 6) {
            showCancelActions(holder);
        }else {
            holder.mTvOrderReview.setVisibility(View.VISIBLE);
            holder.mTvReview.setVisibility(View.VISIBLE);
            holder.mTvDismissed.setVisibility(View.GONE);
            holder.mTvReReview.setVisibility(View.GONE);
            holder.mTvCancelOrder.setVisibility(View.GONE);
        }
        // Runs after the status branch, so selection overrides the review layout that a non-6
        // order would get.
        if (selectedPosition == position) {
            showCancelActions(holder);
        }
        // Launches the review screen for this order with its status, sub-status, sheet id and
        // type, marked "isReReview".
        holder.mTvReReview.setOnClickListener((View) -> {
            OrderReviewActivity.start(context,status,item.getSubStatus(),
                    item.getRepairSheetId(),-1,repairSheetType,"","isReReview");
        });

        holder.mTvCancelOrder.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onOrderAction(v, position, true);
            }
        });
    }

    /**
     * Hides the review actions and shows the dismissed, re-review and cancel views.
     */
    private void showCancelActions(ViewHolder holder) {
        holder.mTvOrderReview.setVisibility(View.GONE);
        holder.mTvReview.setVisibility(View.GONE);
        holder.mTvDismissed.setVisibility(View.VISIBLE);
        holder.mTvReReview.setVisibility(View.VISIBLE);
        holder.mTvCancelOrder.setVisibility(View.VISIBLE);
    }

    /**
     * Only the row at the new index is redrawn; a row selected before keeps its cancel actions
     * until it is bound again.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyItemChanged(selectedPosition);
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        ImageView mIvAvatar;
        @BindView(R.id.tv_repair_number)
        TextView mTvRepairNumber;
        @BindView(R.id.tv_create_time)
        TextView mTvCreateTime;
        @BindView(R.id.tv_order_review)
        TextView mTvOrderReview;
        @BindView(R.id.tv_review)
        TextView mTvReview;
        @BindView(R.id.tv_type)
        TextView mTvType;
        @BindView(R.id.tv_dismissed)
        TextView mTvDismissed;
        @BindView(R.id.tv_re_review)
        TextView mTvReReview;
        @BindView(R.id.tv_cancel_order)
        TextView mTvCancelOrder;
        View rootView;

        ViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }
    }

    public void setOnOrderActionListener(OnOrderActionListener l) {
        actionListener = l;
    }

    /**
     * position is the adapter index captured when the row was bound; isCancel is true only for the
     * cancel button.
     */
    public interface OnOrderActionListener {
        void onOrderAction(View view, int position, boolean isCancel);
    }
}
