/*
 * Shows users as DeleteItemView rows with avatar and name; the clear control is visible only while
 * clearMode is 0, and it removes that user from the list.
 */
package com.soltebex.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.soltebex.common.adapter.base.BaseListAdapter;
import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.view.DeleteItemView;

import java.util.List;

public class UserInfoDeleteAdapter extends BaseListAdapter<UserInfo> {

	public OnDeleteListener listener;
	private int clearMode = 0; // 0可以删除， 其他为不能删除
	
	public UserInfoDeleteAdapter(List<UserInfo> list, Context context,OnDeleteListener listener){
		super(list, context);
		this.listener = listener;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty instead of failing.
		if(items==null){
			return 0;
		}
		return items.size();
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final UserInfo info = items.get(position);
		final DeleteItemView view = new DeleteItemView(context, position);
		view.setUrl(info.getHeadImgUrl());
		view.setTv_name(info.getDisplayName());
		view.setCallBack(position, new DeleteItemView.DeleteItemListener() {
			
			@Override
			public void onClear(int position) {
				// Removes by the position the row was built with; refreshing right after rebuilds
				// every row so the positions match again.
				items.remove(position);
				UserInfoDeleteAdapter.this.notifyDataSetChanged();
			}
			
			@Override
			public void onAvatarClick(int position) {
			}
		});
		view.setClearVisibility(clearMode == 0 ? View.VISIBLE : View.GONE);
		return view;
	}
	

	
	public int getClearMode() {
		return clearMode;
	}

	public void setClearMode(int mode) {
		this.clearMode = mode;
		// Refreshing redraws every row, so the new mode shows or hides all clear controls at once.
		this.notifyDataSetChanged();
	}

	public interface OnDeleteListener{
		public void onViewClick(View view);
	}

}
