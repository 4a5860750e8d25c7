package com.soltebex.oa.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.adapter.base.BaseListAdapter;
import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.view.BadgeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists users with single, multiple or no selection. The selection lives in selectedUsers and is
 * shown through each row's checkbox.
 */
public class UserSelectAdapter extends BaseListAdapter<UserInfo> {

    private Type type;
    /**
     * Mode 0 shows the unread badge. Any other value hides it.
     */
    private int mode = 0;
    private List<UserInfo> selectedUsers;

    public UserSelectAdapter(List<UserInfo> data, Context context) {
        super(data, context);
        selectedUsers = new ArrayList<>();

    }
    public enum Type {
        Single, Multiple, None
    }

    /**
     * The given selection is copied into a new list, so later changes on either side do not affect
     * the other. A null or empty list starts with nothing selected.
     */
    public UserSelectAdapter(List<UserInfo> data, Context context, Type type, List<UserInfo> selectedUsers) {
        super(data, context);
        this.type = type;
        this.selectedUsers = new ArrayList<>();
        if (selectedUsers != null && selectedUsers.size() != 0) {
            this.selectedUsers.addAll(selectedUsers);
        }
    }

    public int getMode() {
        return mode;
    }
    public void setMode(int mode) {
        this.mode = mode;
    }
    /**
     * Returns the live list, not a copy. Changing it alters which rows show as checked at the next
     * redraw.
     */
    public List<UserInfo> getSelectedUsers() {
        return selectedUsers;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.oa_user_item, parent, false);
            holder = new ItemHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.iv_avatar);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.iv_checkbox);
            holder.badgeView = (BadgeView) convertView.findViewById(R.id.tv_number);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        final UserInfo user = items.get(position);
        String imgUrl = user.getHeadImgUrl();
        // Only a null URL falls back to the placeholder image.
        if (imgUrl != null) {
            ImageViewUtils.loadImage(user.getHeadImgUrl(), holder.avatarView);
        } else {
            holder.avatarView.setImageResource(R.drawable.ic_perm_contact_calendar_black_24dp);
        }
        holder.nameView.setText(user.getDisplayName());

        if (type.ordinal() == Type.Single.ordinal()) {
            bindSingleMode(holder, user, convertView);
        } else if (type.ordinal() == Type.Multiple.ordinal()) {
            bindMultipleMode(holder, user, convertView);
        } else {
            setNoneState(holder);
        }

        // Runs after the type-specific binding, so it decides the badge's final visibility and
        // overrides what setNoneState set. A count of 0 or less hides the badge.
        if (mode == 0) {
            holder.badgeView.setVisibility(View.VISIBLE);
            if (user.getUnReadDiaryCount() > 0) {
                holder.badgeView.setText(user.getUnReadDiaryCount() + "");
            } else {
                holder.badgeView.setVisibility(View.GONE);
            }
        } else {
            holder.badgeView.setVisibility(View.GONE);
        }

        return convertView;
    }

    private void setNoneState(ItemHolder holder) {
        holder.badgeView.setVisibility(View.VISIBLE);
        holder.checkBox.setVisibility(View.GONE);
    }

    private void bindMultipleMode(ItemHolder holder, final UserInfo user, View root) {
        holder.badgeView.setVisibility(View.GONE);
        holder.checkBox.setVisibility(View.VISIBLE);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Membership is decided by UserInfo.equals.
                if (selectedUsers.contains(user)) {
                    LogUtils.infoWithTag("123", "remove");
                    selectedUsers.remove(user);
                } else {
                    LogUtils.infoWithTag("123", "showAddDialog");
                    selectedUsers.add(user);
                }
                // Redraws all rows so every checkbox reflects the new selection.
                notifyDataSetChanged();
            }
        });
        setCheckedState(holder.checkBox, user);
    }

    private void bindSingleMode(ItemHolder holder, final UserInfo user, View root) {
        LogUtils.infoWithTag("123", "spareParts.size --- " + selectedUsers.size());
        holder.badgeView.setVisibility(View.GONE);
        holder.checkBox.setVisibility(View.VISIBLE);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the selected user empties the selection, and clicking another user
                // replaces it, so at most one user is selected.
                if (selectedUsers.contains(user)) {
                    LogUtils.infoWithTag("123", "remove");
                    selectedUsers.remove(user);
                } else {
                    LogUtils.infoWithTag("123", "showAddDialog");
                    selectedUsers.clear();
                    selectedUsers.add(user);
                }
                notifyDataSetChanged();
            }
        });
        setCheckedState(holder.checkBox, user);

    }

    private void setCheckedState(CheckBox checkBox, UserInfo user) {
        checkBox.setChecked(selectedUsers.contains(user));
    }

    static class ItemHolder {
        TextView nameView;
        ImageView avatarView;
        CheckBox checkBox;
        BadgeView badgeView;
    }
}
