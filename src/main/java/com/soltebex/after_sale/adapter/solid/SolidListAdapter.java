/*
 * Supplies one row per SolidData item to a list widget, using the solid_item_list layout. getView
 * reuses a recycled row when one is passed in and gets its ViewHolder back from the view's tag.
 * Otherwise it inflates a new row and binds a fresh holder through Butter Knife. It then copies
 * the avatar, creator, time, status, detail and company text from the item at that position. The
 * items, inflater and getItem come from BaseListAdapter.
 */
package com.soltebex.after_sale.adapter.solid;

import a8.soltebex.com.precommon.util.DateUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.bean.solid.SolidData;
import com.soltebex.common.adapter.base.BaseListAdapter;
import com.soltebex.common.utils.ImageViewUtils;

import java.util.List;

public class SolidListAdapter extends BaseListAdapter<SolidData> {

    public SolidListAdapter(List<SolidData> items, Context context) {
        super(items, context);

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // With a null parent, the layout params of the XML root are not applied against the
            // list.
            convertView = inflater.inflate(R.layout.solid_item_list, null);
            holder = new ViewHolder(convertView);
            // The tag is what lets the else branch recover the holder without repeating the view
            // lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null item here would throw at the first getter call.
        SolidData bean = getItem(position);
        // When the URL is empty or null, the default person icon is set explicitly, so a recycled
        // row never keeps the previous item's avatar.
        if (!TextUtils.isEmpty(bean.getCreateHeaderUrl()))
            ImageViewUtils.loadImage(bean.getCreateHeaderUrl(), holder.ivAvatar);
        else {
            holder.ivAvatar.setImageResource(R.drawable.ic_person_black_24dp);
        }
        holder.tvCreateTime.setText(DateUtils.normalizeToDateTime(bean.getCreateTime()));
        holder.tvCreateName.setText(bean.getCreateName());
        holder.tvStatusName.setText(bean.getStatusName());
        holder.tvDetail.setText(bean.getGeneratorSetNumber());
        // String concatenation renders a null part as "null". For example, company "A" with a null
        // department shows "A-null".
        holder.tvCompany.setText(bean.getCompanyName() + "-" + bean.getDepartmentName());
        holder.tvAcceptCompany.setText(bean.getSubordinateRegionArea());
        return convertView;
    }


    /**
     * Caches the views of one row. The fields are package-private so that the binding class in
     * this package can assign them directly.
     */
    static class ViewHolder {
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_create_name)
        TextView tvCreateName;
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;
        @BindView(R.id.tv_type_name)
        TextView tvTypeName;
        @BindView(R.id.tv_status_name)
        TextView tvStatusName;
        @BindView(R.id.tv_sheet_number)
        TextView tvSheetNumber;
        @BindView(R.id.tv_company)
        TextView tvCompany;
        @BindView(R.id.tv_accept_company)
        TextView tvAcceptCompany;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.ll_accept)
        LinearLayout llAccept;
        @BindView(R.id.tv_content_name)
        TextView tvContentName;

        ViewHolder(View view) {
            // The Unbinder that bind returns is not kept, so these fields stay set for as long as
            // the holder exists.
            ButterKnife.bind(this, view);
        }
    }
}
