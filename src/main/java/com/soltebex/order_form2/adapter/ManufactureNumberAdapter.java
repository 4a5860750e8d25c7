/*
 * Shows Manufacture records in an AdapterView list, each row with a copy control and an expandable
 * panel, reusing row views through a ViewHolder stored as the tag. getView fills the fields from
 * the item at the position and sends copy taps to the CopyListener. It opens or closes the panel
 * according to expandedItems, and the arrow handler changes both the panel and that set. Here the
 * open state belongs to the record object rather than to a list position.
 */
package com.soltebex.order_form2.adapter;

import a8.soltebex.com.precommon.util.DateUtils;

import android.content.Context;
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

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class ManufactureNumberAdapter extends BaseListAdapter<Manufacture> {

    /**
     * Records whose panel is open. Because it is backed by an IdentityHashMap, membership is by
     * object reference, not equals: two equal but distinct records open and close separately. A
     * record keeps its state if it moves to another position, but a fresh copy of it starts
     * closed.
     */
    private final Set<Manufacture> expandedItems =
            Collections.newSetFromMap(new IdentityHashMap<Manufacture, Boolean>());

    public ManufactureNumberAdapter(List<Manufacture> items, Context context) {
        super(items, context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A null convertView means nothing can be reused, so a row is inflated and its holder
        // stored as the tag. Otherwise the stored holder is read back.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_maintenance_number, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final Manufacture orderForDepartForManufacture = items.get(position);
        // The empty-string prefix turns the factory number into text; a null would show as the
        // word null.
        viewHolder.etNumber.setText("" + orderForDepartForManufacture.getOrderForManufacturePartFactoryNumber());
        // Copy taps report this row's record. With no listener set, they do nothing.
        viewHolder.llCopy.setOnClickListener(view -> {
            if (actionListener != null) {
                actionListener.onCopy(orderForDepartForManufacture);
            }
        });
        // Expanded state is kept per item and applied to the panel on each bind; the tag lets the
        // handler find the panel it belongs to.
        boolean expanded = expandedItems.contains(orderForDepartForManufacture);
        viewHolder.llOtherContent.setVisibility(expanded ? View.VISIBLE : View.GONE);
        viewHolder.ivCollapsing.setImageResource(expanded ? R.drawable.arrow_up : R.drawable.arrow_down);
        viewHolder.ivCollapsing.setTag(viewHolder.llOtherContent);
        viewHolder.ivCollapsing.setOnClickListener(view -> {
            View llOtherContent = (View) view.getTag();
            if (llOtherContent.getVisibility() == View.VISIBLE) {
                // The set is changed together with the view so the two stay in step, and the next
                // bind of this record shows what the user last chose.
                expandedItems.remove(orderForDepartForManufacture);
                llOtherContent.setVisibility(View.GONE);
                ((ImageView) view).setImageResource(R.drawable.arrow_down);
            } else {
                expandedItems.add(orderForDepartForManufacture);
                llOtherContent.setVisibility(View.VISIBLE);
                ((ImageView) view).setImageResource(R.drawable.arrow_up);
            }
        });
        viewHolder.etName.setText(orderForDepartForManufacture.getOrderForManufacturePartName());
        viewHolder.etModel.setText(orderForDepartForManufacture.getOrderForManufacturePartModelAndNorm());
        viewHolder.etRemark.setText(orderForDepartForManufacture.getOrderForManufacturePartRemark());
        viewHolder.etDate.setText(DateUtils.normalizeToDate(orderForDepartForManufacture.getOrderForManufacturePartFactoryDate()));
        viewHolder.etToken.setText(orderForDepartForManufacture.getCollectorToken());
        return convertView;
    }

    /**
     * One listener slot; setCopyListener is its setter.
     */
    private CopyListener actionListener;

    public CopyListener getActionListener() {
        return actionListener;
    }

    public void setCopyListener(CopyListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Callback for a row's copy control, given the record of the tapped row.
     */
    public interface CopyListener {
        void onCopy(Manufacture manufacture);
    }

    /**
     * Holds the looked-up views of one row. ButterKnife.bind fills the annotated fields from the
     * row view.
     */
    static class ViewHolder {
        @BindView(R.id.et_number)
        TitleEditView etNumber;
        @BindView(R.id.ll_copy)
        LinearLayout llCopy;
        @BindView(R.id.ll_other_content)
        LinearLayout llOtherContent;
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
        @BindView(R.id.et_remark)
        TitleEditView etRemark;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
