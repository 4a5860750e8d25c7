/*
 * Supplies a fixed list of Fragments to a ViewPager through FragmentPagerAdapter, with optional
 * tab titles. Titles wrap by page index modulo their count. Every page reports POSITION_NONE, so
 * the pager rebuilds its pages on each notifyDataSetChanged.
 */
package com.soltebex.common.adapter.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager的Adapter，将传入的Fragment列表进行填充。
 */
public class TitleFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    public TitleFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    public TitleFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
        this.titles = null;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter tags the fragments it keeps by this id. Using hashCode means a
        // different fragment placed at the same position gets its own tag.
        return fragments.get(position).hashCode();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (titles != null && titles.size() != 0) {
            // For example, with 2 titles and 3 pages, page 2 takes the title at index 0.
            return titles.get(position % titles.size());
        }
        // Returns null when there are no titles, or when the title list is empty.
        return null;
    }

    @Override
    public int getItemPosition(Object object) {
        // Marking every item as changed makes the pager drop and re-request its pages after a data
        // change.
        return POSITION_NONE;
    }
}
