/*
 * Holds the generated binding for one sub-order row so the adapter can reach its variables and
 * views; the binding's root becomes the holder's itemView.
 */
package com.soltebex.order_form2.adapter;

import android.support.v7.widget.RecyclerView;

import com.soltebex.A8.dherss.databinding.SubOrderMainItemBinding;

public class SubOrderViewHolder extends RecyclerView.ViewHolder {

    private SubOrderMainItemBinding binding;

    public SubOrderViewHolder (SubOrderMainItemBinding binding){
        super(binding.getRoot());
        this.binding = binding;
    }

    public SubOrderMainItemBinding getBinding() {
        return binding;
    }

    /**
     * Replacing the binding does not change itemView, which stays the root of the first binding.
     */
    public void setBinding(SubOrderMainItemBinding binding) {
        this.binding = binding;
    }
}
