/*
 * Lists part names with a checkbox and tracks the parts the user has picked in selectedParts.
 * getItemView binds each row's name and hides its phone and avatar views. It also sets a click
 * listener that toggles the row's part in selectedParts, then calls notifyDataSetChanged so each
 * visible checkbox is redrawn from that list. In single-select mode a click clears the list before
 * adding, which keeps at most one part; otherwise clicks add and remove freely. initDialog returns
 * the current selection to the caller.
 */
package com.soltebex.order_form2.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.genset.adapter.BaseIndexListAdapter;
import com.soltebex.order_form2.bean.PartName;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择配件适配器
 */
public class PartNameSelectAdapter extends BaseIndexListAdapter<PartName> {

    private static final String LOG_TAG = "PartNameSelectListA";

    private boolean selectable = true;

    /**
     * Set once in the constructor; decides whether rows use bindSingleSelect or bindMultiSelect.
     */
    private boolean singleSelect;

    /**
     * Membership is tested with contains and remove, so it relies on PartName equality.
     */
    private List<PartName> selectedParts;

    public PartNameSelectAdapter(
            Context context,
            List<PartName> customers,
            SwipeMenuListView menuListView,boolean singleSelect) {
        super(context, customers, menuListView);
        this.singleSelect = singleSelect;
        itemLayoutId = R.layout.oa_company_select_list_content;
        selectedParts = new ArrayList<>();
    }
    /**
     * Copies the given selection into a new list, so later toggles do not change the caller's
     * list; null starts with nothing selected.
     */
    public PartNameSelectAdapter(
            Context context,
            List<PartName> customers,
            SwipeMenuListView menuListView,boolean singleSelect,List<PartName>  selectedParts) {
        super(context, customers, menuListView);
        this.singleSelect = singleSelect;
        itemLayoutId = R.layout.oa_company_select_list_content;
        this.selectedParts = new ArrayList<>();
        if (null != selectedParts) {
            this.selectedParts.clear();
            this.selectedParts.addAll(selectedParts);
        }
    }

    //返回配件名称
    @Override
    protected String getItemName(PartName item) {
        return item.getOrderPartNameContent();
    }

    @Override
    public boolean handleLongClick(int position, PartName item) {
        return true;
    }



    @Override
    public void handleClick(int position, PartName item) {
    }


    @Override
    protected View getItemView(
            int position, View reusableView, ViewGroup parent) {
        PartNameSelectAdapter.PartNameViewHolder holder;
        // Child views are looked up once per inflated row and then reused through the view tag.
        if (reusableView == null) {
            reusableView = inflater.inflate(
                    itemLayoutId, parent, false);
            holder = new PartNameSelectAdapter.PartNameViewHolder();
            holder.nameView = (TextView) reusableView.findViewById(R.id.tv_company_name);
            holder.phoneView = (TextView) reusableView.findViewById(R.id.tv_company_phone);
            holder.checkBox = (CheckBox) reusableView.findViewById(R.id.iv_checkbox);
            holder.avatarView = (ImageView) reusableView.findViewById(R.id.iv_avatar);
            reusableView.setTag(holder);
        } else {
            holder = (PartNameSelectAdapter.PartNameViewHolder) reusableView.getTag();
        }
        PartName data = getItemAt(position);

        holder.nameView.setText(data.getOrderPartNameContent());
        holder.phoneView.setVisibility(View.GONE);
        holder.avatarView.setVisibility(View.GONE);

        holder.checkBox.setTag(position);

        if (singleSelect){
            bindSingleSelect(data, holder, reusableView);
            // In single-select mode a long click is consumed; handleLongClick only returns true.
            reusableView.setOnLongClickListener(v -> {
                handleLongClick(position, data);
                return true;
            });

        }else {
            bindMultiSelect(data, holder, reusableView);

        }

        return reusableView;
    }
    private void bindMultiSelect(PartName data, PartNameSelectAdapter.PartNameViewHolder holder, View reusableView){
        reusableView.setOnClickListener(v -> {
                    if (selectedParts.contains(data)) {
                        LogUtils.infoWithTag(LOG_TAG, "remove");
                        selectedParts.remove(data);
                    } else {
                        LogUtils.infoWithTag(LOG_TAG, "showAddDialog");
                        selectedParts.add(data);
                    }
                    notifyDataSetChanged();
        });
        updateCheckState(data, holder);
    }
    /**
     * Returns the adapter's own list, not a copy, so it keeps reflecting later clicks.
     */
    public List<PartName> initDialog(){
        return selectedParts;
    }


    private void bindSingleSelect(PartName data, PartNameSelectAdapter.PartNameViewHolder holder,
                                  View reusableView
    ) {
        LogUtils.infoWithTag(LOG_TAG, "spareParts.size --- " + selectedParts.size());

        reusableView.setOnClickListener(v -> {
                    if (selectedParts.contains(data)) {
                        LogUtils.infoWithTag(LOG_TAG, "remove");
                        selectedParts.remove(data);
                    } else {
                        LogUtils.infoWithTag(LOG_TAG, "showAddDialog");
                        // Clearing first keeps the selection to one part; clicking the selected
                        // part again empties it.
                        selectedParts.clear();
                        selectedParts.add(data);
                    }
                    notifyDataSetChanged();

        });
        updateCheckState(data, holder);


    }

    /**
     * Runs on every bind, so the checkbox follows selectedParts rather than the recycled view's
     * previous state.
     */
    private void updateCheckState(PartName data, PartNameSelectAdapter.PartNameViewHolder holder) {
        holder.checkBox.setChecked(selectedParts.contains(data));
    }


    /**
     * Empty override that replaces the base swipe-menu setup with nothing.
     */
    @Override
    protected void initSwipeMenu() {

    }

    class PartNameViewHolder {

        public TextView nameView;

        public TextView phoneView;

        public CheckBox checkBox;

        public ImageView avatarView;

    }


}
