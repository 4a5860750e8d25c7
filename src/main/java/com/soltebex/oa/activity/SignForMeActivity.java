/*
 * Shows a paged list of sign-ins for a chosen date range, fed by SignInRepository. Pull-to-refresh
 * resets pageIndex to 1 and replaces the list; load-more increments it and appends. Picking dates
 * stores DateStart and DateEnd and starts a refresh. signList is shared with the adapter, so each
 * result is written into it and the adapter is then notified. Tapping a row opens
 * SignDetailItemActivity with that SignIn and its user name.
 */
package com.soltebex.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.bean.base.PageData;
import com.soltebex.common.view.DateSelectView;
import com.soltebex.oa.adapter.SignDetailAdapter;
import com.soltebex.oa.bean.SignIn;
import com.soltebex.oa.repository.SignInRepository;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SignForMeActivity extends AutoLoginAppCompatAty {

    @BindView(R.id.tv_left)
    ImageView tvLeft;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tv_right1)
    TextView tvRight1;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.date_select_view)
    DateSelectView dateSelectView;
    @BindView(R.id.lv_sign)
    ListView lvSign;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private SignDetailAdapter adapter;
    private List<SignIn> signList;
    /**
     * Sent with every request; it starts with both keys set to empty strings, and the date picker
     * overwrites them.
     */
    private Map<String, String> dateParams = new HashMap<>();
    /**
     * The 1-based number of the last page requested; rolled back when a request brings nothing.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_for_me);
        ButterKnife.bind(this);
        initTitleBar();
        // Must run before initListView, because the adapter is built on the signList created
        // here.
        initData();
        initListView();
        refreshLayout.autoRefresh();
        initListeners();

    }

    private void initTitleBar() {
        RxView.clicks(tvLeft).throttleFirst(1L, TimeUnit.SECONDS).subscribe(aVoid -> finish());

        tvTitleBar.setText(R.string.sign_for_me);
        tvRight.setVisibility(View.GONE);

    }

    private void initListeners() {
        // A refresh always restarts at page 1, so the success handler clears the old rows.
        refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> {
            pageIndex = 1;
            loadSignIns();
        });
        refreshLayout.setOnLoadmoreListener((OnLoadmoreListener) layout -> {
            // Advanced before loading and undone by the result handler if the page brings no data:
            // on page 3, a failed load-more returns pageIndex to 3.
            pageIndex++;
            loadSignIns();
        });

        // A new range replaces both keys and starts a refresh, which asks for page 1 with them.
        dateSelectView.setCallback((dateStart, dateEnd) -> {
            dateParams.put("DateStart", dateStart);
            dateParams.put("DateEnd", dateEnd);
            refreshLayout.autoRefresh();
        });
    }

    private void initListView() {
        // The adapter holds this same signList, so later clear and addAll calls appear after
        // notifyDataSetChanged.
        adapter = new SignDetailAdapter(signList, getBaseContext());
        lvSign.setAdapter(adapter);
        lvSign.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(getBaseContext(), SignDetailItemActivity.class);
            // The whole SignIn goes as a parcelable under EXTRA_DATA; the user name goes under
            // EXTRA_KEY_USERID and becomes the detail screen's title prefix.
            intent.putExtra(SignDetailItemActivity.EXTRA_DATA, signList.get(position));
            intent.putExtra(SignDetailItemActivity.EXTRA_KEY_USERID, signList.get(position).getUserName());
            startActivity(intent);
        });

    }



    private void initData() {
        //初始化查询日期
        dateParams.put("DateStart", "");
        dateParams.put("DateEnd", "");
        //初始化数据
        signList = new ArrayList<>();
    }

    private void loadSignIns() {

        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so neither
        // callback runs after that.
        SignInRepository
                .fetchSignIns(pageIndex, dateParams)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(result -> {
                    hideProgress();
                    // Code 1 means success; any other code is treated as no more data and steps
                    // pageIndex back.
                    if (result.Code == 1) {
                        // Only page 1 clears the list, so load-more pages add to the end.
                        if (pageIndex == 1)
                            signList.clear();
                        // Data is cast to PageData and its inner Data list is appended; a null at
                        // either level leaves the list unchanged, but the adapter is still
                        // notified.
                        if (result.Data != null && ((PageData) result.Data).Data != null) {
                            signList.addAll(((PageData) result.Data).Data);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        pageIndex--;
                        Log.i(logTag, "initView: 没有更多数据");
                    }
                    finishRefresh();
                }, e -> {
                    ThrowableExtension.printStackTrace(e);
                    // On an error only a page above 1 is stepped back, which keeps pageIndex at
                    // least 1: a failed page 2 leaves it at 1.
                    if (pageIndex > 1)
                        pageIndex--;
                    finishRefresh();
                    hideProgress();
                });

    }

    /**
     * Both are ended because this helper does not know whether a refresh or a load-more started
     * the request.
     */
    private void finishRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }


}
