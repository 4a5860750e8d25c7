/*
 * Shows company departments as the groups of an expandable list, with each department's members as
 * its children, and lets the user pick members into the selectedUsers list the caller passes in.
 * groups and children are parallel: the members of groups.get(i) are children.get(i). Both view
 * methods read selectedUsers to draw check state, and their click handlers change it and then call
 * SelectionListener.onSelectionChanged. selectMode is set only by the constructor, so every row in
 * one adapter follows the same branch: multi-select with per-department select-all, a single pick,
 * or read-only.
 */
package com.soltebex.common.adapter;

import a8.soltebex.com.precommon.util.DateUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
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
import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.bean.company.DepartmentBean;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.oa.bean.SignIn;

import java.util.Iterator;
import java.util.List;

public class CompanyMemberListChoseAdapter extends BaseExpandableListAdapter {

    /**
     * Header holder filled by ButterKnife.bind; getGroupView stores it as the row's tag so a
     * recycled header reuses it.
     */
    static class ViewHolderGroup {
        @BindView(R.id.tv_group_name)
        TextView tvGroupName;
        @BindView(R.id.tv_selectAll)
        TextView tvSelectAll;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.iv_checkbox)
        CheckBox ivCheckbox;

        ViewHolderGroup(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Member row holder, kept in the row's tag the same way by getChildView.
     */
    static class ViewHolderItem {
        @BindView(R.id.iv_checkbox)
        CheckBox ivCheckbox;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_time)
        LinearLayout llTime;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.ll_address)
        LinearLayout llAddress;

        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_map)
        TextView tvMap;

        @BindView(R.id.iv_status)
        ImageView ivStatus;

        @BindView(R.id.llout_item)
        LinearLayout lloutItem;

        ViewHolderItem(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The adapter invokes this after each click that changes selectedUsers, with no null check, so
     * a listener must be supplied.
     */
    public interface SelectionListener {
        void onSelectionChanged();
    }

    /**
     * The three modes the view methods compare selectMode against; any other value gets none of
     * the mode-specific setup.
     */
    public static final int MODE_READ_ONLY = 22;
    public static final int MODE_MULTI_SELECT = 23;
    public static final int MODE_DEFAULT = 25;
    public static final int NO_POSITION = -1;
    private int selectMode = MODE_DEFAULT;
    /**
     * Position in selectedUsers that a default-mode tap overwrites; NO_POSITION makes the tap
     * replace the whole list instead.
     */
    private int selectedIndex = NO_POSITION;

    private SelectionListener selectionListener;

    private List<DepartmentBean> groups;
    private List<List<UserInfo>> children;
    /**
     * Shared with the caller: clicks here add and remove entries in place, and membership tests
     * use List.contains, which relies on UserInfo equality.
     */
    private List<UserInfo> selectedUsers;

    /**
     * Switches the status, sign-in time, address and map parts of member rows; the setter does not
     * refresh, so visible rows change only when next bound.
     */
    private boolean showStatus;

    private LayoutInflater inflater;
    private Context context;

    public CompanyMemberListChoseAdapter(List<DepartmentBean> groups, List<List<UserInfo>> children, List<UserInfo> selectedUsers,
                                         Context context, int selectMode, int selectedIndex, SelectionListener selectionListener) {
        this.groups = groups;
        this.children = children;
        this.selectedUsers = selectedUsers;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.selectMode = selectMode;
        this.selectionListener = selectionListener;
        this.selectedIndex = selectedIndex;
    }


    /**
     * Delegates with MODE_DEFAULT and, through the next constructor, NO_POSITION, giving
     * single-pick rows that replace the whole selection.
     */
    public CompanyMemberListChoseAdapter(List<DepartmentBean> groups, List<List<UserInfo>> children, List<UserInfo> selectedUsers,
                                         Context context, SelectionListener selectionListener) {
        this(groups, children, selectedUsers, context, MODE_DEFAULT, selectionListener);
    }

    public CompanyMemberListChoseAdapter(List<DepartmentBean> groups, List<List<UserInfo>> children, List<UserInfo> selectedUsers,
                                         Context context, int selectMode, SelectionListener selectionListener) {
        this(groups, children, selectedUsers, context, selectMode, NO_POSITION, selectionListener);
    }

    public boolean getShowStatus() {
        return showStatus;
    }

    public void setShowStatus(boolean showStatus) {
        this.showStatus = showStatus;
    }

    public int getGroupCount() {
        // A null groups list counts as an empty list; getChildrenCount has no such check and
        // expects children to hold one list per group.
        return groups == null ? 0 : groups.size();
    }

    public int getChildrenCount(int groupPosition) {
        return children.get(groupPosition).size();
    }

    public DepartmentBean getGroupBean(int groupPosition) {
        return groups.get(groupPosition);
    }

    public Object getGroup(int groupPosition) {
        return getGroupBean(groupPosition);
    }

    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    /**
     * Ids are just positions, which matches hasStableIds returning false.
     */
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    public boolean hasStableIds() {
        return false;
    }

    /**
     * Binds a department header: its name, a select-all checkbox and a selected/total counter, all
     * computed from selectedUsers each time.
     */
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        final ViewHolderGroup viewHolderGroup;
        final DepartmentBean bean = groups.get(groupPosition);
        final List<UserInfo> list = children.get(groupPosition);
        if (view == null) {
            view = inflater.inflate(R.layout.item_group_company_contacts_chose, null);
            viewHolderGroup = new ViewHolderGroup(view);
            view.setTag(viewHolderGroup);
        } else {
            viewHolderGroup = (ViewHolderGroup) view.getTag();
        }
        // The blank text covers a recycled header that still shows the previous department's name.
        if (MiscUtils.isValidString(bean.getName())) {
            viewHolderGroup.tvGroupName.setText(bean.getName());
        } else {
            viewHolderGroup.tvGroupName.setText("");
        }

        final TextView tvSelectAll = viewHolderGroup.tvSelectAll;
        final TextView tvNumber = viewHolderGroup.tvNumber;
        final CheckBox checkBox = viewHolderGroup.ivCheckbox;
        // With 3 members of whom 2 are selected, the box is unchecked and shows 2/3; with all 3
        // selected it is checked and shows 3/3.
        if (!isAllSelected(list)) {
            checkBox.setChecked(false);
            updateCountText(tvNumber, list);
        } else {
            checkBox.setChecked(true);
            int total = list.size();
            tvNumber.setText(total + "/" + total);
        }

        if (selectMode == MODE_DEFAULT) {
            checkBox.setVisibility(View.GONE);
            tvSelectAll.setVisibility(View.GONE);
            tvNumber.setVisibility(View.GONE);
        } else if (selectMode == MODE_MULTI_SELECT) {
            // An empty department hides its select-all controls, because there is nothing to count
            // or select.
            if (list.size() != 0) {
                checkBox.setVisibility(View.VISIBLE);
                tvSelectAll.setVisibility(View.VISIBLE);
                tvNumber.setVisibility(View.VISIBLE);
            } else {
                checkBox.setVisibility(View.GONE);
                tvSelectAll.setVisibility(View.GONE);
                tvNumber.setVisibility(View.GONE);
            }
        } else if (selectMode == MODE_READ_ONLY) {
            checkBox.setVisibility(View.GONE);
            tvSelectAll.setVisibility(View.GONE);
            tvNumber.setVisibility(View.GONE);
        }

        // The listener is set again on every bind so it captures this department's list, not that
        // of whatever group the recycled view showed before.
        checkBox.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The CheckBox has already toggled when onClick runs, so isChecked is the new
                // state. Checked adds each member not yet present, avoiding duplicates; unchecked
                // removes each present member.
                if (checkBox.isChecked()) {
                    for (UserInfo info : list) {
                        if (!selectedUsers.contains(info)) {
                            selectedUsers.add(info);
                        }
                    }
                } else {
                    for (UserInfo info : list) {
                        if (selectedUsers.contains(info)) {
                            selectedUsers.remove(info);
                        }
                    }
                }
                // Redrawing refreshes every header count and member checkbox before the listener
                // is told.
                notifyDataSetChanged();
                selectionListener.onSelectionChanged();
            }
        });
        return view;
    }

    /**
     * Counts members found in selectedUsers. For an empty list the text is left as it was;
     * multi-select mode hides the counter for empty groups anyway.
     */
    private void updateCountText(TextView tvNumber, List<UserInfo> list) {
        int total = list.size();
        int alreadySelect = 0;
        for (UserInfo info : list) {
            if (selectedUsers.contains(info)) {
                alreadySelect++;
            }
        }
        if (total != 0) {
            tvNumber.setText(alreadySelect + "/" + total);
        }
    }

    private boolean isAllSelected(List<UserInfo> list) {
        // An empty department is never treated as fully selected, so its box stays unchecked.
        if (list.size() == 0) {
            return false;
        } else {
            for (UserInfo info : list) {
                if (!selectedUsers.contains(info)) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Binds one member row: avatar, name, mode-specific click and check handling, then the
     * optional status block.
     */
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        final ViewHolderItem viewHolderItem;
        final UserInfo userInfo = children.get(groupPosition).get(childPosition);
        if (view == null) {
            view = inflater.inflate(R.layout.item_childs_company_contacts_chose, null);
            viewHolderItem = new ViewHolderItem(view);
            view.setTag(viewHolderItem);
        } else {
            viewHolderItem = (ViewHolderItem) view.getTag();
        }

        LinearLayout lloutItem = viewHolderItem.lloutItem;
        // The placeholder icon also replaces the previous member's avatar on a recycled row.
        if (MiscUtils.isValidString(userInfo.getHeadImgUrl())) {
            ImageViewUtils.loadImage(userInfo.getHeadImgUrl(), viewHolderItem.ivIcon);
        } else {
            viewHolderItem.ivIcon.setImageResource(R.drawable.ic_person_black_24dp);
        }
        if (MiscUtils.isValidString(userInfo.getDisplayName())) {
            viewHolderItem.tvName.setText(userInfo.getDisplayName());
        } else {
            viewHolderItem.tvName.setText("");
        }

        if (selectMode == MODE_MULTI_SELECT) {
            if (selectedUsers.contains(userInfo)) {
                viewHolderItem.ivCheckbox.setChecked(true);
            } else {
                viewHolderItem.ivCheckbox.setChecked(false);
            }

            // Tapping the row toggles the member in selectedUsers, then redraws so this checkbox
            // and the header counter agree.
            lloutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedUsers.contains(userInfo)) {
                        selectedUsers.remove(userInfo);
                    } else {
                        selectedUsers.add(userInfo);
                    }
                    notifyDataSetChanged();
                    selectionListener.onSelectionChanged();
                }
            });
        } else if (selectMode == MODE_DEFAULT) {
            // A single pick reports only through the listener, without notifyDataSetChanged.
            lloutItem.setOnClickListener(v -> {
                if (selectedIndex == NO_POSITION) {
                    selectedUsers.clear();
                    selectedUsers.add(userInfo);
                } else {
                    // remove(int) takes the index overload, so the entry at that slot is swapped
                    // in place: with [A, B, C] and selectedIndex 1, tapping D gives [A, D, C]. The
                    // index must be below the list size.
                    selectedUsers.remove(selectedIndex);
                    selectedUsers.add(selectedIndex, userInfo);
                }

                selectionListener.onSelectionChanged();
            });
        } else if (selectMode == MODE_READ_ONLY) {
            // Read-only rows hide their checkbox and get no row click listener.
            viewHolderItem.ivCheckbox.setVisibility(View.GONE);
        }

        if(showStatus){

            viewHolderItem.ivStatus.setVisibility(View.VISIBLE);
            viewHolderItem.tvStatus.setVisibility(View.VISIBLE);
            // When the flag is off, the time and address rows keep whatever visibility they
            // already had.
            if(BuildFlavor.showSignInDetails){
                viewHolderItem.llAddress.setVisibility(View.VISIBLE);
                viewHolderItem.llTime.setVisibility(View.VISIBLE);
            }

            final SignIn oaSignInLast = userInfo.getOaSignInLast();
            // A last sign-in with user id 0 is treated like no record, so placeholder text is
            // shown.
            if(oaSignInLast != null && oaSignInLast.getUserId() != 0){
                viewHolderItem.tvTime.setText( DateUtils.normalizeToDateTime(oaSignInLast.getTime()));
                viewHolderItem.tvAddress.setText( oaSignInLast.getAddress() );

            }else{
                viewHolderItem.tvTime.setText("暂无数据");
                viewHolderItem.tvAddress.setText("暂无数据");
            }

            // Only status 1 gets the red icon and its label; every other value gets the green one.
            if(userInfo.getStatus() == 1){
                viewHolderItem.ivStatus.setImageResource(R.drawable.red_circle);
                viewHolderItem.tvStatus.setText("[繁忙]");
                viewHolderItem.tvStatus.setTextColor(Color.parseColor("#FF3333"));

            }else{
                viewHolderItem.ivStatus.setImageResource(R.drawable.green_circle);
                viewHolderItem.tvStatus.setText("[空闲]");
                viewHolderItem.tvStatus.setTextColor(Color.parseColor("#31F77E"));
            }

            viewHolderItem.tvMap.setOnClickListener(v -> {

                // TextUtils.isEmpty is true for null and for "", so a missing coordinate shows a
                // toast and opens nothing.
                if(oaSignInLast == null || TextUtils.isEmpty(oaSignInLast.getLatitude())
                        ||TextUtils.isEmpty(oaSignInLast.getLongitude())){

                    Toast.makeText(context,"地址有误，无法定位",Toast.LENGTH_SHORT).show();
                    return;
                }

                Intent intent=new Intent(context, DispatchMapActivity.class);
                intent.putExtra("lat",oaSignInLast.getLatitude());
                intent.putExtra("lng",oaSignInLast.getLongitude());
                // The cast requires UserInfo to implement Parcelable, otherwise it throws when the
                // map link is tapped.
                intent.putExtra("userInfo",(Parcelable) userInfo);
                context.startActivity(intent);

            });

        }else{

            // INVISIBLE keeps the status icon's space in the row, while the other parts are
            // removed from the layout.
            viewHolderItem.ivStatus.setVisibility(View.INVISIBLE);
            viewHolderItem.tvStatus.setVisibility(View.GONE);
            viewHolderItem.llAddress.setVisibility(View.GONE);
            viewHolderItem.llTime.setVisibility(View.GONE);

        }

        return view;
    }

    /**
     * Every member row reports itself selectable.
     */
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
