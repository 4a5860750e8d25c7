/*
 * Shows a list of ImagePath entries as DeleteItemView rows, loading each image from a URL or from
 * a local file path according to its type, and passes avatar clicks to an optional listener.
 */
package com.soltebex.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.soltebex.common.adapter.base.BaseListAdapter;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.view.DeleteItemView;

import java.util.List;

public class ImagePathAdapter extends BaseListAdapter {

	public OnItemClickListener2 listener;

	@Override
	public Object getItem(int position) {
		return getPathAt(position);
	}

	public ImagePathAdapter(List list, Context context) {
		super(list, context);
	}

	public ImagePathAdapter(List<ImagePath> list, Context context, OnItemClickListener2 listener) {
		this(list, context);
		this.listener = listener;
	}

	public ImagePath getPathAt(int position) {
		// Returns null instead of throwing for positions at or past getCount(), and getItem relies
		// on that.
		return (position < getCount()) ? (ImagePath) items.get(position) : null;
	}


	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new DeleteItemView is built for every row; the recycled view is not reused.
		final DeleteItemView view = new DeleteItemView(context, position);
		final ImagePath path = (ImagePath) items.get(position);
		if (path.getType() == ImagePath.Type.URL) {
			view.setUrl(path.getImagePath());
		}else if (path.getType() == ImagePath.Type.PATH) {
			view.setPath(path.getImagePath());
		}
		view.setClearVisibility(View.GONE);
		view.setCallBack(position, new DeleteItemView.DeleteItemListener() {

			@Override
			public void onClear(int position) {
				// Removes by position and then refreshes, so the list rebuilds every row with the
				// new positions.
				items.remove(position);
				ImagePathAdapter.this.notifyDataSetChanged();
			}

			@Override
			public void onAvatarClick(int position) {
				// The listener is optional; with none set, avatar clicks are ignored.
				if(listener != null) listener.onClick(view, position);
			}
		});

		return view;
	}

	public interface OnItemClickListener2{
		public void onClick(View v, int position);
	}

}
