/*
 * Shows a list of user roles, each row a check box and a name, and lets a tap turn a role on or
 * off. Each bind copies the role's in-use flag into the check box. A tap on the row writes the
 * inverted flag back to the bean and adds the bean to, or removes it from, the shared
 * selectedRoles list. It then tells the registered listener and redraws the whole list, so every
 * row rereads its bean. Items in roles must be UserRolesBean, or binding fails on the cast.
 */
package com.soltebex.organiation_structure.adapter;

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
import com.soltebex.organiation_structure.bean.UserRolesBean;

import java.util.List;

/**
 * 用户角色选择
 */
public class OrganiationStructureAddUserRolesRlvAdapter<T> extends RecyclerView.Adapter {

    public Context context;
    public List<T> roles;
    public List<T> selectedRoles;
    public int selectedPosition;

    /**
     * Both lists are kept by reference, so changes made on a tap are seen by whoever passed them
     * in. selectedRoles may be null, and then only the beans' flags change.
     */
    public OrganiationStructureAddUserRolesRlvAdapter(List<T> roles, List<T> selectedRoles, Context context) {
        this.roles = roles;
        this.context = context;
        this.selectedRoles = selectedRoles;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_roles_select, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder viewHolder1 = (MyViewHolder) holder;
        UserRolesBean bean = (UserRolesBean) roles.get(position);
        if (bean != null) {
            boolean roleChecked = bean.isRolesUseing();
            viewHolder1.cbUserRoles.setChecked(roleChecked);
            viewHolder1.tvUserRoles.setText(bean.getName());

            // roleChecked holds the state at bind time, and a tap applies the opposite: a checked
            // role becomes unchecked and leaves selectedRoles. The redraw that follows rebinds
            // this row, so the next tap captures the new state.
            viewHolder1.itemView.setOnClickListener(v -> {
                if (bean != null) {
                    bean.setRolesUseing(!roleChecked);
                    roles.set(position, (T) bean);
                    if (selectedRoles != null) {
                        if (!roleChecked) {
                            // The contains check keeps a bean that is already in selectedRoles
                            // from being listed twice.
                            if (!selectedRoles.contains(bean)) {
                                selectedRoles.add((T) bean);
                            }
                        } else {
                            selectedRoles.remove(bean);
                        }
                    }
                    if (roleCheckListener != null) {
                        roleCheckListener.onRoleChecked(position, !roleChecked);
                    }
                }
                notifyDataSetChanged();
            });

        }
    }

    @Override
    public int getItemCount() {
        return roles != null ? roles.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cb_user_roles)
        CheckBox cbUserRoles;
        @BindView(R.id.tv_user_roles)
        TextView tvUserRoles;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private OnRoleCheckListener roleCheckListener;

    public interface OnRoleCheckListener {
        void onRoleChecked(int id, boolean isCheck);
    }

    public void setOnRoleCheckListener(OnRoleCheckListener checkListener) {
        roleCheckListener = checkListener;
    }

}
