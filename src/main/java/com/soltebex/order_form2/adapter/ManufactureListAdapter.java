/*
 * Shows Manufacture records in an AdapterView list, one row per record, each with an arrow that
 * opens and closes a panel. getView reuses row views through a ViewHolder kept in the view's tag
 * and fills the fields from the item at the position. It also restores the panel state from the
 * expanded array, and the arrow's click handler updates both the panel and that array. The item
 * list and the inflater come from BaseListAdapter.
 */
package com.soltebex.order_form2.adapter;

import a8.soltebex.com.precommon.util.DateUtils;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.adapter.base.BaseListAdapter;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.order_form2.bean.Manufacture;

import java.util.List;

public class ManufactureListAdapter extends BaseListAdapter<Manufacture> {
    /**
     * Open state of each row's panel, keyed by list position. SparseBooleanArray.get returns false
     * for a position never set, so every row starts closed.
     */
    private final SparseBooleanArray expanded = new SparseBooleanArray();
    public ManufactureListAdapter(List<Manufacture> items, Context context) {
        super(items, context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A null convertView means no row is available for reuse, so one is inflated and its
        // holder is saved as the tag. Otherwise the saved holder is read back, which avoids new
        // view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_maintenance_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final Manufacture orderForDepartForManufacture = items.get(position);
        // The empty-string prefix turns the factory number into text; a null would show as the
        // word null.
        viewHolder.etNumber.setText("" + orderForDepartForManufacture.getOrderForManufacturePartFactoryNumber());

        // Expanded state is kept per position and reapplied to the panel on each bind.
        final boolean isExpanded = expanded.get(position);
        viewHolder.llOtherContent.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
        viewHolder.ivCollapsing.setImageResource(isExpanded ? R.drawable.arrow_up : R.drawable.arrow_down);
        // The handler reads this row's panel from the tag to decide which way to flip it.
        viewHolder.ivCollapsing.setTag(viewHolder.llOtherContent);
        viewHolder.ivCollapsing.setOnClickListener(view -> {
            View llOtherContent = (View) view.getTag();
            if (llOtherContent.getVisibility() == View.VISIBLE) {
                llOtherContent.setVisibility(View.GONE);
                ((ImageView) view).setImageResource(R.drawable.arrow_down);
                // Saving under the position lets the state survive scrolling. When this position
                // is bound again, possibly into another row view, the lookup above reapplies it.
                expanded.put(position, false);
            } else {
                llOtherContent.setVisibility(View.VISIBLE);
                ((ImageView) view).setImageResource(R.drawable.arrow_up);
                expanded.put(position, true);
            }
        });
        viewHolder.etName.setText(orderForDepartForManufacture.getOrderForManufacturePartName());
        viewHolder.etModel.setText(orderForDepartForManufacture.getOrderForManufacturePartModelAndNorm());
        viewHolder.etRemark.setText(orderForDepartForManufacture.getOrderForManufacturePartRemark());
        viewHolder.etDate.setText(DateUtils.normalizeToDate(orderForDepartForManufacture.getOrderForManufacturePartFactoryDate()));

        return convertView;
    }

    /**
     * Holds the looked-up views of one row. ButterKnife.bind fills the annotated fields from the
     * row view.
     */
    static class ViewHolder {
        @BindView(R.id.et_number)
        TitleEditView etNumber;
        @BindView(R.id.iv_collapsing)
        ImageView ivCollapsing;
        @BindView(R.id.et_name)
        TitleEditView etName;
        @BindView(R.id.et_model)
        TitleEditView etModel;
        @BindView(R.id.et_date)
        TitleEditView etDate;
        @BindView(R.id.et_remark)
        TitleEditView etRemark;
        @BindView(R.id.ll_other_content)
        LinearLayout llOtherContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
