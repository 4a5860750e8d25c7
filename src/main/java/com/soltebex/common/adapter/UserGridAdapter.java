/*
 * Shows users as avatar cells that can be cleared, followed by a trailing add icon. getCount
 * reserves one extra slot for that icon. Unlike EditableImageAdapter, the icon has no click
 * handler and there is no edit mode, so the clear buttons keep DeleteItemView's own default
 * visibility.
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

public class UserGridAdapter extends BaseListAdapter<UserInfo> {

    public UserGridAdapter(List<UserInfo> items, Context context) {
        super(items, context);
    }
    @Override
    public int getCount() {
        // The icon slot exists even when the list is null. For example, 2 users give 3 positions.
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
            // A fresh icon is built on every call, and no click handler is attached here.
            ImageView addImageView = new ImageView(context);
            addImageView.setImageResource(R.drawable.ic_add_circle_black_48px);
            return addImageView;
        } else if (position != getCount()) {
            // 不是最后一个将一个选人后的头像添加到前面
            DeleteItemView item = new DeleteItemView(context, position);
            // Assigning the new item to convertView is what the return at the end yields.
            convertView = item;
            UserInfo user = items.get(position);
            item.setUrl(user.getHeadImgUrl());
            item.setTv_name(user.getDisplayName());
            item.setCallBack(position, new DeleteItemView.DeleteItemListener() {
                @Override
                public void onClear(int position) {
                    // Removes by the index captured at bind time, from the caller's own list, then
                    // redraws so the remaining cells get new indexes.
                    items.remove(position);
                    notifyDataSetChanged();
                }

                @Override
                public void onAvatarClick(int position) {

                }
            });
        }
        return convertView;
    }
}
