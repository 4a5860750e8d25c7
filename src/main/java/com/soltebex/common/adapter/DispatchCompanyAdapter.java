/*
 * Fills each row by reusing the recycled view or inflating item_dispatch_company, then writes the
 * name of the company that getItem returns into tv_name and its selected count into tv_number.
 */
package com.soltebex.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.adapter.base.BaseListAdapter;
import com.soltebex.common.bean.DispatchCompany;

import java.util.List;

/**
 * The companies to dispatch to: each row shows the company name and, when members of it are
 * already chosen, how many.
 */
public class DispatchCompanyAdapter extends BaseListAdapter<DispatchCompany> {

    public DispatchCompanyAdapter(List<DispatchCompany> items, Context context) {
        super(items, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_dispatch_company, parent, false);
        }
        DispatchCompany company = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(company.getCompanyName());
        TextView numberView = (TextView) convertView.findViewById(R.id.tv_number);
        // String.valueOf is needed because setText with a bare int would treat it as a string
        // resource id.
        numberView.setText(String.valueOf(company.getSelectNumber()));
        // Set both ways on every call, since a recycled row keeps the last company's visibility;
        // count 0 hides the number, 3 shows "3".
        numberView.setVisibility(company.getSelectNumber() > 0 ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
