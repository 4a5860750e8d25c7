/*
 * Lists the users of a department and forwards taps to optional listeners. Each row shows the
 * avatar, display name, department, phone and an enable-state marker. Binding casts the item at
 * the row position to DepartmentPersonsListBean, so users must hold only that type. A row tap
 * reports the position to the click listener. The edit and password buttons report the position to
 * the edit listener with codes 1 and 3. Listeners are looked up when a tap happens, so they may be
 * set after binding.
 */
package com.soltebex.organiation_structure.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.organiation_structure.bean.DepartmentPersonsListBean;

import java.util.List;

/**
 * 组织机构  人员管理adapter
 *
 */
public class OrganiationStructureUsersRlvAdapter<T> extends RecyclerView.Adapter {

    public Context context;
    public List<T> users;

    /**
     * users is kept by reference and may be null, which shows an empty list.
     */
    public OrganiationStructureUsersRlvAdapter(List<T> users, Context context) {
        this.users = users;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_organiation_structure_department_users, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder viewHolder1 = (MyViewHolder) holder;
        DepartmentPersonsListBean bean = (DepartmentPersonsListBean) users.get(position);
        if (bean != null) {
            String userName = bean.getDisplayName();
            String belowDepartment = bean.getDepartmentName();
            String userPhone = bean.getPhone();
            viewHolder1.tvUserName.setText(userName);//用户名
            viewHolder1.tvBelowDepartment.setText(belowDepartment);//所属部门
            viewHolder1.tvUserPhone.setText(userPhone);//手机号码
            // When MiscUtils.isValidString accepts the head image URL, it is loaded into the
            // avatar. Otherwise the default person icon is set, which also replaces any image left
            // from the row's previous user.
            if(MiscUtils.isValidString(bean.getHeadImgUrl())){
                ImageViewUtils.loadImage(bean.getHeadImgUrl(), viewHolder1.ivUserIcon);
            }else{
                viewHolder1.ivUserIcon.setImageResource(R.drawable.ic_person_black_24dp);
            }

            // The button's selected flag is the inverse of isIsUsing, as in the department list:
            // an enabled user shows 启 unselected, and a disabled user shows 禁 selected.
            if(bean.isIsUsing()) { // 启用状态的用户
                viewHolder1.tvBtnUserForbid.setText("启");
                viewHolder1.tvBtnUserForbid.setSelected(false);
            }else{ //禁用用户
                viewHolder1.tvBtnUserForbid.setText("禁");
                viewHolder1.tvBtnUserForbid.setSelected(true);
            }

            viewHolder1.itemView.setOnClickListener(v -> {
                if(clickListener != null){
                    clickListener.onUserClick(position);
                }
            });
            viewHolder1.tvBtnUserEdit.setOnClickListener(v -> {
                if(editListener != null){
                    editListener.onUserEdit(position,1);
                }
            });
            viewHolder1.tvBtnUserReversePassward.setOnClickListener(v -> {
                if(editListener != null){
                    // Code 3 tells the password button apart from the edit button's code 1 on the
                    // same listener.
                    editListener.onUserEdit(position,3);
                }
            });


        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return users != null ? users.size() : 0;
    }

    private boolean selectable;

    public void setSelectable(boolean b){
        selectable = b;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_user_icon)
        ImageView ivUserIcon;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_below_department)
        TextView tvBelowDepartment;
        @BindView(R.id.tv_user_phone)
        TextView tvUserPhone;
        @BindView(R.id.tv_btn_user_edit)
        TextView tvBtnUserEdit;
        @BindView(R.id.tv_btn_user_forbid)
        TextView tvBtnUserForbid;
        @BindView(R.id.tv_btn_user_reverse_passward)
        TextView tvBtnUserReversePassward;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    private OnUserClickListener clickListener;
    public interface OnUserClickListener{
        void onUserClick(int pos);
    }

    public void setClickListener(OnUserClickListener listener){
        this.clickListener = listener;
    }

    /**
     * A single listener serves both the edit and password buttons, which it tells apart by the
     * code argument.
     */
    private OnUserEditListener editListener;
    public interface OnUserEditListener{
        /**
         * @param pos 选项
         * @param code 1 编辑信息；3 密码按钮
         */
        void onUserEdit(int pos, int code);
    }

    public void setEditListener(OnUserEditListener listener){
        this.editListener = listener;
    }

}
