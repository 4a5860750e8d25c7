/*
 * A two-page screen where bottom cards switch a non-swiping pager between an order-message
 * fragment and a service-situation fragment. onCreate binds the views, sets up the drag cover,
 * handles any push intent, starts the update service outside restricted builds, builds the pages
 * and selects the first card. onNewIntent handles a push again and rebuilds the pages. It then
 * uses the EXTRA_IS_ACCEPTED value to open a sub-page of the service-situation fragment. The
 * static start method launches the screen with that extra.
 */
package com.soltebex.order_service;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltebex.A8.dherss.R;
import com.soltebex.BuildFlavor;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.base.TitleFragmentAdapter;
import com.soltebex.common.bean.JPushBean;
import com.soltebex.common.receiver.MyJpushBroadcastReceive;
import com.soltebex.common.service.CheckUpdateService;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.view.NoScrollViewPager;
import com.soltebex.order_service.fragment.OrderMessageFragment;
import com.soltebex.order_service.fragment.ServiceSituationFragment;
import com.view.drop.DropCoverManager;

import java.util.ArrayList;
import java.util.List;

public class OrderServiceActivity extends AutoLoginAppCompatAty {


    @BindView(R.id.tv_back)
    ImageView mTvBack;
    @BindView(R.id.cv_equipment)
    CardView cvEquipment;
    @BindView(R.id.cv_application)
    CardView cvApplication;
    @BindView(R.id.cv_news)
    CardView cvNews;
    @BindView(R.id.vp_content)
    NoScrollViewPager vpContent;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_order_message)
    ImageView mIvOrderMessage;
    @BindView(R.id.tv_order_message)
    TextView mTvOrderMessage;
    @BindView(R.id.iv_service_situation)
    ImageView mIvServiceSituation;
    @BindView(R.id.tv_service_situation)
    TextView mTvServiceSituation;
    @BindView(R.id.iv_news)
    ImageView ivNews;
    @BindView(R.id.tv_news)
    TextView tvNews;

    /**
     * onNewIntent reads this value: "isAccepted", "false" and "true" select sub-page 0, 1 and 2 of
     * the service list. Any other value, or none, leaves the current page as it is.
     */
    public static final String EXTRA_IS_ACCEPTED = "IS_ACCEPTED";
    private TitleFragmentAdapter pagerAdapter;
    /**
     * Index 0 holds order messages and index 1 holds the service situation. onViewClicked and the
     * casts in onNewIntent depend on these positions.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_service);
        ButterKnife.bind(this);
        DropCoverManager.getInstance().initCover(this);
        DropCoverManager.getInstance().setMaxDragDistance(150);
        DropCoverManager.getInstance().setDuration(150);

        //Jpush消息处理
        handleJPushIntent(getIntent());
        // Restricted builds never start the update check service.
        if (!BuildFlavor.isRestrictedBuild)
            startService(new Intent(this, CheckUpdateService.class));

        // initFragments must run first: it sets the pager adapter that setCurrentItem needs. The first
        // card is then selected as the starting page.
        initFragments();
        onViewClicked(cvEquipment);
    }

    /**
     * Jpush消息处理
     */
    private void handleJPushIntent(Intent intent) {
        // An intent is forwarded only when its "from" extra matches exactly. Calling equals on the
        // literal also copes with a missing extra.
        if ("MyJpushBroadcastReceive".equals(intent.getStringExtra("from"))) {
            MyJpushBroadcastReceive.openPushTarget(this, (JPushBean) intent.getSerializableExtra("JPushBean"));
        }
    }

    private void initFragments() {
        // Restricted builds hide all three cards, but the pager still receives both fragments.
        if (BuildFlavor.isRestrictedBuild) {
            cvNews.setVisibility(View.GONE);
            cvEquipment.setVisibility(View.GONE);
            cvApplication.setVisibility(View.GONE);
        }
        // Clearing first keeps the list at exactly two entries when onNewIntent calls this again.
        if (fragments.size() != 0) {
            fragments.clear();
        }

        fragments.add(0, OrderMessageFragment.newInstance());
        fragments.add(1, ServiceSituationFragment.newInstance());

        // The adapter is created once over this same list, so on later calls notifyDataSetChanged
        // is enough to report the replaced fragments.
        if (pagerAdapter == null) {
            pagerAdapter = new TitleFragmentAdapter(getSupportFragmentManager(), fragments);
            vpContent.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.notifyDataSetChanged();
        }


    }


    @OnClick({R.id.cv_equipment, R.id.cv_application, R.id.cv_news})
    public void onViewClicked(View view) {
        // Each case sets the title and the pager page, then marks one card as selected with its
        // selected icon and blue text while greying the others.
        switch (view.getId()) {
            case R.id.cv_equipment:
                mTvTitle.setText("订单消息");
                vpContent.setCurrentItem(0);
                mIvOrderMessage.setImageResource(R.drawable.order_message_bottom_icon_selected);
                mIvServiceSituation.setImageResource(R.drawable.service_list_bottom_icon_normal);
                ivNews.setImageResource(R.drawable.ic_news_normal);

                mTvOrderMessage.setTextColor(Color.parseColor("#4A90E2"));
                mTvServiceSituation.setTextColor(Color.parseColor("#999999"));
                tvNews.setTextColor(Color.parseColor("#999999"));

                break;
            case R.id.cv_application:
                mTvTitle.setText("服务列表");
                vpContent.setCurrentItem(1);
                mIvOrderMessage.setImageResource(R.drawable.order_message_bottom_icon_normal);
                mIvServiceSituation.setImageResource(R.drawable.service_list_bottom_icon_selected);
                ivNews.setImageResource(R.drawable.ic_news_normal);

                mTvOrderMessage.setTextColor(Color.parseColor("#999999"));
                mTvServiceSituation.setTextColor(Color.parseColor("#4A90E2"));
                tvNews.setTextColor(Color.parseColor("#999999"));
                break;
        }
    }


    @OnClick(R.id.tv_back)
    public void onBackClicked(View view) {
        finish();
    }


    /**
     * Only onNewIntent reads this extra; onCreate ignores it and opens on the first card.
     */
    public static void start(Context context, String isAccepted) {
        Intent intent = new Intent(context, OrderServiceActivity.class);
        intent.putExtra(EXTRA_IS_ACCEPTED, isAccepted);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleJPushIntent(intent);
        // initFragments swaps in new fragment instances, so the later casts of fragments.get(1) reach
        // the fresh ServiceSituationFragment.
        initFragments();
        // Example: start(context, "false") reaches this point, selects the service-list card and
        // opens its sub-page 1.
        String isAccepted = intent.getStringExtra(EXTRA_IS_ACCEPTED);
        if ("isAccepted".equals(isAccepted)) {
            onViewClicked(cvApplication);
            LogUtils.infoWithTag("isAccepted", "=================返回");
            ((ServiceSituationFragment) fragments.get(1)).setViewPager(0);
        } else if ("false".equals(isAccepted)) {
            onViewClicked(cvApplication);
            LogUtils.infoWithTag("false", "=================返回");
            ((ServiceSituationFragment) fragments.get(1)).setViewPager(1);
        } else if ("true".equals(isAccepted)) {
            onViewClicked(cvApplication);
            LogUtils.infoWithTag("true", "=================返回");
            ((ServiceSituationFragment) fragments.get(1)).setViewPager(2);
        }

    }
}
