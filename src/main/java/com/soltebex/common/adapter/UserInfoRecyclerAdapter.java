/*
 * Shows users in a RecyclerView as DeleteItemView items with an avatar, a name and a clear icon.
 * Tapping clear removes that user from the shared users list, refreshes the whole adapter and then
 * tells the OnRemoveListener the removed position. By the time the listener is called, the list is
 * already shorter.
 */
package com.soltebex.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.common.view.DeleteItemView;

import java.util.ArrayList;

public class UserInfoRecyclerAdapter extends RecyclerView.Adapter<UserInfoRecyclerAdapter.UserInfoViewHolder>{
    /**
     * Must be non-null, since getItemCount calls size() on it directly.
     */
    public ArrayList<UserInfo> users;
    public Context context;

    public OnRemoveListener listener;

    public UserInfoRecyclerAdapter(ArrayList<UserInfo> users,Context context, OnRemoveListener listener){
        this.users = users;
        this.context = context;
        this.listener = listener;
    }
    @Override
    public UserInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    public UserInfoViewHolder newViewHolder(ViewGroup parent, int viewType) {
        // Each holder gets a fresh DeleteItemView created with position 0; rows learn their
        // position only through bindItem.
        DeleteItemView view = new DeleteItemView(context,0);
        UserInfoViewHolder viewHolder = new UserInfoViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final UserInfoViewHolder holder, final int position) {
        bindItem(holder,position);
    }

    public void bindItem(final UserInfoViewHolder holder, final int position) {
        UserInfo item = users.get(position);
        // A null item or an invalid URL falls back to the placeholder, so a recycled holder never
        // keeps an earlier avatar.
        if (item != null && MiscUtils.isValidString(item.getHeadImgUrl())) {
            ImageViewUtils.loadImage(item.getHeadImgUrl(), holder.avatarView);
        } else {
            holder.avatarView.setImageResource(R.drawable.ic_person_black_24dp);
        }

        holder.clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal uses the position captured at bind time, and notifyDataSetChanged right
                // after rebinds every row so later clicks capture their new positions; listener
                // must be non-null here.
                users.remove(position);
                UserInfoRecyclerAdapter.this.notifyDataSetChanged();
                listener.onRemove(position);
            }
        });

        // A null item shows an empty name instead of failing.
        holder.nameView.setText(item != null ? item.getDisplayName() : "");
        holder.nameView.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    class UserInfoViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatarView;
        public ImageView clearView;
        public TextView nameView;

        public UserInfoViewHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_avatar);
            clearView = (ImageView) itemView.findViewById(R.id.iv_clear);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    public interface OnRemoveListener {
        void onRemove(int position);
    }
}
