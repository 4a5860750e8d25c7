/*
 * Shows stored inspection cards in a list, one row per card, with up to two signature images,
 * upload status, any error text, creation time and an optional selection checkbox. Selection lives
 * in mCheckedStates, keyed by row position rather than stored in the card objects, so it survives
 * view recycling. getView fills in missing keys lazily, notifyDataSetChanged rebuilds the map only
 * when the item count changes, and setAllChecked rewrites it. Callers toggle checkbox visibility
 * with setHideCheckBoxes and call notifyDataSetChanged to redraw; getCheckedPositions reads the
 * selection back.
 */
package com.soltebex.after_sale.adapter.zings;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.bean.InspectionCardItem;
import com.soltebex.common.adapter.base.BaseListAdapter;
import com.soltebex.common.utils.ImageViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选中的item位置来缓存
 */

public class InspectionMemoryAdapter extends BaseListAdapter<InspectionCardItem>{

    private boolean hideCheckBoxes = true;      //判断CheckBoxes的开关状态 true-隐藏 false-显示
    /**
     * Maps row position to selected; after a reset it holds keys 0..n-1, all false, for n items.
     */
    private SparseArray<Boolean> mCheckedStates = new SparseArray<>();
    /**
     * Item count at the last reset; it starts at 0, so the first notify with a non-empty list
     * builds the map.
     */
    private int mLastDataSize = 0;

    public InspectionMemoryAdapter(List<InspectionCardItem> items, Context context) {
        super(items, context);
    }

    //docs:: 根据数据列表重置缓存的map
    private void resetCheckedStates(List<InspectionCardItem> items) {
        mCheckedStates.clear();
        for (int i = 0; i < items.size(); i++) {
            mCheckedStates.put(i, false);
        }
    }

    public SparseArray<Boolean> getCheckedStates() {
        return mCheckedStates;
    }

    // docs:: 获取所有选中项的position
    public ArrayList<Integer> getCheckedPositions() {
        ArrayList<Integer> positionsList = new ArrayList<>();
        // Walks keys 0..size-1 of the map; with three items and only position 1 checked, the
        // result is [1].
        for (int i = 0; i < mCheckedStates.size(); i++) {
            if (mCheckedStates.get(i))
                positionsList.add(i);
        }
        return positionsList;
    }

    public boolean isHideCheckBoxes() {
        return hideCheckBoxes;
    }

    public void setHideCheckBoxes(boolean hideCheckBoxes) {
        this.hideCheckBoxes = hideCheckBoxes;
    }

    @Override
    public void notifyDataSetChanged() {
        // Only a change in item count resets the selection, so values written by setAllChecked
        // just before calling this survive unless the count has also changed; a new list of the
        // same length keeps the old checked positions.
        if (mLastDataSize != getItems().size()) {
            resetCheckedStates(getItems());
            mLastDataSize = getItems().size();
        }
        super.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // docs:: 加载布局
        if (null == convertView) {
            // A null convertView means no recycled row is offered, so a new one is inflated and
            // its holder is cached in the view tag for later reuse.
            convertView = inflater.inflate(R.layout.item_db_inspection, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        InspectionCardItem memory = getItem(position);


        holder.tvTitle.setText("\u5de1\u68c0\u5361\u53f7："+memory.getInspectionNumber());
        //设置签名图片
        if(!TextUtils.isEmpty(memory.getCustomerSignature())){
            ImageViewUtils.loadFileImage(memory.getCustomerSignature(),holder.ivCustomerSignature);
        }else {
            // Both branches set the image so that a recycled row never shows the previous card's
            // signature.
            holder.ivCustomerSignature.setImageResource(R.drawable.sign);
        }

        //设置第二签名
        if(!TextUtils.isEmpty(memory.getCustomerSignature2())){
            holder.ivCustomerSignature2.setVisibility(View.VISIBLE);
            ImageViewUtils.loadFileImage(memory.getCustomerSignature2(),holder.ivCustomerSignature2);
        }else {
            holder.ivCustomerSignature2.setVisibility(View.GONE);
            // The default image is set even while the view is hidden, so the recycled view does
            // not keep the previous card's second signature.
            holder.ivCustomerSignature2.setImageResource(R.drawable.sign);

        }
        holder.tvStatus.setText("状态：" + (memory.isUpload() ? "提交成功" : "未提交"));
        if (memory.isUpload()) {
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.green_btn_color_normal));
        }else {
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.yellow02));
        }

        holder.tvError.setTextColor(Color.RED);
        if(!TextUtils.isEmpty(memory.getErrorMsg())){
            holder.tvError.setVisibility(View.VISIBLE);
            holder.tvError.setText(memory.getErrorMsg());
        }else {
            holder.tvError.setVisibility(View.GONE);
        }


        //动态获得数据创建时间
        if (memory.getCreateTime() != null) {
            String time = memory.getCreateTime();
            holder.tvTime.setText(time);
        }else {
            holder.tvTime.setText("");

        }

        //当处于编辑状态时，显示全体CheckBox的勾选状态
        if (isHideCheckBoxes()) {
            holder.cbInspection.setVisibility(View.GONE);
        }else {
            holder.cbInspection.setVisibility(View.VISIBLE);
        }
        // A position the map has not seen yet, such as a row added without a count-changing
        // notify, gets a false entry before the unboxing read below.
        if (mCheckedStates.get(position) == null) {
            mCheckedStates.append(position, false);
        }

        if (mCheckedStates.get(position)) {
            holder.cbInspection.setChecked(true);
        }else {
            holder.cbInspection.setChecked(false);
        }

        return convertView;
    }


    //docs:: 按照选择更改map状态
    public void setAllChecked(boolean isCheckedAll) {
        // Overwrites the value of every key from 0 to size-1; for a key that already exists,
        // append behaves like put, so no entries are added.
        for (int i = 0; i < mCheckedStates.size(); i++) {
            mCheckedStates.append(i, isCheckedAll);
        }
        notifyDataSetChanged();
    }
    @Override
    public boolean hasStableIds() {
        return true;
    }

    static public class ViewHolder{
        @BindView(R.id.iv_customer_signature)
        public ImageView ivCustomerSignature;
        @BindView(R.id.iv_customer_signature2)
        public ImageView ivCustomerSignature2;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_status)
        public TextView tvStatus;
        @BindView(R.id.tv_error)
        public TextView tvError;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.cb_inspection)
        public CheckBox cbInspection;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
