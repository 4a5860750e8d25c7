/*
 * Shows part models as a tappable list, one text row per model. The RecyclerView callbacks forward
 * to createItemViewHolder and bindItem. Taps go to an optional OnItemClickListener along with the
 * row view and a position.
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
import com.soltebex.order_form2.bean.PartModel;

import java.util.List;

public class PartModelListAdapter extends RecyclerView.Adapter {


    private Context context;
    private List<PartModel> models;
    private OnItemClickListener itemClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // The second argument is the view type despite its name. There is one layout, so it is not
        // used.
        return createItemViewHolder(parent, position);
    }

    public PartModelListAdapter(Context context, List<PartModel> models) {
        this.context = context;
        this.models = models;
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Uses the same item_brand row layout as PartNameListAdapter, so both lists look alike.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brand, parent, false);
        return new ViewHolder(view);
    }


    public void bindItem(final ViewHolder holder, final int position) {
        PartModel model = models.get(position);

        holder.tvName.setText(model.getOrderPartModelAndNormContent());

        // A click handler is attached only if a listener exists at bind time, but the lambda reads
        // the field again when tapped. The position it passes is the one captured at this bind,
        // not fetched at click time.
        if (itemClickListener != null) {
            holder.getRootView().setOnClickListener(view -> itemClickListener.onItemClick(holder.getRootView(), position));
        }
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;

        /**
         * The row root. It is the click target and is handed back to the listener.
         */
        View rootView;

        public View getRootView() {
            return rootView;
        }

        ViewHolder(View view) {
            super(view);

            rootView = view;
            ButterKnife.bind(this, view);
        }
    }
}
