/*
 * Lists modules as rows with a name and a checkbox, and tracks choices in selectedItems, a list
 * the caller passes in and this adapter edits. In mode 1, binding casts each item to
 * UserAndModulesBean, sets the checkbox from list membership and makes the whole row clickable. A
 * click toggles membership and the bean's isCheck flag, rebinds all rows and then reports the new
 * state to the optional listener.
 */
package com.soltebex.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.bean.UserAndModulesBean;

import java.util.List;

/**
 * 应用模块adapter
 */

public class AppModelRlvAdapter<T> extends RecyclerView.Adapter{

    public Context context;

    public List<T> items;

    /**
     * Must be non-null before a mode-1 row binds, because binding and clicks call contains on it.
     */
    public List<T> selectedItems;

    /**
     * Any value other than 1 leaves rows without text, checkbox state or click handling.
     */
    public  int mode;

    public void setListener(OnItemCheckListener listener) {
        this.listener = listener;
    }

    /**
     * 点击监听
     */
    private  OnItemCheckListener listener;

    public interface OnItemCheckListener {
        void onItemChecked(int position, boolean isChecked);

    }


    public AppModelRlvAdapter(List<T> items, Context context, List<T> selectedItems, int mode) {
        this.items = items;
        this.context = context;
        this.selectedItems=selectedItems;
        this.mode=mode;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public MyViewHolder inflateViewHolder(ViewGroup parent, int viewType
    ) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_app_model, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MyViewHolder) holder,position);
    }

    public void bindItem(final MyViewHolder myHolder, int position) {
        if(this.mode==1) {
            // A null item skips filling the row, so a recycled holder keeps what it showed before.
            final UserAndModulesBean model = (UserAndModulesBean) items.get(position);
            if (model != null) {
                myHolder.cbAppModel.setChecked(selectedItems.contains(model) ? true : false);
                myHolder.tvAppModleName.setText(model.getName());

                // The whole row view receives the click, not only the checkbox.
                myHolder.itemView.setOnClickListener(view -> {
                    // Toggling goes through contains and remove, so it depends on
                    // UserAndModulesBean equality; the bean flag is kept in step with membership.
                    if (selectedItems.contains(model)) {
                        selectedItems.remove(model);
                        model.setIsCheck(false);
                    }else{
                        model.setIsCheck(true);
                        selectedItems.add((T) model);
                    }
                    // The click handler never touches the checkbox, so this full rebind is what
                    // refreshes each row's checked state.
                    notifyDataSetChanged();
                    if (listener != null) {
                        // The listener receives the row's position at click time and whether the
                        // item is now in selectedItems.
                        listener.onItemChecked(myHolder.getAdapterPosition(), selectedItems.contains(model));
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_app_model)
        CheckBox cbAppModel;
        @BindView(R.id.tv_app_modle_name)
        TextView tvAppModleName;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
