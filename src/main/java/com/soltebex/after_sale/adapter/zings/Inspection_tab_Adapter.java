/*
 * Feeds a list of fragments and their tab titles to a ViewPager. The page count comes from the
 * titles list while the pages come from the fragments list, so fragments needs at least as many
 * entries as titles.
 */
package com.soltebex.after_sale.adapter.zings;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import java.util.List;

public class Inspection_tab_Adapter extends FragmentPagerAdapter {
    private List<String> titles;
    private List<Fragment> fragments;

    private FragmentManager fragmentManager;
    private FragmentTransaction currentTransaction = null;
    public Inspection_tab_Adapter(FragmentManager fm,List<Fragment> fragments,List<String> titles) {
        super(fm);
        fragmentManager = fm;
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        return super.instantiateItem(container, position);
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter builds each fragment's tag from this id, so the hash ties a cached
        // page to that fragment object rather than to its position.
        return fragments.get(position).hashCode();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);

    }

    @Override
    public int getCount() {
        return titles.size();
    }
    @Override
    public CharSequence getPageTitle(int position) {
        // Because of the modulo, position 4 with three titles reads title 1.
        return titles.get(position % titles.size());
    }

    @Override
    public int getItemPosition(Object object) {
        //在此我们直接返回该item的view不存在,每次加载最新的页面
        return POSITION_NONE;
    }
}
