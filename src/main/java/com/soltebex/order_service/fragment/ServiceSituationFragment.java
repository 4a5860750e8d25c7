/*
 * Tab host that builds three status pages the first time it becomes visible, through
 * BaseFragment's onFirstVisible, and connects them to a ViewPager and a TabLayout. Each tab gets a
 * custom text view whose colour and size follow selection. After layout, setIndicator uses
 * reflection to reach TabLayout's private tab strip and gives every tab an equal share of the
 * width with 20dp side margins. The title and fragment lists are filled in the same order, and
 * getTabView relies on that order.
 */
package com.soltebex.order_service.fragment;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.soltebex.A8.dherss.R;
import com.soltebex.order_service.adapter.FragmentAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 服务情况
 */

public class ServiceSituationFragment extends BaseFragment {
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder binder;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Kept parallel with list_title: index i is the page for the tab titled list_title[i].
     */
    private List<BaseFragment> list_fragments;
    private List<String> list_title;

    public static ServiceSituationFragment newInstance() {
        return new ServiceSituationFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_situation, container,
                false);
        binder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        initViewPager();
        // post defers the change until the TabLayout has laid out its children, so the strip and
        // its tab views exist.
        mTabLayout.post(()->{
            setIndicator(mTabLayout,20,20);
        });
    }

    public void setViewPager(int index) {
        // Valid indexes are 0 to 2 and match the three tabs; the pager is only set up after
        // onFirstVisible.
        mViewPager.setCurrentItem(index);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
    }

    private void initViewPager() {
        list_fragments = new ArrayList<>();
        list_title = new ArrayList<>();
        list_title.add("服务中");
        // Each page is a ServiceStatusTypeFragment built with its own argument, in the same order
        // as the titles.
        list_fragments.add(ServiceStatusTypeFragment.newInstance(0));
        list_title.add("未完成");
        list_fragments.add(ServiceStatusTypeFragment.newInstance(2));
        list_title.add("已完成");
        list_fragments.add(ServiceStatusTypeFragment.newInstance(3));


        FragmentAdapter mAdapter = new FragmentAdapter(getChildFragmentManager(), list_fragments, list_title);
        mViewPager.setAdapter(mAdapter);


        // With three pages and a limit of 3, every page stays alive and none is recreated when the
        // user swipes.
        mViewPager.setOffscreenPageLimit(3);

        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);

        // Custom views are set only after setupWithViewPager, because that call creates the tabs.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }
        // The tab that starts out selected is styled here directly, because the listener added
        // below is not called for a selection that already exists.
        updateTabTextView(mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition()), true);

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabTextView(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabTextView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * 反射修改底部标签宽度
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // If TabLayout has no field with this name, the method returns and leaves the tabs
            // unchanged.
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            ThrowableExtension.printStackTrace(e);
            return;
        }

        tabStrip.setAccessible(true);
        LinearLayout ll_tab = null;
        try {
            ll_tab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            ThrowableExtension.printStackTrace(e);
        }

        // Dip values are converted with the system display metrics: 20dp at density 3.0 gives
        // 60px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < ll_tab.getChildCount(); i++) {
            View child = ll_tab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Zero width with weight 1 gives each tab an equal share of the strip, and the margins
            // are applied inside that share.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }


    private View getTabView(int position) {
        // The view is inflated without a parent and is then attached by the tab as its custom
        // view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.tab_item, null);
        TextView textView = (TextView) view.findViewById(R.id.tab_item_textview);
        textView.setText(list_title.get(position));
        return view;
    }

    private void updateTabTextView(TabLayout.Tab tab, boolean isSelect) {
        // Selected text is 16sp in blue and unselected text is 14sp in grey. Both branches set the
        // text again from the tab and depend on the custom view set in initViewPager.
        if (isSelect) {
            TextView select = (TextView) tab.getCustomView().findViewById(R.id.tab_item_textview);
            select.setText(tab.getText());
            select.setTextColor(Color.parseColor("#4A90E2"));
            select.setTextSize(16f);
        } else {
            TextView unSelect = (TextView) tab.getCustomView().findViewById(R.id.tab_item_textview);
            unSelect.setText(tab.getText());
            unSelect.setTextColor(Color.parseColor("#999999"));
            unSelect.setTextSize(14f);
        }
    }
}
