/*
 * Lists logistics entries, showing the number, creation time and type in each row. getView reuses
 * a recycled row when given one, taking its holder from the tag. Otherwise it inflates
 * item_sub_logistic_list_item and stores a fresh holder in the tag.
 */
package com.soltebex.order_form2.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.adapter.base.BaseListAdapter;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.order_form2.bean.Logistic;

import java.util.List;

public class SubLogisticListAdapter extends BaseListAdapter<Logistic> {
    public SubLogisticListAdapter(List<Logistic> items, Context context) {
        super(items, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_sub_logistic_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Logistic logistic = items.get(position);
        holder.etLogisticNumber.setText(logistic.getOrderForLogisticsNumber());
        // Unlike the other lists here, createTime is shown as received, without DateUtils
        // normalization.
        holder.etLogisticTime.setText(logistic.getCreateTime());
        holder.etLogisticType.setText(logistic.getOrderForLogisticsType());
        return convertView;
    }

    /**
     * Fields are assigned by ButterKnife.bind from the row passed to the constructor. The holder
     * is kept only in the row's tag.
     */
    static class ViewHolder {
        @BindView(R.id.et_logistic_number)
        TitleEditView etLogisticNumber;
        @BindView(R.id.et_logistic_time)
        TitleEditView etLogisticTime;
        @BindView(R.id.et_logistic_type)
        TitleEditView etLogisticType;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
