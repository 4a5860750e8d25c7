/*
 * Serves a fixed list of prebuilt Views as ViewPager pages. instantiateItem adds the view at a
 * position to the container and returns that same view as the page key, so isViewFromObject can
 * match pages by identity and destroyItem can remove the same view again.
 */
package com.soltebex.common.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ActivityViewAadpter extends PagerAdapter {
    private List<View> views;

    private Context context;

    public ActivityViewAadpter(Context context, List<View> views) {
        this.context = context;
        this.views = views;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so no page method indexes into it.
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }
}
