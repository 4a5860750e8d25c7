/*
 * Shows stored repair cards as list rows with one signature image, upload status, optional error
 * text, creation time and a selection checkbox, logging each card as it is bound. Selection is
 * kept per row position in mCheckedStates rather than in the cards, so it stays correct when rows
 * are recycled. notifyDataSetChanged rebuilds the map only when the item count changes, getView
 * extends it lazily and setAllChecked overwrites it. getCheckedPositions returns the checked
 * positions in ascending order.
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
import com.soltebex.after_sale.bean.RepairCard;
import com.soltebex.common.adapter.base.BaseListAdapter;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class RepairMemoryAdpater extends BaseListAdapter<RepairCard> {
    private boolean hideCheckBoxes = true;      //判断CheckBoxes的开关状态 true-隐藏 false-显示
    /**
     * Keys are row positions; a reset leaves keys 0..n-1 mapped to false.
     */
    private SparseArray<Boolean> mCheckedStates = new SparseArray<>();
    /**
     * Compared with the current count on every notify; it is zero at the start, so the first
     * notify on a non-empty list builds the map.
     */
    private int mLastDataSize = 0;

    public RepairMemoryAdpater(List<RepairCard> items, Context context) {
        super(items, context);
    }

    //docs:: 根据数据列表重置缓存的map
    private void resetCheckedStates(List<RepairCard> items) {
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
        // Keys are read as 0..size-1, matching the layout resetCheckedStates builds; with
        // positions 0 and 2 checked out of four, the result is [0, 2].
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
        // Data of the same length keeps its selections, so checks made through setAllChecked or
        // the map survive a redraw; any change in count clears all of them to false.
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
            // Inflating only when no recycled view is offered, and caching the holder in the tag,
            // avoids repeating the view lookups for every row.
            convertView = inflater.inflate(R.layout.item_db_repair, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        RepairCard memory = getItem(position);
        LogUtils.infoWithTag("RepairMemoryAdpater","Memorydata---------->"+memory);
        //设置巡检单号
        holder.tvTitle.setText("\u5de1\u68c0\u5361\u53f7："+memory.getInspectionCardNumber());

        //设置签名图片
        if(!TextUtils.isEmpty(memory.getCustomerSignature())){
            ImageViewUtils.loadFileImage(memory.getCustomerSignature(),holder.ivCustomerSignature);
        }else {
            // Setting the default image when there is no signature keeps a recycled row from
            // showing another card's signature.
            holder.ivCustomerSignature.setImageResource(R.drawable.sign);
        }
        holder.tvStatus.setText("状态：" + (memory.isUpload() ? "提交成功" : "未提交"));
        holder.tvError.setTextColor(Color.RED);
        if (memory.isUpload()) {
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.green_btn_color_normal));
        }else {
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.yellow02));
        }
        // The error view's visibility is set on both branches because the view may come from
        // another card's row.
        if(!TextUtils.isEmpty(memory.getErrorMsg())){
            holder.tvError.setText(memory.getErrorMsg());
            holder.tvError.setVisibility(View.VISIBLE);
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
        //缓存选中状态
        if (mCheckedStates.get(position) == null) {
            // A position missing from the map gets false here, so the read that follows never
            // unboxes a null.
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
        // Only existing keys are rewritten; a row never drawn and never reset has no entry until
        // getView adds one.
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
