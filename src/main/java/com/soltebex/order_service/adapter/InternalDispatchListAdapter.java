/*
 * Shows a list of service engineers and lets the user pick one by tapping its row.
 * onBindViewHolder fills each row from the ServiceEngineerBean at that index and draws its
 * checkbox as selected or not by comparing the index with selectedPosition. A row tap updates that
 * row on the spot, asks the adapter to redraw the row picked before, and records the new index.
 * Callers read the choice through getSelectedPosition or through the per-position map from
 * getCheckedStates.
 */
package com.soltebex.order_service.adapter;

import a8.soltebex.com.precommon.util.DensityUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.order_form2.bean.OnItemClickListener;
import com.soltebex.order_service.bean.ServiceEngineerBean;

import java.util.ArrayList;

public class InternalDispatchListAdapter extends RecyclerView.Adapter<InternalDispatchListAdapter.ViewHolder> {

    ArrayList<ServiceEngineerBean> engineers;
    Context context;
    /**
     * Maps a row index to whether that row was the selected one when it was last bound or tapped;
     * positions never bound have no entry.
     */
    SparseBooleanArray checkedStates;
    private int selectedPosition = -1;// 选中的位置，-1 表示没有选中

    private OnItemClickListener listener;

    public InternalDispatchListAdapter(ArrayList<ServiceEngineerBean> engineers, Context context) {
        this.engineers = engineers;
        this.context = context;
        checkedStates = new SparseBooleanArray();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.internal_dispatch_item_list, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only resets the index; rows already on screen keep their selected look until they are bound
     * again.
     */
    public void clearSelection() {
        selectedPosition = -1;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ServiceEngineerBean item = engineers.get(position);
        ImageViewUtils.loadImage(item.getHeadImgUrl(), holder.mIvAvatar);
        holder.mTvDisplayName.setText(item.getDisplayName());
        holder.mTvPhone.setText(item.getPhone());

        // Status 0 counts as free, with grey text and the free icon; any other value counts as
        // busy, with orange text and the busy icon.
        int status = item.getStatus();
        holder.mCb.setText(status == 0 ? "空闲中" : "繁忙中");
        holder.mCb.setTextColor(Color.parseColor(status == 0 ? "#B3B2B2" : "#E7711E"));

        Drawable free_bg = context.getResources().getDrawable(R.drawable.free_bg);
        Drawable busy_bg = context.getResources().getDrawable(R.drawable.busy_bg);

        Drawable unChecked = context.getResources().getDrawable(R.drawable.check_box_bg);
        Drawable checked = context.getResources().getDrawable(R.drawable.checked_box_bg);
        // All four icons are sized to the same 20dp square, because setCompoundDrawables draws
        // each drawable with the bounds already set on it and would draw them at zero size
        // otherwise.
        int a8DP = DensityUtils.dp2px(context, 20.0F);
        unChecked.setBounds(0, 0, a8DP, a8DP);
        checked.setBounds(0, 0, a8DP, a8DP);
        busy_bg.setBounds(0, 0, a8DP, a8DP);
        free_bg.setBounds(0, 0, a8DP, a8DP);
        boolean selected = position == selectedPosition;
        // The icon sits above the text; a selected row shows the checked icon whatever its status,
        // and other rows show their status icon.
        holder.mCb.setCompoundDrawables(null, selected ? checked : (status == 0 ? free_bg : busy_bg), null, null);
        if (selected) {
            // Selection turns a free engineer's text blue, while a busy engineer's text stays
            // orange.
            holder.mCb.setTextColor(Color.parseColor(status == 0 ? "#3E50B4" : "#E7711E"));
        }
        holder.mCb.setChecked(selected);
        holder.mCb.setClickable(false);// 单选模式下不用多选框自身的点击，改用整行的点击事件
        // Every bind writes whether this position is the selected one. A row click sets it true.
        checkedStates.put(position, selected);
        // Tapping the row that is already selected does nothing, so a choice can be changed but
        // not undone by tapping again.
        holder.itemView.setOnClickListener(v -> {
            if (selectedPosition != position) {
                holder.mCb.setChecked(true);
                checkedStates.put(position, true);
                holder.mCb.setTextColor(Color.parseColor(status == 0 ? "#3E50B4" : "#E7711E"));
                holder.mCb.setCompoundDrawables(null, checked, null, null);
                // notifyItemChanged only schedules a rebind, which runs after selectedPosition is
                // updated below, so the old row then binds as unselected and its map entry becomes
                // false.
                if (selectedPosition != -1) {
                    notifyItemChanged(selectedPosition);
                }
                // Example: with row 2 selected, tapping row 5 checks row 5 directly, schedules row
                // 2 for rebinding and stores 5.
                selectedPosition = position;
            }
        });
    }

    public SparseBooleanArray getCheckedStates() {
        return checkedStates;
    }

    @Override
    public int getItemCount() {
        return engineers.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        ImageView mIvAvatar;
        @BindView(R.id.tv_display_name)
        TextView mTvDisplayName;
        @BindView(R.id.tv_phone)
        TextView mTvPhone;
        @BindView(R.id.cb)
        CheckBox mCb;
        View rootView;

        ViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        listener = l;
    }
}
