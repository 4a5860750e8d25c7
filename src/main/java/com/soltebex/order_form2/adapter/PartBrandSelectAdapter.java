/*
 * Shows part brands in an indexed list where tapping a row toggles its check box, either one brand
 * at a time or several. getItemView reuses row views through a holder, shows the brand name and
 * hides the phone and avatar views. It then sets a click listener that edits selectedItems and
 * calls notifyDataSetChanged. The redraw runs updateCheckBox on each visible row, so the boxes
 * follow the selection, and initDialog hands out the current selection list.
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
import com.soltebex.order_form2.bean.PartBrand;

import java.util.ArrayList;
import java.util.List;

public class PartBrandSelectAdapter extends BaseIndexListAdapter<PartBrand> {
    private static final String LOG_TAG = "PartNameSelectListA";

    private boolean singleSelect;

    /**
     * The current selection; contains and remove test membership, so it depends on PartBrand's
     * equals.
     */
    private List<PartBrand> selectedItems;

    private boolean checkable = true;

    /**
     * Starts with an empty selection.
     */
    public PartBrandSelectAdapter(Context context, List<PartBrand> lists, SwipeMenuListView listView, boolean singleSelect) {
        super(context, lists, listView);
        this.singleSelect = singleSelect;
        this.itemLayoutId = R.layout.oa_company_select_list_content;
        selectedItems = new ArrayList<>();
    }

    /**
     * Copies the given selection into a new list, so toggling rows does not change the caller's
     * list; a null selection leaves it empty.
     */
    public PartBrandSelectAdapter(Context context, List<PartBrand> lists, SwipeMenuListView listView, boolean singleSelect, List<PartBrand> selectedItems) {
        super(context, lists, listView);
        this.singleSelect = singleSelect;
        this.itemLayoutId = R.layout.oa_company_select_list_content;
        this.selectedItems = new ArrayList<>();

        if (selectedItems != null) {
            this.selectedItems.clear();
            this.selectedItems.addAll(selectedItems);
        }
    }

    @Override
    protected String getItemName(PartBrand item) {
        return item.getOrderPartBrandContent();
    }

    /**
     * Overridden with an empty body, so this adapter sets up no swipe menu.
     */
    @Override
    protected void initSwipeMenu() {
    }

    /**
     * Listeners are set on every bind because a reused row view may last have shown another brand;
     * each lambda captures the brand for this position.
     */
    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        PartBrandViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(itemLayoutId, parent, false);
            holder = new PartBrandViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_company_name);
            holder.phoneText = (TextView) convertView.findViewById(R.id.tv_company_phone);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.iv_checkbox);
            holder.avatarImage = (ImageView) convertView.findViewById(R.id.iv_avatar);
            convertView.setTag(holder);
        } else {
            holder = (PartBrandViewHolder) convertView.getTag();
        }
        final PartBrand partBrand = getItemAt(position);
        holder.nameText.setText(partBrand.getOrderPartBrandContent());
        holder.phoneText.setVisibility(View.GONE);
        holder.avatarImage.setVisibility(View.GONE);
        holder.checkBox.setTag(position);

        if (singleSelect) {
            bindSingleSelect(partBrand, holder, convertView);
            // Only single-select rows get a long-click listener; it ignores handleLongClick's
            // result and returns true, which consumes the event.
            convertView.setOnLongClickListener(v -> {
                handleLongClick(position, partBrand);
                return true;
            });
        } else {
            bindMultiSelect(partBrand, holder, convertView);
        }

        return convertView;
    }

    /**
     * Multi-select: a tap adds the brand if it is absent and removes it if present, then redraws
     * the list.
     */
    private void bindMultiSelect(PartBrand partBrand, PartBrandViewHolder holder, View convertView) {
        convertView.setOnClickListener(v -> {
            if (selectedItems.contains(partBrand)) {
                LogUtils.infoWithTag(LOG_TAG, "remove");
                selectedItems.remove(partBrand);
            } else {
                LogUtils.infoWithTag(LOG_TAG, "showAddDialog");
                selectedItems.add(partBrand);
            }
            notifyDataSetChanged();

        });

        updateCheckBox(partBrand, holder);
    }

    /**
     * Returns the live selection list itself, so the caller's changes to it also change which rows
     * show as checked.
     */
    public List<PartBrand> initDialog() {
        return selectedItems;
    }

    // only one item can stay selected
    private void bindSingleSelect(PartBrand partBrand, PartBrandViewHolder holder, View convertView) {
        // Tapping an unselected brand clears the selection before adding it, so at most one brand
        // stays selected; tapping the selected brand leaves the selection empty.
        LogUtils.infoWithTag(LOG_TAG, "spareParts.size --- " + selectedItems.size());
        convertView.setOnClickListener(v -> {
            if (selectedItems.contains(partBrand)) {
                LogUtils.infoWithTag(LOG_TAG, "remove");
                selectedItems.remove(partBrand);
            } else {
                LogUtils.infoWithTag(LOG_TAG, "showAddDialog");
                selectedItems.clear();
                selectedItems.add(partBrand);
            }
            notifyDataSetChanged();
        });

        updateCheckBox(partBrand, holder);
    }

    /**
     * Consumes every long click and does nothing else.
     */
    @Override
    public boolean handleLongClick(int position, PartBrand item) {
        return true;
    }

    /**
     * Sets the box from the selection on every bind, so a reused view never keeps another row's
     * check state.
     */
    private void updateCheckBox(PartBrand partBrand, PartBrandViewHolder holder) {
        if (selectedItems.contains(partBrand)) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
    }

    /**
     * Empty, because row taps are handled by the listeners set in getItemView.
     */
    @Override
    public void handleClick(int index, PartBrand item) {

    }

    /**
     * Holds a row's views so findViewById runs only once for each inflated view.
     */
    class PartBrandViewHolder {
        public TextView nameText;
        public TextView phoneText;
        public CheckBox checkBox;
        public ImageView avatarImage;
    }
}
