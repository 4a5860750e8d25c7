/*
 * Supplies the looping RollPagerView with one full-size, center-cropped ImageView per
 * BannerListBean. Each image is loaded from the bean's image URL through ImageViewUtils, with a
 * mipmap resource passed as well. getRealCount reports the list size, which bounds the positions
 * that getView indexes.
 */
package com.soltebex.common.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.bean.BannerListBean;
import com.soltebex.common.utils.ImageViewUtils;

import java.util.List;

/**
 * A8项目的banner适配器
 */

public class BannerA8Adapter extends LoopPagerAdapter {
    private List<BannerListBean> banners;

    public BannerA8Adapter(RollPagerView viewPager, List<BannerListBean> banners) {
        super(viewPager);
        this.banners = banners;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        // A new ImageView is created on every call, and nothing here reuses earlier pages.
        ImageView view = new ImageView(container.getContext());
        ImageViewUtils.loadImage(banners.get(position).getImageUrl(),view,R.mipmap.a8);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public int getRealCount() {
        // The list must be non-null, because its size is the page count.
        return banners.size();
    }
}
