/*
 * Builds one sign-in detail row per SignIn item, showing the time, the address, the copy
 * recipients, the remark, the user name, the avatar and a strip of pictures. getView reuses a
 * passed-in row by reading its ViewHolder from the view's tag, and otherwise inflates
 * oa_signdetial_item and stores a new holder in the tag. items and inflater are fields inherited
 * from BaseListAdapter.
 */
package com.soltebex.oa.adapter;

import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.TextViewUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.adapter.base.BaseListAdapter;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.oa.bean.SignIn;

import java.util.List;

public class SignDetailAdapter extends BaseListAdapter<SignIn> {

    /**
     * The list is passed as a raw List, so its element type is not checked here; getView casts
     * each item to SignIn.
     */
    public SignDetailAdapter(List list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A null view means there is no row to recycle; the holder is created once and kept in the
        // tag so later calls skip the lookups.
        if (view == null) {
            view = inflater.inflate(R.layout.oa_signdetial_item, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        SignIn item = items.get(position);
        holder.tvSignTime.setText(DateUtils.normalizeToMinute(item.getTime()));
        holder.tvSignAddress.setText(item.getAddress());

        // Brackets are stripped from the value's toString, so a list printing "[A, B]" shows as
        // "A, B"; a bracket inside a name is removed as well.
        holder.tvCopyName.setText(item.getCopyForUserName().toString().replace("]", "").replace("[", ""));
        // A null or empty remark falls back to the R.string.nothing text.
        if (!TextUtils.isEmpty(item.getRemark())) {
            holder.tvSignRemark.setText(item.getRemark());
        } else {
            holder.tvSignRemark.setText(R.string.nothing);
        }
        TextViewUtils.setText(holder.tvCreateName, item.getUserName());
        ImageViewUtils.loadImage(item.getHeaderUrl(), holder.ivAvatar);

        if (null != item.getImageUrls() && item.getImageUrls().size() > 0) {
            holder.linPic.setVisibility(View.VISIBLE);
            // Hides the first five children first so that a recycled row does not keep pictures
            // from its previous item; linPic must have at least five ImageView children.
            for (int i = 0; i < 5; i++) {
                ImageView img = (ImageView) holder.linPic.getChildAt(i);
                img.setVisibility(View.INVISIBLE);
            }
            // Loads one URL into each child in order, so the number of URLs must not exceed the
            // number of ImageView children in linPic.
            for (int i = 0; i < item.getImageUrls().size(); i++) {
                ImageView imageView = (ImageView) holder.linPic.getChildAt(i);
                ImageViewUtils.loadNetworkImage(item.getImageUrls().get(i), imageView);
                imageView.setVisibility(View.VISIBLE);
            }
        } else {
            // With no URLs, whether null or an empty list, the whole picture strip is hidden.
            holder.linPic.setVisibility(View.GONE);
        }
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_create_name)
        TextView tvCreateName;
        @BindView(R.id.ll_name)
        LinearLayout llName;
        @BindView(R.id.tv_sign_time)
        TextView tvSignTime;
        @BindView(R.id.tv_sign_address)
        TextView tvSignAddress;
        @BindView(R.id.tv_copyName)
        TextView tvCopyName;
        @BindView(R.id.tv_sign_remark)
        TextView tvSignRemark;
        @BindView(R.id.lin_pic)
        LinearLayout linPic;

        /**
         * No Unbinder is kept, so these bindings live as long as the recycled row.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
