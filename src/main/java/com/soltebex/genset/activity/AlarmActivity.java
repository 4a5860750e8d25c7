/*
 * Shows one genset's alarms in two tabs, real-time and history. onCreate binds the views, then
 * reads the genset_id int (default 0) and the serialized Generatorset from the intent. It fills
 * the title bar with the genset's display name and builds the pager. Both fragments receive the
 * id; the real-time one also gets the display name and the history one the whole Generatorset.
 */
package com.soltebex.genset.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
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
import com.soltebex.genset.bean.Generatorset;
import com.soltebex.genset.fragment.AlarmHistoryFragment;
import com.soltebex.genset.fragment.AlarmInfoFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 告警信息
 */

public class AlarmActivity extends AutoLoginAppCompatAty {
    @BindView(R.id.tv_left)
    ImageView tvLeft;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tv_right1)
    TextView tvRight1;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tab_alarm)
    TabLayout tabAlarm;
    @BindView(R.id.vp_alarm)
    ViewPager vpAlarm;
    private TitleFragmentAdapter pagerAdapter;
    private int gensetId;
    private Generatorset generatorset;

    /**
     * fragments and titles are parallel lists handed together to TitleFragmentAdapter: index 0 is
     * real-time and index 1 is history, so both lists must be added to in the same order.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private List<String> titles = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm);
        ButterKnife.bind(this);

        // The extras must be read first. initTitleBar and initViewPager both dereference
        // generatorset, so a missing "genset" extra throws.
        readIntentExtras();
        initTitleBar();
        initViewPager();
    }

    private void initViewPager() {

        fragments.add(AlarmInfoFragment.newInstance(gensetId, generatorset.getDisplayName()));
        fragments.add(AlarmHistoryFragment.newInstance(gensetId, generatorset));
        titles.add(getString(R.string.real_time_alarm));
        titles.add(getString(R.string.alarm_history));
        pagerAdapter = new TitleFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        vpAlarm.setAdapter(pagerAdapter);
        tabAlarm.setupWithViewPager(vpAlarm);
        tabAlarm.setTabMode(TabLayout.MODE_FIXED);

    }

    private void readIntentExtras() {
        // A missing genset_id extra yields 0, not -1.
        gensetId = getIntent().getIntExtra("genset_id", 0);
        generatorset = (Generatorset) getIntent().getSerializableExtra("genset");

    }

    private void initTitleBar() {
        // throttleFirst drops further clicks on the back icon for one second after the first, so a
        // double tap calls finish only once.
        RxView.clicks(tvLeft)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(v -> AlarmActivity.this.finish());

        tvTitleBar.setText(generatorset.getDisplayName());
        // Hides the right-hand action; tvRight1 is bound but left as the layout defines it.
        tvRight.setVisibility(View.GONE);

    }

}
