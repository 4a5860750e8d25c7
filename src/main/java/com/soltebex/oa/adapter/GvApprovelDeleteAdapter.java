/*
 * Lists approvers, one row each, followed by a trailing add row. Depending on Type and on a
 * selected position, the user can remove an approver, tap an avatar to pick a replacement, or add
 * one. getCount adds one to the list size. getView builds the add row for the last index and a
 * DeleteApproverItemView for every other index, and it inflates a new view on each call instead of
 * reusing convertView. Clearing a row removes that entry from the adapter's items list and
 * redraws. When a position other than NONE is set, every row loses its clear action except the row
 * after the selected one, and the add row shows only if the selected index is the last one.
 */
package com.soltebex.oa.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.CompanyMemberChoseActivity;
import com.soltebex.common.adapter.base.BaseListAdapter;
import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.view.DeleteApproverItemView;
import com.soltebex.oa.activity.GeneralApproval;

import java.util.ArrayList;
import java.util.List;

public class GvApprovelDeleteAdapter extends BaseListAdapter<UserInfo> {

    /**
     * Marker for "no approver selected"; the two shorter constructors pass it as the position.
     */
    public static final int NONE = -1;

    /**
     * Index of the selected approver, or NONE. getView compares it against the list size at draw
     * time, not at construction time.
     */
    private int position = -1;
    /**
     * Fixed once at construction: true when position equals the last index at that moment, e.g. 3
     * items and position 2. Later removals or additions do not change it.
     */
    private boolean selectedIsLast = false;

    /**
     * CANEDIT attaches the clear and avatar callbacks; ONLY_SHOW hides the add row and every clear
     * icon.
     */
    public Type type = Type.CANEDIT;
    private OnAddClickListener listener;

    public void setType(Type type) {
        this.type = type;
    }

    public GvApprovelDeleteAdapter(List<UserInfo> items, Context context, OnAddClickListener listener) {
        this(items, context, NONE, listener);
    }

    public GvApprovelDeleteAdapter(List<UserInfo> items, Context context, int position, OnAddClickListener listener) {
        this(items, context, position, Type.CANEDIT, listener);
    }

    public GvApprovelDeleteAdapter(List<UserInfo> items, Context context, int position, Type type, OnAddClickListener listener) {
        super(items, context);
        this.type = type;
        this.listener = listener;
        this.position = position;
        // items must be non-null here. With an empty list and NONE, -1 equals 0 - 1, so
        // selectedIsLast becomes true.
        if (position == items.size() - 1) {
            selectedIsLast = true;
        }
    }

    @Override
    public int getCount() {
        // One extra slot for the add row; a null list yields just that single row.
        return items == null ? 1 : items.size() + 1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // The last index is always the add row, e.g. 3 approvers give a count of 4, and index 3 is
        // the add button.
        if (position == getCount() - 1) {
            v = inflater.inflate(R.layout.apprpver_item, null);
            v.findViewById(R.id.tv_arrow).setVisibility(View.GONE);
            v.findViewById(R.id.tv_name).setVisibility(View.GONE);
            v.findViewById(R.id.iv_clear).setVisibility(View.GONE);
            ((ImageView) v.findViewById(R.id.iv_avatar)).setImageResource(R.drawable.ic_add_circle_black_48px);

            ((ImageView) v.findViewById(R.id.iv_avatar)).setOnClickListener(v1 -> {
                if (listener != null)
                    listener.onAddClick(v1);
            });
            // With a selection, the add row stays visible only when the selected index is the
            // current last approver, e.g. 3 items with position 2.
            if (this.position != NONE && this.position != items.size() - 1)
                v.setVisibility(View.GONE);
            if (type == Type.ONLY_SHOW)
                v.setVisibility(View.GONE);
        } else if (position != getCount()) {
            final DeleteApproverItemView deleteApproverItemView = new DeleteApproverItemView(context, position);
            v = deleteApproverItemView;
            final UserInfo item = items.get(position);
            // Index count - 2 is the last approver, so the arrow pointing to a following approver
            // is hidden.
            if (position == getCount() - 2) {
                deleteApproverItemView.findViewById(R.id.tv_arrow).setVisibility(View.GONE);
            }
            deleteApproverItemView.setUrl(item.getHeadImgUrl());
            deleteApproverItemView.setTv_name(item.getDisplayName());

            // In ONLY_SHOW mode no clear or avatar callback is set on the row.
            if (type == Type.CANEDIT) {
                deleteApproverItemView.setCallBack(position, new DeleteApproverItemView.DeleteApproverListener() {

                    @Override
                    public void onClear(int deletePosition) {
                        // Removes by the index the row reports; rows after it shift down by one
                        // once the list redraws.
                        items.remove(deletePosition);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onAvatarClick(final int position) {
                        // Opens the member picker with the tapped index and the current list,
                        // under GeneralApproval's request code. The context must be an Activity
                        // for the cast below to succeed.
                        Intent intent = new Intent(context, CompanyMemberChoseActivity.class);
                        intent.putExtra("adaptertype", 25);
                        intent.putExtra("title", context.getString(R.string.approver));
                        intent.putExtra("remove_myself", true);
                        intent.putExtra("position", position);
                        intent.putExtra("haveaplication", true);
                        intent.putParcelableArrayListExtra("choselist", (ArrayList) items);
                        ((Activity) context).startActivityForResult(intent, GeneralApproval.SEND_RANGE_REQUEST_CODE);
                    }
                });
            }
            ImageView iv_clear = (ImageView) deleteApproverItemView.findViewById(R.id.iv_clear);

            // With a selection, every clear icon is made unclickable. Only the row right after the
            // selected one keeps its icon, switched to the edit image; the other rows hide it and
            // block avatar taps.
            if (this.position != NONE) {
                iv_clear.setClickable(false);
                if (position == this.position + 1) {
                    iv_clear.setImageResource(R.drawable.edit24dp);
                } else {
                    iv_clear.setVisibility(View.GONE);
                    deleteApproverItemView.findViewById(R.id.iv_avatar).setClickable(false);
                }
                // 选中了最后一个同意人，并且不是最后一个审批人的时候，最后一个审批人可以删除
                if (selectedIsLast && this.position == items.size() - 2 && position == (items.size() - 1)) {
                    iv_clear.setImageResource(R.drawable.ic_remove_circle_black_18px);
                    iv_clear.setClickable(true);
                    deleteApproverItemView.findViewById(R.id.iv_avatar).setClickable(true);
                }
            }
            //只显示而不是选择
            if (type == Type.ONLY_SHOW)
                iv_clear.setVisibility(View.GONE);
        }
        return v;
    }

    public interface OnAddClickListener {
        void onAddClick(View v);
    }

    public enum Type {
        ONLY_SHOW, CANEDIT
    }
}
