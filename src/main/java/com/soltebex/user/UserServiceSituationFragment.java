/*
 * Shows a tabbed service-status screen: a ViewPager holds three UserServiceStatusTypeFragment
 * pages (created with 0, 2 and 3) behind a fixed TabLayout whose tabs use a custom text view. The
 * layout is bound in onCreateView, but tabs and pages are built only in onFirstVisible. A
 * selection listener makes tab text larger and colored when selected and smaller and gray when
 * not. After the tabs are built, the spacing of the tab strip is adjusted by reflection.
 */
package com.soltebex.user;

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
import com.soltebex.order_service.fragment.BaseFragment;
import com.soltebex.user.fragment.UserServiceStatusTypeFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 服务情况Fragment（新版）
 */

public class UserServiceSituationFragment extends BaseFragment {

    /**
     * 创建实例
     */
    public static UserServiceSituationFragment newInstance() {
        return new UserServiceSituationFragment();
    }

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private List<BaseFragment> fragments;
    private List<String> titles;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_situation, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();

        initTabs();
        // Deferred to a later turn of the message queue, after initTabs has filled the strip. The
        // fixed 20dp values are converted to pixels inside setTabStripMargins.
        mTabLayout.post(() -> {
            setTabStripMargins(mTabLayout, 20, 20);
        });//tabLayout暂时没有setTabStripMargins 的属性，这里改用反射机制设置下间距
    }

    /**
     * 选择列表
     */
    public void selectPage(int i) {
        // The index is a page position from 0 to 2, in the order initTabs adds the pages.
        mViewPager.setCurrentItem(i);
    }


    /**
     * 初始化TAB
     */
    private void initTabs() {
        // Titles and fragments are added in pairs, so position i in both lists belongs to the same
        // tab and page.
        fragments = new ArrayList<>();
        titles = new ArrayList<>();

        titles.add("全部服务");
        fragments.add(UserServiceStatusTypeFragment.newInstance(0));

        titles.add("未完成");
        fragments.add(UserServiceStatusTypeFragment.newInstance(2));

        titles.add("已完成");
        fragments.add(UserServiceStatusTypeFragment.newInstance(3));


        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), fragments, titles);
        mViewPager.setAdapter(adapter);

        // With three pages, a limit of 3 keeps every page alive instead of destroying pages that
        // are two swipes away.
        mViewPager.setOffscreenPageLimit(3);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // 为每个Tab设置视图
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(createTabView(i));
            }
        }


        // 初始化Tab样式
        updateTabStyle(mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition()), true);

        // 设置Tab选中监听器，处理选中和未选中状态的样式切换
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the bound fields, so mTabLayout and mViewPager stay null until the view is
        // created and bound again.
        unbinder.unbind();
    }


    /**
     * tabLayout 设置 padding
     */
    public void setTabStripMargins(TabLayout tabs, int leftDip, int rightDip) {

        Class<?> tabLayout = tabs.getClass();

        Field tabStrip = null;
        try {
            // Reads the private TabLayout field that holds the tab strip. If no field has that
            // name, the method returns without changing anything.
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            ThrowableExtension.printStackTrace(e);
            return;
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            ThrowableExtension.printStackTrace(e);
        }

        // Converts dp to pixels with the system display metrics; for example, 20dp at a density of
        // 2.0 gives 40 px, and the cast truncates any fraction.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 splits the strip's width evenly among the tabs, after each
            // tab's left and right margins are taken out of its share.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();

        }
    }

    /**
     * 为Tab设置视图
     */
    private View createTabView(int position) {
        // The text comes from titles, so position must fall within the three entries that initTabs
        // added.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.tab_item, null);
        TextView tabTextView = (TextView) view.findViewById(R.id.tab_item_textview);
        tabTextView.setText(titles.get(position));
        return view;
    }

    private void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {

        // Both branches rewrite the text from the tab's own title, then set color and size in sp:
        // 16 when selected and 14 otherwise.
        if (isSelected) {
            TextView tabTextView = (TextView) tab.getCustomView().findViewById(R.id.tab_item_textview);
            tabTextView.setText(tab.getText());

            // 设置选中状态文字为蓝色
            tabTextView.setTextColor(Color.parseColor("#4A90E2"));
            tabTextView.setTextSize(16);

        } else {
            TextView tabTextView = (TextView) tab.getCustomView().findViewById(R.id.tab_item_textview);
            tabTextView.setText(tab.getText());

            // 设置未选中状态文字为灰色
            tabTextView.setTextColor(Color.parseColor("#999999"));
            tabTextView.setTextSize(14);
        }
    }
}
