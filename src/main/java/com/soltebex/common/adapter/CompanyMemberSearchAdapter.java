package com.soltebex.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.adapter.base.BaseListAdapter;
import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.utils.MiscUtils;
import com.view.drop.WaterDrop;

import java.util.List;


public class CompanyMemberSearchAdapter extends BaseListAdapter<UserInfo> {
    public static final int TYPE_DIARY = 22;
    public static final int TYPE_TASK = 23;
    public static final int TYPE_RESERVED_24 = 24;
    public static final int TYPE_RESERVED_25 = 25;

    private int badgeType = TYPE_DIARY;

    static class ViewHolderItem {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.badgeview)
        WaterDrop badgeview;

        ViewHolderItem(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public CompanyMemberSearchAdapter(List<UserInfo> items, Context context) {
        super(items, context);
    }

    public CompanyMemberSearchAdapter(List<UserInfo> items, Context context, int badgeType) {
        super(items, context);
        this.badgeType = badgeType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolderItem viewHolderItem;
        final UserInfo userInfo = items.get(position);

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_childs_company_contacts, null);
            viewHolderItem = new ViewHolderItem(convertView);
            convertView.setTag(viewHolderItem);
        } else {
            viewHolderItem = (ViewHolderItem) convertView.getTag();
        }

        if (MiscUtils.isValidString(userInfo.getHeadImgUrl())) {
            ImageViewUtils.loadImage(userInfo.getHeadImgUrl(), viewHolderItem.ivIcon);
        } else {
            viewHolderItem.ivIcon.setImageResource(R.drawable.ic_person_black_24dp);
        }
        if (MiscUtils.isValidString(userInfo.getDisplayName())) {
            viewHolderItem.tvName.setText(userInfo.getDisplayName());
        } else {
            viewHolderItem.tvName.setText("");
        }

        int badgeNumber = 0;
        switch (badgeType) {
            case TYPE_TASK:
                badgeNumber = userInfo.getUnReadTaskCount();
                break;
            case TYPE_DIARY:
                badgeNumber = userInfo.getUnReadDiaryCount();
                break;
            default:
                break;
        }
        viewHolderItem.badgeview.setText("" + badgeNumber);
        if (badgeNumber == 0) {
            viewHolderItem.badgeview.setVisibility(View.GONE);
        } else {
            viewHolderItem.badgeview.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

}
