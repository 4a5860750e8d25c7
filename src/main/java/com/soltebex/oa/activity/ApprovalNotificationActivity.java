/*
 * Shows three approval list tabs in a ViewPager, each an ApprovalBaseFragment set up by a
 * StatusMode argument with BelongMode 0. onCreate binds the views, reads the starting page from
 * the Intent, sets up the toolbar and then builds the pager. That order matters because
 * initViewPager reads both pageIndex and fragmentManager. Tab titles come from the approval_item
 * string array and are paired by position with the fragments.
 */
package com.soltebex.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.base.TitleFragmentAdapter;
import com.soltebex.oa.fragment.ApprovalBaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 审批事项
 */

public class ApprovalNotificationActivity extends AutoLoginAppCompatAty {

    //数据pos
    public static final String KEY_PAGE_INDEX = "pageIndex";

    /**
     * These fields are filled by the generated view binding when ButterKnife.bind runs in
     * onCreate; the toolbar ID comes from the picture library's R class.
     */
    @BindView(R.id.vp_approval)
    ViewPager vpApproval;
    @BindView(R.id.sliding_tabs)
    TabLayout tabLayout;
    @BindView(com.luck.picture.lib.R.id.toolbar)
    Toolbar toolbar;

    private List<String> titles;

    TitleFragmentAdapter adapter;

    /**
     * Becomes true on the first onResume, and later resumes return early; nothing else in this
     * class reads it.
     */
    public boolean resumed = false;

    private int pageIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_notification);
        ButterKnife.bind(this);
        // This reads pageIndex, which initViewPager needs when it selects the starting page.
        readIntentExtras();
        initToolbar();
        // Must be assigned before initViewPager, which passes it to the adapter.
        fragmentManager = this.getSupportFragmentManager();
        initViewPager();
    }

    List<Fragment> fragments = new ArrayList<>();
    FragmentManager fragmentManager;

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.approval_notification));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // The toolbar's up arrow closes the screen before the call falls through to super.
            case android.R.id.home:

                finish();

                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * A missing extra gives 0, which selects the first tab.
     */
    private void readIntentExtras() {
        // 切换界面
        pageIndex = getIntent().getIntExtra(KEY_PAGE_INDEX, 0);
    }

    private void initViewPager() {
        titles = Arrays.asList(getResources().getStringArray(R.array.approval_item));
        Fragment fragment1 = new ApprovalBaseFragment();
        Bundle args1 = new Bundle();
        args1.putInt("StatusMode", 1);
        args1.putInt("BelongMode", 0);
        fragment1.setArguments(args1);

        Fragment fragment2 = new ApprovalBaseFragment();
        Bundle args2 = new Bundle();
        args2.putInt("StatusMode", 4);
        args2.putInt("BelongMode", 0);
        fragment2.setArguments(args2);

        Fragment fragment3 = new ApprovalBaseFragment();
        Bundle args3 = new Bundle();
        args3.putInt("StatusMode", 3);
        args3.putInt("BelongMode", 0);
        fragment3.setArguments(args3);

        fragments.add(fragment1);
        // Fragments are added in the order 1, 3, 2, so the tabs show StatusMode 1, 3 and then 4,
        // and approval_item must list its titles in that order. For example, pageIndex 2 opens the
        // StatusMode 4 tab.
        fragments.add(fragment3);
        fragments.add(fragment2);
        adapter = new TitleFragmentAdapter(fragmentManager, fragments, titles);
        vpApproval.setAdapter(adapter);
        // A limit of 2 keeps all three pages alive once created, whichever tab is current.
        vpApproval.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(vpApproval);
        // Fixed mode shares the width among the three tabs instead of scrolling them.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        vpApproval.setCurrentItem(pageIndex, true);
        vpApproval.setCurrentItem(pageIndex);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (resumed) {
            return;
        } else {
            resumed = true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
