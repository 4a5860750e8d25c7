/*
 * Supplies list rows for InspectionCard entries. Each row shows a one-based row number, the
 * creation time trimmed to minutes and the creator's name. getView inflates item_inspection only
 * when no recycled row is offered, and keeps a ViewHolder in the row's tag. Later calls reuse that
 * holder's bound TextViews. The inflater and getItem come from BaseListAdapter.
 */
package com.soltebex.after_sale.adapter.zings;

import a8.soltebex.com.precommon.util.DateUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.bean.InspectionCard;
import com.soltebex.common.adapter.base.BaseListAdapter;

import java.util.List;

public class InspectionCardAdapter extends BaseListAdapter<InspectionCard> {
    public InspectionCardAdapter(List<InspectionCard> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row must carry the ViewHolder stored by setTag, or the cast below fails.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_inspection, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();
        InspectionCard entity = getItem(position);
        // The number comes from the position, not the entity: position 0 shows "1".
        holder.tvNumber.setText((position + 1) + "");//编号
        holder.tvCreateTime.setText(DateUtils.normalizeToMinute(entity.getCreateTime()));//创建时间
        holder.tvCreateName.setText(entity.getCreateUserName());//创建人
        return convertView;
    }

    static
    class ViewHolder {
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_create_name)
        TextView tvCreateName;
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
