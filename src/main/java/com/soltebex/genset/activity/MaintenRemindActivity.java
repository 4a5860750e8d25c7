/*
 * Hosts the maintenance-reminder screen: four tab headers above a ViewPager that holds a single
 * MaintenanceFragment. Handler handler12 runs a polling loop that starts in onResume and is
 * cancelled in onPause. While it runs, it asks AppNet for the maintenance count and shows the
 * answer as a badge on the first tab. Clicking a tab asks the pager for that page, and the
 * page-change listener restyles the headers. Activity results are forwarded to any
 * BaseMaintenanceFragment in the pager.
 */
package com.soltebex.genset.activity;

import a8.soltebex.com.precommon.util.UrlBuilder;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.base.TitleFragmentAdapter;
import com.soltebex.common.api.AppState;
import com.soltebex.common.bean.MaintenanceRecordCountBean;
import com.soltebex.common.net.AppNet;
import com.soltebex.common.view.BadgeView;
import com.soltebex.genset.fragment.BaseMaintenanceFragment;
import com.soltebex.genset.fragment.MaintenanceFragment;

import java.util.ArrayList;


public class MaintenRemindActivity extends AutoLoginAppCompatAty {
    @BindView(R.id.list_back_btn)
    ImageView list_back_btn;
    @BindView(R.id.tv_mainten_list)
    TextView tv_mainten_list;
    @BindView(R.id.lin_mainten_list)
    LinearLayout  lin_mainten_list;
    @BindView(R.id.tv_daishenpi)
    TextView tv_daishenpi;
    @BindView(R.id.lin_daishenpi)
    LinearLayout  lin_daishenpi;
    @BindView(R.id.tv_pass)
    TextView  tv_pass ;
    @BindView(R.id.lin_pass)
    LinearLayout  lin_pass;
    @BindView(R.id.tv_noshenpi)
    TextView  tv_noshenpi;
    @BindView(R.id.lin_noshenpi)
    LinearLayout  lin_noshenpi;


    private ViewPager viewPager;
    private ArrayList<Fragment> fragments;
    /**
     * Each badge is attached to one tab's text view, but only listBadge is updated, in
     * updateBadge.
     */
    BadgeView listBadge,pendingBadge,passBadge,noApprovalBadge;


