/*
 * Shows a list of Item rows as a single-choice list of names in a RecyclerView, with the chosen
 * row in a different color. Clicking a row marks it chosen, clears an earlier choice, redraws
 * every row and then reports the name and position to the registered listener, if there is one.
 * The items list is held by reference, so the isChoose flags set here change the caller's own Item
 * objects.
 */
package com.soltebex.order_service.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltebex.A8.dherss.R;
import com.soltebex.order_service.bean.Item;

import java.util.ArrayList;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> {

    private Context context;
    private ArrayList<Item> items;
    private OnAddressSelectedListener listener;

    public AddressAdapter(Context context, ArrayList<Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.rv_item_address, parent, false);
        return new AddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, final int position) {
        holder.nameText.setText(items.get(position).itemName);
        // The color is worked out again from isChoose on every bind, so a recycled view never
        // keeps the previous row's color.
        holder.nameText.setTextColor(
                Color.parseColor(items.get(position).isChoose ? "#4A90E2" : "#333333"));

        holder.getItemView().setOnClickListener((View v) -> {
            items.get(position).isChoose = true;
            // Only the first other chosen item whose name differs from the clicked one is cleared,
            // and then the loop stops; items that share the clicked name are left as they are.
            for (Item item : items) {
                if (!item.itemName.equals(items.get(position).itemName)) {
                    if (item.isChoose) {
                        item.isChoose = false;
                        break;
                    }
                }
            }
            // Rebinds all rows so that both the newly chosen row and the cleared row repaint.
            notifyDataSetChanged();
            if (listener != null) listener.onAddressSelected(items.get(position).itemName, position);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    public static class AddressViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;

        public AddressViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_address);
        }

        public View getItemView() {
            return itemView;
        }
    }

    public interface OnAddressSelectedListener {
        void onAddressSelected(String cityName, int position);
    }
}
