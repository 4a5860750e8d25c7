/*
 * Shows note entries with avatar, user name, content, work hours, submit time, work date and a
 * status label. Rows are reused through a ViewHolder stored as the view's tag, and every field is
 * set again on each bind.
 */
package com.soltebex.oa.adapter;

import a8.soltebex.com.precommon.util.DateUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.adapter.base.BaseListAdapter;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.oa.bean.NotePContent;

import java.util.List;

public class NotePListAdapter extends BaseListAdapter<NotePContent> {
    public NotePListAdapter(List<NotePContent> items, Context context) {
        super(items, context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            // Inflated with no parent, unlike the other adapters here, so the root view's layout_
            // attributes from the XML are not applied.
            convertView = inflater.inflate(R.layout.notep_list_item_new, null);
            // The holder is created once per inflated row and kept as its tag for later reuse.
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        NotePContent item = items.get(position);
        // The avatar is loaded from the entry's header URL through ImageViewUtils.
        ImageViewUtils.loadImage(item.getHeaderUrl(), holder.ivHead);
        holder.tevContent.setText(item.getContent());
        holder.tvUserName.setText(item.getUserName());
        holder.tevWorkHours.setText(item.getWorkTime());
        // The submit time is shown as date and time; the start time below is shown as date only.
        holder.tvTime.setText(DateUtils.normalizeToDateTime(item.getSubmitTime()));
        holder.tevWorkDate.setText(DateUtils.normalizeToDate(item.getStartTime()));
        // Entries flagged as additional show "补"; all others show "正常".
        holder.tvStatus.setText(item.isAdditional() ? "补" : "正常");

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tev_content)
        TitleEditView tevContent;
        @BindView(R.id.tev_work_hours)
        TitleEditView tevWorkHours;
        @BindView(R.id.tev_work_date)
        TitleEditView tevWorkDate;

        ViewHolder(View view) {
            // Binding needs all seven ids in notep_list_item_new.
            ButterKnife.bind(this, view);
        }
    }

}
