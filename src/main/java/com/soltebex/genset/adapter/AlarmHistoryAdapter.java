/*
 * Fills alarm-history list rows from Alarm items. getView inflates the row layout only when no
 * recycled view is given, keeps a ButterKnife-bound holder in the view's tag, and then writes the
 * alarm's start time, end time, type name and description into the holder's four labels. Both
 * times go through DateUtils.normalizeToDateTimeSecond before display. Each null or empty field is
 * written as an empty string, because a recycled row would otherwise keep the text of an earlier
 * alarm.
 */
package com.soltebex.genset.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import a8.soltebex.com.precommon.util.DateUtils;
import com.soltebex.common.adapter.base.BaseListAdapter;
import com.soltebex.genset.bean.Alarm;

import java.util.List;

/**
 * 报警历史
 *
 */
public class AlarmHistoryAdapter extends BaseListAdapter<Alarm> {

    public AlarmHistoryAdapter(Context context, List<Alarm> mList) {
        super(mList, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled row, so a new one is inflated and its
        // holder is stored in the tag. Later calls read the holder back from the tag instead of
        // looking the views up again.
        if (convertView == null) {
            //加载报警详情布局
            convertView = inflater.inflate(R.layout.alarmhistorymod, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            //缓存
            holder = (ViewHolder)convertView.getTag();
        }

        Alarm alarm = getItem(position);

        String rawStartTime = alarm.getStartTime();
        if (!TextUtils.isEmpty(rawStartTime)) {
            // 报警开始时间
            String startTime = DateUtils.normalizeToDateTimeSecond(rawStartTime);
            holder.historyStartTime.setText(startTime);
        } else {
            holder.historyStartTime.setText("");
        }

        String rawEndTime = alarm.getEndTime();
        if (!TextUtils.isEmpty(rawEndTime)) {
            // 报警结束时间
            String endTime = DateUtils.normalizeToDateTimeSecond(rawEndTime);
            holder.historyEndTime.setText(endTime);
        } else {
            holder.historyEndTime.setText("");
        }

        String typeName = alarm.getTypeName();
        if (!TextUtils.isEmpty(typeName)) {
            // 报警名
            holder.historyStyles.setText(typeName);
        } else {
            holder.historyStyles.setText("");
        }

        String describe = alarm.getDescribe();
        if (!TextUtils.isEmpty(describe)) {
            // 报警描述
            holder.historyMark.setText(describe);
        } else {
            holder.historyMark.setText("");
        }

        return convertView;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes whenever the list is reordered or
        // shortened.
        return position;
    }

    // 避免重复的findViewById
    static class ViewHolder {
        // 报警名
        @BindView(R.id.history_styles)
        TextView historyStyles;

        // 报警描述
        @BindView(R.id.history_mark)
        TextView historyMark;

        // 报警开始时间
        @BindView(R.id.history_start_time)
        TextView historyStartTime;

        // 报警结束时间
        @BindView(R.id.history_end_time)
        TextView historyEndTime;

        /**
         * ButterKnife fills the four annotated fields here. Binding fails if the layout lacks any
         * of the ids.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
