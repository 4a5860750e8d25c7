/*
 * Pages through a fixed list of prepared views, one per page. A view is added to the pager when
 * its page is created and removed when the page is destroyed. The view itself serves as the page
 * key, so isViewFromObject is an identity check.
 */
package com.soltebex.common.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ImageViewpagerAdapter extends PagerAdapter {
    private Context context;
    private List<View> views;
    private LayoutInflater inflater;

    public ImageViewpagerAdapter(Context context, List<View> views) {
        this.context = context;
        this.views = views;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        (container).removeView(views.get(position));
    }

    /**
     * addView throws if the view still has another parent, so each page's view must be detached
     * before it is added again.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        (container).addView(views.get(position));
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
