/*
 * Shows a list of PartBrand items in a RecyclerView, one item_brand row per brand displaying its
 * brand content text, and reports row clicks by position to an optional OnItemClickListener. The
 * nested ViewHolder binds tv_name through ButterKnife when it is created. Click handlers are
 * attached only while binding, so a listener must be set before rows are bound for their clicks to
 * be reported.
 */
package com.soltebex.order_form2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.order_form2.bean.OnItemClickListener;
import com.soltebex.order_form2.bean.PartBrand;

import java.util.List;

public class BrandListAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference as passed in, and its size is the item count, so changes to this list show
     * only after the adapter is notified.
     */
    private List<PartBrand> brands;
    private Context context;
    private OnItemClickListener listener;

    public BrandListAdapter(Context context, List<PartBrand> brands) {
        this.context = context;
        this.brands = brands;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_brand, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        PartBrand brand = brands.get(position);
        holder.tvName.setText(brand.getOrderPartBrandContent());
        // A row bound while no listener is set gets no click handler from this bind.
        if (listener != null) {
            holder.getRootView().setOnClickListener(v -> {
                // Checked again at click time because the listener can be set to null after the
                // row was bound.
                if (listener != null) {
                    // Reports the row's root view and the position captured when this row was
                    // bound.
                    listener.onItemClick(holder.getRootView(), position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

    public OnItemClickListener getOnItemClickListener() {
        return listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * Keeps the inflated row as rootView, which is the view that receives the click handler.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View rootView;

        @BindView(R.id.tv_name)
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            rootView = view;
            ButterKnife.bind(this, rootView);
        }

        public View getRootView() {
            return rootView;
        }
    }
}
