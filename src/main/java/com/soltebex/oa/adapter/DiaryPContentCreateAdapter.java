/*
 * Shows diary entries as read-only rows with their time range, project label, a draft or uploaded
 * status, and a background that marks conflicts. There are no buttons or listeners; getView alone
 * fills a new or recycled row from each NotePContent, using NotePContent.isLocalData to tell
 * drafts from uploaded entries.
 */
package com.soltebex.oa.adapter;

import a8.soltebex.com.precommon.util.DateUtils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.adapter.base.BaseListAdapter;
import com.soltebex.oa.bean.NotePContent;

import java.util.List;

public class DiaryPContentCreateAdapter extends BaseListAdapter<NotePContent> {

    public DiaryPContentCreateAdapter(List<NotePContent> items, Context context) {
        super(items, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Recycled rows return their holder from the tag, so every field below is reset on each
        // call.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_diary_content_create, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final NotePContent notePContent = getItem(position);
        String timeStr = formatTimeRange(notePContent);
        holder.tvTime.setText(timeStr);

        holder.tvProject.setVisibility(View.VISIBLE);
        // A company project id is checked first: uploaded entries show the company project name
        // and local ones getProject. An other-project id shows getProject, and with neither the
        // label is emptied and made invisible.
        if (notePContent.getCompanyProjectId() != 0) {
            if (!NotePContent.isLocalData(notePContent))
                holder.tvProject.setText(notePContent.getCompanyProjectName());
            else
                holder.tvProject.setText(notePContent.getProject());
        } else if (notePContent.getCompanyOtherProjectId() != 0) {
            holder.tvProject.setClickable(false);
            holder.tvProject.setText(notePContent.getProject());
        } else {
            holder.tvProject.setClickable(false);
            holder.tvProject.setText("");
            holder.tvProject.setVisibility(View.INVISIBLE);

        }
        // Only conflicting entries get a shaped background, red when uploaded and yellow when
        // local; other entries get transparent, so a recycled row loses its old marking.
        if (notePContent.isConflict()) {
            if (!NotePContent.isLocalData(notePContent)) {
                holder.ll_content.setBackgroundResource(R.drawable.red_gap_shape);
            } else {
                holder.ll_content.setBackgroundResource(R.drawable.yellow_gap_shape);
            }
        } else {
            holder.ll_content.setBackgroundResource(R.color.transparent);
        }

        // Drafts get the drafts label in a fixed custom color, uploaded entries the uploaded label
        // in green.
        if (NotePContent.isLocalData(notePContent)) {
            holder.tvDairyStatus.setText(R.string.drafts);
            holder.tvDairyStatus.setTextColor(Color.parseColor("#603b07"));
        } else {
            holder.tvDairyStatus.setText(R.string.uploaded);
            holder.tvDairyStatus.setTextColor(Color.GREEN);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_time)        TextView     tvTime;
        @BindView(R.id.tv_project)     TextView     tvProject;
        @BindView(R.id.tv_dairy_status)     TextView     tvDairyStatus;
        @BindView(R.id.ll_content)
        LinearLayout ll_content;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Keeps what follows the first 11 characters of each normalized time, so the value must be at
     * least that long; a missing time leaves its side empty, for example " - " when both are
     * missing.
     */
    private String formatTimeRange(NotePContent notePContent) {
        String startTime = "";
        if (!TextUtils.isEmpty(notePContent.getStartTime())) {
            startTime = DateUtils.normalizeToDateTime(notePContent.getStartTime()).substring("yyyy-MM-dd ".length());
        }

        String endTime = "";
        if (!TextUtils.isEmpty(notePContent.getEndTime())) {
            endTime = DateUtils.normalizeToDateTime(notePContent.getEndTime()).substring("yyyy-MM-dd ".length());
        }
        return startTime + " - " + endTime;
    }

}
