/*
 * Lists departments as a numbered list showing each one's name and whether it is enabled, and
 * forwards taps to two optional listeners. Binding reads a DepartmentListBean at the row position,
 * so every item in departments must be of that type. A tap on the row goes to the item-click
 * listener with the position. A tap on the edit button goes to the action listener with the
 * position and code 1. Each tap checks for a listener only when it happens, so listeners may be
 * set after binding.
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
 * 组织机构  部门adapter
 *
 */
public class OrganiationStructureDepartmentRlvAdapter<T> extends RecyclerView.Adapter {

    public Context context;
    public List<T> departments;

    /**
     * The list is held by reference and may be null. Changes to it show only after the adapter is
     * notified.
     */
    public OrganiationStructureDepartmentRlvAdapter(List<T> departments, Context context) {
        this.departments = departments;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_organiation_structure_department, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder viewHolder1 = (MyViewHolder) holder;
        DepartmentListBean bean = (DepartmentListBean) departments.get(position);
        if (bean != null) {
            String departmentName = bean.getName();
            viewHolder1.tvCompanyDepartmentName.setText(departmentName);//公司 部门
            // Serial numbers start at 1: position 0 shows 1、 and position 4 shows 5、.
            viewHolder1.tvDepartmentSerial.setText(position + 1 +"、");
            // The enable-state button's selected flag is the inverse of isIsUsing. An enabled
            // department draws it unselected with the enabled label; a disabled one draws it
            // selected with the disabled label.
            if(bean.isIsUsing()) { // 启用状态的部门
                viewHolder1.tvBtnDepartmentForbid.setSelected(false);
                viewHolder1.tvBtnDepartmentForbid.setText("已启用");
            }else{
                viewHolder1.tvBtnDepartmentForbid.setSelected(true);
                viewHolder1.tvBtnDepartmentForbid.setText("已禁用");
            }

            viewHolder1.itemView.setOnClickListener(v -> {
                if(itemClickListener != null){
                    itemClickListener.onItemClick(position);
                }
            });
            viewHolder1.tvBtnDepartmentEdit.setOnClickListener(v -> {
                // Code 1 marks an edit request, as the action listener's own documentation states.
                if(editListener != null){
                    editListener.onActionClick(position,1);
                }
            });


        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return departments != null ? departments.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_company_department_name)
        TextView tvCompanyDepartmentName;
        @BindView(R.id.tv_company_name)
        TextView tvCompanyName;
        @BindView(R.id.tv_department_serial)
        TextView tvDepartmentSerial;
        @BindView(R.id.tv_btn_department_edit)
        TextView tvBtnDepartmentEdit;
        @BindView(R.id.tv_btn_department_forbid)
        TextView tvBtnDepartmentForbid;
        @BindView(R.id.tv_btn_department_delete)
        TextView tvBtnDepartmentDelete;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    private OnDepartmentItemClickListener itemClickListener;
    public interface OnDepartmentItemClickListener{
        void onItemClick(int pos);
    }

    public void setItemClickListener(OnDepartmentItemClickListener clickListener){
        this.itemClickListener = clickListener;
    }

    private OnDepartmentActionListener editListener;
    public interface OnDepartmentActionListener{
        /**
         *
         * @param pos 位置
         * @param code 1 编辑信息；
         */
        void onActionClick(int pos, int code);
    }

    public void setEditListener(OnDepartmentActionListener listener){
        this.editListener = listener;
    }

}
