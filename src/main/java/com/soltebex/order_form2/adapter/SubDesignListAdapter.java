/*
 * Shows design part entries in a list, one row per entry with name, brand, model and norm,
 * quantity and remark. getView recycles rows through a holder stored in the view tag. Each call
 * writes all five fields of the reused row.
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
import com.soltebex.order_form2.bean.SubDesign;

import java.util.List;

public class SubDesignListAdapter extends BaseListAdapter<SubDesign> {
    public SubDesignListAdapter(List<SubDesign> items, Context context) {
        super(items, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A holder is inflated and bound only when no recycled row is offered. The tag is set here
        // because a recycled row's tag is where its holder is found later.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_show_sub_design_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SubDesign bean = items.get(position);
        holder.tvDesignName.setText(bean.getOrderForDesignPartName());
        holder.tvDesignBrand.setText(bean.getOrderForDesignPartBrand());
        holder.tvDesignModule.setText(bean.getOrderForDesignPartModelAndNorm());
        holder.tvDesignNumber.setText(bean.getOrderForDesignPartQuantity());
        holder.tvDesignRemark.setText(bean.getOrderForDesignPartRemark());
        return convertView;
    }

    /**
     * Plain holder kept in the row tag; ButterKnife.bind fills its fields from the row.
     */
    static class ViewHolder {
        @BindView(R.id.tv_design_name)
        TitleEditView tvDesignName;
        @BindView(R.id.tv_design_brand)
        TitleEditView tvDesignBrand;
        @BindView(R.id.tv_design_module)
        TitleEditView tvDesignModule;
        @BindView(R.id.tv_design_number)
        TitleEditView tvDesignNumber;
        @BindView(R.id.tv_design_remark)
        TitleEditView tvDesignRemark;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
