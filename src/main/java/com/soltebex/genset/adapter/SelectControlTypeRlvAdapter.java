/*
 * Shows a list of choices, each with a checkbox, and keeps at most one choice selected after any
 * tap. The type code given to the constructor decides how items are read. Code 1 treats them as
 * plain strings, code 2 as GensentContonlTypeBean objects shown by their collector config name,
 * and any other value binds nothing. The adapter edits the selected list passed in, so the caller
 * sees selection changes in its own list.
 */
package com.soltebex.genset.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.genset.bean.GensentContonlTypeBean;

import java.util.List;

public class SelectControlTypeRlvAdapter<T> extends RecyclerView.Adapter<SelectControlTypeRlvAdapter<T>.MyViewHolder> {

    /**
     * Items must match the type code; a mismatch throws ClassCastException when a row is cast in
     * onBindViewHolder.
     */
    public List<T> items;
    public Context context;
    /**
     * Membership is checked with contains, so selection follows the items' equals method.
     */
    public List<T> selected;
    public int type;

    private OnSelectChangeListener listener;

    public SelectControlTypeRlvAdapter(List<T> items, Context mContext, List<T> selected,int type) {
        this.items = items;
        this.context = mContext;
        this.selected = selected;
        this.type = type;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.tv_control_select, parent,false);

        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder,final int position) {
        // Each case sets both the checkbox and the text on every bind, so recycled rows never show
        // another item's state.
        switch(type) {
            case 1:
                String bean1 = (String) items.get(position);
                // Empty names clear the checkbox, text and click handler, then return.
                if (TextUtils.isEmpty(bean1)) {
                    holder.cbControlCheckbox.setChecked(false);
                    holder.tvControlBrand.setText("");
                    holder.itemView.setOnClickListener(null);
                    return;
                }
                if (selected.contains(bean1)) {
                    holder.cbControlCheckbox.setChecked(true);
                } else {
                    holder.cbControlCheckbox.setChecked(false);
                }
                holder.tvControlBrand.setText(bean1);
                // Tapping the selected item removes it, leaving nothing selected. Tapping any
                // other item clears the list and adds that item. For example, with [A] selected,
                // tapping B gives [B], and tapping B again gives []. notifyDataSetChanged then
                // refreshes every checkbox.
                holder.itemView.setOnClickListener(view -> {
                    if (selected.contains(bean1)) {
                        selected.remove(bean1);
                    } else {
                        selected.clear();
                        selected.add((T) bean1);
                    }
                    notifyDataSetChanged();
                });
                break;
            case 2:
                final GensentContonlTypeBean bean = (GensentContonlTypeBean) items.get(position);

                // Null beans clear the row and return before it is bound.
                if (bean == null) {
                    holder.cbControlCheckbox.setChecked(false);
                    holder.tvControlBrand.setText("");
                    holder.itemView.setOnClickListener(null);
                    return;
                }
                if (selected.contains(bean)) {
                    holder.cbControlCheckbox.setChecked(true);
                } else {
                    holder.cbControlCheckbox.setChecked(false);
                }
                holder.tvControlBrand.setText(bean.getCollectorConfigName());
                // Applies the same single-choice toggle as the string case, but to the bean.
                holder.itemView.setOnClickListener(view -> {
                    if (selected.contains(bean)) {
                        selected.remove(bean);
                    } else {
                        selected.clear();
                        selected.add((T) bean);
                    }
                    notifyDataSetChanged();
                });
                break;
            default:
                break;
        }

    }


    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return items!=null?items.size():0;
    }

    public void setOnChangeListener(OnSelectChangeListener listener) {
        this.listener = listener;
    }

    public interface OnSelectChangeListener {
        void onChecked(int position, boolean checked);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_control_checkbox) CheckBox cbControlCheckbox;
        @BindView(R.id.tv_control_brand) TextView tvControlBrand;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
