/*
 * Hosts two offline list fragments in swipeable tabs and changes what the back button does on
 * them. onCreate sets up the toolbar, builds matching fragment and title lists, and hands both to
 * a TitleFragmentAdapter that feeds the ViewPager and TabLayout. onBackPressed checks which page
 * is showing and asks that fragment whether it is in normal mode: if it is, back puts the fragment
 * into its selection mode and the activity stays open; if not, the usual back handling runs.
 */
package com.soltebex.after_sale.activity.zings;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.fragment.InspectionListFragment_Offline;
import com.soltebex.after_sale.fragment.RepairListFragment_Offline;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.base.TitleFragmentAdapter;
import com.soltebex.common.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class OfflineActivity extends AutoLoginAppCompatAty {

    private static final String TAG = "OfflineActivity";
    public Toolbar toolbar;
    private ViewPager viewPager;


    private TitleFragmentAdapter adapter;
    private List<Fragment> fragments;
    private List<String> titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline);
        viewPager = findViewById(R.id.container);
        toolbar = findViewById(R.id.toolbar);
        TabLayout tabLayout = findViewById(R.id.tabs);

        initToolbar();
        // Must run before the adapter is built, because the adapter is given the fragments and
        // titles lists that this fills.
        initFragments();

        adapter = new TitleFragmentAdapter(getSupportFragmentManager(), fragments, titles);

        viewPager.setAdapter(adapter);
        // The tab labels come from the adapter's titles, so tabs appear only after the adapter is
        // set.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * The two lists are parallel: fragment at index i gets the title at index i. Page 0 is the
     * inspection list and page 1 the repair list, which onBackPressed relies on.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();

        fragments.add(InspectionListFragment_Offline.newInstance());
        titles.add(getString(R.string.inspection_info));
        fragments.add(RepairListFragment_Offline.newInstance());
        titles.add(getString(R.string.inspectionreportcontnts));
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar set just above, so it is not null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onBackPressed() {
        LogUtils.infoWithTag(TAG, "current_item " + viewPager.getCurrentItem());

        // On page 0, back first switches the inspection list into select mode; only a second back,
        // outside normal mode, leaves the activity. If the fragment is some other type, back does
        // nothing.
        if (viewPager.getCurrentItem() == 0) {
            Fragment inspectionFragment = fragments.get(0);
            if (inspectionFragment instanceof InspectionListFragment_Offline) {
                InspectionListFragment_Offline inspectionListFragment_offline = (InspectionListFragment_Offline) inspectionFragment;
                if (inspectionListFragment_offline.isNormalMode()) inspectionListFragment_offline.enterSelectMode();
                else super.onBackPressed();
            }
        }
        // Same rule for page 1 with the repair list, which uses startSelection.
        if (viewPager.getCurrentItem() == 1) {
            Fragment inspectionFragment = fragments.get(1);
            if (inspectionFragment instanceof RepairListFragment_Offline) {
                RepairListFragment_Offline repairListFragment_offline = (RepairListFragment_Offline) inspectionFragment;
                if (repairListFragment_offline.isNormalMode()) repairListFragment_offline.startSelection();
                else super.onBackPressed();
            }
        }
    }
}
