/*
 * Lists users, each row showing an avatar, a company, a display name and a button styled by
 * whether the user is already a friend. Rows are recycled through a holder stored in the view tag,
 * and the holder finds each child view on first use and keeps it. Every field is set on every
 * bind, with empty text or the placeholder avatar for missing values, so a recycled row never
 * keeps a previous user's data.
 */
package com.soltebex.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.utils.MiscUtils;

import java.util.List;

public class SearchUserAdapter extends BaseAdapter {
	/**
	 * Must be non-null, since getCount and getItem use it directly; the adapter keeps the given
	 * reference, so changes to it show after a notify.
	 */
	private List<UserInfo> users;
	private Context context;
	private LayoutInflater inflater;

	public SearchUserAdapter(Context context, List<UserInfo> users) {
		super();
		this.users = users;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return users.size();
	}

	@Override
	public Object getItem(int position) {
		return users.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so they change whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchUserViewHolder holder;
		if (null == convertView) {
			// Inflating without a parent means the item layout's root layout params are not
			// applied.
			convertView = inflater.inflate(R.layout.item_searchuser, null);
			holder = new SearchUserViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (SearchUserViewHolder) convertView.getTag();
		}
		UserInfo user = users.get(position);
		// 设置公司名称
		String company = user.getCompanyName();
		if (MiscUtils.isValidString(company)) {
			holder.getCompanyView().setText(company);
		} else {
			holder.getCompanyView().setText("");
		}
		// 设置用户名称
		if (MiscUtils.isValidString(user.getDisplayName())) {
			holder.getUserNameView().setText(user.getDisplayName());
		} else {
			holder.getUserNameView().setText("");
		}
		// 设置建立用户关系的button
		if (user.getIsFriend()) {
			// Both branches set the text and the background together, so a recycled row whose
			// friend state changes gets both updated.
			holder.getFriendButton().setText(R.string.alreadyadd);
			holder.getFriendButton().setBackgroundDrawable(
					context.getResources().getDrawable(R.drawable.edit1_shape));
		} else {
			holder.getFriendButton().setText(R.string.havenotadd);
			holder.getFriendButton()
					.setBackgroundDrawable(
							context.getResources().getDrawable(
									R.drawable.neweditext_shap));
		}
		// 装载头像
		ImageView avatarView = holder.getAvatarView();
		String avatarPath = user.getHeadImgUrl();
		if (MiscUtils.isValidString(avatarPath)) {
			ImageViewUtils.loadImage(avatarPath, avatarView, R.drawable.ic_person_black_24dp);
		} else {
			// Without a URL the placeholder is set directly, which also replaces an avatar left
			// behind by a recycled row.
			avatarView.setImageResource(R.drawable.ic_person_black_24dp);
		}
		return convertView;
	}

	/**
	 * Caches the row's children after the first findViewById, searching under the root view given
	 * to the constructor.
	 */
	public class SearchUserViewHolder {
		private View rootView;
		private ImageView avatarView;
		private TextView companyView;
		private TextView userNameView;
		private Button friendButton;

		public SearchUserViewHolder(View v) {
			rootView = v;
		}

		public ImageView getAvatarView() {
			if (null == avatarView) {
				avatarView = (ImageView) rootView
						.findViewById(R.id.iv_item_searchuser);
			}
			return avatarView;
		}

		public TextView getCompanyView() {
			if (null == companyView) {
				companyView = (TextView) rootView
						.findViewById(R.id.tv_company_searchuser);
			}
			return companyView;
		}

		public TextView getUserNameView() {
			if (null == userNameView) {
				userNameView = (TextView) rootView
						.findViewById(R.id.tv_username_searchuser);
			}
			return userNameView;
		}

		public Button getFriendButton() {
			if (null == friendButton) {
				friendButton = (Button) rootView
						.findViewById(R.id.btnisfriendornot_item_searchuser);
			}
			return friendButton;
		}
	}
}
