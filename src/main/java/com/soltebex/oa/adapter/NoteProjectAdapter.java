/*
 * Renders each NotePContent as a time range, its content, a project tag and a supplement marker,
 * reusing rows through a ViewHolder kept as the tag. The project tag opens DiaryProjectActivity
 * only when the entry has a nonzero company project id. Otherwise it shows plain project text, or
 * is hidden when there is none.
 */
package com.soltebex.oa.adapter;

import a8.soltebex.com.precommon.util.DateUtils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.adapter.base.BaseListAdapter;
import com.soltebex.oa.activity.DiaryProjectActivity;
import com.soltebex.oa.bean.NotePContent;

import java.util.List;

public class NoteProjectAdapter extends BaseListAdapter<NotePContent> {

    public NoteProjectAdapter(List<NotePContent> items, Context context) {
        super(items, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_note_project, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The entry is read through getItem rather than straight from items.
        NotePContent item = getItem(position);

        String beginTime;
        String endTime;

        // keep only the time part after the "yyyy-MM-dd " date prefix
        beginTime = !TextUtils.isEmpty(item.getStartTime()) ? DateUtils.normalizeToDateTime(item.getStartTime()).substring("yyyy-MM-dd ".length()) : "";
        // This needs the normalized string to be at least 11 characters long, or substring throws.
        // A value shaped like "yyyy-MM-dd HH:mm" leaves "HH:mm".
        endTime = !TextUtils.isEmpty(item.getEndTime()) ? DateUtils.normalizeToDateTime(item.getEndTime()).substring("yyyy-MM-dd ".length()) : "";
        // A missing start or end turns into an empty string, so the text can read like " - HH:mm".
        String formatTime = beginTime + " - " + endTime;

        holder.tvTime.setText(formatTime);
        holder.tvContent.setText(!TextUtils.isEmpty(item.getContent()) ? item.getContent() : "");

        // Visibility is reset on every bind because a recycled row may have been hidden by the
        // no-project branch below.
        holder.tvProject.setVisibility(View.VISIBLE);
        // A nonzero company project id makes the tag a link showing "@" plus the company project
        // name.
        if (item.getCompanyProjectId() != 0) {
            holder.tvProject.setOnClickListener(v -> {
                Intent intent = new Intent(context, DiaryProjectActivity.class);
                intent.putExtra("id", item.getCompanyProjectId());
                intent.putExtra("name", item.getCompanyProjectName());
                context.startActivity(intent);
            });
            holder.tvProject.setText("@" + item.getCompanyProjectName());
        } else {
            // With neither a company project id nor project text, the tag is emptied and hidden.
            if (item.getProject() == null) {
                holder.tvProject.setClickable(false);
                holder.tvProject.setText("");
                holder.tvProject.setVisibility(View.GONE);
            } else {
                // Making the tag unclickable matters on recycled rows, which may still carry a
                // listener from an earlier bind.
                holder.tvProject.setClickable(false);
                holder.tvProject.setText("@" + item.getProject());
            }
        }

        // Both branches set visibility, so a recycled row never keeps the marker from a previous
        // entry.
        if (item.isAdditional()) {
            holder.ivSupplement.setVisibility(View.VISIBLE);
        } else {
            holder.ivSupplement.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_project)
        TextView tvProject;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_supplement)
        ImageView ivSupplement;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