    private static final int REFRESH_WHAT = 0x812;
    /**
     * REFRESH_WHAT reschedules itself every AppState.refreshInterval, so polling continues until
     * onPause removes it. When offline, the request is skipped but the loop still reschedules.
     */
    Handler handler12 = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // handler12 is passed to AppNet.requestMaintenanceCount. Message 68 is read as a count
            // result and must carry a MaintenanceRecordCountBean in msg.obj.
            switch (msg.what) {
                case REFRESH_WHAT:
                    if (UrlBuilder.isNetworkAvailable(getApplicationContext())) {
                        loadMaintenanceCount();
                    }
                    handler12.sendEmptyMessageDelayed(REFRESH_WHAT, AppState.refreshInterval);
                    break;
                case 68:
                    updateBadge((MaintenanceRecordCountBean) msg.obj);
                    break;
            }
        };
    };

    private void loadMaintenanceCount() {
        // The request gets this handler, so the count result is handled on the same thread as the
        // badge update.
        AppNet.requestMaintenanceCount(handler12);
    }

    private void updateBadge(MaintenanceRecordCountBean bean) {
        // Counts above 99 are shown as "99+", e.g. 150 shows "99+". The badge is hidden when
        // the count is 0.
        String count = (bean.getMaintenanceCount() > 99) ? "99+" : bean.getMaintenanceCount()+"";
        listBadge.setText(count);
        if(!"0".equals(count))
            listBadge.show();
        else
            listBadge.hide();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenremind);
        // Views must be bound before the next three calls, because they use the @BindView fields.
        ButterKnife.bind(this);
        initListeners();
        initTabs();
        initViewPager();
    }


    private void initListeners() {
        list_back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();

        // The settings item is marked as handled but does nothing.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void initTabs() {
        listBadge = new BadgeView(this,tv_mainten_list);
        pendingBadge = new BadgeView(this,tv_daishenpi);
        noApprovalBadge = new BadgeView(this,tv_noshenpi);
        passBadge = new BadgeView(this,tv_pass);
        // ViewPager clamps a page index to the last page. With the single fragment added in
        // initViewPager, tabs 1 to 3 stay on page 0.
        lin_mainten_list.setOnClickListener(new TabClickListener(0));
        lin_daishenpi.setOnClickListener(new TabClickListener(1));
        lin_pass .setOnClickListener(new TabClickListener(2));
        lin_noshenpi .setOnClickListener(new TabClickListener(3));
    }

    private void initViewPager() {
        viewPager = (ViewPager) findViewById(R.id.myViewPager);
        fragments = new ArrayList<Fragment>();
        MaintenanceFragment maintenanceFragment = new MaintenanceFragment();
        fragments.add(maintenanceFragment);
        // The adapter gets the one-item list, so the pager has exactly one page.
        TitleFragmentAdapter adapter = new TitleFragmentAdapter(getSupportFragmentManager(),fragments);
        viewPager.setAdapter(adapter);
        // The page-change listener is set only after this call, so this first selection does not
        // restyle the tab headers.
        viewPager.setCurrentItem(0 );
        viewPager.setOnPageChangeListener(new myOnPageChangeListener());

    }
    @Override
    protected void onDestroy() {
        // Removes pending refresh and count messages before the handler field is cleared, so none
        // is delivered to this activity afterwards.
        this.handler12.removeCallbacksAndMessages(null);
        handler12 = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Only refresh messages are removed here. A count result that is already queued can still
        // update the badge while the activity is paused.
        handler12.removeMessages(REFRESH_WHAT);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends the first refresh right away. The handler then reschedules itself, as described on
        // handler12.
        handler12.sendEmptyMessage(REFRESH_WHAT);
    }

    public class myOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }
        @Override
        public void onPageSelected(int index) {
            // All four headers are first reset to the unselected style, then only the selected one
            // is highlighted. An index above 3 would leave all four unselected.
            lin_mainten_list.setBackgroundResource(R.drawable.shape_sptext_reight);
            tv_mainten_list.setTextColor(Color.BLACK);
            lin_noshenpi.setBackgroundResource(R.drawable.shape_sptext_reight);
            tv_noshenpi.setTextColor(Color.BLACK);
            lin_daishenpi.setBackgroundResource(R.drawable.shape_sptext_reight);
            tv_daishenpi.setTextColor(Color.BLACK);
            lin_pass.setBackgroundResource(R.drawable.shape_sptext_reight);
            tv_pass.setTextColor(Color.BLACK);

            if(index == 0){
                lin_mainten_list.setBackgroundResource(R.drawable.shape_sptextadd_left);
                tv_mainten_list.setTextColor(Color.WHITE);
            }else if(index == 1){
                lin_daishenpi.setBackgroundResource(R.drawable.shape_sptextadd_left);
                tv_daishenpi.setTextColor(Color.WHITE);
            }else if(index == 2){
                lin_pass.setBackgroundResource(R.drawable.shape_sptextadd_left);
                tv_pass.setTextColor(Color.WHITE);
            }else if(index == 3){
                lin_noshenpi.setBackgroundResource(R.drawable.shape_sptextadd_left);
                tv_noshenpi.setTextColor(Color.WHITE);
            }
    }
    }
    public class TabClickListener implements View.OnClickListener{
        private int tabIndex = 0;
        /**
         * The index is the pager page to show when the tab is clicked.
         */
        public TabClickListener(int i) {
            tabIndex = i;
        }
        @Override
        public void onClick(View v) {
            viewPager.setCurrentItem(tabIndex);
        }

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only fragments that are BaseMaintenanceFragment receive the result. Any other fragment
        // in the list is skipped.
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) instanceof BaseMaintenanceFragment){
               fragments.get(i).onActivityResult(  requestCode,  resultCode, data);
            }
        }
    }


}
