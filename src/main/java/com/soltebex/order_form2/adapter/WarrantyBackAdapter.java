/*
 * Shows warranty return records in a RecyclerView, one row per record with its order number,
 * product, return time and money. Each holder finds its four text views once when created.
 * onBindViewHolder then fills them from the record at that position and formats the time with
 * DateUtils.normalizeToDate.
 */
package com.soltebex.order_form2.adapter;

import a8.soltebex.com.precommon.util.DateUtils;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltebex.A8.dherss.R;
import com.soltebex.order_form2.bean.WarrantyBack;

import java.util.List;

/***
 * 三包品退修记录
 *
 */
public class WarrantyBackAdapter extends RecyclerView.Adapter<WarrantyBackAdapter.WarrantyBackViewHolder> {
    /**
     * Kept by reference and must not be null, since getItemCount reads its size directly.
     */
    private List<WarrantyBack> items;

    public WarrantyBackAdapter(List<WarrantyBack> items) {
        this.items = items;
    }

    @Override
    public WarrantyBackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.dialog_list_warranty_item, parent, false);
        return new WarrantyBackViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(WarrantyBackViewHolder holder, int position) {
        WarrantyBack warrantyBack = items.get(position);

        holder.orderNumberView.setText(warrantyBack.getOrderFormNumber());
        holder.productView.setText(warrantyBack.getOrderFormProduct());
        holder.timeView.setText(DateUtils.normalizeToDate(warrantyBack.getWarrantyBackTime()));
        holder.moneyView.setText(warrantyBack.getWarrantyBackMoney());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the row's four text views once, so binding does no view searches.
     */
    static class WarrantyBackViewHolder extends RecyclerView.ViewHolder {
        TextView orderNumberView;
        TextView productView;
        TextView timeView;
        TextView moneyView;

        public WarrantyBackViewHolder(View itemView) {
            super(itemView);
            orderNumberView = (TextView) itemView.findViewById(R.id.tv_no);
            productView = (TextView) itemView.findViewById(R.id.tv_product);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            moneyView = (TextView) itemView.findViewById(R.id.tv_money);
        }
    }

}
