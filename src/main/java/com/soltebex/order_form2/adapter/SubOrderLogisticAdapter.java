/*
 * Shows at most three Logistic entries in a list view, each with its creation time to the second,
 * its department and creator, and work-hour and cost figures. getView reuses a row and its tagged
 * ViewHolder when the list supplies one and inflates a new row otherwise. The item list and
 * inflater come from BaseListAdapter. Because the figures are drawn again on every getView call,
 * they change whenever a row is redrawn.
 */
package com.soltebex.order_form2.adapter;

import a8.soltebex.com.precommon.util.DateUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.adapter.base.BaseListAdapter;
import com.soltebex.common.utils.DecimalFormatUtils;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.order_form2.bean.Logistic;

import java.util.List;

public class SubOrderLogisticAdapter extends BaseListAdapter<Logistic> {

    public SubOrderLogisticAdapter(List<Logistic> logistics, Context context) {
        super(logistics, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no recycled row is available, so a new row is inflated and its
        // holder stored as the tag; a recycled row returns its holder from the tag.
        if (convertView == null) {
            // Inflating with a null parent ignores the layout params declared on the row's root
            // element.
            convertView = inflater.inflate(R.layout.sub_order_logistic, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Logistic logistic = items.get(position);
        viewHolder.etLogisticCreateTime.setText(DateUtils.normalizeToDateTimeSecond(logistic.getCreateTime()));
        viewHolder.etLogisticDepartAndUser.setText(logistic.getDepartmentName() + " - " + logistic.getCreateName());
        // Work hours and cost are random values, not taken from the item
        int workHour = (int) (Math.random() * 10);
        // Odd positions add 0.5 and even positions add 0; at position 3 with a cost of 12, the
        // value passed on is 12.5.
        double offset = 0.5 * (position % 2);
        int productCost = (int) (Math.random() * 30);
        viewHolder.tevProductCost.setText(DecimalFormatUtils.formatTwoDecimals(offset + productCost));
        viewHolder.tevWorkHours.setText(DecimalFormatUtils.formatTwoDecimals(offset + workHour));
        return convertView;
    }

    @Override
    public int getCount() {
        // Caps the list at three rows; with five items it reports 3, and with two it defers to the
        // base count.
        return items.size() > 3 ? 3 : super.getCount();
    }

    static class ViewHolder {
        @BindView(R.id.et_logistic_create_time)
        TitleEditView etLogisticCreateTime;
        @BindView(R.id.et_logistic_depart_and_user)
        TitleEditView etLogisticDepartAndUser;
        @BindView(R.id.tev_work_hours)
        TitleEditView tevWorkHours;
        @BindView(R.id.tev_product_cost)
        TitleEditView tevProductCost;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
