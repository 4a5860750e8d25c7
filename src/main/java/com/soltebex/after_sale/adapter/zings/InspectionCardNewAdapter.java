/*
 * Shows InspectionCardNew entries in a RecyclerView, one item_inspection_new row each. A row holds
 * an image, the creator, the generator set name and type, the creation time to the second, and a
 * labelled card field. onCreateViewHolder inflates the row and lets ButterKnife fill the holder's
 * views. onBindViewHolder hands off to bindViewHolder, which reads items at the given position. A
 * click on a row goes to the listener set through setItemClickListener, if any, with that
 * position.
 */
package com.soltebex.after_sale.adapter.zings;

import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.TextViewUtils;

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
import com.soltebex.after_sale.bean.InspectionCardNew;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.utils.LogUtils;

import java.util.List;

/**
 * Declared with the raw Adapter type, so onBindViewHolder receives the base holder type and must
 * cast.
 */
public class InspectionCardNewAdapter extends RecyclerView.Adapter {


    private static final String TAG = "InspectionCardNewAdapter";
    /**
     * Held as given, not copied, so the caller's changes to the list show up after a notify call.
     */
    private List<InspectionCardNew> items;
    private Context context;
    private OnItemClickListener2 itemClickListener;

    public InspectionCardNewAdapter(List<InspectionCardNew> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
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
        // A null list counts as empty, so no row is bound.
        return items != null ? items.size() : 0;
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        LogUtils.debugWithTag(TAG, "=======" + position);
        InspectionCardNew icn = items.get(position);
        // A null entry gets no image or text here, but it still gets the click listener below.
        if (icn != null) {
            ImageViewUtils.loadImage(
                    icn.getInspectionCardImageUrl(),
                    holder.civInspectionGensetIcon,
                    R.drawable.ic_person_black_24dp);
            // A generator set id of 0 switches the field to the set's affiliation, with the label
            // 机组所属单位：. Any other id shows the inspection card number, labelled 巡检卡号：. Both
            // branches set both views, so a recycled row never keeps the other case's label.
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

        }
        // Each bind replaces the row's listener. The field is read at click time, so a listener
        // set after binding still receives clicks.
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
        View rootView;

        public ViewHolder(View view) {
            super(view);
            this.rootView = view;
            ButterKnife.bind(this, view);
        }
    }

    public void setItemClickListener(OnItemClickListener2 itemClickListener) {

        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener2 {
        void onItemClick(int position);
    }

}
