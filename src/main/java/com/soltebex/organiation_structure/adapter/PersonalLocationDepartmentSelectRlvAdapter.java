/*
 * Shows a numbered list of departments in a RecyclerView and keeps one of them selected. Each row
 * is inflated from the department item layout and filled from data by position. A row is marked
 * selected when the caller's selected list contains its item. A click on a row whose item is not
 * already there replaces the whole content of selected with that item, then redraws every row and
 * passes the row position to the registered listener. The selected list is changed in place, so
 * the caller sees the choice through its own reference.
 */
package com.soltebex.organiation_structure.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.organiation_structure.bean.DepartmentListBean;

import java.util.List;

/**
 * Entries of data and selected must be DepartmentListBean instances whatever T is, because
 * bindItem casts each entry to that type.
 */
public class PersonalLocationDepartmentSelectRlvAdapter<T> extends RecyclerView.Adapter {

    public List<T> data;
    public Context context;
    public List<T> selected;

    private OnItemClickListener2 listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder itemHolder = (MyViewHolder) holder;
        bindItem(itemHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = createItemViewHolder(parent, viewType);
        return viewHolder;
    }

    public PersonalLocationDepartmentSelectRlvAdapter(Context context, List<T> data, List<T> selected){
        this.data = data;
        this.context = context;
        this.selected = selected;
    }

    public MyViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_personal_location_department, parent, false);
        MyViewHolder holder = new MyViewHolder(contentView);
        return holder;
    }

    public void bindItem(MyViewHolder holder, int position){
        DepartmentListBean item = (DepartmentListBean) data.get(position);
        if (item != null){
            String departmentName = item.getName();
            holder.tvCompanyDepartmentName.setText(departmentName);
            // Serial numbers start at 1: position 0 shows "1、" and position 4 shows "5、".
            holder.tvDepartmentSerial.setText((position + 1) + "、");
            if(selected.contains(item)){
                holder.llItemSelect.setSelected(true);
            } else {
                holder.llItemSelect.setSelected(false);
            }
            // single selection: a click replaces the current selection
            holder.itemView.setOnClickListener(v -> {
                // Clicking the row that is already selected leaves selected unchanged but still
                // redraws and notifies the listener.
                if (!selected.contains(item)){
                    selected.clear();
                    selected.add((T) item);
                }
                // A full redraw is needed because the row that was highlighted before, anywhere in
                // the list, must lose its selected state.
                notifyDataSetChanged();
                if (listener != null){
                    listener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null data list is shown as an empty list instead of failing.
        return data != null ? data.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_company_department_name)
        TextView tvCompanyDepartmentName;
        @BindView(R.id.tv_department_serial)
        TextView tvDepartmentSerial;
        @BindView(R.id.ll_item_select)
        LinearLayout llItemSelect;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener2 {
        void onItemClick(int postion);
    }
}
