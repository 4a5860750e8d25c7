/*
 * Shows notification history entries in recycled list rows, each with title, content, type name,
 * time and generator set name. A row view is inflated only when none is recycled, and it carries a
 * JpushViewHolder in its tag. The holder looks up each TextView on first use and caches it, so
 * later binds of the same row skip the lookups.
 */
package com.soltebex.common.adapter;

import a8.soltebex.com.precommon.util.DateUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.adapter.base.BaseListAdapter;
import com.soltebex.common.bean.JpushThistoryBean;
import com.soltebex.common.utils.MiscUtils;

import java.util.List;

public class JpushHistoryAdapter extends BaseListAdapter<JpushThistoryBean> {

	public JpushHistoryAdapter(List<JpushThistoryBean> list, Context context) {
		super(list, context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final JpushThistoryBean item = items.get(position);
		View view = null;
		JpushViewHolder holder;
		if (convertView == null) {
			view = inflater.inflate(R.layout.item_jpush, null);
			holder = new JpushViewHolder(view);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (JpushViewHolder) view.getTag();
		}
		// Each field is written when its value is a valid string and cleared otherwise, so a
		// recycled row shows none of the earlier item's text.
		if (MiscUtils.isValidString(item.getTitle())) {
			holder.getTitleView().setText(item.getTitle());
		} else holder.getTitleView().setText("");
		if (MiscUtils.isValidString(item.getContent())) {
			holder.getContentView().setText(item.getContent());
		} else holder.getContentView().setText("");
		if (MiscUtils.isValidString(item.getTypeName())) {
			holder.getTypeView().setText(item.getTypeName());
		} else holder.getTypeView().setText("");
		if (MiscUtils.isValidString(item.getTime())) {
			// Only the time is reformatted, through DateUtils.normalizeToDateTimeSecond, before it
			// is shown; the other fields appear as stored.
			holder.getTimeView().setText(DateUtils.normalizeToDateTimeSecond(item.getTime()));
		} else holder.getTimeView().setText("");
		if (MiscUtils.isValidString(item.getGeneratorSetName())) {
			holder.getGeneratorSetNameView().setText(item.getGeneratorSetName());
		} else holder.getGeneratorSetNameView().setText("");
		return view;
	}

	/**
	 * Holds the row root and caches its five TextViews; each getter finds its view by id on the
	 * first call and returns the cached one after that.
	 */
	public class JpushViewHolder {
		View rootView;
		TextView titleView;
		TextView contentView;
		TextView typeView;
		TextView timeView;
		TextView generatorSetNameView;

		JpushViewHolder(View view) {
			rootView = view;
		}

		TextView getGeneratorSetNameView(){
			// Null means not looked up yet; if the id is absent from the layout, findViewById
			// returns null and the lookup repeats on every call.
			if (generatorSetNameView == null)
				generatorSetNameView = (TextView) rootView.findViewById(R.id.tv_gensetname);
			return generatorSetNameView;
		}
		TextView getTitleView() {
			if (titleView == null)
				titleView = (TextView) rootView.findViewById(R.id.tv_title);
			return titleView;
		}

		/**
		 * Replaces the cached title view, so later getTitleView calls return it instead of
		 * searching the row.
		 */
		void setTitleView(TextView v) {
			titleView = v;
		}

		TextView getTypeView() {
			if (typeView == null)
				typeView = (TextView) rootView.findViewById(R.id.tv_type);
			return typeView;
		}

		TextView getContentView() {
			if (contentView == null)
				contentView = (TextView) rootView.findViewById(R.id.tv_content);
			return contentView;
		}

		TextView getTimeView() {
			if (timeView == null)
				timeView = (TextView) rootView.findViewById(R.id.tv_time);
			return timeView;
		}
	}
}
