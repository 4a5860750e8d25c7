/*
 * Shows a paged list of announcements with pull-to-refresh and load-more. Both gestures go through
 * loadAnnouncements, which fetches the page numbered by pageIndex and parses it. A reply either
 * replaces the list (page 1) or is appended to it, and pageIndex advances while pages keep coming
 * back non-empty. The announcements list is shared with the adapter, changed in place, and
 * followed by notifyDataSetChanged. The autoRefresh call in onCreate triggers the first load.
 */
package com.soltebex.oa.activity;

import a8.soltebex.com.precommon.util.RxSchedulers;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.view.EmptyView;
import com.soltebex.oa.adapter.AnnounceAdapter;
import com.soltebex.oa.bean.Announcement;
import com.soltebex.oa.net.OaDataSource;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class AnnounceListActivity extends AutoLoginAppCompatAty {

    private static final String TAG = "AnnounceListAty";

    @BindView(R.id.lv_announce)
    ListView lvAnnounce;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_btn_oa_back)
    LinearLayout llBtnOaBack;
    @BindView(R.id.tv_oa_plan_list_title)
    TextView tvOaPlanListTitle;
    @BindView(R.id.tv_btn_new_build)
    TextView tvBtnNewBuild;
    @BindView(R.id.tv_btn_new_add)
    ImageView tvBtnNewAdd;
    @BindView(R.id.ll_oa_plan_right)
    LinearLayout llOaPlanRight;

    AnnounceAdapter announceAdapter;

    private List<Announcement> announcements;
    /**
     * The next page to request, counted from 1. refresh resets it and each non-empty page advances
     * it by one.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announce_list);
        ButterKnife.bind(this);
        initTitleBar();
        initRefreshList();
        // This runs after initRefreshList, so the listener is already registered when the
        // automatic refresh fires.
        refreshLayout.autoRefresh();
    }

    private void initRefreshList() {
        announcements = new ArrayList<>();
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A new refresh reopens loading more, undoing the setLoadmoreFinished(true) that
                // was set when an earlier page came back empty.
                refreshlayout.setEnableAutoLoadmore(false);
                refreshlayout.setLoadmoreFinished(false);
                refresh();
            }
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadMore();
            }
        });
        new EmptyView(getBaseContext()).attachTo(lvAnnounce);
        announceAdapter = new AnnounceAdapter(announcements,getBaseContext());
        lvAnnounce.setAdapter(announceAdapter);
    }

    private void initTitleBar() {
        tvOaPlanListTitle.setText(getString(R.string.title_announce_list));
        tvBtnNewBuild.setVisibility(View.GONE);
        tvBtnNewAdd.setVisibility(View.VISIBLE);
        llOaPlanRight.setVisibility(View.GONE);
    }

    private void loadAnnouncements() {
        Observable.create((Subscriber<? super String> subscriber) -> {
            // The fetch runs inside the subscription, so it happens on whichever thread the
            // schedulers from applySchedulers assign.
            String s = OaDataSource.fetchOaAnnouncementList(pageIndex);
            if (TextUtils.isEmpty(s)) {
                subscriber.onCompleted();
            }
            LogUtils.infoWithTag(TAG, "getAnnounceList: s--> " + s);
            subscriber.onNext(s);
        }).map(s -> GsonUtils.parseResultPageList(s, Announcement.class))
                .compose(RxSchedulers.applySchedulers()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(result -> {

                    // View fields are nulled when the bindings are released, so this guards
                    // against a reply that arrives after that.
                    if (refreshLayout == null) {
                        return;
                    }
                    // the first page replaces the list, later pages are appended
                    if (pageIndex == 1) {
                        refreshLayout.finishRefresh();
                        announcements.clear();
                        announceAdapter.notifyDataSetChanged();
                    }
                    // On page 1 the list has already been cleared at this point, so a refresh that
                    // returns no data leaves the list empty.
                    if (null == result || null == result.Data) {
                        refreshLayout.finishLoadmore();
                        return;
                    }
                    if (result.Code != 1) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                        Toast.makeText(this, result.Message, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // For example, a refresh loads page 1 with 10 items and pageIndex becomes 2,
                    // then load more fetches page 2. If that page is empty, loading more is marked
                    // finished and pageIndex stays 2 until the next refresh.
                    if (result.Data.Data.size() != 0) {
                        pageIndex ++;
                        refreshLayout.finishLoadmore(true);
                    } else {
                        refreshLayout.setLoadmoreFinished(true);
                        refreshLayout.finishLoadmore(true);
                    }
                    announcements.addAll(result.Data.Data);
                    announceAdapter.notifyDataSetChanged();
                }, e -> {
                    ThrowableExtension.printStackTrace(e);
                    refreshLayout.finishLoadmore();
                    refreshLayout.finishRefresh();
                },
                () -> {
                    refreshLayout.finishLoadmore();
                    refreshLayout.finishRefresh();
                });
    }

    public void refresh() {
        // Resetting to 1 makes the next reply clear the list before adding items.
        pageIndex = 1;
        loadAnnouncements();
    }

    public void loadMore() {
        // Requests whatever page pageIndex points to. The index is not advanced here but when a
        // non-empty reply arrives.
        loadAnnouncements();
    }

    @OnClick({R.id.ll_btn_oa_back, R.id.ll_oa_plan_right})
    public void onViewClicked(View view) {
        // Only the back button acts. The right panel is hidden in initTitleBar and its click case
        // does nothing.
        switch (view.getId()) {
            case R.id.ll_btn_oa_back:
                finish();
                break;
            case R.id.ll_oa_plan_right:
                break;
        }
    }

}
