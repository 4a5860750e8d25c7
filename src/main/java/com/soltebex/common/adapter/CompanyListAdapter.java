/*
 * Feeds an ExpandableListView with departments as groups and, as each group's children, the user
 * list at the same index of userGroups. Group rows show the department name and member count.
 * Child rows show an avatar, a display name and a badge whose count is the user's unread diary or
 * task count, chosen by comparing companyType with CompanyMemberSearchAdapter's constants.
 */
package com.soltebex.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.bean.company.DepartmentBean;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.utils.MiscUtils;
import com.view.drop.WaterDrop;

import java.util.List;

/**
 * The departments of a company, each opening onto its members. A member row carries the unread
 * count that the list type asks for: diaries for 22, tasks for 23, none otherwise.
 */
public class CompanyListAdapter extends BaseExpandableListAdapter {

    private final List<DepartmentBean> departments;
    /**
     * Matched to departments by index and may be shorter; it must itself be non-null, since
     * getChildrenCount reads its size.
     */
    private final List<? extends List<UserInfo>> userGroups;
    private final LayoutInflater inflater;
    private final int companyType;

    public CompanyListAdapter(List<DepartmentBean> departments, List<? extends List<UserInfo>> userGroups,
                              Context context, int companyType) {
        this.departments = departments;
        this.userGroups = userGroups;
        this.inflater = LayoutInflater.from(context);
        this.companyType = companyType;
    }

    @Override
    public int getGroupCount() {
        // A null department list shows no groups.
        return departments == null ? 0 : departments.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group past the end of userGroups, or one with a null list, has zero children.
        List<UserInfo> users = groupPosition < userGroups.size() ? userGroups.get(groupPosition) : null;
        return users == null ? 0 : users.size();
    }

    @Override
    public DepartmentBean getGroup(int groupPosition) {
        return departments.get(groupPosition);
    }

    @Override
    public UserInfo getChild(int groupPosition, int childPosition) {
        // Unlike getChildrenCount, this does not guard the index, so it expects a position within
        // the counts.
        return userGroups.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and shift when the lists change; hasStableIds reports false to
        // match.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, so every field is rewritten below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_group_company_contacts, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_group_name)).setText(getGroup(groupPosition).getName());
        ((TextView) convertView.findViewById(R.id.tv_number)).setText(String.valueOf(getChildrenCount(groupPosition)));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_childs_company_contacts, parent, false);
        }
        UserInfo userInfo = getChild(groupPosition, childPosition);
        ImageView iconView = (ImageView) convertView.findViewById(R.id.iv_icon);
        // Without a valid avatar URL a default person icon is set, which also replaces any image
        // left over from a recycled row.
        if (MiscUtils.isValidString(userInfo.getHeadImgUrl())) {
            ImageViewUtils.loadImage(userInfo.getHeadImgUrl(), iconView);
        } else {
            iconView.setImageResource(R.drawable.ic_person_black_24dp);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(userInfo.getDisplayName());
        // Any other companyType leaves the count at 0, which hides the badge.
        int badgeNumber = 0;
        if (companyType == CompanyMemberSearchAdapter.TYPE_DIARY) {
            badgeNumber = userInfo.getUnReadDiaryCount();
        } else if (companyType == CompanyMemberSearchAdapter.TYPE_TASK) {
            badgeNumber = userInfo.getUnReadTaskCount();
        }
        WaterDrop badgeView = (WaterDrop) convertView.findViewById(R.id.badgeview);
        // The text is set even when the badge is hidden; a negative count is not zero, so it is
        // shown.
        badgeView.setText("" + badgeNumber);
        badgeView.setVisibility(badgeNumber == 0 ? View.GONE : View.VISIBLE);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
