/*
 * Supplies a data binding adapter for the "data" attribute. A RecyclerView bound to a list of
 * ProcessStatusAndQuantity gets a vertical layout, with each item rendered by SubOrderMainAdapter.
 */
package com.soltebex.order_form2.utils;

import android.databinding.BindingAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.soltebex.order_form2.adapter.SubOrderMainAdapter;
import com.soltebex.order_form2.bean.ProcessStatusAndQuantity;

import java.util.List;

public class ProcessStatusBindings {

    /**
     * Each call installs a fresh LinearLayoutManager and a new adapter. The list, null included,
     * goes to the adapter unchanged.
     */
    @BindingAdapter("data")
    public static void bindProcessStatusList(RecyclerView recyclerView, List<ProcessStatusAndQuantity> list) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(),LinearLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(new SubOrderMainAdapter(recyclerView.getContext(), list));
    }
}
