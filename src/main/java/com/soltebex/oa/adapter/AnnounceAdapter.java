/*
 * Shows announcements in a list, one row per item. getView reuses a recycled row when it gets one,
 * keeping its ViewHolder in the view's tag. It then fills the title, a date-only form of the
 * submit time and the collapsible body from the item at that position. The inflater and items come
 * from BaseListAdapter.
 */
package com.soltebex.oa.adapter;

import a8.soltebex.com.precommon.util.DateUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.adapter.base.BaseListAdapter;
import com.soltebex.common.view.CollapsibleTextView;
import com.soltebex.oa.bean.Announcement;

import java.util.List;

public class AnnounceAdapter extends BaseListAdapter<Announcement> {

    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_submit_time)
        TextView tvSubmitTime;
        @BindView(R.id.tv_content)
        CollapsibleTextView tvContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public AnnounceAdapter(List<Announcement> items, Context context) {
        super(items, context);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // On first use the row is inflated without attaching it to the parent, since the list
        // attaches it. The holder is bound once and stored in the tag, so later calls skip the
        // view lookups.
        if (view == null) {
            view = inflater.inflate(R.layout.item_announce, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        Announcement item = items.get(position);
        // Empty or null values are written as a single space rather than skipped, so a recycled
        // row never keeps the previous item's text.
        holder.tvTitle.setText(!TextUtils.isEmpty(item.getTitle()) ? item.getTitle() : " ");
        holder.tvSubmitTime.setText(!TextUtils.isEmpty(item.getSubmitTime()) ?
                DateUtils.normalizeToDate(item.getSubmitTime()) : " ");
        if (!TextUtils.isEmpty(item.getMainBody())) {
            holder.tvContent.setContent(item.getMainBody(), TextView.BufferType.NORMAL);
        } else {
            holder.tvContent.setContent(" ", TextView.BufferType.NORMAL);
        }
        return view;
    }
}
