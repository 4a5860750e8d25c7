/*
 * Renders comments as writer name, content and a formatted time, recycling rows through a
 * ViewHolder kept as the view's tag.
 */
package com.soltebex.oa.adapter;

import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.TextViewUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.adapter.base.BaseListAdapter;
import com.soltebex.oa.bean.NotePComment;

import java.util.List;

public class NotePCommentAdapter extends BaseListAdapter<NotePComment> {

    public NotePCommentAdapter(List<NotePComment> items, Context context) {
        super(items, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // The first use inflates the oa_note_comment row and tags it with its holder; recycled
        // rows read the holder back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.oa_note_comment, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        NotePComment item = items.get(position);

        // Each bind sets all three text fields, so a recycled row shows no text left from an
        // earlier comment.
        TextViewUtils.setText(holder.tvCommentContent, item.getContent());
        TextViewUtils.setText(holder.tvCommentName, item.getWriterName());
        // The raw time string goes through DateUtils.normalizeToDateTime before it is displayed.
        TextViewUtils.setText(holder.tvCommentTime, DateUtils.normalizeToDateTime(item.getTime()));

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_comment_name)
        TextView tvCommentName;
        @BindView(R.id.tv_comment_content)
        TextView tvCommentContent;
        @BindView(R.id.ll_comment_content)
        LinearLayout llCommentContent;
        @BindView(R.id.tv_comment_time)
        TextView tvCommentTime;

        ViewHolder(View view) {
            // Fills all four fields through ButterKnife; the layout must contain every one of
            // these ids.
            ButterKnife.bind(this, view);
        }
    }
}
