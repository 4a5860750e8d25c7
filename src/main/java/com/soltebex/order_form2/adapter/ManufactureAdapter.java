/*
 * Shows a list of Manufacture records in a RecyclerView, one expandable card per record, and
 * reports or handles taps on each card. onCreateViewHolder inflates the row. onBindViewHolder
 * fills the text fields, restores the detail panel state from checkedPositions, sends copy and
 * delete taps to an ActionListener and opens AddManufactureActivity on edit. The mode field
 * decides what a tap on the whole row does: it either goes to the OnItemClickListener or adds and
 * removes the record in selectedItems. Selection taps call notifyDataSetChanged, which rebinds
 * every row so updateCheckBox can redraw each checkbox.
 */
package com.soltebex.order_form2.adapter;

import a8.soltebex.com.precommon.util.DateUtils;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.order_form2.bean.Manufacture;
import com.soltebex.order_form2.bean.OnItemClickListener;
import com.soltebex.order_form2.view.activity.AddManufactureActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ManufactureAdapter extends RecyclerView.Adapter<ManufactureAdapter.ViewHolder> {
    private List<Manufacture> manufactures;
    private Context context;
    //0只查看，1单选，2多选，3查看并且保养
    private int mode;
    /**
     * Records chosen in single or multi select mode. They are matched with contains and remove, so
     * matching depends on how Manufacture defines equality.
     */
    private List<Manufacture> selectedItems;
    /**
     * Open or closed state of each detail panel, keyed by adapter position. A position with no
     * entry counts as closed.
     */
    private HashMap<Integer, Boolean> checkedPositions = new HashMap<>();
    private OnItemClickListener itemClickListener;

    /**
     * Leaves mode at its default of 0 and sets no selection list.
     */
    public ManufactureAdapter(Context context, List<Manufacture> manufactures) {
        this.context = context;
        this.manufactures = manufactures;
    }

    public ManufactureAdapter(Context context, List<Manufacture> manufactures, int mode, List<Manufacture> selectedItems) {
        this.context = context;
        this.manufactures = manufactures;
        this.mode = mode;
        // The incoming list is copied into a new ArrayList, so selection taps change only the
        // adapter's own list and not the caller's. A null argument just means nothing starts
        // selected.
        this.selectedItems = new ArrayList<>();
        if (selectedItems != null) {
            this.selectedItems.clear();
            this.selectedItems.addAll(selectedItems);
        }
    }

    public ManufactureAdapter(Context context, List<Manufacture> manufactures, int mode) {
        this(context, manufactures, mode, new ArrayList<>());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_maintenance, parent, false);
        return new ViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Manufacture orderForDepartForManufacture = manufactures.get(position);
        // Concatenating with an empty string turns whatever the getter returns into text. A number
        // shows as its digits and a null shows as the word null.
        holder.etNumber.setText("" + orderForDepartForManufacture.getOrderForManufacturePartFactoryNumber());
        holder.llCopy.setOnClickListener(view -> {
            if (actionListener != null) {
                actionListener.onCopy(orderForDepartForManufacture);
            }
        });
        // The panel is stored as the arrow's tag so the click handler below can reach it from the
        // clicked view alone.
        holder.ivCollapsing.setTag(holder.llOtherContent);
        // The map holds Boolean objects, so the null check comes first; unboxing a missing entry
        // would throw a NullPointerException.
        if (checkedPositions.get(position) != null && checkedPositions.get(position)) {
            holder.llOtherContent.setVisibility(View.VISIBLE);
            holder.ivCollapsing.setImageResource(R.drawable.arrow_up);
        } else {
            holder.llOtherContent.setVisibility(View.GONE);
            holder.ivCollapsing.setImageResource(R.drawable.arrow_down);
        }
        // Flips the panel and the arrow and saves the new state under this row's position, so a
        // later bind of the same position shows the panel the same way.
        holder.ivCollapsing.setOnClickListener(view -> {
            View llOtherContent = (View) view.getTag();
            if (llOtherContent.getVisibility() == View.VISIBLE) {
                llOtherContent.setVisibility(View.GONE);
                checkedPositions.put(position, false);
                ((ImageView) view).setImageResource(R.drawable.arrow_down);
            } else {
                llOtherContent.setVisibility(View.VISIBLE);
                checkedPositions.put(position, true);
                ((ImageView) view).setImageResource(R.drawable.arrow_up);
            }
        });
        holder.etName.setText(orderForDepartForManufacture.getOrderForManufacturePartName());
        holder.etToken.setText(orderForDepartForManufacture.getCollectorToken());
        holder.etModel.setText(orderForDepartForManufacture.getOrderForManufacturePartModelAndNorm());
        holder.etRemark.setText(orderForDepartForManufacture.getOrderForManufacturePartRemark());
        holder.etDate.setText(DateUtils.normalizeToDate(orderForDepartForManufacture.getOrderForManufacturePartFactoryDate()));
        holder.etCreateTime.setText(DateUtils.normalizeToDate(orderForDepartForManufacture.getCreateTime()));
        holder.etStatus.setText(orderForDepartForManufacture.getEquipmentStatusName());
        holder.ivDelete.setOnClickListener(view -> {
            if (actionListener != null) {
                actionListener.onDelete(orderForDepartForManufacture);
            }
        });
        holder.ivEdit.setOnClickListener(view -> {
            // Opens AddManufactureActivity from the constructor's context. It passes the order
            // form id under sub_order_id, the record's own id under manufacture_id, and its name
            // and model.
            Intent intent = new Intent(context, AddManufactureActivity.class);
            intent.putExtra("sub_order_id", orderForDepartForManufacture.getOrderFormId());
            intent.putExtra("manufacture_id", orderForDepartForManufacture.getOrderForDepartForManufactureId());
            intent.putExtra("name", orderForDepartForManufacture.getOrderForManufacturePartName());
            intent.putExtra("model", orderForDepartForManufacture.getOrderForManufacturePartModelAndNorm());
            context.startActivity(intent);
        });
        // Each case sets both the checkbox visibility and the row click listener. Because holders
        // are reused, a mode outside 0 to 3 leaves both as the previous bind left them.
        switch (mode) {
            case 0:
                holder.cb.setVisibility(View.GONE);
                holder.getRootView().setOnClickListener(view -> {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(view, position);
                    }
                });
                break;
            case 1:
                holder.cb.setVisibility(View.VISIBLE);
                // In modes 1 and 2 the checkbox only mirrors selectedItems; the row tap does the
                // selecting.
                setupSingleSelect(orderForDepartForManufacture, holder, holder.getRootView());
                break;
            case 2:
                holder.cb.setVisibility(View.VISIBLE);
                setupMultiSelect(orderForDepartForManufacture, holder, holder.getRootView());
                break;
            case 3:
                holder.cb.setVisibility(View.GONE);
                holder.getRootView().setOnClickListener(view -> {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(view, position);
                    }
                });
                break;
        }
        // Only mode 3 with an editable record swaps the status field for the delete and edit
        // buttons. Every other combination shows the status and hides the buttons.
        if (mode == 3 && orderForDepartForManufacture.isCanEditManufacture()) {
            holder.llOperation.setVisibility(View.VISIBLE);
            holder.etStatus.setVisibility(View.GONE);
        } else {
            holder.etStatus.setVisibility(View.VISIBLE);
            holder.llOperation.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return manufactures.size();
    }

    /**
     * No refresh is triggered here, so rows already on screen keep the old mode's look until they
     * are bound again.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * A tap adds the record if it is absent and removes it if present, so any number of records
     * can be chosen. For example, tapping A, then B, then A leaves only B.
     */
    private void setupMultiSelect(Manufacture item, ViewHolder viewHolder, View view) {
        view.setOnClickListener(view1 -> {
            if (selectedItems.contains(item)) {
                selectedItems.remove(item);
            } else {
                selectedItems.add(item);
            }
            notifyDataSetChanged();
        });
        updateCheckBox(item, viewHolder);
    }

    /**
     * Returns the adapter's own list, so changes made by the caller show up in later binds.
     */
    public List<Manufacture> getSelectedItems() {
        return selectedItems;
    }

    /**
     * Keeps at most one record chosen. Tapping an unchosen record clears the list before adding
     * it, and tapping the chosen one empties the list. With A chosen, a tap on B gives [B] and a
     * second tap on B gives [].
     */
    private void setupSingleSelect(Manufacture item, ViewHolder viewHolder, View view) {
        view.setOnClickListener(view1 -> {
            if (selectedItems.contains(item)) {
                selectedItems.remove(item);
            } else {
                selectedItems.clear();
                selectedItems.add(item);
            }
            notifyDataSetChanged();
        });
        updateCheckBox(item, viewHolder);
    }

    /**
     * Set on every bind so a reused holder's checkbox is overwritten with the state of its new
     * record.
     */
    private void updateCheckBox(Manufacture item, ViewHolder viewHolder) {
        if (selectedItems.contains(item)) {
            viewHolder.cb.setChecked(true);
        } else {
            viewHolder.cb.setChecked(false);
        }
    }

    public ActionListener getActionListener() {
        return actionListener;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    private ActionListener actionListener;

    /**
     * Callbacks for a row's copy and delete controls, each given the tapped row's record. With no
     * listener set, those taps do nothing.
     */
    public interface ActionListener {
        void onCopy(Manufacture manufacture);

        void onDelete(Manufacture manufacture);
    }

    /**
     * Holds one row's views. ButterKnife.bind fills the annotated fields, and rootView receives
     * the whole-row click listener.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.et_number)
        TitleEditView etNumber;
        @BindView(R.id.ll_copy)
        LinearLayout llCopy;
        @BindView(R.id.ll_other_content)
        LinearLayout llOtherContent;
        @BindView(R.id.ll_title)
        LinearLayout llTitle;
        @BindView(R.id.ll_detail)
        LinearLayout llDetail;
        @BindView(R.id.iv_collapsing)
        ImageView ivCollapsing;
        @BindView(R.id.et_token)
        TitleEditView etToken;
        @BindView(R.id.et_name)
        TitleEditView etName;
        @BindView(R.id.et_model)
        TitleEditView etModel;
        @BindView(R.id.et_date)
        TitleEditView etDate;
        @BindView(R.id.et_create_time)
        TitleEditView etCreateTime;
        @BindView(R.id.et_remark)
        TitleEditView etRemark;
        @BindView(R.id.et_status)
        TitleEditView etStatus;
        @BindView(R.id.cb)
        CheckBox cb;
        @BindView(R.id.ll_operation)
        LinearLayout llOperation;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.iv_edit)
        ImageView ivEdit;
        View rootView;

        ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }

        public View getRootView() {
            return rootView;
        }
    }

    public OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    /**
     * This listener is called only in modes 0 and 3, with the clicked row view and its position.
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
