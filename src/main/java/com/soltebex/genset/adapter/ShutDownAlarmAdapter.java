/*
 * Fills shutdown-alarm list rows with each alarm's type name, description and server time. getView
 * reuses a holder stored as the row view's tag. The holder looks up each TextView the first time
 * it is asked for and then keeps it.
 */
package com.soltebex.genset.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import a8.soltebex.com.precommon.util.DateUtils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.adapter.base.BaseListAdapter;
import com.soltebex.genset.bean.ShutDownAlarm;

import java.util.List;

public class ShutDownAlarmAdapter extends BaseListAdapter<ShutDownAlarm>{

	public ShutDownAlarmAdapter(Context context, List<ShutDownAlarm> items) {
		super(items, context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		AlarmViewHolder viewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_alarminfo, null);
			viewHolder = new AlarmViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (AlarmViewHolder) convertView.getTag();
		}
		
		// Null or empty fields are written as empty text, so a recycled row never shows the
		// previous alarm's values.
		if(items.get(position).getTypeName() != null && !"".equals(items.get(position).getTypeName())) {
			viewHolder.getTypeView().setText(items.get(position).getTypeName());
		}else {
			viewHolder.getTypeView().setText("");
		}

		if(items.get(position).getDescribe() != null && !"".equals(items.get(position).getDescribe())) {
			viewHolder.getDescribeView().setText(items.get(position).getDescribe());
		}else {
			viewHolder.getDescribeView().setText("");
		}

		// Only null is checked here; any non-null time is passed to DateUtils.normalizeToMinute
		// for display.
		if(items.get(position).getServerTime() != null) {
			viewHolder.getTimeView().setText(DateUtils.normalizeToMinute(items.get(position).getServerTime()));
		}else {
			viewHolder.getTimeView().setText("");
		}
		
		return convertView;
	}
	
	/**
	 * Holds one row view and caches its child views lazily. Each getter calls findViewById only
	 * until the view is found, then returns the cached reference.
	 */
	class AlarmViewHolder {
		View rootView;
		TextView typeView;
		TextView describeView;
		TextView timeView;
		
		public AlarmViewHolder(View root) {
			this.rootView = root;
		}
		
		TextView getTypeView() {
			if(typeView == null) {
				typeView = (TextView) rootView.findViewById(R.id.tv_leixing);
			}
			return typeView;
		}
		
		TextView getDescribeView() {
			if(describeView == null) {
				describeView = (TextView) rootView.findViewById(R.id.tv_miaoshu);
			}
			return describeView;
		}
		
		TextView getTimeView() {
			if(timeView == null) {
				timeView = (TextView) rootView.findViewById(R.id.tv_shijian);
			}
			return timeView;
		}
	}

}
