/*
 * Selector over agency gensets that reuses the parent's list and sections but uses its own row
 * layout and keeps a selection list. Each bind hides phone and avatar, shows the office name, and
 * sets the checkbox from whether selectedList contains the item. A row click changes selectedList
 * and calls notifyDataSetChanged, so every visible checkbox is recomputed. getSelectedList gives
 * callers that list.
 */
package com.soltebex.genset.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.genset.bean.AgencyGenset;

import java.util.ArrayList;
import java.util.List;

public class PartNameSelectAdapter extends AgencyGensetAdapter {
    private static final String TAG = "PartNameSelectListA";
    /**
     * This adapter's own selection list; the second constructor copies the caller's list into it,
     * so later toggles do not change the caller's list.
     */
    private List<AgencyGenset> selectedList;
    private boolean multiSelect;

    public PartNameSelectAdapter(Context context, List<AgencyGenset> items, SwipeMenuListView menuListView, boolean multiSelect) {
        super(context, items, menuListView);
        this.multiSelect = multiSelect;
        // Assigned after super returns, so it applies to rows inflated by getItemView from then
        // on.
        itemLayoutId = R.layout.oa_company_select_list_content;
        selectedList = new ArrayList<>();
    }

    public PartNameSelectAdapter(Context context, List<AgencyGenset> items, SwipeMenuListView menuListView, boolean multiSelect, List<AgencyGenset> selectedList) {
        super(context, items, menuListView);
        this.multiSelect = multiSelect;
        itemLayoutId = R.layout.oa_company_select_list_content;
        this.selectedList = new ArrayList<>();
        if (selectedList != null) {
            this.selectedList.clear();
            this.selectedList.addAll(selectedList);
        }
    }

    /**
     * Empty override, called from the base constructor, so this list gets no swipe delete menu.
     */
    @Override
    protected void initSwipeMenu() {
    }

    @Override
    protected View getItemView(final int position, View convertView, ViewGroup parent) {
        PartNameViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(itemLayoutId, parent, false);
            holder = new PartNameViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_company_name);
            holder.phoneText = (TextView) convertView.findViewById(R.id.tv_company_phone);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.iv_checkbox);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.iv_avatar);
            convertView.setTag(holder);
        } else {
            holder = (PartNameViewHolder) convertView.getTag();
        }
        final AgencyGenset agencyGenset = getItemAt(position);
        holder.nameText.setText(agencyGenset.getGeneratorSetOfficeName());

        holder.phoneText.setVisibility(View.GONE);

        holder.avatarView.setVisibility(View.GONE);

        holder.checkBox.setTag(position);

        if (multiSelect) {
            bindSingleSelect(agencyGenset, holder, convertView);
            convertView.setOnLongClickListener(v -> {
                handleLongClick(position, agencyGenset);
                return true;
            });
        } else {
            bindMultiSelect(agencyGenset, holder, convertView);
        }
        return convertView;
    }

    /**
     * Toggles the item: a click removes it if selected and adds it otherwise, so any number can be
     * chosen. Membership tests use AgencyGenset's equals.
     */
    private void bindMultiSelect(AgencyGenset agencyGenset, PartNameViewHolder holder, View convertView) {
        convertView.setOnClickListener(v -> {
            if (selectedList.contains(agencyGenset)) {
                LogUtils.infoWithTag(TAG, "remove");
                selectedList.remove(agencyGenset);
            } else {
                LogUtils.infoWithTag(TAG, "showAddDialog");
                selectedList.add(agencyGenset);
            }
            notifyDataSetChanged();
        });
        updateCheckState(agencyGenset, holder);
    }

    /**
     * Returns the live list, not a copy, so a caller's changes show in the check states after the
     * next refresh.
     */
    public List<AgencyGenset> getSelectedList() {
        return selectedList;
    }

    /**
     * A click on a selected item deselects it. A click on any other item clears the list first, so
     * after that click only the new item is selected.
     */
    private void bindSingleSelect(AgencyGenset agencyGenset, PartNameViewHolder holder, View convertView) {
        LogUtils.infoWithTag(TAG, "spareParts.size --- " + selectedList.size());
        convertView.setOnClickListener(v -> {
            if (selectedList.contains(agencyGenset)) {
                LogUtils.infoWithTag(TAG, "remove");
                selectedList.remove(agencyGenset);
            } else {
                LogUtils.infoWithTag(TAG, "showAddDialog");
                selectedList.clear();
                selectedList.add(agencyGenset);
            }
            notifyDataSetChanged();
        });
        updateCheckState(agencyGenset, holder);

    }

    /**
     * The check state comes only from selectedList, so a recycled row never keeps the previous
     * item's check.
     */
    private void updateCheckState(AgencyGenset agencyGenset, PartNameViewHolder holder) {
        holder.checkBox.setChecked(selectedList.contains(agencyGenset));
    }

    class PartNameViewHolder {
        public TextView nameText;
        public TextView phoneText;
        public CheckBox checkBox;
        public ImageView avatarView;
    }
}
