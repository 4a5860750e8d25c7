/*
 * Shows a screen with two tabs for creating orders. A ViewPager holds an OrderListFragment and an
 * OrderCreateFilterFragment, with titles from the create_order_item string array, and the
 * TabLayout is linked to it. The add action opens AddOrderActivity2. The back key is passed to the
 * filter fragment, and the activity only closes when the fragment reports through its callback
 * that going back is allowed.
 */
package com.soltebex.order_form2.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.base.TitleFragmentAdapter;
import com.soltebex.order_form2.view.fragment.FilterViewFragment;
import com.soltebex.order_form2.view.fragment.OrderCreateFilterFragment;
import com.soltebex.order_form2.view.fragment.OrderListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CreateFromListActivity extends AutoLoginAppCompatAty {
    @BindView(com.luck.picture.lib.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Position i in this list is paired with title i from tabTitles, so the order of fragments and
     * titles must match.
     */
    List<Fragment> fragments = new ArrayList<>();
    Fragment listFragment = null;
    /**
     * Only set in initViewPager, which runs in onCreate. onBackPressed depends on that having
     * happened.
     */
    FilterViewFragment filterFragment = null;
    TitleFragmentAdapter adapter;
    private List<String> tabTitles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_from_list);
        ButterKnife.bind(this);
        initToolbar();
        initViewPager();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.order_create));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_order, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_add:
                startActivity(new Intent(getBaseContext(), AddOrderActivity2.class));
                break;
        }
        // super also runs for the items handled above, after they are handled.
        return super.onOptionsItemSelected(item);
    }


    private void initViewPager() {
        tabTitles = Arrays.asList(getResources().getStringArray(R.array.create_order_item));
        // Starts the list with arguments 0 and 0.
        listFragment = OrderListFragment.newInstance(0, 0);
        filterFragment = OrderCreateFilterFragment.newInstance("1", "2");
        fragments.add(listFragment);
        fragments.add(filterFragment);
        adapter = new TitleFragmentAdapter(getSupportFragmentManager(), fragments, tabTitles);
        // MODE_FIXED keeps both tabs visible at a shared width instead of scrolling.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        vp.setAdapter(adapter);
        tabLayout.setupWithViewPager(vp);
    }

    @Override
    public void onBackPressed() {
        // 由筛选页决定是否可以返回,可以时才返回
        filterFragment.handleBackPressed(new FilterViewFragment.Callback() {
            @Override
            public void onBackHandled(boolean canBack) {
                if (canBack){
                    // CreateFromListActivity.super reaches the activity's own superclass from
                    // inside the anonymous callback. When canBack is false, the back press is
                    // dropped.
                    CreateFromListActivity.super.onBackPressed();
                }
            }
        });

    }
}
