/*
 * Shows a title bar over a two-tab pager: a SignForMe2ActivityFragment first, then a
 * DepartUserListFragment made with newInstance(24). onCreate binds views, sets up the title bar,
 * then builds the pager. Tab labels come from the sign_for_me_item string array, and TabLayout
 * takes them from the adapter once setupWithViewPager links the two.
 */
package com.soltebex.oa.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.base.TitleFragmentAdapter;
import com.soltebex.common.fragment.DepartUserListFragment;
import com.soltebex.oa.fragment.SignForMe2ActivityFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SignForMe2Activity extends AutoLoginAppCompatAty {

    @BindView(R.id.tv_left)
    ImageView tvLeft;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tv_right1)
    TextView tvRight1;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.sliding_tabs)
    TabLayout tabLayout;
    @BindView(R.id.vp_sign)
    ViewPager vpSign;

    FragmentManager fragmentManager;

    /**
     * Page order follows the order of insertion in initViewPager.
     */
    List<Fragment> fragments = new ArrayList<>();

    TitleFragmentAdapter pagerAdapter;

    private List<String> titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_for_me2);
        ButterKnife.bind(this);
        initTitleBar();
        // Must be set before initViewPager, which passes it to the adapter.
        fragmentManager = getSupportFragmentManager();
        initViewPager();
    }


    private void initTitleBar() {
        // throttleFirst passes the first tap and ignores further taps for one second, so a double
        // tap calls finish once.
        RxView.clicks(tvLeft).throttleFirst(1L, TimeUnit.SECONDS).subscribe(aVoid -> finish());

        tvTitleBar.setText(R.string.sign_for_me);
        // The right-hand text is hidden; tvRight1 is left as the layout sets it.
        tvRight.setVisibility(View.GONE);
    }

    private void initViewPager() {

        titles = Arrays.asList(getResources().getStringArray(R.array.sign_for_me_item));
        SignForMe2ActivityFragment fragment1 = new SignForMe2ActivityFragment();
        DepartUserListFragment fragment2 = DepartUserListFragment.newInstance(24);

        fragments.add(fragment1);
        fragments.add(fragment2);
        // The adapter is given the fragment list and the titles together; titles line up with
        // pages by list position.
        pagerAdapter = new TitleFragmentAdapter(fragmentManager, fragments, titles);
        vpSign.setAdapter(pagerAdapter);
        // With two pages, a limit of 2 keeps both fragments alive while the user switches tabs.
        vpSign.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(vpSign);
        // Fixed mode spreads the tabs across the full width instead of scrolling them.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);


    }
}
