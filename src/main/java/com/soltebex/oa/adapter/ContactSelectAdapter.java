/*
 * Shows Project items as rows with a name, a company and a checkbox, and tracks which projects the
 * user has picked in selectedProjects. Sorting, grouping and row lookup come from
 * SortedSectionAdapter. getItemView binds each row and attaches a click listener that toggles the
 * project's membership in selectedProjects. The listener then calls notifyDataSetChanged, which
 * rebinds the visible rows so their checkboxes follow the list. The multiSelect flag, set at
 * construction, decides which toggle rule is attached, and getSelectedProjects hands the live list
 * to the caller.
 */
package com.soltebex.oa.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.oa.bean.Project;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人选择List适配器
 */
public class ContactSelectAdapter extends SortedSectionAdapter {

    /**
     * Chosen once in the constructor: true attaches bindSingleSelect in getItemView, false
     * attaches bindMultiSelect.
     */
    private boolean multiSelect;
    /**
     * Selection state for every row. Rows test it with List.contains, so matching follows
     * Project.equals rather than row position, and the selection survives regrouping.
     */
    private List<Project> selectedProjects;

    public ContactSelectAdapter(Context context,
                                List Lists,
                                SwipeMenuListView swipeMenuListView,
                                boolean multiSelect) {
        super(context, Lists, swipeMenuListView);
        this.multiSelect = multiSelect;
        // Set after the base constructor has already sorted and grouped the list; getItemView
        // reads it only when inflating rows.
        this.itemLayoutId = R.layout.oa_contact_select_list_content;
        selectedProjects = new ArrayList<>();
    }

    /**
     * Preselects the given projects by copying them into a new list, so later toggles do not
     * change the caller's list; null means nothing is preselected.
     */
    public ContactSelectAdapter(Context context,
                                List Lists,
                                SwipeMenuListView swipeMenuListView,
                                boolean multiSelect,
                                List<Project> projects) {
        super(context, Lists, swipeMenuListView);
        this.multiSelect = multiSelect;
        this.itemLayoutId = R.layout.oa_contact_select_list_content;
        selectedProjects = new ArrayList<>();
        selectedProjects.clear();
        if(projects != null){
            selectedProjects.addAll(projects);
        }

    }

    @Override
    protected View getItemView(final int position, View view, ViewGroup parent) {
        final ContactSelectAdapter.ContactViewHolder holder;

        if (view == null) {
            // 没有布局缓存时创建新布局
            view = inflater.inflate(itemLayoutId, parent, false);
            holder = new ContactSelectAdapter.ContactViewHolder();

            holder.nameView = (TextView) view.findViewById(R.id.tv_contact_name);
            holder.phoneView = (TextView) view.findViewById(R.id.tv_contact_phone);
            holder.checkBox = (CheckBox) view.findViewById(R.id.iv_checkbox);

            // The holder is stored on the view so recycled rows skip the findViewById lookups on
            // later binds.
            view.setTag(holder);
        } else {
            holder = (ContactSelectAdapter.ContactViewHolder) view.getTag();
        }
        Project project = (Project) getItemAt(position);
        holder.nameView.setText(project.getName());
        holder.phoneView.setText(project.getCompanyName());
        holder.checkBox.setTag(position);

        // With multiSelect true the pick-one rule of bindSingleSelect is attached, otherwise the
        // independent toggle of bindMultiSelect.
        if (multiSelect) {
            bindSingleSelect(project, holder, view);
        } else {
            bindMultiSelect(project, holder, view);
        }
        return view;
    }

    private void bindMultiSelect(final Project project,
                                 ContactViewHolder holder,
                                 View view) {

        // The listener is replaced on every bind because list views recycle rows; the closure must
        // capture the project shown now, not the one the view held before.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedProjects.contains(project)) {
                    LogUtils.infoWithTag("123", "remove");
                    selectedProjects.remove(project);
                } else {
                    LogUtils.infoWithTag("123", "showAddDialog");
                    selectedProjects.add(project);
                }
                // Rebinds the visible rows so updateCheckState redraws every checkbox from
                // selectedProjects.
                notifyDataSetChanged();
            }
        });

        updateCheckState(project, holder);
    }

    /**
     * Returns the adapter's own list, not a copy; changes made by the caller show in the
     * checkboxes after the next rebind.
     */
    public List<Project> getSelectedProjects() {
        return selectedProjects;
    }


    private void bindSingleSelect(final Project project,
                                  ContactViewHolder holder,
                                  View view) {

        LogUtils.infoWithTag("123", "spareParts.size --- " + selectedProjects.size());

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a picked project unpicks it. Tapping an unpicked one clears the list
                // first, so that tap leaves exactly one selected; e.g. with [A], tapping B gives
                // [B], and tapping B again gives [].
                if (selectedProjects.contains(project)) {
                    LogUtils.infoWithTag("123", "remove");
                    selectedProjects.remove(project);
                } else {
                    LogUtils.infoWithTag("123", "showAddDialog");
                    selectedProjects.clear();
                    selectedProjects.add(project);
                }
                notifyDataSetChanged();
            }
        });

        updateCheckState(project, holder);
    }

    private void updateCheckState(Project project,
                                  ContactViewHolder holder) {

        // Driven only by selectedProjects, so a recycled checkbox never keeps the previous row's
        // state.
        if (selectedProjects.contains(project)) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
    }

    /**
     * 选择框和名称缓存类
     */
    final class ContactViewHolder {
        public TextView nameView;
        public TextView phoneView;
        public CheckBox checkBox;
    }

    /**
     * Left empty, so idKey and url stay null for this adapter.
     */
    @Override
    public void initRequest() {

    }

    /**
     * Overridden empty because the base constructor calls this method; this adapter therefore gets
     * no swipe-to-delete menu.
     */
    @Override
    protected void setupSwipeMenu() {

    }

    /**
     * Nothing here; row taps are handled by the view listeners set in the bind methods.
     */
    @Override
    public void handleClick(int position, Object item) {

    }
}
