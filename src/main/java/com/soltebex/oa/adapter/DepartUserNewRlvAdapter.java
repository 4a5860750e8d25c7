/*
 * Shows a RecyclerView list of either people or projects, each row a checkbox and a name, and
 * reports row taps by position. The constructor fixes the item list, the selection list and
 * displayType. onCreateViewHolder inflates a row and onBindViewHolder passes it to bindHolder,
 * which fills the name and ticks the box when the item is in selectedItems. A tap only calls the
 * listener given through setItemClickListener; updating the selection and refreshing the list are
 * left to that caller.
 */
package com.soltebex.oa.adapter;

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
import com.soltebex.common.bean.UserInfo;
import com.soltebex.oa.bean.NoteProject;

import java.util.List;

public class DepartUserNewRlvAdapter<T> extends RecyclerView.Adapter {

    public List<T> items;
    public Context context;
    public List<T> selectedItems;
    public int     displayType;//1表示人员，2表示项目

    private OnItemClickListener2 itemClickListener;


    public DepartUserNewRlvAdapter(List<T> items, Context context, List<T> selectedItems, int displayType) {
        this.items = items;
        this.context = context;
        this.selectedItems = selectedItems;
        this.displayType = displayType;
    }


    @Override
    public int getItemCount() {
        // A null items list counts as an empty list rather than failing.
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((MyViewHolder) holder, position);
    }

    public MyViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_depart_user_new_select, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * displayType 1 requires every item to be a UserInfo and 2 a NoteProject, or the casts throw;
     * any other value leaves the name text as the recycled row last showed it.
     */
    public void bindHolder(MyViewHolder holder, final int position) {

        switch (displayType) {
            case 1:
                UserInfo userInfo = (UserInfo) items.get(position);
                if (userInfo != null) {
                    holder.tvDepartUserName.setText(userInfo.getDisplayName());
                }
                break;
            case 2:
                NoteProject noteProject = (NoteProject) items.get(position);
                if (noteProject != null) {
                    holder.tvDepartUserName.setText(noteProject.getName());
                }
                break;
        }


        // The checked state comes from selectedItems.contains, so it relies on the item type's
        // equals; a null selectedItems leaves every box unchecked.
        holder.cbDepartUser.setChecked(selectedItems != null && selectedItems.contains(items.get(position)));

        // The lambda keeps the position given at bind time, and a tap with no listener set does
        // nothing.
        holder.itemView.setOnClickListener(v -> {
            if (DepartUserNewRlvAdapter.this.itemClickListener != null)
                DepartUserNewRlvAdapter.this.itemClickListener.onItemClick(position);
        });
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_depart_user_checkbox) CheckBox cbDepartUser;
        @BindView(R.id.tv_depart_user_name) TextView     tvDepartUserName;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface OnItemClickListener2 {
        void onItemClick(int position);
    }

    public void setItemClickListener(OnItemClickListener2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
