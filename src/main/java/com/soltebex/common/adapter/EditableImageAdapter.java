/*
 * Shows the selected users as DeleteItemView cells, each with an avatar, a name and a clear
 * button, followed by one trailing add button. getCount reserves one extra slot, so positions 0 to
 * size-1 map to users and the last position maps to the add button. A tap on the add button is
 * passed to AddClickListener. Clearing a user removes it from the shared item list and redraws.
 * editMode 0 shows the clear buttons and the add button; any other value hides both.
 */
package com.soltebex.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.adapter.base.BaseListAdapter;
import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.view.DeleteItemView;

import java.util.List;

/**
 * 点击进行添加的GridView适配器。
 */
public class EditableImageAdapter extends BaseListAdapter<UserInfo> {

    public AddClickListener listener;
    /**
     * 0 means editable. It is read on each getView, which is why setEditMode redraws.
     */
    private int editMode = 0;

    /**
     * 点击添加按钮的点击监听器。
     */
    public interface AddClickListener {
        public void onAddClick(View view);
    }

    public EditableImageAdapter(List<UserInfo> items, Context context, AddClickListener listener) {
        super(items, context);
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list still yields one slot, for the add button. For example, 3 users give 4
        // positions.
        if (items == null) {
            return 1;
        } else {
            return items.size() + 1;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // 最后一个为添加按钮
        if (position == getCount() - 1) {
            // Every call builds a new view; convertView is never reused.
            ImageView addImageView = new ImageView(context);
            addImageView.setImageResource(R.drawable.ic_add_circle_black_48px);
            addImageView.setOnClickListener((view) -> {
                // 调用监听接口
                if (listener != null) {
                    listener.onAddClick(view);
                }
            });
            // When not editable, the add button stays in its slot but is hidden.
            if (editMode == 0) {
                addImageView.setVisibility(View.VISIBLE);
            } else {
                addImageView.setVisibility(View.GONE);
            }
            return addImageView;
        } else if (position != getCount()) {
            // 不是最后一个将一个选人后的头像添加到前面
            DeleteItemView item = new DeleteItemView(context, position);
            // Assigning the new item to convertView is what makes the shared return at the end
            // yield it.
            convertView = item;
            UserInfo user = items.get(position);
            item.setUrl(user.getHeadImgUrl());
            item.setTv_name(user.getDisplayName());
            item.setCallBack(position, new DeleteItemView.DeleteItemListener() {
                @Override
                public void onClear(int position) {
                    // Removes by the index captured at bind time. notifyDataSetChanged then
                    // rebinds the visible cells with fresh indexes, so later clears target the
                    // shifted positions.
                    items.remove(position);
                    notifyDataSetChanged();
                }

                @Override
                public void onAvatarClick(int position) {

                }
            });
            if (editMode == 0) {
                item.setClearVisibility(View.VISIBLE);
            } else {
                item.setClearVisibility(View.GONE);
            }
        }
        return convertView;
    }

    public int getEditMode() {
        return editMode;
    }

    /**
     * 设置当前列表的编辑状态。
     *
     * @param editMode 编辑状态（0表示可编辑，其他值表示不可编辑）。
     */
    public void setEditMode(int editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }
}
