/*
 * Shows InspectionCardNew entries in a RecyclerView, with a check box per row and a signed or
 * unsigned status, so the user can build up a selection. Selection state lives in the
 * selectedItems list passed in, which this adapter edits in place. Tapping a row's select area
 * adds or removes its entry and redraws every row, and each bind sets the check box from that
 * list. Clicks on the row itself go to the optional listener with the row position.
 */
package com.soltebex.after_sale.adapter.zings;

import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.TextViewUtils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.bean.InspectionCardNew;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.utils.LogUtils;

import java.util.List;

public class InspectionCardSelectNewAdapter extends RecyclerView.Adapter {


    private static final String TAG = "InspectionCardSelectNewAdapter";
    private List<InspectionCardNew> items;
    /**
     * The caller's list, shared rather than copied, so the caller sees the selection as it
     * changes. It must not be null once a non-null entry is bound.
     */
    private List<InspectionCardNew> selectedItems;
    private Context context;
    private OnItemClickListener2 itemClickListener;

    public InspectionCardSelectNewAdapter(List<InspectionCardNew> items, Context context, List<InspectionCardNew> selectedItems) {
        this.items = items;
        this.context = context;
        this.selectedItems = selectedItems;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same layout as InspectionCardNewAdapter; the select and status views bound here must
        // exist in it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_inspection_new, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        LogUtils.debugWithTag(TAG, "=======" + position);
        InspectionCardNew icn = items.get(position);
        if (icn != null) {
            ImageViewUtils.loadImage(
                    icn.getInspectionCardImageUrl(),
                    holder.civInspectionGensetIcon,
                    R.drawable.ic_person_black_24dp);
            // Id 0 shows the affiliation with the label 机组所属单位：. Any other id shows the card
            // number with 巡检卡号：.
            if (icn.getGeneratorSetId() == 0) {
                TextViewUtils.setText(holder.tvInspectionCheckCard, icn.getGenSetAffiliation());
                TextViewUtils.setText(holder.tvXunjianNumberNew, "机组所属单位：");

            } else {
                TextViewUtils.setText(holder.tvXunjianNumberNew, "巡检卡号：");
                TextViewUtils.setText(holder.tvInspectionCheckCard, icn.getInspectionCardNumber());

            }

            TextViewUtils.setText(holder.tvInspectionGensetName, icn.getGeneratorSetName());
            TextViewUtils.setText(holder.tvInspectionName, icn.getCreateUserName());
            TextViewUtils.setText(holder.tvInspectionCheckTime, DateUtils.normalizeToDateTimeSecond(icn.getCreateTime()));
            TextViewUtils.setText(holder.tvInspectionGensetType, icn.getTypeName());


            holder.llCheckInspectionSelect.setVisibility(View.VISIBLE);
            holder.llXunjianStatus.setVisibility(View.VISIBLE);


            // An isCompleted of 0 shows 已签名 in blue01. Any other value, such as 1, shows 未签名 in
            // red_btn_color_normal. Text and colour are set in both branches, so recycled rows
            // carry nothing over.
            if (icn.getIsCompleted() == 0) {
                holder.tvXunjianStatus.setText("已签名");
                holder.tvXunjianStatus.setTextColor(context.getResources().getColor(R.color.blue01));
            } else {
                holder.tvXunjianStatus.setTextColor(context.getResources().getColor(R.color.red_btn_color_normal));
                holder.tvXunjianStatus.setText("未签名");
            }
            // Toggles this entry's membership. contains and remove use equals, so an equal but
            // different object counts as selected. notifyDataSetChanged rebinds all rows, which is
            // how the check box below picks up the change.
            holder.llCheckInspectionSelect.setOnClickListener(v -> {

                if (selectedItems.contains(icn)) {
                    selectedItems.remove(icn);
                } else {
                    selectedItems.add(icn);
                }
                notifyDataSetChanged();
            });
            // For a non-null entry the check box follows selectedItems, so a recycled holder does
            // not keep another entry's tick.
            if (selectedItems.contains(icn)) {
                holder.cbSelectInspection.setChecked(true);
            } else {
                holder.cbSelectInspection.setChecked(false);
            }
        }
        // Reports the position this row was bound with; the listener field is read at click time.
        holder.itemView.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position);
            }
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_inspection_genset_icon)
        ImageView civInspectionGensetIcon;
        @BindView(R.id.tv_inspection_name)
        TextView tvInspectionName;
        @BindView(R.id.tv_inspection_genset_name)
        TextView tvInspectionGensetName;
        @BindView(R.id.tv_inspection_genset_type)
        TextView tvInspectionGensetType;
        @BindView(R.id.tv_inspection_check_card)
        TextView tvInspectionCheckCard;
        @BindView(R.id.tv_inspection_check_time)
        TextView tvInspectionCheckTime;
        @BindView(R.id.tv_xunjian_number_new)
        TextView tvXunjianNumberNew;
        @BindView(R.id.cb_select_inspection)
        CheckBox cbSelectInspection;
        @BindView(R.id.ll_check_inspection_select)
        LinearLayout llCheckInspectionSelect;
        @BindView(R.id.ll_xunjian_status)
        LinearLayout llXunjianStatus;
        @BindView(R.id.tv_xunjian_status)
        TextView tvXunjianStatus;
        View rootView;

        public ViewHolder(View view) {
            super(view);
            this.rootView = view;
            ButterKnife.bind(this, view);

        }
    }

    /**
     * May be called before or after binding; null stops row clicks from being reported.
     */
    public void setItemClickListener(OnItemClickListener2 itemClickListener) {

        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener2 {
        void onItemClick(int position);
    }


}
