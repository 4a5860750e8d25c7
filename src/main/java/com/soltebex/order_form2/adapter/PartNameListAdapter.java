/*
 * Shows part names as a tappable list, one text row per name, in the item_brand layout shared with
 * PartModelListAdapter. The RecyclerView callbacks forward to createItemViewHolder and bindItem.
 * An optional OnItemClickListener gets the row view and a position.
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
import com.soltebex.order_form2.bean.PartName;

import java.util.List;

public class PartNameListAdapter extends RecyclerView.Adapter {


    private Context context;
    private List<PartName> names;
    private OnItemClickListener itemClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((PartNameListAdapter.ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // The second argument is the view type despite its name. With a single layout it goes
        // unused.
        return createItemViewHolder(parent, position);
    }

    public PartNameListAdapter(Context context, List<PartName> names) {
        this.context = context;
        this.names = names;
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brand, parent, false);
        return new ViewHolder(view);
    }


    public void bindItem(final ViewHolder holder, final int position) {
        PartName name = names.get(position);

        // The row shows getOrderPartNameContent as it is, with no formatting.
        holder.tvName.setText(name.getOrderPartNameContent());

        // No handler is attached to rows bound while the listener is null. The lambda reads the
        // field again at tap time and passes the position captured at this bind.
        if (itemClickListener != null) {
            holder.getRootView().setOnClickListener(view -> itemClickListener.onItemClick(holder.getRootView(), position));
        }
    }

    @Override
    public int getItemCount() {
        return names.size();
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
         * The inflated row, used as the click target and passed back to the listener.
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
