/*
 * Shows module rows from items, each with an icon, a title and a checkbox, and keeps selectedItems
 * as the caller-owned list of chosen items. onCreateViewHolder inflates a row whose views the
 * holder binds on construction. onBindViewHolder fills the row only in mode 1 and makes the card
 * toggle selection. Each toggle edits selectedItems in place, redraws all rows and then notifies
 * the optional listener.
 */
package com.soltebex.common.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.bean.UserAndModulesBean;

import java.util.List;

/**
 * 应用模块adapter
 */

public class AppModelFirstRlvAdapter<T> extends RecyclerView.Adapter{

    public Context context;

    public List<T> items;

    /**
     * Shared with the caller and changed in place by card clicks; it must be non-null before any
     * mode-1 row binds.
     */
    public List<T> selectedItems;

    /**
     * Only the value 1 makes bindItem fill a row and attach the click handler.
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


    public AppModelFirstRlvAdapter(List<T> items, Context context, List<T> selectedItems, int mode) {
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
        View view = LayoutInflater.from(context).inflate(R.layout.item_application_custom_first, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MyViewHolder) holder,position);
    }

    public void bindItem(final MyViewHolder myHolder, int position) {
        if(this.mode==1) {
            // In mode 1 every item is cast to UserAndModulesBean; a null item leaves the row as
            // inflated or as last bound.
            final UserAndModulesBean model = (UserAndModulesBean) items.get(position);
            if (model != null) {
                myHolder.ivApplicationIcon.setImageResource(model.getFunctionResourceId());
                myHolder.cbAppModel.setChecked(selectedItems.contains(model) ? true : false);
                myHolder.tvApplicationTitle.setText(model.getName());
                myHolder.cvApplicationItem.setOnClickListener(view -> {
                    // Membership uses the list's contains and remove, so it follows
                    // UserAndModulesBean equality; an unselected item is appended to the end of
                    // selectedItems.
                    if (selectedItems.contains(model)) {
                        selectedItems.remove(model);
                        model.setIsCheck(false);
                    }else{
                        model.setIsCheck(true);
                        selectedItems.add((T) model);
                    }
                    // The click changes only the list and the bean flag, so rebinding every row is
                    // what redraws each checkbox from selectedItems.
                    notifyDataSetChanged();
                    if (listener != null) {
                        // The position is read when the click happens, so it reflects the row's
                        // current place in the adapter.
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
        @BindView(R.id.iv_application_icon)
        ImageView ivApplicationIcon;
        @BindView(R.id.tv_application_title)
        TextView tvApplicationTitle;
        @BindView(R.id.cv_application_item)
        CardView cvApplicationItem;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
