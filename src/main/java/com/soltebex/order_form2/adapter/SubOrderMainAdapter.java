/*
 * Binds a list of ProcessStatusAndQuantity records into RecyclerView rows through data binding.
 * onCreateViewHolder inflates the sub_order_main_item binding and wraps it in a
 * SubOrderViewHolder. onBindViewHolder pushes the product, custom number, schedule view and
 * normalized times into that binding. A null list is treated as empty.
 */
package com.soltebex.order_form2.adapter;

import a8.soltebex.com.precommon.util.DateUtils;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.soltebex.A8.dherss.R;
import com.soltebex.A8.dherss.databinding.SubOrderMainItemBinding;
import com.soltebex.order_form2.bean.ProcessStatusAndQuantity;

import java.util.List;

public class SubOrderMainAdapter extends RecyclerView.Adapter<SubOrderViewHolder> {

    private Context context;

    private List<ProcessStatusAndQuantity> items ;

    public SubOrderMainAdapter (Context context,List<ProcessStatusAndQuantity> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public SubOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SubOrderMainItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.sub_order_main_item,
                parent, false);
        return new SubOrderViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(SubOrderViewHolder holder, int position) {
        // Product goes to the title and the custom number to the process field, while the schedule
        // view receives the whole record.
        holder.getBinding().setOrderTitle(items.get(position).getOrderFormProduct());
        holder.getBinding().scheduleView.setSubOrder(items.get(position));
        holder.getBinding().setProcess(items.get(position).getOrderFormCustomNumber());
        // Both times go through normalizeToDate: creation time fills count and due time count2.
        holder.getBinding().setCount(DateUtils.normalizeToDate(items.get(position).getCreateTime()));
        holder.getBinding().setCount2(DateUtils.normalizeToDate(items.get(position).getDueTime()));
        // Applies the bound values at once, so a recycled row does not keep showing the previous
        // item's data until the next frame.
        holder.getBinding().executePendingBindings();

    }

    @Override
    public int getItemCount() {
        // A null items list counts as zero rows.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

}
