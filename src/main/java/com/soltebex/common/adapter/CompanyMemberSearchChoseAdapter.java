/*
 * Shows company members from a search as list rows and records the members the user picks into a
 * list owned by the caller. getView builds or recycles each row through ViewHolder, fills in the
 * avatar and name, then sets the row click by mode. Select mode appends the member or replaces one
 * slot, checkbox mode toggles membership, and view mode only hides the checkbox. Each change is
 * written straight into selectedUsers and then reported through OnSelectionChangedListener, so the
 * caller reads the shared list after the callback. When showStatus is set, rows also show busy or
 * free state, the last sign-in time and address, and a map link.
 */
package com.soltebex.common.adapter;

import a8.soltebex.com.precommon.util.DateUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.BuildFlavor;
import com.soltebex.common.activity.DispatchMapActivity;
import com.soltebex.common.adapter.base.BaseListAdapter;
import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.oa.bean.SignIn;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司通讯录搜索adapter
 */
public class CompanyMemberSearchChoseAdapter extends BaseListAdapter<UserInfo> {

    /**
     * Shared with the caller, not copied: every click edits this same list object.
     */
    private ArrayList<UserInfo> selectedUsers;//将已经选中的联系人放入
    /**
     * Called after each selection change with no null check, so it must be set whenever the mode
     * is select or checkbox.
     */
    public OnSelectionChangedListener listener;//选择发生改变接口回调
    public static final int MODE_CHECKBOX = 0x17;//选择人员模式:拥有CheckBox选项框,点击切换选中状态并修改列表,然后回调外界
    public static final int MODE_VIEW = 0x16;//查看模式,无选择框
    public static final int MODE_SELECT = 0x19;//选择模式,点击后加入或替换选中列表,并回调外界
    public int mode = MODE_SELECT;//默认选择模式
    private boolean showStatus;//是否显示状态、签到时间和地址
    /**
     * Read only in select mode. With a value such as 2, a click replaces the element at index 2 of
     * selectedUsers instead of appending, so the value must be below that list's size.
     */
    int position = NO_POSITION;//选中列表中要替换的位置,NO_POSITION时追加到末尾
    public static final int NO_POSITION = -1;

    public boolean getShowStatus() {
        return showStatus;
    }

    /**
     * Read only in getView, so a change shows only after the rows are redrawn, for example through
     * notifyDataSetChanged.
     */
    public void setShowStatus(boolean showStatus) {
        this.showStatus = showStatus;
    }

    public CompanyMemberSearchChoseAdapter(List<UserInfo> list, Context context, ArrayList<UserInfo> selectedUsers, OnSelectionChangedListener listener) {
        // Uses select mode and appends at the end of the selected list.
        this(list, context, selectedUsers, MODE_SELECT, listener);
    }

    public CompanyMemberSearchChoseAdapter(List<UserInfo> list, Context context, ArrayList<UserInfo> selectedUsers, int mode, OnSelectionChangedListener listener) {
        this(list, context, selectedUsers, mode, NO_POSITION, listener);
    }

    public CompanyMemberSearchChoseAdapter(List<UserInfo> list, Context context, ArrayList<UserInfo> selectedUsers, int mode, int position, OnSelectionChangedListener listener) {
        super(list, context);
        this.mode = mode;
        this.selectedUsers = selectedUsers;
        this.listener = listener;
        this.position = position;
    }

