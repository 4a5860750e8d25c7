/*
 * Lists on-site records for a sub-order and shows at most three rows. Each row shows the record's
 * create time, plus its department and creator joined by " - ". The work-hours and product-cost
 * fields are computed in getView from Math.random and the row position rather than read from the
 * record.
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
import com.soltebex.order_form2.bean.OnSite;

import java.util.List;

public class SubOrderOnSiteAdapter extends BaseListAdapter<OnSite> {
    public SubOrderOnSiteAdapter(List<OnSite> products, Context context) {
        super(products, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A new row gets a ViewHolder whose ButterKnife binding fills its fields, and the
            // holder is stored in the view's tag so reused rows skip the lookups.
            convertView = inflater.inflate(R.layout.sub_order_on_site, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OnSite model = items.get(position);
        holder.etOnSiteCreateTime.setText(DateUtils.normalizeToDateTimeSecond(model.getCreateTime()));
        holder.etOnSiteDepartAndUser.setText(model.getDepartmentName() + " - " + model.getCreateName());
        // Work hours are a random whole number from 0 to 9 with 0.5 added on odd positions, and
        // cost is a random whole number from 0 to 29 plus 0.5 on odd positions. Example: position
        // 3 with a random draw of 0.47 gives hours 4 + 0.5 = 4.5. New values are drawn on every
        // bind, so scrolling changes them.
        double tempWorkHours = (int) (Math.random() * 10);
        double tempProductCost = position % 2 * 0.5 + (int) (Math.random() * 30);
        holder.tevProductCost.setText(DecimalFormatUtils.formatTwoDecimals(tempProductCost));
        holder.tevWorkHours.setText(DecimalFormatUtils.formatTwoDecimals(tempWorkHours + position % 2 * 0.5));
        return convertView;
    }

    @Override
    public int getCount() {
        // Caps the row count at 3, so getView is asked only for positions 0 to 2 even when items
        // holds more.
        if (items.size() > 3) {
            return 3;
        }
        return super.getCount();
    }

    /**
     * Its fields are filled by ButterKnife.bind through
     * SubOrderOnSiteAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.et_on_site_create_time)
        TitleEditView etOnSiteCreateTime;
        @BindView(R.id.et_on_site_depart_and_user)
        TitleEditView etOnSiteDepartAndUser;
        @BindView(R.id.tev_work_hours)
        TitleEditView tevWorkHours;
        @BindView(R.id.tev_product_cost)
        TitleEditView tevProductCost;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
