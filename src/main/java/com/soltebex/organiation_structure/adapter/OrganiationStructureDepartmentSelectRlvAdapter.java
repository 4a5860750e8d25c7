/*
 * Shows department names as a plain pickable list and reports which row was tapped. Each bind
 * reads a DepartmentListBean at the row position, sets its name, and installs a row click handler.
 * That handler passes the position to the select listener, if one is set at tap time. The adapter
 * keeps no selection state of its own; it only reports positions.
 */
package com.soltebex.organiation_structure.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.organiation_structure.bean.DepartmentListBean;

import java.util.List;

/**
 * 选择部门
 *
 */
public class OrganiationStructureDepartmentSelectRlvAdapter<T> extends RecyclerView.Adapter {

    public Context context;
    public List<T> departments;

    /**
     * departments is held by reference and may be null, which shows an empty list.
     */
    public OrganiationStructureDepartmentSelectRlvAdapter(List<T> departments, Context context) {
        this.departments = departments;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pup_department_select, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder viewHolder1 = (MyViewHolder) holder;
        DepartmentListBean bean = (DepartmentListBean) departments.get(position);
        if (bean != null) {
            String departmentName = bean.getName();
            viewHolder1.tvItemSelectDepartmentName.setText(departmentName);

            // The reported value is the row index from this bind; for example, tapping the third
            // department reports 2.
            viewHolder1.itemView.setOnClickListener(v -> {
                if(selectListener != null){
                    selectListener.onDepartmentSelected(position);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return departments != null ? departments.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_select_department_name)
        TextView tvItemSelectDepartmentName;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private OnDepartmentSelectListener selectListener;

    public interface OnDepartmentSelectListener {
        void onDepartmentSelected(int position);
    }

    public void setSelectListener(OnDepartmentSelectListener selectListener) {
        this.selectListener = selectListener;
    }

}
