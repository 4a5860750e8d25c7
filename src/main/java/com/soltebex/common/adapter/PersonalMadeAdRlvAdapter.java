/*
 * Displays banner ads in a RecyclerView, each with its number counted from 1, an image, a title, a
 * link line, a check box and delete and edit icons. Whether a row is checked comes from membership
 * in the selectedBanners list, which the adapter only reads. Row clicks, delete and edit are
 * reported with the row's position to one optional OnAdActionListener. The adapter itself never
 * changes banners or selectedBanners, so whoever owns those lists must update them and notify the
 * adapter.
 */
package com.soltebex.common.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.bean.BannerListBean;
import com.soltebex.common.utils.ImageViewUtils;

import java.util.ArrayList;

/**
 * 用户自定义广告条的adapter.
 * 主要用来展示用户自定义的广告条
 */
public class PersonalMadeAdRlvAdapter extends RecyclerView.Adapter<PersonalMadeAdRlvAdapter.MyViewHolder> {

    /**
     * 所有的广告条
     */
    public ArrayList<BannerListBean> banners;

    public Context context;

    /**
     * Null until setActionListener is called; every click handler checks it, so clicks before that
     * are ignored.
     */
    private OnAdActionListener actionListener;

    /**
     * 选中的广告条
     */
    public ArrayList<BannerListBean> selectedBanners;

    public PersonalMadeAdRlvAdapter(ArrayList<BannerListBean> banners, Context context, ArrayList<BannerListBean> selectedBanners) {
        this.banners =banners;
        this.context =context;
        this.selectedBanners =selectedBanners;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public MyViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent to get its layout params, but with attach set to false,
        // because RecyclerView adds the item view itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_personal_made_ad, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        bindItem(holder,position);
    }

    public void bindItem(final MyViewHolder holder, final int position) {
        // Null entries return early without touching the holder.
        final BannerListBean bannerListBean = banners.get(position);
        if (null == bannerListBean)
            return;
        //广告条的序号从1开始
        holder.tvPersonalAdNumber.setText((position + 1)+"、");
        // The checked state is recomputed on every bind by matching BannerListBean equality
        // against the selected list; a null selected list shows every row unchecked.
        holder.cbPersonalAd.setChecked(selectedBanners != null && selectedBanners.contains(bannerListBean));
        //如果是本地图片
        if (bannerListBean.getIsLocalImage()){
            ImageViewUtils.loadImage(bannerListBean.getImageUrl(), holder.ivPersonalAd, R.mipmap.add_black);
        }else{
            ImageViewUtils.loadImage(bannerListBean.getImageUrl(), holder.ivPersonalAd, R.mipmap.add_black);
        }
        // An empty or null customer number marks a system ad, which cannot be deleted and shows a
        // fixed web label instead of its link.
        if (TextUtils.isEmpty(bannerListBean.getCustomerNo())) {
            //如果customer_id为空,说明这是系统的广告
            holder.ivAdDelete.setVisibility(View.GONE);
            //设置广告标题
            holder.tvPersonalAdTitle.setText(bannerListBean.getTitle());
            holder.tvPersonalAdWeb.setText(R.string.string_ad_web);
        } else {
            //这里是用户自定义的广告条
            holder.ivAdDelete.setVisibility(View.VISIBLE);
            //设置广告标题
            holder.tvPersonalAdTitle.setText(bannerListBean.getTitle());
            holder.tvPersonalAdWeb.setText(bannerListBean.getLinkUrl());
        }
        //item点击监听,但不是广告点击监听
        holder.cvPersonalAdItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check box is not toggled here; the listener gets its current state and
                // decides what changes.
                boolean isChecked = holder.cbPersonalAd.isChecked();
                if (actionListener!=null){
                    // Reports the position captured when this row was bound, so after items move
                    // the adapter must be notified before clicks map to the right banner again.
                    actionListener.onAdChecked(position,isChecked);
                }
            }
        });

        holder.ivAdDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener!=null){
                    actionListener.onAdDelete(position);
                }
            }
        });

        holder.ivAdEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener!=null){
                    actionListener.onAdEdit(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null banner list counts as empty instead of failing.
        return banners!=null?banners.size():0;
    }

    public void setActionListener(OnAdActionListener listener) {
        actionListener = listener;
    }

    /**
     * Callbacks from row clicks: delete and edit pass only the position, while a row click also
     * passes the check box's current state.
     */
    public interface OnAdActionListener {
        void onAdDelete(int position);
        void onAdChecked(int position,boolean isChecked);

        void onAdEdit(int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_personal_ad)
        CheckBox cbPersonalAd;
        @BindView(R.id.iv_personal_ad)
        ImageView ivPersonalAd;
        @BindView(R.id.tv_personal_ad_title)
        TextView tvPersonalAdTitle;
        @BindView(R.id.tv_personal_ad_web)
        TextView tvPersonalAdWeb;
        @BindView(R.id.tv_personal_ad_number)
        TextView tvPersonalAdNumber;
        @BindView(R.id.llout_item)
        LinearLayout lloutItem;
        @BindView(R.id.cv_personal_ad_item)
        CardView cvPersonalAdItem;
        @BindView(R.id.iv_ad_delete)
        ImageView ivAdDelete;
        @BindView(R.id.iv_ad_edit)
        ImageView ivAdEdit;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
