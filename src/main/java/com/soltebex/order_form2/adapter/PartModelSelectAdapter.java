/*
 * Shows part models in an indexed list where tapping a row toggles its check box, either one model
 * at a time or several. getItemView reuses row views through a holder, shows the model-and-norm
 * text and hides the phone and avatar views. It then sets a click listener that edits
 * selectedItems and calls notifyDataSetChanged. The redraw runs updateCheckBox on each visible row
 * so the boxes follow the selection, and initDialog returns that selection list.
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
import com.soltebex.order_form2.bean.PartModel;

import java.util.ArrayList;
import java.util.List;

public class PartModelSelectAdapter extends BaseIndexListAdapter<PartModel> {
    private static final String LOG_TAG = "PartNameSelectListA";

    private boolean singleSelect;

    /**
     * The current selection; contains and remove test membership, so it depends on PartModel's
     * equals.
     */
    private List<PartModel> selectedItems;

    private boolean checkable = true;

    /**
     * Starts with an empty selection.
     */
    public PartModelSelectAdapter(Context context, List<PartModel> lists, SwipeMenuListView listView, boolean singleSelect) {
        super(context, lists, listView);
        this.singleSelect = singleSelect;
        this.itemLayoutId = R.layout.oa_company_select_list_content;
        selectedItems = new ArrayList<>();
    }

    /**
     * Copies the given selection into a new list, so later toggles do not change the caller's
     * list; a null selection leaves it empty.
     */
    public PartModelSelectAdapter(Context context, List<PartModel> lists, SwipeMenuListView listView, boolean singleSelect, List<PartModel> selectedItems) {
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
    protected String getItemName(PartModel item) {
        return item.getOrderPartModelAndNormContent();
    }

    /**
     * Overridden with an empty body, so this adapter sets up no swipe menu.
     */
    @Override
    protected void initSwipeMenu() {
    }

    /**
     * Listeners are reset on each bind because a reused view may have shown another model; each
     * lambda captures the model at this position.
     */
    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        PartModelViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(itemLayoutId, parent, false);
            holder = new PartModelViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_company_name);
            holder.phoneText = (TextView) convertView.findViewById(R.id.tv_company_phone);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.iv_checkbox);
            holder.avatarImage = (ImageView) convertView.findViewById(R.id.iv_avatar);
            convertView.setTag(holder);
        } else {
            holder = (PartModelViewHolder) convertView.getTag();
        }
        final PartModel partModelNorm = getItemAt(position);
        holder.nameText.setText(partModelNorm.getOrderPartModelAndNormContent());
        holder.phoneText.setVisibility(View.GONE);
        holder.avatarImage.setVisibility(View.GONE);
        holder.checkBox.setTag(position);

        if (singleSelect) {
            bindSingleSelect(partModelNorm, holder, convertView);
            // Only in single-select mode: the listener ignores handleLongClick's result and
            // returns true, which consumes the long click.
            convertView.setOnLongClickListener(v -> {
                handleLongClick(position, partModelNorm);
                return true;
            });
        } else {
            bindMultiSelect(partModelNorm, holder, convertView);
        }

        return convertView;
    }

    /**
     * Multi-select: a tap adds the model if it is absent and removes it if present, then redraws
     * so the check boxes update.
     */
    private void bindMultiSelect(PartModel partModelNorm, PartModelViewHolder holder, View convertView) {
        convertView.setOnClickListener(v -> {
            if (selectedItems.contains(partModelNorm)) {
                LogUtils.infoWithTag(LOG_TAG, "remove");
                selectedItems.remove(partModelNorm);
            } else {
                LogUtils.infoWithTag(LOG_TAG, "showAddDialog");
                selectedItems.add(partModelNorm);
            }
            notifyDataSetChanged();

        });

        updateCheckBox(partModelNorm, holder);
    }

    /**
     * Returns the selection list itself rather than a copy, so changes made by the caller change
     * the checked rows.
     */
    public List<PartModel> initDialog() {
        return selectedItems;
    }

    // only one item can stay selected
    private void bindSingleSelect(PartModel partModelNorm, PartModelViewHolder holder, View convertView) {
        // Tapping an unselected model clears the selection before adding it, so at most one model
        // stays selected; tapping the selected one leaves the selection empty.
        LogUtils.infoWithTag(LOG_TAG, "spareParts.size --- " + selectedItems.size());
        convertView.setOnClickListener(v -> {
            if (selectedItems.contains(partModelNorm)) {
                LogUtils.infoWithTag(LOG_TAG, "remove");
                selectedItems.remove(partModelNorm);
            } else {
                LogUtils.infoWithTag(LOG_TAG, "showAddDialog");
                selectedItems.clear();
                selectedItems.add(partModelNorm);
            }
            notifyDataSetChanged();
        });

        updateCheckBox(partModelNorm, holder);
    }

    /**
     * Consumes every long click without further action.
     */
    @Override
    public boolean handleLongClick(int position, PartModel item) {
        return true;
    }

    /**
     * Sets the box from the selection on every bind, so a reused view never shows another row's
     * check state.
     */
    private void updateCheckBox(PartModel partModelNorm, PartModelViewHolder holder) {
        if (selectedItems.contains(partModelNorm)) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
    }

    /**
     * Empty, because taps are handled by the listeners set in getItemView.
     */
    @Override
    public void handleClick(int index, PartModel item) {

    }

    /**
     * Caches a row's views so findViewById runs only once for each inflated view.
     */
    class PartModelViewHolder {
        public TextView nameText;
        public TextView phoneText;
        public CheckBox checkBox;
        public ImageView avatarImage;
    }
}
