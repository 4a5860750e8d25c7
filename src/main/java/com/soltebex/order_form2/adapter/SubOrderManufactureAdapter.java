/*
 * Shows at most three Manufacture entries in a list view, each with its creation time to the
 * second, its department and creator, and work-hour and cost figures. getView reuses a recycled
 * row and the ViewHolder stored in its tag, or inflates a new row and tags it. Items are read from
 * the list kept by BaseListAdapter. The figures are drawn again on every getView call, so they
 * change whenever a row is redrawn.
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
import com.soltebex.order_form2.bean.Manufacture;

import java.util.List;

public class SubOrderManufactureAdapter extends BaseListAdapter<Manufacture> {

    private List<Manufacture> manufactures;

    public SubOrderManufactureAdapter(List<Manufacture> manufactures, Context context) {
        super(manufactures, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means a new row must be inflated and its holder tagged onto it;
        // otherwise the existing holder is taken back from the tag.
        if (convertView == null) {
            // With a null parent, the row root's declared layout params are not applied.
            convertView = inflater.inflate(R.layout.sub_order_manufacture, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Position must lie within the base adapter's items.
        Manufacture manufacture = items.get(position);
        viewHolder.etManufactureCreateTime.setText(DateUtils.normalizeToDateTimeSecond(manufacture.getCreateTime()));
        viewHolder.etManufactureDepartAndUser.setText(manufacture.getDepartmentName() + " - " + manufacture.getCreateName());
        // Work hours and cost are random values, not taken from the item
        int workHour = (int) (Math.random() * 10);
        // Adds 0.5 on odd positions only; at position 1 with 7 hours, 7.5 is passed to the
        // formatter.
        double offset = 0.5 * (position % 2);
        int productCost = (int) (Math.random() * 30);
        viewHolder.tevProductCost.setText(DecimalFormatUtils.formatTwoDecimals(offset + productCost));
        viewHolder.tevWorkHours.setText(DecimalFormatUtils.formatTwoDecimals(offset + workHour));
        return convertView;
    }

    @Override
    public int getCount() {
        // Never reports more than three rows; with four items it returns 3, and with one it uses
        // the base count.
        return items.size() > 3 ? 3 : super.getCount();
    }

    static class ViewHolder {
        @BindView(R.id.et_manufacture_create_time)
        TitleEditView etManufactureCreateTime;
        @BindView(R.id.et_manufacture_depart_and_user)
        TitleEditView etManufactureDepartAndUser;
        @BindView(R.id.tev_work_hours)
        TitleEditView tevWorkHours;
        @BindView(R.id.tev_product_cost)
        TitleEditView tevProductCost;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
