/*
 * Supplies a ViewPager with a fixed list of fragments and optional tab titles, keeping both lists
 * as passed in. Count, items and ids come from the fragment list, while titles are looked up
 * separately and may be absent.
 */
package com.soltebex.order_service.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;

import com.soltebex.order_service.fragment.BaseFragment;

import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> fragments;
    private List<String> titles;

    public FragmentAdapter(FragmentManager fm, List<BaseFragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    public FragmentAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
        this.titles = null;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * The id comes from the fragment object rather than its index, so putting a different fragment
     * at a position yields a different id.
     */
    @Override
    public long getItemId(int position) {
        return fragments.get(position).hashCode();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles wrap around: with 2 titles, position 3 reads index 3 % 2 = 1; a null or empty
        // title list gives null.
        return (titles == null || titles.size() == 0) ? null : titles.get(position % titles.size());
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the pager recreate its pages on notifyDataSetChanged
        // instead of keeping the old ones.
        return PagerAdapter.POSITION_NONE;
    }
}