    /**
     * 选择器,选择改变接口
     */
    public interface OnSelectionChangedListener {
        void onSelectionChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // Inside getView the parameter hides the position field, so the click handlers use
        // this.position for the slot to replace.
        final UserInfo user = items.get(position);
        ViewHolder holder;
        // Rows are recycled. A new row is inflated and its holder stored as the tag only when no
        // old row is passed in; otherwise the holder comes from the tag, and the widgets below
        // must be reset for the new member.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_childs_company_contacts_chose, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Falls back to a placeholder icon so a recycled row never keeps the previous member's
        // avatar; the name likewise falls back to empty text.
        if (MiscUtils.isValidString(user.getHeadImgUrl())) {
            ImageViewUtils.loadImage(user.getHeadImgUrl(), holder.ivIcon);
        } else {
            holder.ivIcon.setImageResource(R.drawable.ic_person_black_24dp);
        }
        if (MiscUtils.isValidString(user.getDisplayName())) {
            holder.tvName.setText(user.getDisplayName());
        } else {
            holder.tvName.setText("");
        }
        CheckBox ivCheckbox = holder.ivCheckbox;
        LinearLayout lloutItem = holder.lloutItem;
        if (mode == MODE_SELECT) {
            lloutItem.setOnClickListener(view -> {
                if (this.position == NO_POSITION) {
                    selectedUsers.add(user);
                } else {
                    selectedUsers.remove(this.position);
                    selectedUsers.add(this.position, user);
                }
                listener.onSelectionChanged();
            });
        } else if (mode == MODE_CHECKBOX) {
            // contains relies on UserInfo.equals, so the box is checked for any equal entry, not
            // only the same object.
            if (selectedUsers.contains(user)) {
                ivCheckbox.setChecked(true);
            } else {
                ivCheckbox.setChecked(false);
            }
            lloutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectedUsers.contains(user)) {
                        selectedUsers.remove(user);
                    } else {
                        selectedUsers.add(user);
                    }
                    // Redraws every row so each checkbox is recomputed from the updated list.
                    notifyDataSetChanged();
                    listener.onSelectionChanged();
                }
            });
        } else {
            // Only view mode hides the checkbox; the other modes leave its visibility unchanged.
            ivCheckbox.setVisibility(View.GONE);
        }

        if (showStatus) { //显示状态图标和文字
            holder.ivStatus.setVisibility(View.VISIBLE);
            holder.tvStatus.setVisibility(View.VISIBLE);
            // The time and address rows are shown only when this build flag allows it.
            if (BuildFlavor.showSignInDetails) { //按构建配置显示地址和时间
                holder.llAddress.setVisibility(View.VISIBLE);
                holder.llTime.setVisibility(View.VISIBLE);
            }
            final SignIn oaSignInLast = user.getOaSignInLast();
            // A missing sign-in, or one whose user id is 0, counts as no record and shows
            // placeholder text.
            if (oaSignInLast == null || oaSignInLast.getUserId() == 0) {
                holder.tvTime.setText("暂无数据");
                holder.tvAddress.setText("暂无数据");
            } else {
                holder.tvTime.setText(DateUtils.normalizeToDateTime(oaSignInLast.getTime()));
                holder.tvAddress.setText(oaSignInLast.getAddress());
            }

            // Status 1 marks the member busy with a red dot; any other value, including 0, shows
            // free in green.
            if (user.getStatus() == 1) {//繁忙
                holder.ivStatus.setImageResource(R.drawable.red_circle);
                holder.tvStatus.setText("[繁忙]");
                holder.tvStatus.setTextColor(Color.parseColor("#FF3333"));
            } else {//空闲
                holder.ivStatus.setImageResource(R.drawable.green_circle);
                holder.tvStatus.setText("[空闲]");
                holder.tvStatus.setTextColor(Color.parseColor("#31F77E"));
            }

            holder.tvMap.setOnClickListener(v -> {
                // The check runs at click time on the sign-in captured for this row. A missing
                // record, or an empty latitude or longitude, gives a toast instead of opening the
                // map.
                if (oaSignInLast == null || TextUtils.isEmpty(oaSignInLast.getLatitude()) || TextUtils.isEmpty(oaSignInLast.getLongitude())) {
                    Toast.makeText(context, "地址有误，无法定位", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(context, DispatchMapActivity.class);
                    intent.putExtra("lat", oaSignInLast.getLatitude());
                    intent.putExtra("lng", oaSignInLast.getLongitude());
                    // The member is passed as a Parcelable extra, so UserInfo must implement
                    // Parcelable for this cast to succeed.
                    intent.putExtra("userInfo", (Parcelable) user);
                    context.startActivity(intent);
                }
            });
        } else {//其它隐藏
            // INVISIBLE keeps the status icon's space in the layout, while GONE removes the text,
            // address and time rows entirely.
            holder.ivStatus.setVisibility(View.INVISIBLE);
            holder.tvStatus.setVisibility(View.GONE);
            holder.llAddress.setVisibility(View.GONE);
            holder.llTime.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * One field per widget id in the row layout. ButterKnife.bind in the constructor fills them
     * through the binding class.
     */
    static class ViewHolder {
        @BindView(R.id.iv_checkbox)
        CheckBox ivCheckbox;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.iv_status)
        ImageView ivStatus;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_time)
        LinearLayout llTime;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_map)
        TextView tvMap;
        @BindView(R.id.ll_address)
        LinearLayout llAddress;
        @BindView(R.id.llout_item)
        LinearLayout lloutItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
