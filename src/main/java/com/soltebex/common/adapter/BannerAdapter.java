/*
 * Supplies the looping RollPagerView with one full-size, center-cropped ImageView per ADBanner.
 * Each image is loaded from the banner's file URL through ImageViewUtils, with a mipmap resource
 * passed as well. getRealCount returns the list size, which bounds the positions that getView
 * reads.
 */
package com.soltebex.common.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.bean.ADBanner;
import com.soltebex.common.utils.ImageViewUtils;

import java.util.List;

/**
 * banner轮播适配器
 */

public class BannerAdapter extends LoopPagerAdapter {
    private List<ADBanner> banners;

    public BannerAdapter(RollPagerView viewPager, List<ADBanner> banners) {
        super(viewPager);
        this.banners = banners;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        // Each call builds a fresh ImageView, and this adapter keeps no page cache.
        ImageView view = new ImageView(container.getContext());
        ImageViewUtils.loadImage(banners.get(position).getFileUrl(),view,R.mipmap.a8);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public int getRealCount() {
        // The list must be non-null, because its size is the number of pages.
        return banners.size();
    }
}
